/*
 * Zero-argument function that returns the BottomBarPriorityAbility found through the ability host
 * of a captured PlayListBottomBarAssemTrigger.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.PlayListBottomBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class PlayListBottomBarPriorityLookup extends Lambda implements Function0 {
    /**
     * Held from construction; the host behind it is resolved only in invoke.
     */
    public final PlayListBottomBarAssemTrigger $this_lazyAbility;

    public PlayListBottomBarPriorityLookup(PlayListBottomBarAssemTrigger playListBottomBarAssemTrigger) {
        super(0);
        this.$this_lazyAbility = playListBottomBarAssemTrigger;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call repeats the host lookup and the class search, with no stored result.
        return AbilityLocator.findAbility(AbilityLocator.getAbilityHost(this.$this_lazyAbility), BottomBarPriorityAbility.class, null);
    }
}
