/*
 * A reducer for the loading flag. invoke casts the incoming state and rebuilds it through copy,
 * changing only the first argument. A state of any other type makes the cast throw.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.videoediting.AiMeEditSceneState;

import kotlin.jvm.functions.Function1;

/**
 * MVI reducer that sets isLoading to true.
 * Contains: copy(isLoading=true, all other fields unchanged)
 */
public final class SetLoadedReducer extends LambdaBase implements Function1 {

    @Override
    public final Object invoke(Object state) {
        AiMeEditSceneState current = (AiMeEditSceneState) state;
        // The remaining arguments follow copy's parameter order and must stay aligned with it.
        return current.copy(true,
                current.styleId,
                current.taskId,
                current.previewState,
                current.aimeModel,
                current.taskExtra,
                current.resultImageWithEffect,
                current.stylePublishInfo);
    }

    public SetLoadedReducer() {
        super(1);
    }
}
