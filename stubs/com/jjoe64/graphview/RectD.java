package com.jjoe64.graphview;

/** Stand-in for the graph library's double rectangle: a left, b right, c top (max y), d bottom (min y). */
public class RectD {
    public double a;
    public double b;
    public double c;
    public double d;
}
