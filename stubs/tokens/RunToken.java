package tokens;

/** Work runtime stand-in: marks one run of the work with this id. */
public final class RunToken {
    public final Object id;

    public RunToken(Object id) {
        this.id = id;
    }
}
