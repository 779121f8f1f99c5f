/*
 * An action that takes a scene load state and pulls out its items list. It launches a coroutine in
 * the view model's scope that receives the list, the stored observer and the state itself, and it
 * returns Unit without waiting.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.aime.videoediting.AiMeEditPreviewViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * MVI action that observes scene load results.
 * Launches a coroutine to process the scene load state.
 */
public final class ObserveResultAction extends LambdaBase implements Function1 {

    public final AiMeEditPreviewViewModel viewModel;
    public final Function2<SceneLoadState, CoroutineContinuation<? super Unit>, Object> observer;

    public ObserveResultAction(AiMeEditPreviewViewModel viewModel,
                        Function2<? super SceneLoadState, ? super CoroutineContinuation<? super Unit>, ?> observer) {
        super(1);
        this.viewModel = viewModel;
        // The unchecked cast through the raw Function2 narrows the wildcard type, so the observer
        // can be stored and passed on unchanged.
        this.observer = (Function2<SceneLoadState, CoroutineContinuation<? super Unit>, Object>) (Function2) observer;
    }

    @Override
    public final Object invoke(Object state) {
        SceneLoadState sceneLoadState = (SceneLoadState) state;
        // A null state is accepted: both data and the state reach the coroutine as null.
        List data = sceneLoadState != null ? sceneLoadState.items : null;

        // Mask 3 marks the first two optional arguments as omitted, so their defaults apply.
        CoroutineLauncher.launch$default(
                ViewModelKt.getViewModelScope(viewModel),
                null,
                null,
                new ObserveResultCoroutine(data, observer, sceneLoadState, null),
                3);
        return Unit.INSTANCE;
    }
}
