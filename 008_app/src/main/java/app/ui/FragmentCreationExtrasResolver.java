/*
 * Resolves the CreationExtras for creating a view model: a non-null result from the optional
 * supplied function comes first, and the host activity's default extras are the fallback.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentCreationExtrasResolver extends Lambda implements Function0<CreationExtras> {
    public final Function0 extrasFunction;
    public final Fragment fragment;

    public FragmentCreationExtrasResolver(Function0 function, Fragment fragment) {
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

        // Both a missing function and a null result end here, and requireActivity throws if the
        // fragment has no activity.
        inline = ((ComponentActivity) fragment.requireActivity()).getDefaultViewModelCreationExtras();
        return inline;
    }
}
