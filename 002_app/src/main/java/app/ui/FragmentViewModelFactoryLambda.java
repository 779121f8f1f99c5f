/*
 * Fetches the fragment's default ViewModelProvider.Factory only when invoked, asking the fragment
 * again on every call rather than caching it.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelFactoryLambda implements Function0<Object> {

    public final Fragment fragment;

    public FragmentViewModelFactoryLambda(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment.getDefaultViewModelProviderFactory();
    }
}
