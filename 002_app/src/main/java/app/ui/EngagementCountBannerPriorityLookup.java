package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.EngagementCountBannerAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

/**
 * Deferred lookup for the engagement count banner trigger. It searches the trigger's ability host
 * for BottomBarPriorityAbility only when invoke runs, not at construction.
 */
public final class EngagementCountBannerPriorityLookup extends Lambda implements Function0 {
    public final EngagementCountBannerAssemTrigger $this_lazyAbility;

    public EngagementCountBannerPriorityLookup(EngagementCountBannerAssemTrigger engagementCountBannerAssemTrigger) {
        super(0);
        this.$this_lazyAbility = engagementCountBannerAssemTrigger;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AbilityLocator.findAbility(AbilityLocator.getAbilityHost(this.$this_lazyAbility), BottomBarPriorityAbility.class, null);
    }
}
