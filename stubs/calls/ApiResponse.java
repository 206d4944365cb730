package calls;

/** HTTP call stand-in: a call's response as a ResponseCallback reads it. */
public interface ApiResponse {
    B5.G getRaw();

    Object getBody();

    Object getErrorBody();
}
