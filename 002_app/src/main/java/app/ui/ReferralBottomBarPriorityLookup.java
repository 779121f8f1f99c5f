/*
 * Zero-argument function that returns the BottomBarPriorityAbility found through the ability host
 * of a captured ReferralBottomBarAssemTrigger.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.ReferralBottomBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class ReferralBottomBarPriorityLookup extends Lambda implements Function0 {
    /**
     * Assigned once by the constructor and read only by invoke.
     */
    public final ReferralBottomBarAssemTrigger $this_lazyAbility;

    public ReferralBottomBarPriorityLookup(ReferralBottomBarAssemTrigger referralBottomBarAssemTrigger) {
        super(0);
        this.$this_lazyAbility = referralBottomBarAssemTrigger;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Host first, then the ability search by class; both lookups run on every call.
        return AbilityLocator.findAbility(AbilityLocator.getAbilityHost(this.$this_lazyAbility), BottomBarPriorityAbility.class, null);
    }
}
