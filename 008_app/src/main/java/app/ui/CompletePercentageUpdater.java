/*
 * Returns a copy of the edit scene state that puts the style in the queueing phase and records the
 * task's completion percentage as integer progress. Style id, task id and the other fields are
 * kept.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.network.AIGCTask;
import com.ss.android.ugc.aweme.aime.videoediting.AiMeEditSceneState;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class CompletePercentageUpdater extends LambdaBase implements Function1<AiMeEditSceneState, AiMeEditSceneState> {
    public final AIGCTask task;

    public CompletePercentageUpdater(AIGCTask task) {
        super(1);
        this.task = task;
    }

    @Override
    public Object invoke(Object p1) {
        AiMeEditSceneState state = (AiMeEditSceneState) p1;
        String styleId = state.getStyleId();
        Float percentage = task.completePercentage;
        // The float is truncated toward zero, so 42.9 becomes 42; a null percentage leaves
        // progress null rather than 0.
        Integer progress = percentage != null ? Integer.valueOf((int) percentage.floatValue()) : null;
        Pair previewState = new Pair(StyleGenerationState.STYLE_QUEUEING, progress);
        return state.copy(false, styleId, state.getTaskId(), previewState,
                state.getAimeModel(), state.getTaskExtra(), state.getResultImageWithEffect(), state.getStylePublishInfo());
    }
}
