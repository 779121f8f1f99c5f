/*
 * Zero-argument function that returns the BottomBarPriorityAbility found through the ability host
 * of a captured Ad4adBottomBarAssemTrigger.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.ad4ad.Ad4adBottomBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class Ad4adBottomBarPriorityLookup extends Lambda implements Function0 {
    /**
     * The trigger is captured at construction, but its host is not resolved until invoke runs.
     */
    public final Ad4adBottomBarAssemTrigger $this_lazyAbility;

    public Ad4adBottomBarPriorityLookup(Ad4adBottomBarAssemTrigger ad4adBottomBarAssemTrigger) {
        super(0);
        this.$this_lazyAbility = ad4adBottomBarAssemTrigger;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call resolves the host and then searches it by class, with nothing cached between
        // calls.
        return AbilityLocator.findAbility(AbilityLocator.getAbilityHost(this.$this_lazyAbility), BottomBarPriorityAbility.class, null);
    }
}
