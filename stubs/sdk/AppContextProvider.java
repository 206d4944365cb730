package sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.util.concurrent.Executor;

import app.fetch.StateDispatcher;
import features.Feature;
import features.FeatureGate;

/** Report SDK internals: the application context, its SDK app id and the SDK's executor. */
public final class AppContextProvider {
    public static final AppContextProvider INSTANCE = new AppContextProvider();
    private static Context context;

    private AppContextProvider() {
    }

    /** SDK start: crash, error and ANR reporting and tracking, each as its feature switch says. */
    public static void initialize(Context app) {
        synchronized (AppContextProvider.class) {
            context = app.getApplicationContext();
        }
        new StateDispatcher(4).onCompleted(FeatureGate.isEnabled(Feature.CrashReport));
        new StateDispatcher(5).onCompleted(FeatureGate.isEnabled(Feature.ErrorReport));
        new StateDispatcher(0).onCompleted(FeatureGate.isEnabled(Feature.AnrReport));
        new StateDispatcher(2).onCompleted(FeatureGate.isEnabled(Feature.Tracking));
    }

    /** The running application, found through the framework when nobody set it. */
    public static synchronized Context getApplicationContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No application context", e);
            }
        }
        return context;
    }

    /** Manifest meta-data "sdk.ApplicationId", else the package name. */
    public static String getApplicationId() {
        Context app = getApplicationContext();
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("sdk.ApplicationId") != null) {
                return String.valueOf(info.metaData.get("sdk.ApplicationId"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // fall back to the package name
        }
        return app.getPackageName();
    }

    public static Executor getExecutor() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }
}
