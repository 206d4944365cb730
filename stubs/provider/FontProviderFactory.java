package provider;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.provider.FontRequest;
import font.FontRequestLoader;
import java.util.Collections;

/** Emoji library: finds a system font provider that serves the emoji font, or none. */
public final class FontProviderFactory {
    public final Object b;

    private FontProviderFactory(Object loader) {
        this.b = loader;
    }

    public static FontProviderFactory create(Context context) {
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && provider.applicationInfo != null && (provider.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) != 0) {
                // The certificate list is left empty here, whereas the emoji library fills it with
                // the signing certificates of the provider's package.
                FontRequest request = new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font", Collections.emptyList());
                return new FontProviderFactory(new FontRequestLoader(context, request));
            }
        }
        return null;
    }
}
