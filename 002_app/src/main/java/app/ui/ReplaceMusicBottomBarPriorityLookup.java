/*
 * Supplies, on each invoke, the BottomBarPriorityAbility reached through the ability host of the
 * ReplaceMusicBottomBarAssemTrigger given at construction.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.ReplaceMusicBottomBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class ReplaceMusicBottomBarPriorityLookup extends Lambda implements Function0 {
    /**
     * The trigger whose host is resolved lazily, inside invoke rather than in the constructor.
     */
    public final ReplaceMusicBottomBarAssemTrigger $this_lazyAbility;

    public ReplaceMusicBottomBarPriorityLookup(ReplaceMusicBottomBarAssemTrigger replaceMusicBottomBarAssemTrigger) {
        super(0);
        this.$this_lazyAbility = replaceMusicBottomBarAssemTrigger;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call performs both lookups again and keeps no reference to what they return.
        return AbilityLocator.findAbility(AbilityLocator.getAbilityHost(this.$this_lazyAbility), BottomBarPriorityAbility.class, null);
    }
}
