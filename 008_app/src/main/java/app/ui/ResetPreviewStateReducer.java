/*
 * A reducer that keeps loading, ids, model, extra and publish info as they are. It sets the
 * preview to DEFAULT_EMPTY_PREVIEW paired with 0 and clears resultImageWithEffect.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.videoediting.AiMeEditSceneState;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * MVI reducer that resets preview state to default empty.
 */
public final class ResetPreviewStateReducer extends LambdaBase
        implements Function1 {

    @Override
    public final Object invoke(Object state) {
        AiMeEditSceneState current = (AiMeEditSceneState) state;

        Pair defaultPreview = new Pair(
                StyleGenerationState.DEFAULT_EMPTY_PREVIEW,
                Integer.valueOf(0));

        // The arguments are positional and must follow copy's parameter order: isLoading, styleId,
        // taskId, previewState, aimeModel, taskExtra, resultImageWithEffect, stylePublishInfo.
        return current.copy(
                current.isLoading,
                current.styleId,
                current.taskId,
                defaultPreview,
                current.aimeModel,
                current.taskExtra,
                null, // clear resultImageWithEffect
                current.stylePublishInfo);
    }

    public ResetPreviewStateReducer() {
        super(1);
    }
}
