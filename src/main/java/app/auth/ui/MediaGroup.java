package app.auth.ui;

import java.util.Map;

/** Items with the current index, the token they play under, and two string maps; ParcelCreator kind 6 reads it. */
public final class MediaGroup {
    public MediaItemData[] items;
    public int currentIndex;
    public AuthToken authToken;
    public Map<String, String> extras;
    public Map<String, String> extraData;
}
