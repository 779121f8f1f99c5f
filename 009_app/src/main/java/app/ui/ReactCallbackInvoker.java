/*
 * Fetches the host's react callback at call time and runs it if set, so a callback assigned after
 * construction still fires; when none is set, it does nothing.
 */
package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReactCallbackInvoker extends _02pH implements Function0<Unit> {
    public final CardHost4 host;

    public ReactCallbackInvoker(CardHost4 cardHost4) {
        super(0);
        this.host = cardHost4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Function0<Unit> onReactCallback = this.host.getOnReactCallback();
        if (onReactCallback != null) {
            onReactCallback.invoke();
        }
        return Unit.INSTANCE;
    }
}
