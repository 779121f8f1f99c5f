/*
 * Supplies, on each invoke, the BottomBarPriorityAbility reached through the ability host of the
 * AdFeeDeductionBottomBarAssemTrigger given to the constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.adexperience.AdFeeDeductionBottomBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class AdFeeDeductionBottomBarPriorityLookup extends Lambda implements Function0 {
    /**
     * The trigger is held for the object's lifetime and only read inside invoke.
     */
    public final AdFeeDeductionBottomBarAssemTrigger $this_lazyAbility;

    public AdFeeDeductionBottomBarPriorityLookup(AdFeeDeductionBottomBarAssemTrigger adFeeDeductionBottomBarAssemTrigger) {
        super(0);
        this.$this_lazyAbility = adFeeDeductionBottomBarAssemTrigger;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The host lookup runs first and the ability search second, so a new lookup happens on
        // every call.
        return AbilityLocator.findAbility(AbilityLocator.getAbilityHost(this.$this_lazyAbility), BottomBarPriorityAbility.class, null);
    }
}
