/*
 * Supplies ViewModel creation extras for a fragment. An optional producer is tried first, and if
 * it is absent or returns null, the extras come from the host activity's defaults.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentActivityCreationExtras extends LambdaBase implements Function0<CreationExtras> {
    public final Function0 producer;
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Function0 function0 = this.producer;
        if (function0 != null) {
            Object extras = function0.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // requireActivity throws IllegalStateException while the fragment is detached, and the
        // cast fails unless the host is a ComponentActivity.
        ComponentActivity activity = (ComponentActivity) this.fragment.requireActivity();
        return activity.getDefaultViewModelCreationExtras();
    }

    public FragmentActivityCreationExtras(Function0 function0, Fragment fragment) {
        super(0);
        this.producer = function0;
        this.fragment = fragment;
    }
}
