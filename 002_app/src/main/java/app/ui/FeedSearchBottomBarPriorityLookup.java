/*
 * Zero-argument function that returns the BottomBarPriorityAbility reachable from the ability host
 * of a captured FeedSearchBottomBarAssemTrigger.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.FeedSearchBottomBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class FeedSearchBottomBarPriorityLookup extends Lambda implements Function0 {
    /**
     * Held from construction onward; no lookup happens until invoke runs.
     */
    public final FeedSearchBottomBarAssemTrigger $this_lazyAbility;

    public FeedSearchBottomBarPriorityLookup(FeedSearchBottomBarAssemTrigger feedSearchBottomBarAssemTrigger) {
        super(0);
        this.$this_lazyAbility = feedSearchBottomBarAssemTrigger;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Resolves the host and then the ability by class; nothing is cached, so each call starts
        // over.
        return AbilityLocator.findAbility(AbilityLocator.getAbilityHost(this.$this_lazyAbility), BottomBarPriorityAbility.class, null);
    }
}
