/*
 * Zero-argument Kotlin function that looks up the BottomBarPriorityAbility through the ability
 * host of one AdFeedSearchBottomBarAssemTrigger.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.AdFeedSearchBottomBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class AdFeedSearchBottomBarPriorityLookup extends Lambda implements Function0 {
    /**
     * Assigned once in the constructor, and the source for every later host lookup.
     */
    public final AdFeedSearchBottomBarAssemTrigger $this_lazyAbility;

    public AdFeedSearchBottomBarPriorityLookup(AdFeedSearchBottomBarAssemTrigger adFeedSearchBottomBarAssemTrigger) {
        super(0);
        this.$this_lazyAbility = adFeedSearchBottomBarAssemTrigger;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Returns whatever findAbility yields for that host and class, and keeps no reference to
        // the result.
        return AbilityLocator.findAbility(AbilityLocator.getAbilityHost(this.$this_lazyAbility), BottomBarPriorityAbility.class, null);
    }
}
