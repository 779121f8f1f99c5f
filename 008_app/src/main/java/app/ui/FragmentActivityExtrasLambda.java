/*
 * Supplies CreationExtras for a view model created against the fragment's host activity.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

public final class FragmentActivityExtrasLambda extends LambdaBase implements Function0<CreationExtras> {
    public final Function0 $extrasProducer;
    public final Fragment $this_createViewModelLazy;

    public FragmentActivityExtrasLambda(Function0 function0, Fragment $receiver) {
        super(0);
        this.$extrasProducer = function0;
        this.$this_createViewModelLazy = $receiver;
    }

    @Override
    public Object invoke() {
        Function0 function0 = this.$extrasProducer;
        Object creationExtras = null;
        // The given producer wins only when it returns non-null; a missing producer or a null
        // result falls through to the activity defaults.
        if (function0 != null && (creationExtras = function0.invoke()) != null) {
            return creationExtras;
        }
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        return ((ComponentActivity) this.$this_createViewModelLazy.requireActivity()).getDefaultViewModelCreationExtras();
    }
}
