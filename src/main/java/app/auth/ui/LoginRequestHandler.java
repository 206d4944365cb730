package app.auth.ui;

import android.os.Bundle;

/** Receives the service's answer to a pending login: checked, then success or error. */
public interface LoginRequestHandler {
    void processBundle(AuthToken token, Bundle bundle);

    void handleSuccess(AuthToken token, Bundle bundle);

    void handleError(AuthToken token, String errorType, String errorMessage, String errorCode);
}
