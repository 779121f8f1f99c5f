/*
 * Supplies view-model creation extras, preferring the optional producer's result and falling back
 * to the host activity's default extras.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class CreationExtrasFallback extends LambdaBase implements Function0 {

    public final Function0 producer;
    public final Fragment fragment;

    public CreationExtrasFallback(Function0 function0, Fragment fragment) {
        super(0);
        this.producer = function0;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Function0 original = this.producer;
        if (original != null) {
            // The fallback is used both when there is no producer and when the producer returns
            // null.
            Object extras2 = original.invoke();
            if (extras2 != null) {
                return extras2;
            }
        }
        // requireActivity throws IllegalStateException if the fragment is not attached, and the
        // cast requires the host to be a ComponentActivity.
        ComponentActivity activity = (ComponentActivity) this.fragment.requireActivity();
        return activity.getDefaultViewModelCreationExtras();
    }
}
