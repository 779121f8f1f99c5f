/*
 * Returns the ViewModelStore of the host activity, shared by everything scoped to that activity.
 * The fragment must be attached when invoked, and its host must be a ComponentActivity.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class FragmentActivityViewModelStoreAltThree extends LambdaBase implements Function0<ViewModelStore> {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        ComponentActivity activity = (ComponentActivity) this.fragment.requireActivity();
        return activity.getViewModelStore();
    }

    public FragmentActivityViewModelStoreAltThree(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
