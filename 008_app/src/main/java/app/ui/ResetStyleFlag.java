/*
 * State reducer that returns a copy of the edit scene state with the first copy flag set to false
 * and every other field carried over.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.videoediting.AiMeEditSceneState;

import kotlin.jvm.functions.Function1;

public final class ResetStyleFlag extends LambdaBase implements Function1<AiMeEditSceneState, AiMeEditSceneState> {
    public ResetStyleFlag() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        AiMeEditSceneState state = (AiMeEditSceneState) p1;
        // QuotaCallbackHandler applies this reducer after reporting quota values, while
        // StyleIdUpdater sets the same flag to true.
        return state.copy(false, state.getStyleId(), state.getTaskId(),
                state.getPreviewState(), state.getAimeModel(), state.getTaskExtra(),
                state.getResultImageWithEffect(), state.getStylePublishInfo());
    }
}
