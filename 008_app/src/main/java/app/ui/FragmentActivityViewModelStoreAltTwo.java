/*
 * Supplies the host activity's ViewModelStore at each invoke, scoping view models to the activity.
 * A detached fragment makes requireActivity throw IllegalStateException.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class FragmentActivityViewModelStoreAltTwo extends LambdaBase implements Function0<ViewModelStore> {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        ComponentActivity activity = (ComponentActivity) this.fragment.requireActivity();
        return activity.getViewModelStore();
    }

    public FragmentActivityViewModelStoreAltTwo(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
