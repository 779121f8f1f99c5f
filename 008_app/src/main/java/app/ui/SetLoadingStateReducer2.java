/*
 * A reducer built with a task id and an optional preview pair. invoke returns the scene state
 * marked as loading and pointed at that task, and it replaces the preview only when one was given.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.videoediting.AiMeEditSceneState;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * MVI reducer that sets loading state with a new taskId and, if given, a new preview state.
 * Contains: copy(isLoading=true, taskId, previewState=previewState?:existing, resultImageWithEffect=null)
 */
public final class SetLoadingStateReducer2 extends LambdaBase
        implements Function1 {

    /**
     * This value is written into the state as is, so a null id sets a null taskId.
     */
    public final String taskId;
    public final Pair<StyleGenerationState, Integer> previewState;

    public SetLoadingStateReducer2(String taskId, Pair<? extends StyleGenerationState, Integer> previewState) {
        super(1);
        this.taskId = taskId;
        this.previewState = (Pair<StyleGenerationState, Integer>) previewState;
    }

    @Override
    public final Object invoke(Object state) {
        AiMeEditSceneState current = (AiMeEditSceneState) state;

        // Example: a reducer built with ("t2", null) on a state whose preview is P gives taskId
        // "t2" and keeps P. One built with ("t2", Q) gives preview Q.
        Pair<StyleGenerationState, Integer> preview = previewState != null ? previewState : current.getPreviewState();

        // resultImageWithEffect is cleared in both cases, so an effect image from the previous
        // task is not kept.
        return current.copy(
                true, // isLoading
                current.styleId,
                taskId,
                preview,
                current.aimeModel,
                current.taskExtra,
                null, // resultImageWithEffect
                current.stylePublishInfo);
    }
}
