/*
 * Looks up the ability host of the host's current lifecycle owner through
 * FragmentUtils2.abilityHostOf, whose second argument is always passed as null here.
 */
package app.ui;

import host.HostResolver;

import kotlin.jvm.functions.Function0;

public final class CurrentViewModelFactoryProvider extends LambdaBase implements Function0<AbilityHost>{
    public final ComponentOwner host;
    public CurrentViewModelFactoryProvider(ComponentOwner owner) {
        super(0);
        this.host = owner;
    }
    @Override
    public Object invoke() {
        return FragmentUtils2.abilityHostOf(HostResolver.cast(this.host.getCurrentLifeCycleOwner()), null);
    }
}
