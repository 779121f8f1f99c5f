/*
 * Zero-argument action that takes its session's refresh callbacks and fires their onCancel
 * function, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CutSameCallbackInvokerB extends Lambda implements Function0 {
    /**
     * The session is cast to BaseEditFragment and its callbacks to CellRefreshCallbacks on each
     * call, so a session of any other type throws ClassCastException.
     */
    public final CutSameSession session;

    @Override
    public final Object invoke() {
        ((CellRefreshCallbacks) ((BaseEditFragment) this.session).getRefreshCallbacks()).onCancel.invoke();
        return Unit.INSTANCE;
    }

    public CutSameCallbackInvokerB(CutSameSession cutSameSession) {
        super(0);
        this.session = cutSameSession;
    }
}
