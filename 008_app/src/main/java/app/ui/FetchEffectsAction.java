/*
 * Starts an effect fetch for the preset id held in the given state. It passes false, two nulls and
 * an EffectSelectedAction bound to the same presenter, so the callback it hands over updates that
 * presenter's state.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FetchEffectsAction extends LambdaBase implements Function1<ComponentState6, Unit> {
    public final AIEffectPromptPanelComponent presenter;

    public FetchEffectsAction(AIEffectPromptPanelComponent presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object obj) {
        ComponentState6 state = (ComponentState6) obj;
        this.presenter.getStyleSelectPanelApi2().fetchEffects(false, state.presetId, null, null, new EffectSelectedAction(this.presenter));
        return Unit.INSTANCE;
    }
}
