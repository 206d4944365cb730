package app.auth.ui;

import java.util.Set;

/** One login request: the app id, the permissions asked for and the client that runs it. */
public final class LoginRequest {
    public final String applicationId;
    public final Set<String> permissions;
    public final LoginClient client;

    public LoginRequest(LoginClient client, String applicationId, Set<String> permissions) {
        this.client = client;
        this.applicationId = applicationId;
        this.permissions = permissions;
    }
}
