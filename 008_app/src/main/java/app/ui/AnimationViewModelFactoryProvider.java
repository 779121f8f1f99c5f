/*
 * Builds a new animation view-model factory from the fragment's current provider field and panel
 * view each time it is invoked, so no factory is cached here.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.AnimationPanelFragment;

import kotlin.jvm.functions.Function0;

public final class AnimationViewModelFactoryProvider extends LambdaBase implements Function0<ViewModelProvider.Factory> {
    public final AnimationPanelFragment fragment;

    @Override
    public final Object invoke() {
        // The flag records whether animationViewModelProvider was set at call time; a null
        // provider is passed on together with false.
        return new AnimationViewModelFactory(this.fragment.animationViewModelProvider, this.fragment.getPanelView(), this.fragment.animationViewModelProvider != null);
    }

    public AnimationViewModelFactoryProvider(AnimationPanelFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
