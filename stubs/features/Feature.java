package features;

/** Report SDK internals: switchable SDK features. */
public enum Feature {
    CrashReport,
    ErrorReport,
    AnrReport,
    Tracking,
    CrashShield,
    ThreadCheck
}
