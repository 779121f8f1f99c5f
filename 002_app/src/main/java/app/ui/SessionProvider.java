/*
 * Function0 that returns a new SessionHolder on each invoke, with no captured state.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SessionProvider extends BaseLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new SessionHolder();
    }

    public SessionProvider() {
        super(0);
    }
}
