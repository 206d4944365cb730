package app.auth.ui;

import functions.Provider;
import runtime.LambdaBase;

/**
 * Provider whose each call builds a new SessionHolder; INSTANCE is shared.
 */
public final class SessionFactory extends LambdaBase implements Provider {
    public static final SessionFactory INSTANCE = new SessionFactory(0);

    public SessionFactory(int arity) {
        super(arity);
    }

    @Override // functions.Provider
    public final Object invoke() {
        return new SessionHolder();
    }
}
