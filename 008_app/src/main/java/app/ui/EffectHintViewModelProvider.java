/*
 * Resolves the EffectHintViewModel scoped to the controller's host activity, so callers using the
 * same activity get the same view model instance.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.effectcreatormobile.creatortiktok.preview.viewmodel.EffectHintViewModel;

import kotlin.jvm.functions.Function0;

public final class EffectHintViewModelProvider extends LambdaBase implements Function0 {

    public final TTCreatorController controller;

    public EffectHintViewModelProvider(TTCreatorController controller) {
        super(0);
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        ActivityHost activity = this.controller.hostActivity;
        // Returns null instead of throwing when the controller currently holds no host activity.
        if (activity == null) {
            return null;
        }
        // The provider is built on the activity, so the view model lives as long as that activity.
        ViewModelProvider provider = new ViewModelProvider(activity);
        return provider.get(EffectHintViewModel.class);
    }
}
