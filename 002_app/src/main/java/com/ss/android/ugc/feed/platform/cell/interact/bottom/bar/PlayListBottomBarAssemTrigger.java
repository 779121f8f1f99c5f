/*
 * Decides whether the playlist banner for an item competes for the shared bottom-bar slot, and
 * describes that banner to the slot's priority system. Each bind runs the inherited trigger step
 * first. If the item should trigger, it asks the priority ability to show the banner with a
 * playlist callback. Otherwise it hides the view through an event-reporting helper and withdraws
 * the request. Which assem renders the banner depends on a flag checked each time getType is
 * called. The priority ability is resolved through a flag-chosen lazy lookup or through a cached
 * scope search.
 */
package com.ss.android.ugc.feed.platform.cell.interact.bottom.bar;

import app.ui.AbilityConfig;
import app.ui.AbilityHolder2;
import app.ui.AbilityHolder3;
import shared.AbilityLocator;
import app.ui.AdapterSpec;
import shared.AssemComponent;
import app.ui.AssemKeyResolver;
import app.ui.BottomBarPriorityBinder;
import shared.ChatContentType;
import shared.EventParamFactory;
import shared.EventReporter5;
import shared.FeatureFlags9;
import shared.LazyFactory;
import shared.LazyValue;
import shared.PlayListBindCallback;
import app.ui.PlayListBottomBarPriorityLookup;
import shared.PlayListFlags;
import app.ui.PlayListUtils;
import shared.Reflection;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityProtocol;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;

public final class PlayListBottomBarAssemTrigger extends BaseCellTriggerComponent<PlayListBottomBarAssemTrigger> implements BottomBarPriorityProtocol {
    public static final int DEFAULT_PRIORITY = 0;

    /**
     * Read once at construction. A negative value selects the lazy lookup in both the field below
     * and getPriorityAbility.
     */
    public final int priorityFlag = FeatureFlags9.lookupMode;
    /**
     * Created only on the negative-flag path, otherwise null. It is read only when priorityFlag is
     * negative.
     */
    public final LazyValue lazyLookup = (priorityFlag < 0) ? LazyFactory.create(new PlayListBottomBarPriorityLookup(this)) : null;
    /**
     * Filled by the first scope search that returns an ability. A null result is not cached, so
     * later calls search again.
     */
    public BottomBarPriorityAbility priorityAbility;

    @Override
    public final AbilityHolder2 getAbilityHolder() {
        BottomBarPriorityBinder.abilityHolderOf(this);
        return null;
    }

    @Override
    public final String getAssemKey() {
        return AssemKeyResolver.resolve(this);
    }

    @Override
    public final View getPriorityView() {
        // The priority view, which is also returned as the anchor view.
        return getView4();
    }

    @Override
    public final View getAnchorView() {
        return getPriorityView();
    }

    @Override
    public final AssemComponent<? extends ReusedUISlotAssem<? extends ChatContentType>> getType() {
        // The flag is read on every call, so the returned assem class follows the flag's current
        // value: the standard banner assem when it is true, the interact playlist assem when it is
        // false.
        return Reflection.classOf((((Boolean) PlayListFlags.standardBannerEnabled.getValue()).booleanValue()) ? PlayListStandardBannerAssem.class : InteractPlayListBottomBarAssem.class);
    }

    @Override
    public final AdapterSpec getAdapterSpec() {
        BottomBarPriorityBinder.adapterSpecOf(this);
        return null;
    }

    @Override
    public final AbilityConfig getSlotConfig() {
        return null;
    }

    @Override
    public final AbilityHolder3 getExtraAbilityHolder() {
        BottomBarPriorityBinder.extraAbilityHolderOf(this);
        return null;
    }

    @Override
    public final void onBind(VideoItemParams videoItemParams) {
        // The inherited trigger step always runs first. The show-or-hide decision then uses
        // shouldTrigger, not the computeActive check below.
        tryTrigger(videoItemParams);
        if (shouldTrigger(videoItemParams)) {
            PriorityAbility priorityAbility = getPriorityAbility();
            if (priorityAbility != null) {
                // The playlist callback is created per request and holds this trigger.
                priorityAbility.requestShow(this, new PlayListBindCallback(this));
            }
            return;
        }
        // 8 is View.GONE. Hiding goes through an event-reporting helper with "Feed" and
        // "playlist_bottom_bar" parameters, and it happens before the request is withdrawn.
        EventReporter5.setVisibility(getView4(), 8, EventParamFactory.create(1, "Feed", null, "playlist_bottom_bar"));
        PriorityAbility priorityAbility2 = getPriorityAbility();
        // Withdraws any earlier show request from this trigger. It is skipped when no ability
        // resolves.
        if (priorityAbility2 != null) {
            priorityAbility2.removeRequest(this);
        }
    }

    @Override
    public final boolean computeActive(VideoItemParams videoItemParams) {
        // Active state comes from a playlist utility that looks at the whole item parameters, not
        // only the aweme.
        return PlayListUtils.shouldShow(videoItemParams);
    }

    @Override
    public final String getBannerType() {
        // The type and the key are the same string.
        return "bottom_banner_playlist";
    }

    @Override
    public final boolean isForceShow() {
        return false;
    }

    /**
     * No slot config is used, matching the null returned by getSlotConfig.
     */
    @Override
    public final boolean usesSlotConfig() {
        return false;
    }

    @Override
    public final String getBannerKey() {
        return "bottom_banner_playlist";
    }

    @Override
    public final boolean isBlocking() {
        return false;
    }

    @Override
    public final boolean isPersistent() {
        return false;
    }

    /**
     * Negative flag: returns the lazy value on each call. Otherwise it returns the cached ability
     * or looks one up in this component's scope and stores the result, even when that result is
     * null.
     */
    public final BottomBarPriorityAbility getPriorityAbility() {
        if (priorityFlag < 0) {
            return (BottomBarPriorityAbility) lazyLookup.getValue();
        }
        BottomBarPriorityAbility bottomBarPriorityAbility = this.priorityAbility;
        if (bottomBarPriorityAbility != null) {
            return bottomBarPriorityAbility;
        }
        BottomBarPriorityAbility bottomBarPriorityAbility2 = AbilityLocator.find(AbilityLocator.getScope(this), BottomBarPriorityAbility.class, null);
        this.priorityAbility = bottomBarPriorityAbility2;
        return bottomBarPriorityAbility2;
    }
}
