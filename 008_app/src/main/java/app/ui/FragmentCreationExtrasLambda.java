/*
 * Supplies CreationExtras for an activity-scoped view model requested from a fragment.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

public final class FragmentCreationExtrasLambda extends LambdaBase implements Function0<CreationExtras> {
    public final Function0 $extrasProducer;
    public final Fragment $this_activityViewModels;

    public FragmentCreationExtrasLambda(Function0 function0, Fragment $receiver) {
        super(0);
        this.$extrasProducer = function0;
        this.$this_activityViewModels = $receiver;
    }

    @Override
    public Object invoke() {
        Function0 function0 = this.$extrasProducer;
        Object creationExtras = null;
        // The caller's producer is used only if it exists and yields non-null; otherwise the host
        // activity's default extras are returned.
        if (function0 != null && (creationExtras = function0.invoke()) != null) {
            return creationExtras;
        }
        // Needs the fragment attached, since requireActivity throws IllegalStateException when it
        // has no activity.
        return ((ComponentActivity) this.$this_activityViewModels.requireActivity()).getDefaultViewModelCreationExtras();
    }
}
