/*
 * Decides whether the game-live bottom banner applies to a video item, registers it with the
 * bottom-bar priority ability, and cleans up when the cell is recycled. computeActive tests the
 * item with GameLiveHelper.isGameLive and remembers the params in currentParams. onBind hides the
 * slot, marks the banner as needing display, then gets the priority ability, from a lazy lookup or
 * from a located and cached instance, and registers a bind callback. getConfig supplies show and
 * hide callbacks built around this instance. onRecycle later reads currentParams, startTime and
 * disposable to reset the live tag's enterMixPageSign and report final state.
 */
package com.ss.android.ugc.feed.platform.cell.interact.bottom.bar;

import app.ui.AbilityConfig;
import app.ui.AbilityLocator;
import app.ui.ActualReceiver;
import app.ui.AdapterSpec;
import app.ui.AssemClass;
import app.ui.AssemKeyResolver;
import app.ui.AssemLogger;
import app.ui.AssemTypes;
import app.ui.BannerDisposable;
import app.ui.BottomBarPriorityBinder;
import app.ui.FeatureFlags;
import app.ui.GameLiveBindCallback;
import app.ui.GameLiveBottomBarPriorityLookup;
import app.ui.GameLiveHelper;
import app.ui.GameLiveHideCallback;
import app.ui.GameLiveLogHost;
import app.ui.GameLiveShowCallback;
import app.ui.GameLiveStore;
import app.ui.GameLiveTestCallback;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.SlotAbility;
import app.ui.SlotExtension;
import app.ui.ViewUtils;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.model.live.RelatedLiveTagStruct;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityProtocol;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;

public final class GameLiveBottomBarAssemTriggerV2 extends BaseCellTriggerComponent<GameLiveBottomBarAssemTriggerV2> implements BottomBarPriorityProtocol {
    public static final int cardState = 0;

    static {
        new GameLiveHelper();
    }

    @Override
    public final String getBannerKey() {
        return "bottom_banner_game_live";
    }

    @Override
    public final String getTagName() {
        return "bottom_banner_game_live";
    }

    /**
     * Holds the last params for which computeActive returned true. It is not cleared when the
     * check fails or on recycle.
     */
    public VideoItemParams currentParams;

    public BottomBarPriorityAbility priorityAbility;

    /**
     * Read in onRecycle and passed as both time arguments of updateLiveTag.
     */
    public long startTime;

    /**
     * A live disposable means work is still outstanding; onRecycle disposes it and reports only in
     * that case.
     */
    public BannerDisposable disposable;

    @Override
    public final SlotAbility getSlotAbility() {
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
        // The middle slot of the config is null, so only the show and hide callbacks are supplied,
        // each built with this trigger.
        return new AbilityConfig(new GameLiveShowCallback(this), null, new GameLiveHideCallback(this));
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
        return AssemTypes.of(GameLiveBottomBarAssemV2.class);
    }


    /**
     * Read once per instance. It must be declared before lazyPriority because that initializer
     * reads it.
     */
    public final int featureFlag = FeatureFlags.lookupMode;

    public final LazyValue lazyPriority = featureFlag < 0 ? LazyFactory.create(new GameLiveBottomBarPriorityLookup(this)) : null;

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
        // The params are kept only on a positive result, so a failed check leaves the earlier
        // item's params in place.
        if (GameLiveHelper.isGameLive(params)) {
            currentParams = params;
            return true;
        }
        return false;
    }

    @Override
    public final void onBind(VideoItemParams params) {
        tryTrigger(params);
        // Hides the slot on every bind; showing it is left to the registered callback and the
        // configured show callback.
        ViewUtils.setVisibility(8, getSlotView());
        if (shouldTrigger(params)) {
            // Runs only when the trigger fires, and before the priority ability is resolved, so
            // the need-show mark is made even if no ability is later found.
            GameLiveHelper.markNeedShow("game_live_bottom_banner_need_show", params, false, false, 0L);
            PriorityAbility value;
            if (featureFlag < 0) {
                value = (PriorityAbility) lazyPriority.getValue();
            } else {
                value = priorityAbility;
                // Locate runs only while the cache is null. A failed result stays null and is
                // retried on the next bind.
                if (value == null) {
                    BottomBarPriorityAbility ability = AbilityLocator.locate(AbilityLocator.getHost(this), BottomBarPriorityAbility.class, null);
                    value = ability;
                    priorityAbility = ability;
                }
            }
            if (value != null) {
                value.register(this, new GameLiveBindCallback(this));
            }
        }
    }

    @Override
    public final void onRecycle() {
        AssemLogger.logDebug(GameLiveLogHost.tag, "GameLiveBottomBarAssemTest", new GameLiveTestCallback(this));
        // Clears enterMixPageSign on the remembered item's live tag. Any null along the params,
        // aweme and tag chain skips the reset without error.
        VideoItemParams params = currentParams;
        if (params != null) {
            Aweme aweme = params.getAweme();
            if (aweme != null) {
                RelatedLiveTagStruct relatedLiveTag = aweme.getRelatedLiveTag();
                if (relatedLiveTag != null) {
                    relatedLiveTag.enterMixPageSign = false;
                }
            }
        }
        BannerDisposable current = disposable;
        // The final report is made only when a disposable exists and is not yet disposed; already
        // disposed or absent disposables skip both the dispose and the update.
        if (current != null && !current.isDisposed()) {
            BannerDisposable toDispose = disposable;
            if (toDispose != null) {
                toDispose.dispose();
            }
            VideoItemParams videoItemParams = currentParams;
            String aid = null;
            Aweme aweme;
            RelatedLiveTagStruct selected;
            // The tag is taken from currentParams again, after the sign reset above, so
            // updateLiveTag sees enterMixPageSign already false.
            if (videoItemParams != null && (aweme = videoItemParams.getAweme()) != null) {
                selected = aweme.getRelatedLiveTag();
            } else {
                selected = null;
            }
            boolean visible = GameLiveHelper.isVisible(getSlotView());
            long time = startTime;
            VideoItemParams aidParams = currentParams;
            // aid stays null when params or aweme is missing, and that null is what gets passed to
            // GameLiveStore.getStoredAid.
            if (aidParams != null) {
                Aweme aidAweme = aidParams.getAweme();
                if (aidAweme != null) {
                    aid = aidAweme.getAid();
                }
            }
            GameLiveHelper.updateLiveTag(videoItemParams, selected, false, visible, true, time, time, true, GameLiveStore.getStoredAid(aid), 8);
        }
    }
}
