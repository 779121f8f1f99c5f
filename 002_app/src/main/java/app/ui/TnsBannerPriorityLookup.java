/*
 * Supplies, on each invoke, the BottomBarPriorityAbility reached through the ability host of a
 * captured TnsBannerAssemTrigger.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.tns.banner.TnsBannerAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class TnsBannerPriorityLookup extends Lambda implements Function0 {
    /**
     * Set once in the constructor and read only by invoke.
     */
    public final TnsBannerAssemTrigger $this_lazyAbility;

    public TnsBannerPriorityLookup(TnsBannerAssemTrigger tnsBannerAssemTrigger) {
        super(0);
        this.$this_lazyAbility = tnsBannerAssemTrigger;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Host first, then the ability by class; both lookups run again on every call.
        return AbilityLocator.findAbility(AbilityLocator.getAbilityHost(this.$this_lazyAbility), BottomBarPriorityAbility.class, null);
    }
}
