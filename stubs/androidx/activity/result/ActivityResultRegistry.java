package androidx.activity.result;

/** Stand-in for androidx ActivityResultRegistry: the activity's registry of result callbacks (none are registered by this app). */
public class ActivityResultRegistry {
}
