/*
 * Resolves creation extras for a view model, returning the producer's non-null value if one is
 * given, else the default extras of the fragment's activity.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class CreationExtrasFromActivity extends LambdaBase implements Function0 {

    public final Function0 producer;
    public final Fragment fragment;

    public CreationExtrasFromActivity(Function0 function0, Fragment fragment) {
        super(0);
        this.producer = function0;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Function0 original = this.producer;
        if (original != null) {
            // A producer that returns null is treated the same as no producer at all.
            Object extras2 = original.invoke();
            if (extras2 != null) {
                return extras2;
            }
        }
        // This needs an attached fragment whose host is a ComponentActivity; otherwise
        // requireActivity or the cast throws.
        ComponentActivity activity = (ComponentActivity) this.fragment.requireActivity();
        return activity.getDefaultViewModelCreationExtras();
    }
}
