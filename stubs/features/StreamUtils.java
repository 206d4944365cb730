package features;

import sdk.AppContextProvider;

/** Report SDK internals: whether the user restricted data processing (then nothing is uploaded). */
public final class StreamUtils {
    public static boolean isRestricted() {
        return AppContextProvider.getApplicationContext().getSharedPreferences("sdk_settings", 0).getBoolean("data_processing_restricted", false);
    }
}
