package com.ss.android.ugc.aweme.offlinepush.signal;

import app.ui.BufferingSignalAction;
import app.ui.CoroutineJob;
import app.ui.EventBusHelper;
import app.ui.EventRegistry;
import app.ui.FallbackAbilityInitializer;
import app.ui.FeatureFlags3;
import app.ui.FeatureFlags52;
import app.ui.FeedLoggerImpl;
import app.ui.FeedPanelAbilityInitializer;
import app.ui.LazyFactory;
import app.ui.LazyImpl;
import app.ui.LazyMode;
import app.ui.LazyValue;
import app.ui.LoadMoreAbilityInitializer;
import app.ui.PanelSignalListener;
import app.ui.PlayerFailedSignalAction;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.feed.platform.panel.BasePanelComponent;
import com.ss.android.ugc.feed.platform.panel.loadmorepanel.ILoadMoreAbility;

/**
 * Feed panel component that attaches a signal listener to the load-more ability and registers
 * actions for play-failed and buffering events. A feature flag value read at construction picks
 * how the load-more ability is found: directly from its own lazy, or through the panel platform
 * ability with the result cached. onParentViewCreated adds the listener. onDestroy cancels and
 * clears both job fields, then removes that same listener instance.
 */
public final class OfflinePushSignalCollectComponent extends BasePanelComponent {
    /**
     * Captured once per instance; a negative value selects the direct load-more lazy path
     * everywhere in this class.
     */
    public final int featureFlagValue = FeatureFlags52.VALUE;
    public final FeedLoggerImpl logger = new FeedLoggerImpl("OfflinePushSignal");
    public final LazyValue panelAbilityLazy;
    public final LazyValue loadMoreAbilityLazy;
    public final PanelSignalListener panelListener;
    public ILoadMoreAbility loadMoreAbility;
    public CoroutineJob scopeJob;
    public CoroutineJob secondaryScopeJob;
    
    public OfflinePushSignalCollectComponent() {
        super();
        // With FeatureFlags3 on, the panel ability lazy uses PUBLICATION mode and is also
        // registered with EventBusHelper. Otherwise a fallback initializer builds it.
        if (FeatureFlags3.isEnabled()) {
            LazyImpl lazyImpl = new LazyImpl(LazyMode.PUBLICATION, new FeedPanelAbilityInitializer(this), null);
            this.panelAbilityLazy = lazyImpl;
            EventBusHelper.register(this, lazyImpl);
        } else {
            this.panelAbilityLazy = LazyFactory.create(new FallbackAbilityInitializer(false, this));
        }
        // Non-null only when the flag value is negative; resolveLoadMoreAbility checks the same
        // condition before calling getValue, so the null case is never read.
        this.loadMoreAbilityLazy = this.featureFlagValue < 0 ? LazyFactory.create(new LoadMoreAbilityInitializer(this)) : null;
        this.panelListener = new PanelSignalListener(this);
    }
    
    public final ILoadMoreAbility resolveLoadMoreAbility() {
        if (this.featureFlagValue < 0) {
            return (ILoadMoreAbility) this.loadMoreAbilityLazy.getValue();
        }
        // Caches the ability from the panel platform. If the platform ability is null, the cache
        // stays null and the lookup repeats on the next call.
        if (this.loadMoreAbility == null) {
            IFeedPanelPlatformAbility value = (IFeedPanelPlatformAbility) this.panelAbilityLazy.getValue();
            this.loadMoreAbility = value != null ? value.getLoadMoreAbility() : null;
        }
        return this.loadMoreAbility;
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each job is cancelled only if set, then nulled so a later destroy does nothing.
        if (this.scopeJob != null) this.scopeJob.cancel(null);
        this.scopeJob = null;
        if (this.secondaryScopeJob != null) this.secondaryScopeJob.cancel(null);
        this.secondaryScopeJob = null;
        // Removes the same panelListener instance that onParentViewCreated added.
        ILoadMoreAbility ability = resolveLoadMoreAbility();
        if (ability != null) ability.removeListener(this.panelListener);
    }
    
    @Override
    public final void onParentViewCreated() {
        super.onParentViewCreated();
        ILoadMoreAbility ability = resolveLoadMoreAbility();
        if (ability != null) ability.addListener(this.panelListener);
    }
    
    @Override
    public final void eventInit(EventRegistry eventRegistry) {
        // One action is registered per event name; each action receives this component.
        eventRegistry.register("event_on_play_failed", new PlayerFailedSignalAction(this));
        eventRegistry.register("event_on_buffering", new BufferingSignalAction(this));
    }
}
