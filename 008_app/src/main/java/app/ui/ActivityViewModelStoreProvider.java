/*
 * Looks up the host activity's view-model store on each call, so view models kept there live as
 * long as the activity rather than the fragment.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelStoreProvider extends LambdaBase implements Function0<ViewModelStore> {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        // Throws if the fragment has no activity, so call it only while attached.
        return (((ComponentActivity)this.fragment.requireActivity())).getViewModelStore();
    }

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
