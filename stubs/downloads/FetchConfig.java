package downloads;

/** Settings of one download engine instance. */
public class FetchConfig {
    public final int concurrentLimit;

    public FetchConfig(int concurrentLimit) {
        this.concurrentLimit = concurrentLimit;
    }
}
