/*
 * Supplies the host activity's default ViewModelProvider.Factory, so a view model requested from
 * the fragment is built the way the activity builds its own; requireActivity throws
 * IllegalStateException if the fragment is detached.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class FragmentActivityFactoryLambda extends LambdaBase implements Function0<ViewModelProvider.Factory> {
    public final Fragment $this_createViewModelLazy;

    public FragmentActivityFactoryLambda(Fragment $receiver) {
        super(0);
        this.$this_createViewModelLazy = $receiver;
    }

    @Override
    public Object invoke() {
        return ((ComponentActivity) this.$this_createViewModelLazy.requireActivity()).getDefaultViewModelProviderFactory();
    }
}
