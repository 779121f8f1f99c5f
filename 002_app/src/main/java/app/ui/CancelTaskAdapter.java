/*
 * Zero-argument function reference that calls cancelTask on the bound presenter and returns Unit,
 * so that method can be passed where a Function0 is expected.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelTaskAdapter extends FunctionReferenceImpl implements Function0<Unit> {
    public CancelTaskAdapter(AigcPanelPresenter presenter) {
        super(0, presenter, AigcPanelPresenter.class, "cancelTask", "cancelTask()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((AigcPanelPresenter) this.receiver).cancelTask();
        return Unit.INSTANCE;
    }
}
