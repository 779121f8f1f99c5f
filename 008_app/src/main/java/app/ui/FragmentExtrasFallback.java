/*
 * Gives CreationExtras for a view model, taking them from the optional function when it yields a
 * non-null value and otherwise from the host activity's default extras.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentExtrasFallback extends Lambda implements Function0<CreationExtras> {
    public final Function0 extrasFunction;
    public final Fragment fragment;

    public FragmentExtrasFallback(Function0 function, Fragment fragment) {
        this.extrasFunction = function;
        this.fragment = fragment;
        super(0);
    }

    @Override
    public CreationExtras invoke() {
        Function0 function = extrasFunction;
        CreationExtras inline;
        if (function != null) {
            inline = (CreationExtras) function.invoke();
            if (inline != null) {
                return inline;
            }
        }

        // Used when the function is null or returns null; a detached fragment makes
        // requireActivity throw.
        inline = ((ComponentActivity) fragment.requireActivity()).getDefaultViewModelCreationExtras();
        return inline;
    }
}
