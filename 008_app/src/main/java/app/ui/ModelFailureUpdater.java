/*
 * Records a failed generation in the edit scene state. It chooses between a no-AI-self phase and a
 * generation-failed phase from the captured model, and resets progress to 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.network.AIMEModel;
import com.ss.android.ugc.aweme.aime.videoediting.AiMeEditSceneState;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ModelFailureUpdater extends LambdaBase implements Function1<AiMeEditSceneState, AiMeEditSceneState> {
    public final String styleId;
    public final AIMEModel aimeModel;

    public ModelFailureUpdater(String styleId, AIMEModel aimeModel) {
        super(1);
        this.styleId = styleId;
        this.aimeModel = aimeModel;
    }

    @Override
    public Object invoke(Object p1) {
        AiMeEditSceneState state = (AiMeEditSceneState) p1;
        // A null style id is stored as an empty string.
        String newStyleId = styleId != null ? styleId : "";
        AIMEModel model = aimeModel;
        StyleGenerationState failedState;
        // Only the captured model decides the phase: a null model, or a model with a null taskId,
        // gives NO_AI_SELF; any other model gives AI_SELF_MODEL_GENERATION_FAIL.
        if (model == null || model.taskId == null) {
            failedState = StyleGenerationState.NO_AI_SELF;
        } else {
            failedState = StyleGenerationState.AI_SELF_MODEL_GENERATION_FAIL;
        }
        Pair previewState = new Pair(failedState, 0);
        // The state keeps its own aimeModel; the captured one is read only for the phase choice
        // above.
        return state.copy(false, newStyleId, state.getTaskId(), previewState, state.getAimeModel(),
                state.getTaskExtra(), state.getResultImageWithEffect(), state.getStylePublishInfo());
    }
}
