package features;

/** Report SDK internals: told whether a feature is on once its state is known. */
public interface FeatureCallback {
    void onCompleted(boolean enabled);
}
