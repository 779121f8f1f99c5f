/*
 * Zero-argument supplier that builds a new PartnershipGeckoManager on every invoke, with no
 * instance shared between calls.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewGamePartnershipGeckoHandler extends LambdaBase implements Function0<PartnershipGeckoManager> {
    public NewGamePartnershipGeckoHandler() {
        super(0);
    }

    @Override
    public final PartnershipGeckoManager invoke() {
        PartnershipGeckoManager controller = new PartnershipGeckoManager();
        return controller;
    }
}
