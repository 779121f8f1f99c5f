/*
 * Deferred lookup that finds the fragment for the component's current lifecycle owner and passes
 * it to FragmentUtils2.forFragment, with null as the second argument.
 */
package app.ui;

import hostlookup.HostLookup;

import kotlin.jvm.functions.Function0;

public final class LifecycleScopeLookupA extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public LifecycleScopeLookupA(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return FragmentUtils2.forFragment(HostLookup.fragmentOf(this.host.getCurrentLifeCycleOwner()), null);
    }
}
