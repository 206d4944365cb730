package D1;

/** Image loading stand-in: transcodes an animated drawable resource. */
public interface r_2 extends P1.a_2 {
}
