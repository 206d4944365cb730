/*
 * Copies each outgoing request, strips the authorize marker and, unless that marker was "false",
 * adds client, auth key, user id, token, category, language, version and device headers before
 * passing the request on. Kind 0 reads the UserSession singleton on each request; any other kind
 * reads the session an AppComponent stored when it was constructed.
 */
package app.net;

import B5.B_2;
import B5.G;
import B5.u_2;

import com.appx.core.utils.UserSession;

public final class AuthInterceptor implements u_2 {
    public final int kind;
    public final Object target;

    public AuthInterceptor(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // B5.u_2
    public final G a(G5.g_2 chain) {
        switch (this.kind) {
            case 0: {
                ((MultiPurposeHolder) this.target).getClass();
                B_2 request = chain.f;
                c4.c_2 builder = request.i();
                builder.k(request.b, request.f);
                // The "authorize" header only marks whether credentials are added; it is never sent.
                builder.c.i("authorize");
                // Only an explicit "false" skips the headers: a missing marker reads as null,
                // which is not equal, so both "true" and no marker get credentials.
                if (!"false".equals(request.e.a("authorize"))) {
                    builder.a("Client-Service", "Acme");
                    builder.a("Auth-Key", "YOUR_AUTH_KEY");
                    builder.a("User-ID", UserSession.getInstance().getUserId());
                    builder.a("Authorization", UserSession.getInstance().getToken());
                    builder.a("User-App-Category", " ");
                    builder.a("language", "en");
                    builder.a("x-tenant-app-version", String.valueOf(281));
                    builder.a("Device-Type", "ANDROID");
                }
                return chain.b(builder.f());
            }
            default: {
                AppComponent appComponent = (AppComponent) this.target;
                appComponent.getClass();
                B_2 request = chain.f;
                c4.c_2 builder = request.i();
                builder.k(request.b, request.f);
                builder.c.i("authorize");
                if (!"false".equals(request.e.a("authorize"))) {
                    builder.a("Client-Service", "Acme");
                    builder.a("Auth-Key", "YOUR_AUTH_KEY");
                    // Taken from the AppComponent's tertiary, not from UserSession.getInstance()
                    // at request time.
                    UserSession userSession = (UserSession) appComponent.tertiary;
                    builder.a("User-ID", userSession.getUserId());
                    builder.a("Authorization", userSession.getToken());
                    builder.a("User-App-Category", " ");
                    builder.a("language", "en");
                    builder.a("x-tenant-app-version", String.valueOf(281));
                    builder.a("Device-Type", "ANDROID");
                }
                return chain.b(builder.f());
            }
        }
    }
}
