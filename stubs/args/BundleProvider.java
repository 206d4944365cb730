package args;

import android.os.Bundle;

/** Builds the parameters of a dialog call, and the ones used when falling back to the web. */
public interface BundleProvider {
    Bundle buildArgs();

    Bundle buildExtras();
}
