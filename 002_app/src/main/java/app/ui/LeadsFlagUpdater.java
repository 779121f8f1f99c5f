/*
 * Receives a Boolean and stores it in the protocol's leadsEnabled flag; switching it off also
 * resets leadsChecked, so disabling clears the checked state.
 */
package app.ui;

import com.ss.android.ugc.profile.business.ad.platform.ProfileAdvancedFeatureGetLeadsProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LeadsFlagUpdater extends Lambda implements Function1 {
    public final ProfileAdvancedFeatureGetLeadsProtocol protocol;

    public LeadsFlagUpdater(final ProfileAdvancedFeatureGetLeadsProtocol protocol) {
        super(1);
        this.protocol = protocol;
    }

    @Override
    public final Object invoke(final Object b) {
        final boolean booleanValue = (Boolean) b;
        this.protocol.leadsEnabled = booleanValue;
        // Example: true leaves leadsChecked as it was; false sets both leadsEnabled and
        // leadsChecked to false.
        if (!booleanValue) {
            this.protocol.leadsChecked = false;
        }
        return Unit.INSTANCE;
    }
}
