/*
 * Builds the success state of an AI self-model generation. The preview pair becomes the success
 * phase with progress 0. A SceneLoadState, assembled from the effect ids, the task extra and the
 * task result, replaces the result-image slot of the state.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.network.AIGCTaskResult;
import com.ss.android.ugc.aweme.aime.network.TaskExtra;
import com.ss.android.ugc.aweme.aime.videoediting.AiMeEditSceneState;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ResultStateUpdater extends LambdaBase implements Function1<AiMeEditSceneState, AiMeEditSceneState> {
    public final String styleId;
    public final List<String> effectIds;
    public final TaskExtra taskExtra;
    public final AIGCTaskResult taskResult;
    public final StylePublishInfo publishInfo;

    public ResultStateUpdater(String styleId, List<String> effectIds, TaskExtra taskExtra,
                       AIGCTaskResult taskResult, StylePublishInfo publishInfo) {
        super(1);
        this.styleId = styleId;
        this.effectIds = effectIds;
        this.taskExtra = taskExtra;
        this.taskResult = taskResult;
        this.publishInfo = publishInfo;
    }

    @Override
    public Object invoke(Object p1) {
        AiMeEditSceneState state = (AiMeEditSceneState) p1;
        // A null style id becomes an empty string.
        String newStyleId = styleId != null ? styleId : "";
        Pair previewState = new Pair(StyleGenerationState.AI_SELF_MODEL_GENERATION_SUCCESS, 0);
        List<String> effectIds = this.effectIds;
        TaskExtra extra = this.taskExtra;
        List editEffectIds = null;
        // Template ids default to the empty list, but edit effect ids stay null when there is no
        // extra; a non-null extra whose templateIds is null also keeps the empty list.
        List templateIds = EmptyList.INSTANCE;
        if (extra != null) {
            editEffectIds = extra.editEffectIds;
            List t = extra.templateIds;
            if (t != null) {
                templateIds = t;
            }
        }
        AIGCTaskResult taskResult = this.taskResult;
        // Only the result's extra string is kept; it is null when there is no result.
        String extraStr = taskResult != null ? taskResult.extra : null;
        SceneLoadState sceneLoadState = new SceneLoadState(effectIds, editEffectIds, templateIds, extraStr);
        // A null publish info keeps the state's current one instead of clearing it.
        StylePublishInfo stylePublishInfo = publishInfo != null ? publishInfo : state.getStylePublishInfo();

        // The task extra in the state is kept from the old state; the captured extra feeds only
        // the SceneLoadState.
        return state.copy(false, newStyleId, state.getTaskId(), previewState, state.getAimeModel(),
                state.getTaskExtra(), sceneLoadState, stylePublishInfo);
    }
}
