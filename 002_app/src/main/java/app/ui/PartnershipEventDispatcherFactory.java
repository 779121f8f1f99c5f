/*
 * Zero-argument supplier that builds a new PartnershipEventDispatcher on every invoke, with no
 * instance shared between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PartnershipEventDispatcherFactory extends LambdaBase implements Function0<PartnershipEventDispatcher> {
    public PartnershipEventDispatcherFactory() {
        super(0);
    }

    @Override
    public final PartnershipEventDispatcher invoke() {
        PartnershipEventDispatcher controller = new PartnershipEventDispatcher();
        return controller;
    }
}
