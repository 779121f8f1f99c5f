/*
 * Zero-argument function that returns the BottomBarPriorityAbility found through the ability host
 * of a captured GameLiveBottomBarAssemTriggerV2.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.GameLiveBottomBarAssemTriggerV2;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class GameLiveBottomBarPriorityLookup extends Lambda implements Function0 {
    /**
     * Assigned once in the constructor and read only when invoke runs.
     */
    public final GameLiveBottomBarAssemTriggerV2 $this_lazyAbility;

    public GameLiveBottomBarPriorityLookup(GameLiveBottomBarAssemTriggerV2 gameLiveBottomBarAssemTriggerV2) {
        super(0);
        this.$this_lazyAbility = gameLiveBottomBarAssemTriggerV2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call performs the host lookup and then the class search, and keeps no copy of the
        // result.
        return AbilityLocator.findAbility(AbilityLocator.getAbilityHost(this.$this_lazyAbility), BottomBarPriorityAbility.class, null);
    }
}
