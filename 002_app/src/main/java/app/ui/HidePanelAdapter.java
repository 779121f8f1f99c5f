/*
 * Zero-argument function reference that calls the bound presenter's hidePanel and returns Unit,
 * for use as a Function0.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HidePanelAdapter extends FunctionReferenceImpl implements Function0<Unit> {
    public HidePanelAdapter(AigcPanelPresenter presenter) {
        super(0, presenter, AigcPanelPresenter.class, "hidePanel", "hidePanel()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((AigcPanelPresenter) this.receiver).hidePanel();
        return Unit.INSTANCE;
    }
}
