/*
 * Handles a click on the animation panel by toggling between two actions. When the fragment's
 * object panel is showing, the click hides it. Otherwise it starts an effect-list load in the view
 * model's coroutine scope.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.AnimationPanelFragment;
import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.vm.AnimationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimationPanelClickHandler extends LambdaBase implements Function1<View, Unit> {
    public final AnimationPanelFragment fragment;

    public AnimationPanelClickHandler(AnimationPanelFragment animationPanelFragment) {
        super(1);
        this.fragment = animationPanelFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The load branch runs only while objectPanelShown is false, so one click never both hides
        // the panel and reloads.
        if (this.fragment.objectPanelShown) {
            this.fragment.hideObjectPanel();
        } else {
            AnimationViewModel access$getViewModel = this.fragment.getViewModel();
            // Passes true only when an auto-expand is still pending and the fragment was not
            // restored from saved state.
            boolean access$isFirstLaunchPending = this.fragment.autoExpandPending && !this.fragment.restoredFromState;
            // getClass() fails fast with a NullPointerException if the fragment returned no view
            // model.
            access$getViewModel.getClass();
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(access$getViewModel), null, null, new LoadEffectListCoroutine(access$getViewModel, access$isFirstLaunchPending, null), 3);
            // Clearing the flag after the launch means only the first load after setup can request
            // the first-launch behaviour.
            this.fragment.autoExpandPending = false;
        }
        return Unit.INSTANCE;
    }
}
