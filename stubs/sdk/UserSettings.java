package sdk;

/** Report SDK internals: the user's SDK settings, kept in the "sdk_settings" preferences. */
public final class UserSettings {
    /** Automatic logging (and so report upload) is on unless the user turned it off. */
    public static boolean isAutoLogEnabled() {
        return AppContextProvider.getApplicationContext().getSharedPreferences("sdk_settings", 0).getBoolean("auto_log_enabled", true);
    }
}
