/*
 * Creates a new GuestSession2 bound to the stored GuestHost each time it is invoked, so no session
 * is cached here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GuestSessionProvider2 extends LambdaBase implements Function0 {

    public final GuestHost host;

    public GuestSessionProvider2(GuestHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        return new GuestSession2(this.host);
    }
}
