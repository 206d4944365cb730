package tokens;

/** Work runtime stand-in: marks one run of the work with this id. */
public final class RunToken {
    public RunToken(Object id) {
    }
}
