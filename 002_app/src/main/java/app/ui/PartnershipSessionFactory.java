/*
 * Zero-argument supplier that builds a new PartnershipSession on every invoke, with no instance
 * shared between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PartnershipSessionFactory extends LambdaBase implements Function0<PartnershipSession> {
    public PartnershipSessionFactory() {
        super(0);
    }

    @Override
    public final PartnershipSession invoke() {
        PartnershipSession controller = new PartnershipSession();
        return controller;
    }
}
