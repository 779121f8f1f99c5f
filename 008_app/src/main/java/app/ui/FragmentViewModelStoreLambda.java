/*
 * Resolves the ViewModelStore of the fragment's host activity, which scopes view models to the
 * activity so fragments of that activity see the same instances; throws IllegalStateException when
 * detached.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelStoreLambda extends LambdaBase implements Function0<ViewModelStore> {
    public final Fragment $this_activityViewModels;

    public FragmentViewModelStoreLambda(Fragment $receiver) {
        super(0);
        this.$this_activityViewModels = $receiver;
    }

    @Override
    public Object invoke() {
        return ((ComponentActivity) this.$this_activityViewModels.requireActivity()).getViewModelStore();
    }
}
