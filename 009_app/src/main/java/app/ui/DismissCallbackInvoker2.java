/*
 * Zero-argument callback that runs the presenter's dismissCallback if one is set.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissCallbackInvoker2 extends Lambda implements Function0<Unit> {

    public final StickerEditorPresenter presenter;

    public DismissCallbackInvoker2(StickerEditorPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The callback is read on each invocation, so whichever callback is current at that moment
        // runs. A null dismissCallback makes the call a no-op.
        Function0<Unit> callback = this.presenter.dismissCallback;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }

}
