package androidx.recyclerview.widget;

/**
 * Stand-in for ViewBoundsCheck.BoundFlags (minified). a holds the wanted relations in four 4-bit
 * groups (child start vs parent start, child start vs parent end, child end vs parent start,
 * child end vs parent end; each group: 1 greater, 2 equal, 4 less); b..e are parent start/end and
 * child start/end.
 */
public class H0_2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;

    private static int compare(int x, int y) {
        return x > y ? 1 : x == y ? 2 : 4;
    }

    private boolean group(int shift, int child, int parent) {
        int wanted = (a >> shift) & 7;
        return wanted == 0 || (wanted & compare(child, parent)) != 0;
    }

    /** True when every requested relation holds. */
    public boolean a() {
        return group(0, d, b) && group(4, d, c) && group(8, e, b) && group(12, e, c);
    }
}
