/*
 * Supplies the CreationExtras for a view model tied to the fragment's host activity. An optional
 * producer is asked first, and the activity's own default extras are the fallback.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ActivityExtrasGetter extends Lambda implements Function0<CreationExtras> {
    public final Function0 $extrasProducer;
    public final Fragment $this_findFragment;

    public ActivityExtrasGetter(Function0 function0, Fragment fragment) {
        super(0);
        this.$extrasProducer = function0;
        this.$this_findFragment = fragment;
    }

    @Override
    public CreationExtras invoke() {
        CreationExtras it = null;
        if (this.$extrasProducer != null) {
            it = (CreationExtras) this.$extrasProducer.invoke();
            if (it != null) {
                return it;
            }
        }
        // Reached when no producer was given or it returned null. requireActivity throws if the
        // fragment is detached, and the cast fails unless the host is a ComponentActivity.
        return ((ComponentActivity) this.$this_findFragment.requireActivity()).getDefaultViewModelCreationExtras();
    }
}
