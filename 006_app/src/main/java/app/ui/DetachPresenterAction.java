/*
 * Calls the presenter's loadAiRemixStatus when invoked. MessageUpdateHandler posts this action
 * when the first updated task shows an active remix state.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DetachPresenterAction extends Lambda implements Function0<Unit> {
    public final AIChatProfileViewHolder presenter;

    public DetachPresenterAction(AIChatProfileViewHolder presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        presenter.loadAiRemixStatus();
        return Unit.INSTANCE;
    }
}
