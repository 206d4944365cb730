package E1;

/** Image loading stand-in: a pool key; a() hands it back to its key pool. */
public interface i {
    void a();
}
