/*
 * Zero-argument function that returns the CellAdaptionComponentAbility, not the priority ability,
 * found through the ability host of a captured FeedSearchBottomBarAssemTrigger.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponentAbility;
import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.FeedSearchBottomBarAssemTrigger;

import kotlin.jvm.functions.Function0;

public final class FeedSearchBottomBarAdaptionLookup extends Lambda implements Function0 {
    /**
     * The trigger whose host is searched; it is assigned once and only read in invoke.
     */
    public final FeedSearchBottomBarAssemTrigger $this_lazyAbility;

    public FeedSearchBottomBarAdaptionLookup(FeedSearchBottomBarAssemTrigger feedSearchBottomBarAssemTrigger) {
        super(0);
        this.$this_lazyAbility = feedSearchBottomBarAssemTrigger;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The ability is searched for by the CellAdaptionComponentAbility class, with both lookups
        // repeated on each call.
        return AbilityLocator.findAbility(AbilityLocator.getAbilityHost(this.$this_lazyAbility), CellAdaptionComponentAbility.class, null);
    }
}
