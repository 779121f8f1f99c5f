/*
 * Runs the steps for a chosen remix skill in a fixed order. The panel state's onSkillSelected sees
 * the skill first, then onConfirm receives it, and finally onCancel is called with no argument.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGERemixSkill;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RemixSkillSelectionCallback extends LambdaBase implements Function1<AIGERemixSkill, Unit> {
    public final RemixPanelState2 panelState;
    public final Function1<AIGERemixSkill, Unit> onConfirm;
    public final Function0<Unit> onCancel;

    @Override
    public final Object invoke(Object skillObj) {
        ((Function1) panelState.onSkillSelected).invoke(skillObj);
        ((Function1) onConfirm).invoke(skillObj);
        // onCancel is called on every pick, after both handlers. An exception from either earlier
        // call means it is skipped.
        onCancel.invoke();
        return Unit.INSTANCE;
    }

    public RemixSkillSelectionCallback(RemixPanelState2 panelState,
                                       Function1<? super AIGERemixSkill, Unit> onConfirm, Function0<Unit> onCancel) {
        super(1);
        this.panelState = panelState;
        this.onConfirm = (Function1<AIGERemixSkill, Unit>) onConfirm;
        this.onCancel = onCancel;
    }
}
