/*
 * Supplies the holder's current lifecycle owner converted through FragmentCasts.asFragment, so
 * callers receive that fragment as the LifecycleOwner.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import owner.FragmentCasts;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerLambda extends LambdaBase implements Function0<LifecycleOwner> {
    public final ComponentOwner holder;

    public LifecycleOwnerLambda(ComponentOwner holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return FragmentCasts.asFragment(holder.getCurrentLifeCycleOwner());
    }
}
