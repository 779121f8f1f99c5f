/*
 * Decides whether the e-commerce search bottom banner applies to a video item and, when it does,
 * registers with the bottom-bar priority ability. computeActive asks FeedEcSearchChecker using a
 * key derived from the same params. onBind hides the slot and, if shouldTrigger passes, gets the
 * priority ability in one of two ways chosen by featureFlag. A negative flag uses a lazy lookup;
 * other values locate the ability on the host and cache it. It then registers a callback that
 * carries the current params, so the registered callback works on the item being bound.
 */
package com.ss.android.ugc.feed.platform.cell.interact.bottom.bar;

import app.ui.AbilityConfig;
import app.ui.AbilityLocator;
import app.ui.ActualReceiver;
import app.ui.AdapterSpec;
import app.ui.AssemClass;
import app.ui.AssemKeyResolver;
import app.ui.AssemTypes;
import app.ui.BottomBarPriorityBinder;
import app.ui.FeatureFlags;
import app.ui.FeedEcSearchBindCallback;
import app.ui.FeedEcSearchBottomBarPriorityLookup;
import app.ui.FeedEcSearchChecker;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.SlotAbility;
import app.ui.SlotExtension;
import app.ui.ViewUtils;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityProtocol;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;

public final class FeedEcSearchBottomBarAssemTrigger extends BaseCellTriggerComponent<FeedEcSearchBottomBarAssemTrigger> implements BottomBarPriorityProtocol {
    @Override
    public final String getBannerKey() {
        return "bottom_banner_ec_search_rs";
    }

    public static final int defaultState = 0;

    @Override
    public final String getTagName() {
        return "bottom_banner_ec_search_rs";
    }

    public BottomBarPriorityAbility priorityAbility;

    @Override
    public final SlotAbility getSlotAbility() {
        // The binder is called for its side effect; this method, like getSlotExtension and
        // getAdapterSpec, always returns null.
        BottomBarPriorityBinder.prepareSlotAbility(this);
        return null;
    }

    @Override
    public final SlotExtension getSlotExtension() {
        BottomBarPriorityBinder.prepareSlotExtension(this);
        return null;
    }

    @Override
    public final AdapterSpec getAdapterSpec() {
        BottomBarPriorityBinder.prepareAdapterSpec(this);
        return null;
    }

    @Override
    public final AbilityConfig getConfig() {
        return null;
    }

    @Override
    public final boolean isAutoDismiss() {
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final boolean isHighPriority() {
        return false;
    }

    @Override
    public final boolean isLegacy() {
        return false;
    }

    @Override
    public final AssemClass<? extends ReusedUISlotAssem<? extends ActualReceiver>> getType() {
        return AssemTypes.of(FeedEcSearchBottomBarAssem.class);
    }


    /**
     * Captured once at construction, before lazyPriority below is initialised, because field
     * initializers run top to bottom.
     */
    public final int featureFlag = FeatureFlags.lookupMode;

    /**
     * Null unless featureFlag is negative; onBind repeats that check before calling getValue, so
     * the null case is never dereferenced.
     */
    public final LazyValue lazyPriority = featureFlag < 0 ? LazyFactory.create(new FeedEcSearchBottomBarPriorityLookup(this)) : null;

    @Override
    public final View getAnchorView() {
        return getRootView();
    }

    @Override
    public final View getRootView() {
        return getSlotView();
    }

    @Override
    public final String resolveKey() {
        return AssemKeyResolver.resolve(this);
    }


    @Override
    public final boolean computeActive(VideoItemParams params) {
        // The key is computed from params and passed back into check along with params, so both
        // arguments always describe the same item.
        return FeedEcSearchChecker.check(params, FeedEcSearchChecker.getKey(params));
    }

    @Override
    public final void onBind(VideoItemParams params) {
        tryTrigger(params);
        // Hidden at the start of each bind; this method never sets it visible, so a bind without a
        // registration leaves the slot gone.
        ViewUtils.setVisibility(8, getSlotView());
        if (shouldTrigger(params)) {
            PriorityAbility value;
            if (featureFlag < 0) {
                value = (PriorityAbility) lazyPriority.getValue();
            } else {
                value = priorityAbility;
                // Locate runs only while the cache is empty. A failed locate stores null, so the
                // next bind retries it.
                if (value == null) {
                    BottomBarPriorityAbility ability = AbilityLocator.locate(AbilityLocator.getHost(this), BottomBarPriorityAbility.class, null);
                    value = ability;
                    priorityAbility = ability;
                }
            }
            if (value != null) {
                // The callback receives params, so it is tied to the item bound here rather than
                // to whatever item is bound later.
                value.register(this, new FeedEcSearchBindCallback(this, params));
            }
        }
    }
}
