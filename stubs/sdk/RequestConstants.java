package sdk;

/** Report SDK internals: log tag of the SDK's requests. */
public final class RequestConstants {
    public static final String TAG = "sdk.Request";
}
