/*
 * Returns the host activity's ViewModelStore, so view models kept there are shared with the
 * activity and its other fragments and outlive this fragment; requireActivity throws
 * IllegalStateException when detached.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class FragmentActivityStoreLambda extends LambdaBase implements Function0<ViewModelStore> {
    public final Fragment $this_createViewModelLazy;

    public FragmentActivityStoreLambda(Fragment $receiver) {
        super(0);
        this.$this_createViewModelLazy = $receiver;
    }

    @Override
    public Object invoke() {
        return ((ComponentActivity) this.$this_createViewModelLazy.requireActivity()).getViewModelStore();
    }
}
