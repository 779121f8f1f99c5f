/*
 * Retries the task held in the scene state's debugMatchByView, passing that task and its taskId to
 * retryTask$default.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.AIMEStylePreviewScene;
import com.ss.android.ugc.aweme.aime.network.AIGCTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StylePreviewTaskRetry extends LambdaBase implements Function0<Unit> {
    public final AIMEStylePreviewScene this$0;

    public StylePreviewTaskRetry(AIMEStylePreviewScene aIMEStylePreviewScene) {
        super(0);
        this.this$0 = aIMEStylePreviewScene;
    }

    @Override
    public final Unit invoke() {
        AIGCTask task = this.this$0.getState().debugMatchByView;
        // Does nothing when there is no task or the task has no id, and returns Unit either way.
        if (task != null) {
            String str = task.taskId;
            if (str != null) {
                // The task itself is passed and the quota is null, the mirror of
                // StylePreviewQuotaSelectHandler.
                AIMEStylePreviewScene.retryTask$default(this.this$0, str, this.this$0.getState().debugMatchByView, null, 4);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
        Unit unit2 = Unit.INSTANCE;
        return unit2;
    }
}
