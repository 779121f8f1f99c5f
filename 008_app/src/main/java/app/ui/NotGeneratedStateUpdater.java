/*
 * Resets the edit scene state to the style-not-generated phase with progress 0 and the captured
 * style id, leaving task id, model, extra, result image and publish info untouched.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.videoediting.AiMeEditSceneState;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class NotGeneratedStateUpdater extends LambdaBase implements Function1<AiMeEditSceneState, AiMeEditSceneState> {
    public final String styleId;

    public NotGeneratedStateUpdater(String styleId) {
        super(1);
        this.styleId = styleId;
    }

    @Override
    public Object invoke(Object p1) {
        AiMeEditSceneState state = (AiMeEditSceneState) p1;
        // Stored as given, so a null style id stays null, unlike the empty-string fallback in
        // ModelFailureUpdater.
        String newStyleId = this.styleId;
        Pair previewState = new Pair(StyleGenerationState.STYLE_NOT_GENERATED, 0);
        return state.copy(false, newStyleId, state.getTaskId(), previewState, state.getAimeModel(),
                state.getTaskExtra(), state.getResultImageWithEffect(), state.getStylePublishInfo());
    }
}
