package f;

import androidx.activity.result.ActivityResultRegistry;

/** Activity-library stand-in (minified ActivityResultRegistryOwner). */
public interface i {
    ActivityResultRegistry getActivityResultRegistry();
}
