/*
 * Chooses CreationExtras for a view model kept by the fragment's host. It prefers the optional
 * producer's result and uses the activity's defaults when there is no producer or its result is
 * null.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentHostExtrasGetter extends Lambda implements Function0<CreationExtras> {
    public final Function0 $extrasProducer;
    public final Fragment $this_findFragment;

    public FragmentHostExtrasGetter(Function0 function0, Fragment fragment) {
        super(0);
        this.$extrasProducer = function0;
        this.$this_findFragment = fragment;
    }

    @Override
    public CreationExtras invoke() {
        // Remains null when no producer was supplied, which routes that case to the activity
        // defaults too.
        CreationExtras it = null;
        if (this.$extrasProducer != null) {
            it = (CreationExtras) this.$extrasProducer.invoke();
            if (it != null) {
                return it;
            }
        }
        // Works only while the fragment is attached to a ComponentActivity.
        return ((ComponentActivity) this.$this_findFragment.requireActivity()).getDefaultViewModelCreationExtras();
    }
}
