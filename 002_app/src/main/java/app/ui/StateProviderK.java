/*
 * Function0 that produces a new GuestLinkState per invoke, each independent of the last.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StateProviderK extends BaseLambda implements Function0 {
    @Override 
    public final Object invoke() {
        return new GuestLinkState();
    }

    public StateProviderK() {
        super(0);
    }
}
