/*
 * Reacts to the feed reaching its bottom. When the component agrees, it posts a log event and
 * resets the component. The first time a cache state is seen it marks that state loaded, calls the
 * view pager abilities and records a CacheResult. Last, it requests a prefetch if the configured
 * count is positive.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.component.ReachBottomCacheComponent;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerAbility;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

public final class ReachBottomCacheTrigger implements ReachBottomTrigger {
    public final ReachBottomCacheComponent component;

    @Override
    public final void trigger() {
        // All work is gated on shouldTrigger; otherwise trigger returns with no side effects.
        if (((ReachBottomCacheComponent)this.component).shouldTrigger()) {
            ReachBottomCacheComponent component = this.component;
            ReachBottomCacheComponent.eventCenter.postEvent(new ReachBottomLogEvent());
            component.resetState();
            ReachBottomState reachBottomState = component.cacheState;
            // The loaded flag lets this block run at most once per state object, and a null state
            // skips it entirely.
            if (reachBottomState != null && !reachBottomState.loaded) {
                reachBottomState.loaded = true;
                IViewPagerAbility viewPagerAbility = component.getViewPagerAbility();
                if (viewPagerAbility != null) {
                    viewPagerAbility.LJIILLIIL();
                }
                IViewPagerComponentAbility viewPagerComponentAbility = component.getViewPagerAbility();
                if (viewPagerComponentAbility != null) {
                    viewPagerComponentAbility.LJII();
                }
                boolean isEnabled = component.cacheConfig.enabled;
                // The result captures the config's enabled flag as it stands at the moment of
                // loading.
                reachBottomState.result = new CacheResult(isEnabled);
            }
            // A prefetch is requested only for a count above zero; a count of 0 skips it.
            if (((Number)PrefetchCountConfig.count.getValue()).intValue() > 0) {
                component.triggerPrefetch("reach_bottom", true);
            }
        }
    }

    public ReachBottomCacheTrigger(ReachBottomCacheComponent reachBottomCacheComponent) {
        super();
        this.component = reachBottomCacheComponent;
    }
}
