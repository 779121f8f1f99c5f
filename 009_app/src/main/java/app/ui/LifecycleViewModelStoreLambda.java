/*
 * Supplies the ViewModelStore of the fragment that is the holder's current lifecycle owner. View
 * models kept there are scoped to that fragment, unlike the activity store from
 * ActivityViewModelStoreLambda.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;

import owner.FragmentCasts;

import kotlin.jvm.functions.Function0;

public final class LifecycleViewModelStoreLambda extends LambdaBase implements Function0<ViewModelStore> {
    public final ComponentOwner holder;

    public LifecycleViewModelStoreLambda(ComponentOwner holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return FragmentCasts.asFragment(holder.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
