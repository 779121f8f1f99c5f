/*
 * An action that receives the current scene state and starts style generation with it as a
 * coroutine in the view model's scope. It returns Unit at once without waiting for that work.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.aime.videoediting.AiMeEditPreviewViewModel;
import com.ss.android.ugc.aweme.aime.videoediting.AiMeEditSceneState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * MVI action that launches a coroutine in the view model's scope with the current state.
 */
public final class LaunchStyleGenerationAction extends LambdaBase
        implements Function1 {

    public final AiMeEditPreviewViewModel viewModel;

    public LaunchStyleGenerationAction(AiMeEditPreviewViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object state) {
        // A state of any type other than AiMeEditSceneState makes this cast throw
        // ClassCastException.
        AiMeEditSceneState currentState = (AiMeEditSceneState) state;
        // Mask 3 flags the first two optional arguments as omitted, so the launcher's defaults
        // replace both nulls.
        CoroutineLauncher.launch$default(
                ViewModelKt.getViewModelScope(viewModel),
                null,
                null,
                new StyleGenerationCoroutine(currentState, null),
                3);
        return Unit.INSTANCE;
    }
}
