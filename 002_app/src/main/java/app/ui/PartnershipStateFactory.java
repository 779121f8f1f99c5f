/*
 * Zero-argument supplier that builds a new PartnershipState2, passing null to its constructor, on
 * every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PartnershipStateFactory extends LambdaBase implements Function0<PartnershipState2> {
    public PartnershipStateFactory() {
        super(0);
    }

    @Override
    public final PartnershipState2 invoke() {
        PartnershipState2 controller = new PartnershipState2(null);
        return controller;
    }
}
