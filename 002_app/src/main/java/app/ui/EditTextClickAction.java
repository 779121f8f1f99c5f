/*
 * Bound function over an EffectSearchPanelPresenter: invoke calls syncSearchMode on that presenter
 * and returns Unit, fitting wherever a no-argument callback is expected.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditTextClickAction extends FunctionReferenceBase implements Function0 {
    public EditTextClickAction(EffectSearchPanelPresenter presenter) {
        super(0, presenter, EffectSearchPanelPresenter.class, "clickEditText", "clickEditText()V", 0);
    }

    @Override
    public final Object invoke() {
        ((EffectSearchPanelPresenter) this.receiver).syncSearchMode();
        return Unit.INSTANCE;
    }
}
