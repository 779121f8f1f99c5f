/*
 * Deferred lookup that resolves the activity from the component's context at call time and passes
 * it to FragmentUtils2.forActivity, with null as the second argument.
 */
package app.ui;

import hostlookup.HostLookup;

import kotlin.jvm.functions.Function0;

public final class ContextFactoryLookupB extends LambdaBase implements Function0 {
    public final ComponentOwner host;

    public ContextFactoryLookupB(ComponentOwner componentOwner) {
        super(0);
        this.host = componentOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return FragmentUtils2.forActivity(HostLookup.activityOf(this.host.getContext()), null);
    }
}
