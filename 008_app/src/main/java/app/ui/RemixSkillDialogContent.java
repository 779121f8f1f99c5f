/*
 * Composable content lambda that renders the remix skill dialog. It passes the captured panel
 * state, width, and confirm and cancel callbacks to RemixSkillComposables.skillDialog along with
 * the current Composer.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGERemixSkill;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RemixSkillDialogContent extends LambdaBase implements Function2<Composer, Integer, Unit> {
    public final RemixPanelState2 panelState;
    public final float width;
    public final Function1<AIGERemixSkill, Unit> onConfirm;
    public final Function0<Unit> onCancel;
    public final int flags;

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        RemixSkillComposables.skillDialog(this.panelState, this.width, this.onConfirm, this.onCancel, composer,
                FlagUtils.changedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

    public RemixSkillDialogContent(RemixPanelState2 panelState, float width,
                                   Function1<? super AIGERemixSkill, Unit> onConfirm, Function0<Unit> onCancel, int flags) {
        super(2);
        this.panelState = panelState;
        this.width = width;
        this.onConfirm = (Function1<AIGERemixSkill, Unit>) onConfirm;
        this.onCancel = onCancel;
        this.flags = flags;
    }
}
