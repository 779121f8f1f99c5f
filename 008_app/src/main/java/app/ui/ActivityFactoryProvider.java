/*
 * Gives a fragment the host activity's default ViewModel factory, read when invoked rather than
 * when constructed.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class ActivityFactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public ActivityFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // Calling this before the fragment is attached throws from requireActivity. A host that is
        // not a ComponentActivity fails the cast.
        return ((ComponentActivity) this.fragment.requireActivity()).getDefaultViewModelProviderFactory();
    }
}
