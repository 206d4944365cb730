package dialogs;

import android.os.Bundle;

/** Stand-in for the share SDK's dialog parameter source: the native and the web fallback parameters. */
public interface ParametersProvider {
    Bundle getParameters();

    Bundle getFallbackParameters();
}
