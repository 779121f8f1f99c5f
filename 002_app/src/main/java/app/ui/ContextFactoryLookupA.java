/*
 * Deferred lookup that resolves the activity from the component's context on each call and passes
 * it to FragmentUtils2.forActivity, with null as the second argument.
 */
package app.ui;

import hostlookup.HostLookup;

import kotlin.jvm.functions.Function0;

public final class ContextFactoryLookupA extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public ContextFactoryLookupA(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return FragmentUtils2.forActivity(HostLookup.activityOf(this.host.getContext()), null);
    }
}
