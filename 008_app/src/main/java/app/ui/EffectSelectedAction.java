/*
 * Callback for a chosen effect. It ignores the String argument, applies EffectResultStateUpdate to
 * the presenter's state, and then asks for style detail using the prompt text
 * EffectUtils4.getPromptText takes from the effect.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EffectSelectedAction extends LambdaBase implements Function2<String, Effect, Unit> {
    public final AIEffectPromptPanelComponent presenter;

    public EffectSelectedAction(AIEffectPromptPanelComponent presenter) {
        super(2);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        this.presenter.updateState(new EffectResultStateUpdate((Effect) obj2));
        this.presenter.fetchStyleDetail(EffectUtils4.getPromptText((Effect) obj2));
        return Unit.INSTANCE;
    }
}
