package D1;

/** Image loading stand-in: a loaded resource (bitmap, bytes, drawable). */
public interface C_2 {
    Object get();
}
