/*
 * Creates a new GuestState for the stored GuestHost on every invoke, so each call returns a
 * separate instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class GuestStateProvider extends LambdaBase implements Function0 {

    public final GuestHost host;

    public GuestStateProvider(GuestHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        return new GuestState(this.host);
    }
}
