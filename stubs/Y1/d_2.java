package Y1;

/** Image loading stand-in: a is true while the object sits recycled in its pool. */
public final class d_2 {
    public volatile boolean a;
}
