/*
 * Selection handler that first calls scene.selectStyle with the chosen style. It then launches
 * ScenePreviewCoroutine in the scope of the scene's lazily obtained ViewModel.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.aime.aimegeneration.AIMEStylePreviewScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StylePreviewSelectLambda extends LambdaBase implements Function1<StyleEditCallback, Unit> {
    public final AIMEStylePreviewScene scene;

    public StylePreviewSelectLambda(AIMEStylePreviewScene scene) {
        super(1);
        this.scene = scene;
    }

    @Override
    public final Object invoke(Object p1) {
        StyleEditCallback style = (StyleEditCallback) p1;
        scene.selectStyle(style);
        // The coroutine runs in viewModelScope, which androidx cancels when that ViewModel is
        // cleared. Calling getValue on the lazy creates the ViewModel on first use.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope((ViewModel) scene.viewModelLazy.getValue()), null, null, new ScenePreviewCoroutine(scene, null), 3);
        return Unit.INSTANCE;
    }
}
