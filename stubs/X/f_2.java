package X;

/** Preferences-store stand-in (minified DataStore): its data flow and a transforming update. */
public interface f_2 {
    u5.g_2 getData();

    Object collectUpdates(g5.p_2 transform, Z4.c_2 continuation);
}
