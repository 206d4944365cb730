package D1;

/** Image loading stand-in: somewhere bitmaps can be kept for reuse. */
public interface v_2 {
}
