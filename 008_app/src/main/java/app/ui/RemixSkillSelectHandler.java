/*
 * Handles the selection of a remix skill. It builds a RemixSkillSelectionCallback from the panel
 * state and the confirm and cancel functions, then asks panelState.confirmRequired whether to
 * confirm first. If no confirmation is needed, the callback runs at once with the skill. Otherwise
 * a themed dialog with a title and message is built, SkillMenuBuilder is attached with the same
 * callback and skill, and the dialog is shown instead of invoking the callback here.
 */
package app.ui;

import android.content.Context;

import com.bytedance.effectcreatormobile.creatortiktok.aige.service.AIGERemixSkill;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RemixSkillSelectHandler extends LambdaBase implements Function1<AIGERemixSkill, Unit> {
    public final Context context;
    public final RemixPanelState2 panelState;
    public final Function1<AIGERemixSkill, Unit> onConfirm;
    public final Function0<Unit> onCancel;

    @Override
    public final Object invoke(Object skillObj) {
        AIGERemixSkill skill = (AIGERemixSkill) skillObj;
        Context context = this.context;
        // confirmRequired is evaluated on every selection, so the choice follows the panel's
        // current state.
        boolean confirmRequired = (Boolean) this.panelState.confirmRequired.invoke();
        RemixSkillSelectionCallback callback = new
                RemixSkillSelectionCallback(this.panelState, onConfirm, onCancel);
        if (!confirmRequired) {
            callback.invoke(skill);
        } else {
            ThemedContext themedContext = new ThemedContext(context, 2131886997);
            DialogBuilder3 builder = new DialogBuilder3(themedContext);
            builder.setTitle(context.getString(2131826757));
            builder.setMessage(context.getString(2131826796));
            DialogHelper3.attach(builder, new SkillMenuBuilder(context, callback, skill));
            ((Dialog2) (new DialogShower(builder))).show();
        }
        return Unit.INSTANCE;
    }

    public RemixSkillSelectHandler(Context context, RemixPanelState2 panelState,
                                   Function1<? super AIGERemixSkill, Unit> onConfirm, Function0<Unit> onCancel) {
        super(1);
        this.context = context;
        this.panelState = panelState;
        this.onConfirm = (Function1<AIGERemixSkill, Unit>) onConfirm;
        this.onCancel = onCancel;
    }
}
