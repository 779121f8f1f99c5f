/*
 * Defers to Fragment.getDefaultViewModelProviderFactory on the stored fragment. Each invoke
 * repeats the lookup, so the caller gets the fragment's current factory.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class FragmentFactoryGetterB implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;
    
    public FragmentFactoryGetterB(Fragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final ViewModelProvider.Factory invoke() {
        return fragment.getDefaultViewModelProviderFactory();
    }
}
