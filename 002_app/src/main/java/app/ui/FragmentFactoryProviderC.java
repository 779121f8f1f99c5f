/*
 * Returns the default ViewModelProvider factory of the captured Fragment each time it is invoked,
 * for use as a lazy factory source.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentFactoryProviderC implements Function0 {
    public final Fragment $fragmentFactory;

    public FragmentFactoryProviderC(Fragment fragment) {
        this.$fragmentFactory = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$fragmentFactory.getDefaultViewModelProviderFactory();
    }
}
