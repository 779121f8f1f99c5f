/*
 * Moves the edit scene state into the AI self-model generating phase. The preview pair gets that
 * phase with the captured progress, and style id, task id and model are replaced by the captured
 * values.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.network.AIMEModel;
import com.ss.android.ugc.aweme.aime.videoediting.AiMeEditSceneState;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class GeneratingStateUpdater extends LambdaBase implements Function1<AiMeEditSceneState, AiMeEditSceneState> {
    public final Integer progress;
    public final String styleId;
    public final String taskId;
    public final AIMEModel model;

    public GeneratingStateUpdater(Integer progress, String styleId, String taskId, AIMEModel model) {
        super(1);
        this.progress = progress;
        this.styleId = styleId;
        this.taskId = taskId;
        this.model = model;
    }

    @Override
    public Object invoke(Object p1) {
        AiMeEditSceneState state = (AiMeEditSceneState) p1;
        Pair previewState = new Pair(StyleGenerationState.AI_SELF_MODEL_GENERATING, progress);
        // Captured nulls overwrite the current values as they are, with no fallback; task extra,
        // result image and publish info carry over from the old state.
        return state.copy(false, styleId, taskId, previewState, model, state.getTaskExtra(),
                state.getResultImageWithEffect(), state.getStylePublishInfo());
    }
}
