package com.jjoe64.graphview;

/** Stand-in for the graph viewport (minified): e is the visible range, f the complete data range. */
public class m_2 {
    public final RectD e = new RectD();
    public final RectD f = new RectD();

    /** Maximum x of the visible (or complete) range. */
    public double a(boolean completeRange) {
        return completeRange ? f.b : e.b;
    }

    /** Minimum x of the visible (or complete) range. */
    public double b(boolean completeRange) {
        return completeRange ? f.a : e.a;
    }
}
