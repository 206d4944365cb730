package androidx.recyclerview.widget;

/** Stand-in for a staggered-grid full-span item (minified): the adapter position it covers. */
public class D0_2 {
    public int a;

    public D0_2(int position) {
        this.a = position;
    }
}
