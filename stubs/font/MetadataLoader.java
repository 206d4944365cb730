package font;

/** Emoji library metadata loader. */
public interface MetadataLoader {
    void load(ExecutorLoadCallback callback);
}
