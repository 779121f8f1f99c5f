/*
 * Supplies view-model creation extras scoped to the fragment's host activity. A caller-given
 * function is tried first, and the activity's default extras are used only when that function is
 * null or returns null.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelExtrasProvider extends LambdaBase implements Function0<CreationExtras> {
    public final Function0 function;
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Function0 function = this.function;
        Object result = function != null ? function.invoke() : null;
        if (result != null) {
            return result;
        }
        // requireActivity throws when the fragment is not attached, and the cast assumes the host
        // is a ComponentActivity, so invoke only while attached to one.
        CreationExtras creationExtras = (((ComponentActivity)this.fragment.requireActivity())).getDefaultViewModelCreationExtras();
        return creationExtras;
    }

    public ActivityViewModelExtrasProvider(Function0 function, Fragment fragment) {
        super(0);
        this.function = function;
        this.fragment = fragment;
    }
}
