/*
 * Supplies the ability host of the activity resolved from the host's context, passing null as the
 * second argument to FragmentUtils2.abilityHostOfActivity.
 */
package app.ui;

import host.HostResolver;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelFactoryProvider extends LambdaBase implements Function0<AbilityHost>{
    public final ComponentOwner host;
    public ContextViewModelFactoryProvider(ComponentOwner owner) {
        super(0);
        this.host = owner;
    }
    @Override
    public Object invoke() {
        return FragmentUtils2.abilityHostOfActivity(HostResolver.resolveActivity(this.host.getContext()), null);
    }
}
