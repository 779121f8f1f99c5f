/*
 * Checks the prompt of the given state. An empty prompt opens the discard dialog with a
 * NotifyStepCompleteAction for the presenter, and any other prompt goes to submit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValidateInputAction extends LambdaBase implements Function1<ComponentState6, Unit> {
    public final AIEffectPromptPanelComponent presenter;

    public ValidateInputAction(AIEffectPromptPanelComponent presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object obj) {
        // The prompt must not be null, because calling length() on null throws
        // NullPointerException.
        if (((ComponentState6) obj).prompt.length() == 0) {
            AIEffectPromptPanelComponent component = this.presenter;
            component.showDiscardDialog(new NotifyStepCompleteAction(component));
        } else {
            this.presenter.submit();
        }
        return Unit.INSTANCE;
    }
}
