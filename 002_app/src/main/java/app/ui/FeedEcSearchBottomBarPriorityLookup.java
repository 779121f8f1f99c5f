/*
 * Zero-argument function that resolves the BottomBarPriorityAbility through the ability host of a
 * captured FeedEcSearchBottomBarAssemTrigger.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.FeedEcSearchBottomBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class FeedEcSearchBottomBarPriorityLookup extends Lambda implements Function0 {
    /**
     * Captured at construction; the host behind it is looked up only when invoke is called.
     */
    public final FeedEcSearchBottomBarAssemTrigger $this_lazyAbility;

    public FeedEcSearchBottomBarPriorityLookup(FeedEcSearchBottomBarAssemTrigger feedEcSearchBottomBarAssemTrigger) {
        super(0);
        this.$this_lazyAbility = feedEcSearchBottomBarAssemTrigger;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every call repeats the host lookup and the class search, and the result is not stored on
        // this object.
        return AbilityLocator.findAbility(AbilityLocator.getAbilityHost(this.$this_lazyAbility), BottomBarPriorityAbility.class, null);
    }
}
