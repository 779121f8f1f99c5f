/*
 * Zero-argument function that returns the BottomBarPriorityAbility found through the ability host
 * of a captured LiveTaskBarBottomBarAssemTrigger.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.LiveTaskBarBottomBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class LiveTaskBarBottomBarPriorityLookup extends Lambda implements Function0 {
    /**
     * Captured at construction; its host is resolved only inside invoke.
     */
    public final LiveTaskBarBottomBarAssemTrigger $this_lazyAbility;

    public LiveTaskBarBottomBarPriorityLookup(LiveTaskBarBottomBarAssemTrigger liveTaskBarBottomBarAssemTrigger) {
        super(0);
        this.$this_lazyAbility = liveTaskBarBottomBarAssemTrigger;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every call repeats the host lookup and the class search, and no result is kept between
        // calls.
        return AbilityLocator.findAbility(AbilityLocator.getAbilityHost(this.$this_lazyAbility), BottomBarPriorityAbility.class, null);
    }
}
