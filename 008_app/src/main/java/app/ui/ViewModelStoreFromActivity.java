/*
 * Returns the host activity's ViewModelStore, so view models stored through it are shared with the
 * activity and outlive the fragment.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreFromActivity extends LambdaBase implements Function0 {

    public final Fragment fragment;

    public ViewModelStoreFromActivity(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ComponentActivity activity = (ComponentActivity) this.fragment.requireActivity();
        return activity.getViewModelStore();
    }
}
