package E1;

/** Image loading stand-in: the bitmap pool; this stand-in keeps no bitmaps. */
public interface a_2 extends D1.v_2 {
}
