/*
 * Function0 that creates a new EditHintViewModelFactory from the fragment's changeAvatarApi on
 * each call. It serves wherever a ViewModelProvider.Factory is requested.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.edithint.TTEditHitPanelFragment;

import kotlin.jvm.functions.Function0;

/**
 * EditHintViewModelFactoryProvider - Provides view model factory.
 */
public final class EditHintViewModelFactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {
    public final TTEditHitPanelFragment fragment;
    public EditHintViewModelFactoryProvider(TTEditHitPanelFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // changeAvatarApi is read when this is invoked, not when the provider is built, so a later
        // assignment on the fragment is seen.
        return new EditHintViewModelFactory(fragment.changeAvatarApi);
    }


}
