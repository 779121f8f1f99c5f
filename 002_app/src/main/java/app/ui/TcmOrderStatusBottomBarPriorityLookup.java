/*
 * Zero-argument function that returns the BottomBarPriorityAbility found through the ability host
 * of a captured TcmOrderStatusBottomBarTrigger.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.tcm.view.TcmOrderStatusBottomBarTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class TcmOrderStatusBottomBarPriorityLookup extends Lambda implements Function0 {
    /**
     * The trigger is stored by the constructor, but its host is looked up only when invoke runs.
     */
    public final TcmOrderStatusBottomBarTrigger $this_lazyAbility;

    public TcmOrderStatusBottomBarPriorityLookup(TcmOrderStatusBottomBarTrigger tcmOrderStatusBottomBarTrigger) {
        super(0);
        this.$this_lazyAbility = tcmOrderStatusBottomBarTrigger;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every call repeats the host lookup and the class search, so no result is held on this
        // object.
        return AbilityLocator.findAbility(AbilityLocator.getAbilityHost(this.$this_lazyAbility), BottomBarPriorityAbility.class, null);
    }
}
