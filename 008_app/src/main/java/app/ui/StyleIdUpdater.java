/*
 * Sets a new style id on the edit scene state and turns the first copy flag on, keeping every
 * other field. The reset and phase updaters pass false there instead.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.videoediting.AiMeEditSceneState;

import kotlin.jvm.functions.Function1;

public final class StyleIdUpdater extends LambdaBase implements Function1<AiMeEditSceneState, AiMeEditSceneState> {
    public final String styleId;

    public StyleIdUpdater(String styleId) {
        super(1);
        this.styleId = styleId;
    }

    @Override
    public Object invoke(Object p1) {
        AiMeEditSceneState state = (AiMeEditSceneState) p1;
        return state.copy(true, styleId, state.getTaskId(), state.getPreviewState(),
                state.getAimeModel(), state.getTaskExtra(), state.getResultImageWithEffect(),
                state.getStylePublishInfo());
    }
}
