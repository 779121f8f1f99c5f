/*
 * Decides whether an item's high-quality photo banner competes for the shared bottom-bar slot, and
 * describes that banner to the slot's priority system. On bind it first runs the inherited trigger
 * step. For an eligible item it then asks the priority ability to show the banner with a callback;
 * otherwise it hides its view and withdraws the request. The priority ability comes either from a
 * lazily built lookup or from a scope search cached in a field. A feature flag, read once per
 * instance, fixes which route is used.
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
import shared.FeatureFlags9;
import shared.HighQualityChecker;
import shared.LazyFactory;
import shared.LazyValue;
import shared.PhotoModeBindCallback;
import app.ui.PhotoModeHighQualityBottomBarPriorityLookup;
import shared.Reflection;
import shared.ViewUtils;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityProtocol;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;

public final class PhotoModeHighQualityBottomBarAssemTrigger extends BaseCellTriggerComponent<PhotoModeHighQualityBottomBarAssemTrigger> implements BottomBarPriorityProtocol {
    /**
     * Read once at construction. A negative value sends both the lazy-lookup creation and
     * getPriorityAbility down the lookup path.
     */
    public final int priorityFlag = FeatureFlags9.lookupMode;
    /**
     * Null whenever priorityFlag is zero or above. getPriorityAbility reads it only on the
     * negative path.
     */
    public final LazyValue lazyLookup = (priorityFlag < 0) ? LazyFactory.create(new PhotoModeHighQualityBottomBarPriorityLookup(this)) : null;
    /**
     * Cache for the scope-search path. It stays null when the search finds nothing, so the search
     * runs again on the next call.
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

    /**
     * The same view serves as both the priority view and the anchor view.
     */
    @Override
    public final View getPriorityView() {
        return getView4();
    }

    @Override
    public final View getAnchorView() {
        return getPriorityView();
    }

    /**
     * The slot component this trigger brings in is the high-quality photo assem that displays the
     * banner text.
     */
    @Override
    public final AssemComponent<? extends ReusedUISlotAssem<? extends ChatContentType>> getType() {
        return Reflection.classOf(PhotoModeHighQualityBottomBarAssem.class);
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

    /**
     * tryTrigger runs before the eligibility check on every bind, whether or not the item is
     * eligible.
     */
    @Override
    public final void onBind(VideoItemParams videoItemParams) {
        tryTrigger(videoItemParams);
        // Uses the same check as computeActive, so the active state and the show request agree for
        // a given item.
        if (HighQualityChecker.isEligible(videoItemParams.getAweme())) {
            PriorityAbility priorityAbility = getPriorityAbility();
            if (priorityAbility != null) {
                // When no ability can be resolved, the request is skipped and nothing else
                // happens.
                priorityAbility.requestShow(this, new PhotoModeBindCallback(this));
            }
            return;
        }
        // 8 is View.GONE. The view is hidden locally before the request is withdrawn, so it
        // disappears even when no priority ability is available.
        ViewUtils.setViewVisibility(8, getView4());
        PriorityAbility priorityAbility2 = getPriorityAbility();
        if (priorityAbility2 != null) {
            priorityAbility2.removeRequest(this);
        }
    }

    @Override
    public final boolean computeActive(VideoItemParams videoItemParams) {
        return HighQualityChecker.isEligible(videoItemParams.getAweme());
    }

    /**
     * The banner type and banner key share one string.
     */
    @Override
    public final String getBannerType() {
        return "bottom_banner_photo_mode_high_quality_post";
    }

    @Override
    public final boolean isForceShow() {
        return false;
    }

    /**
     * No slot config is used, which matches getSlotConfig returning null.
     */
    @Override
    public final boolean usesSlotConfig() {
        return false;
    }

    @Override
    public final String getBannerKey() {
        return "bottom_banner_photo_mode_high_quality_post";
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
     * On the flag path, each call delegates to the lazy value. Otherwise it returns the cached
     * ability, or searches this component's scope for a BottomBarPriorityAbility and caches
     * whatever the search returns.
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
