/*
 * Update lambda for a writable generation model that stores the task id captured at construction
 * through setTaskId, so the id is fixed when the lambda is built, not when it runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.aigc.WritableAIGCGenerationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetTaskIdAction extends LambdaBase implements Function1<WritableAIGCGenerationModel, Unit> {
    public final String $taskId;

    public SetTaskIdAction(String taskId) {
        super(1);
        this.$taskId = taskId;
    }

    @Override
    public final Unit invoke(WritableAIGCGenerationModel model) {
        model.setTaskId(this.$taskId);
        return Unit.INSTANCE;
    }
}
