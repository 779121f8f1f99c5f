/*
 * Supplies, on each invoke, the BottomBarPriorityAbility found through the ability host of the
 * GiftBagBottomBarAssemTrigger given at construction.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.GiftBagBottomBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class GiftBagBottomBarPriorityLookup extends Lambda implements Function0 {
    /**
     * The trigger used as the starting point for every host lookup.
     */
    public final GiftBagBottomBarAssemTrigger $this_lazyAbility;

    public GiftBagBottomBarPriorityLookup(GiftBagBottomBarAssemTrigger giftBagBottomBarAssemTrigger) {
        super(0);
        this.$this_lazyAbility = giftBagBottomBarAssemTrigger;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Host first, then the ability by class; both lookups run again on each call.
        return AbilityLocator.findAbility(AbilityLocator.getAbilityHost(this.$this_lazyAbility), BottomBarPriorityAbility.class, null);
    }
}
