package features;

import sdk.AppContextProvider;

/** Report SDK internals: feature switches, on unless turned off in the "sdk_features" preferences. */
public final class FeatureGate {
    public static final FeatureGate INSTANCE = new FeatureGate();

    private FeatureGate() {
    }

    public static boolean isEnabled(Feature feature) {
        return AppContextProvider.getApplicationContext().getSharedPreferences("sdk_features", 0).getBoolean(feature.name(), true);
    }
}
