package android.support.v4.media.session;

/** Stand-in for a minified helper class: PKCE code verifier check. */
public final class b_2 {
    /** A code verifier is 43 to 128 characters of A-Z, a-z, 0-9, '-', '.', '_' and '~'. */
    public static boolean s(String codeVerifier) {
        return codeVerifier != null && codeVerifier.matches("[-._~A-Za-z0-9]{43,128}");
    }
}
