package sharing;

/** Content handed to a share dialog. */
public class SharePayload {
    public String contentUrl;
}
