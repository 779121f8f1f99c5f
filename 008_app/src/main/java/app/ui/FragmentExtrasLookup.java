/*
 * Looks up CreationExtras for a view model: first from the optional function, if present and
 * non-null, then from the default extras of the fragment's host activity.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentExtrasLookup extends Lambda implements Function0<CreationExtras> {
    public final Function0 extrasFunction;
    public final Fragment fragment;

    public FragmentExtrasLookup(Function0 function, Fragment fragment) {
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

        // The fallback path covers a null function and a null result alike, and throws if the
        // fragment is not attached.
        inline = ((ComponentActivity) fragment.requireActivity()).getDefaultViewModelCreationExtras();
        return inline;
    }
}
