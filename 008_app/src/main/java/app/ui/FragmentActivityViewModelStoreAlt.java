/*
 * Gives the ViewModelStore of the fragment's host activity, so stored view models live as long as
 * that activity. requireActivity throws if the fragment is detached at invoke time.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class FragmentActivityViewModelStoreAlt extends LambdaBase implements Function0<ViewModelStore> {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        ComponentActivity activity = (ComponentActivity) this.fragment.requireActivity();
        return activity.getViewModelStore();
    }

    public FragmentActivityViewModelStoreAlt(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
