package m5;

/** Kotlin runtime int progression (minified): first..last by step. */
public class f_2 {
    private final int first;
    private final int last;

    public f_2(int first, int last, int step) {
        this.first = first;
        this.last = last;
    }

    public int getFirst() {
        return first;
    }

    public int getLast() {
        return last;
    }
}
