/*
 * Builds a LocalIconListViewModelFactory from the stored fragment's context each time it is
 * invoked, and returns it as a ViewModelProvider.Factory.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.effectcreatormobile.effectimgcreator.EffectImgCreatorFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelFactoryProvider5 extends LambdaBase implements Function0<ViewModelProvider.Factory> {
    public final EffectImgCreatorFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // requireContext throws IllegalStateException if the fragment has no context yet, so
        // invoke only after the fragment is attached.
        LocalIconListViewModelFactory localIconListViewModelFactory = new LocalIconListViewModelFactory(((Fragment) this.fragment).requireContext());
        return localIconListViewModelFactory;
    }

    public FragmentViewModelFactoryProvider5(EffectImgCreatorFragment effectImgCreatorFragment) {
        super(0);
        this.fragment = effectImgCreatorFragment;
    }
}
