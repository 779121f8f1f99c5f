/*
 * Supplies the ViewModelStore of the activity that hosts the captured fragment, so view models
 * kept there are scoped to the activity and not to the fragment.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelStoreLambda extends LambdaBase implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public ActivityViewModelStoreLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // requireActivity throws IllegalStateException while the fragment is detached, so invoke
        // only while it is attached; the cast expects a ComponentActivity host.
        return ((ComponentActivity) fragment.requireActivity()).getViewModelStore();
    }
}
