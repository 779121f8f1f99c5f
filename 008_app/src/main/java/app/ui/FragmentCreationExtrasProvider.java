/*
 * Chooses the CreationExtras for a view model request. It uses the result of the given function
 * when there is a function and it returns non-null, and otherwise the host activity's default
 * extras.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentCreationExtrasProvider extends Lambda implements Function0<CreationExtras> {
    public final Function0 extrasFunction;
    public final Fragment fragment;

    public FragmentCreationExtrasProvider(Function0 function, Fragment fragment) {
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

        // Reached for a null function or a null result; requireActivity throws when the fragment
        // is detached.
        inline = ((ComponentActivity) fragment.requireActivity()).getDefaultViewModelCreationExtras();
        return inline;
    }
}
