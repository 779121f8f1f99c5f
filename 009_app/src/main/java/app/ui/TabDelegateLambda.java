/*
 * Looks up the AbilityHost for the fragment that is the holder's current lifecycle owner, passing
 * null as the second argument to FragmentUtils2.getAbilityHost.
 */
package app.ui;

import owner.FragmentCasts;

import kotlin.jvm.functions.Function0;

public final class TabDelegateLambda extends LambdaBase implements Function0<AbilityHost> {
    public final ComponentOwner holder;

    public TabDelegateLambda(ComponentOwner holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return FragmentUtils2.getAbilityHost(FragmentCasts.asFragment(holder.getCurrentLifeCycleOwner()), null);
    }
}
