/*
 * Returns the host activity's default view model factory for a fragment, looked up again on each
 * invoke.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import X._02pH;
import kotlin.jvm.functions.Function0;

public final class ActivityViewModelFactoryProvider extends _02pH implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public ActivityViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public ViewModelProvider.Factory invoke() {
        // requireActivity throws if the fragment is detached, so call this only while the fragment
        // is attached.
        return ((ComponentActivity) this.fragment.requireActivity()).getDefaultViewModelProviderFactory();
    }
}
