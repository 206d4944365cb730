package app.auth.ui;

import android.os.Bundle;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Stand-in for the sign-in service's device-login endpoints: hands out user codes, answers polls
 * (null while the code waits), and takes the approval made on the other device (a test's call).
 * Also owns the executor that polls.
 */
public final class DeviceAuthCompanion {
    private static final String ALPHABET = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private final Map<String, Bundle> answers = new ConcurrentHashMap<>();
    private final Map<String, Boolean> pending = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public synchronized ScheduledThreadPoolExecutor getExecutor() {
        if (DeviceAuthLogin.executor == null) {
            DeviceAuthLogin.executor = new ScheduledThreadPoolExecutor(1);
        }
        return DeviceAuthLogin.executor;
    }

    public String requestCode(LoginRequest request) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            code.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
        }
        pending.put(code.toString(), Boolean.TRUE);
        return code.toString();
    }

    /** Null while the user has not entered the code yet; an unknown code answers "expired". */
    public Bundle poll(String code) {
        Bundle answer = answers.remove(code);
        if (answer != null) {
            return answer;
        }
        if (pending.containsKey(code)) {
            return null;
        }
        Bundle expired = new Bundle();
        expired.putInt("error_code", 1349152);
        expired.putString("error_type", "OAuthException");
        expired.putString("error_message", "The device code has expired");
        return expired;
    }

    /** The user signed in with this code elsewhere; confirm asks "Continue as name" first. */
    public void approve(String code, String userId, String name, String accessToken, String grantedScopes, boolean confirm) {
        if (pending.remove(code) == null) {
            return;
        }
        Bundle answer = new Bundle();
        answer.putString("access_token", accessToken);
        answer.putString("user_id", userId);
        answer.putString("name", name);
        answer.putLong("expires_in", 60L * 24 * 3600);
        answer.putString("granted_scopes", grantedScopes);
        answer.putBoolean("require_confirm", confirm);
        answers.put(code, answer);
    }
}
