/*
 * Provides CreationExtras for a view model at activity scope. A non-null result from the optional
 * producer wins; otherwise the host activity's default extras are used.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentActivityExtrasGetter extends Lambda implements Function0<CreationExtras> {
    public final Function0 $extrasProducer;
    public final Fragment $this_activityViewModels;

    public FragmentActivityExtrasGetter(Function0 function0, Fragment fragment) {
        super(0);
        this.$extrasProducer = function0;
        this.$this_activityViewModels = fragment;
    }

    @Override
    public CreationExtras invoke() {
        // Starts as null so that a missing producer and a producer returning null both end at the
        // activity fallback below.
        CreationExtras it = null;
        if (this.$extrasProducer != null) {
            it = (CreationExtras) this.$extrasProducer.invoke();
            if (it != null) {
                return it;
            }
        }
        // Throws when the fragment has no attached activity or that activity is not a
        // ComponentActivity.
        return ((ComponentActivity) this.$this_activityViewModels.requireActivity()).getDefaultViewModelCreationExtras();
    }
}
