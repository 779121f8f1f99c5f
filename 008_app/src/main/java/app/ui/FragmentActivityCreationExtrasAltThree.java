/*
 * Supplies ViewModel creation extras, preferring a non-null value from the optional producer and
 * falling back to the default extras of the fragment's host activity.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentActivityCreationExtrasAltThree extends LambdaBase implements Function0<CreationExtras> {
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
        // Only reached when there is no producer or it returned null; a detached fragment makes
        // requireActivity throw, and a non-ComponentActivity host fails the cast.
        ComponentActivity activity = (ComponentActivity) this.fragment.requireActivity();
        return activity.getDefaultViewModelCreationExtras();
    }

    public FragmentActivityCreationExtrasAltThree(Function0 function0, Fragment fragment) {
        super(0);
        this.producer = function0;
        this.fragment = fragment;
    }
}
