/*
 * Works like AuthInterceptor without a target: every kind except 1 reads the UserSession singleton
 * on each request and adds the same credential headers minus User-App-Category, while kind 1
 * rebuilds the request and sends it on without changes. The three header-adding branches are
 * identical, so a change to one has to be repeated in the others to keep them alike.
 */
package app.net;

import B5.B_2;
import B5.G;
import B5.u_2;

import com.appx.core.utils.UserSession;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderInterceptor implements u_2 {
    public final int kind;

    public HeaderInterceptor(int kind) {
        this.kind = kind;
    }

    @Override // B5.u_2
    public final G a(G5.g_2 chain) {
        switch (this.kind) {
            case 0: {
                // Kinds 0, 2 and the default remove the authorize marker before sending.
                B_2 request = chain.f;
                c4.c_2 builder = request.i();
                builder.k(request.b, request.f);
                // The "authorize" header only marks whether credentials are added; it is never sent.
                builder.c.i("authorize");
                // Only a marker of exactly "false" skips the credentials; a request with no marker
                // gets them.
                if (!"false".equals(request.e.a("authorize"))) {
                    builder.a("Client-Service", "Acme");
                    builder.a("Auth-Key", "YOUR_AUTH_KEY");
                    String userId = UserSession.getInstance().getUserId();
                    // Throws NullPointerException when the session has no user id, and likewise
                    // for the token below, so such a request fails here instead of being sent
                    // without them.
                    Intrinsics.checkNotNullExpressionValue(userId, "getUserId(...)");
                    builder.a("User-ID", userId);
                    String token = UserSession.getInstance().getToken();
                    Intrinsics.checkNotNullExpressionValue(token, "getToken(...)");
                    builder.a("Authorization", token);
                    // The literal "281" matches the value AuthInterceptor builds with
                    // String.valueOf(281).
                    builder.a("x-tenant-app-version", "281");
                    builder.a("language", "en");
                    builder.a("Device-Type", "ANDROID");
                }
                return chain.b(builder.f());
            }
            // Kind 1 leaves the authorize marker in place, so a request carrying it is sent with
            // that header.
            case 1: {
                B_2 request = chain.f;
                c4.c_2 builder = request.i();
                builder.k(request.b, request.f);
                return chain.b(builder.f());
            }
            // Identical to kind 0.
            case 2: {
                B_2 request = chain.f;
                c4.c_2 builder = request.i();
                builder.k(request.b, request.f);
                builder.c.i("authorize");
                if (!"false".equals(request.e.a("authorize"))) {
                    builder.a("Client-Service", "Acme");
                    builder.a("Auth-Key", "YOUR_AUTH_KEY");
                    String userId = UserSession.getInstance().getUserId();
                    Intrinsics.checkNotNullExpressionValue(userId, "getUserId(...)");
                    builder.a("User-ID", userId);
                    String token = UserSession.getInstance().getToken();
                    Intrinsics.checkNotNullExpressionValue(token, "getToken(...)");
                    builder.a("Authorization", token);
                    builder.a("x-tenant-app-version", "281");
                    builder.a("language", "en");
                    builder.a("Device-Type", "ANDROID");
                }
                return chain.b(builder.f());
            }
            default: {
                B_2 request = chain.f;
                c4.c_2 builder = request.i();
                builder.k(request.b, request.f);
                builder.c.i("authorize");
                if (!"false".equals(request.e.a("authorize"))) {
                    builder.a("Client-Service", "Acme");
                    builder.a("Auth-Key", "YOUR_AUTH_KEY");
                    String userId = UserSession.getInstance().getUserId();
                    Intrinsics.checkNotNullExpressionValue(userId, "getUserId(...)");
                    builder.a("User-ID", userId);
                    String token = UserSession.getInstance().getToken();
                    Intrinsics.checkNotNullExpressionValue(token, "getToken(...)");
                    builder.a("Authorization", token);
                    builder.a("x-tenant-app-version", "281");
                    builder.a("language", "en");
                    builder.a("Device-Type", "ANDROID");
                }
                return chain.b(builder.f());
            }
        }
    }
}
