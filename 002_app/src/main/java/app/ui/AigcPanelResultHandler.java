/*
 * Callback run when a boolean result arrives for one task. It resets that task's field state and
 * one parameter's state on the presenter's view, then runs the supplied completion.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AigcPanelResultHandler extends Lambda implements Function1<Boolean, Unit> {
    public final AigcPanelPresenter presenter;
    public final String taskId;
    public final String paramTaskId;
    public final AIGCGenerationParamType paramType;
    public final Function0<Unit> onDone;

    public AigcPanelResultHandler(AigcPanelPresenter presenter, String taskId, String paramTaskId, AIGCGenerationParamType paramType, Function0<Unit> onDone) {
        super(1);
        this.presenter = presenter;
        this.taskId = taskId;
        this.paramTaskId = paramTaskId;
        this.paramType = paramType;
        this.onDone = onDone;
    }

    @Override
    public final Unit invoke(Boolean bool) {
        // Unboxing throws if the argument is null. Otherwise the true or false value does not
        // affect the states written below.
        bool.booleanValue();
        // The view is fetched again for each update, and each update is skipped when no view is
        // attached.
        AigcPanelView view = this.presenter.getView();
        if (view != null) {
            view.setFieldState(this.taskId, new FieldState(false, true, false, false, 13));
        }
        AigcPanelView view2 = this.presenter.getView();
        if (view2 != null) {
            view2.setParamState(this.paramTaskId, this.paramType, new FieldState(false, true, false, false, 13));
        }
        // This runs even when no view was present, so a detached view never holds back completion.
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
