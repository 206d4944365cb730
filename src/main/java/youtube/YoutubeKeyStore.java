package youtube;

/** The YouTube API key that last answered successfully. */
public final class YoutubeKeyStore {
    public static volatile String activeKey;
}
