/*
 * Decides whether the background-music replacement banner for an item competes for the shared
 * bottom-bar slot, and describes that banner to the priority system. Each bind runs the inherited
 * trigger step, records the item, and then either asks the priority ability to show the banner
 * with a callback or hides the view and withdraws the request. Unlike the other bottom-bar
 * triggers, it supplies a slot config built from a factory that holds this trigger, and it reports
 * that the slot config is used. The priority ability is resolved through a flag-chosen lazy lookup
 * or through a cached scope search.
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
import shared.LazyFactory;
import shared.LazyValue;
import shared.ReplaceMusicBindCallback;
import app.ui.ReplaceMusicBottomBarPriorityLookup;
import shared.ReplaceMusicChecker;
import shared.ReplaceMusicConfigFactory;
import shared.Reflection;
import shared.ViewUtils;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityProtocol;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;

public final class ReplaceMusicBottomBarAssemTrigger extends BaseCellTriggerComponent<ReplaceMusicBottomBarAssemTrigger> implements BottomBarPriorityProtocol {
    /**
     * Read once at construction. A negative value routes getPriorityAbility to the lazy lookup.
     */
    public final int priorityFlag = FeatureFlags9.lookupMode;
    /**
     * Non-null only when priorityFlag is negative.
     */
    public final LazyValue lazyLookup = (priorityFlag < 0) ? LazyFactory.create(new ReplaceMusicBottomBarPriorityLookup(this)) : null;
    /**
     * Cached result of the scope search. A null result is not kept, so the search repeats until it
     * finds an ability.
     */
    public BottomBarPriorityAbility priorityAbility;
    /**
     * Set on every bind before the trigger check, so it always holds the latest item, whether or
     * not the banner is requested.
     */
    public VideoItemParams currentParams;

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
        // Also returned as the anchor view.
        return getView4();
    }

    @Override
    public final View getAnchorView() {
        return getPriorityView();
    }

    @Override
    public final AssemComponent<? extends ReusedUISlotAssem<? extends ChatContentType>> getType() {
        // The replace-music assem is the slot component that renders this banner.
        return Reflection.classOf(ReplaceMusicBottomBarAssem.class);
    }

    @Override
    public final AdapterSpec getAdapterSpec() {
        BottomBarPriorityBinder.adapterSpecOf(this);
        return null;
    }

    @Override
    public final AbilityConfig getSlotConfig() {
        // A new config is built on each call around a factory that holds this trigger. This agrees
        // with usesSlotConfig returning true.
        return new AbilityConfig(new ReplaceMusicConfigFactory(this), null, null, 6);
    }

    @Override
    public final AbilityHolder3 getExtraAbilityHolder() {
        BottomBarPriorityBinder.extraAbilityHolderOf(this);
        return null;
    }

    @Override
    public final void onBind(VideoItemParams videoItemParams) {
        // The inherited trigger step runs first, then the item is recorded, and only then is
        // shouldTrigger evaluated.
        tryTrigger(videoItemParams);
        this.currentParams = videoItemParams;
        if (shouldTrigger(videoItemParams)) {
            PriorityAbility priorityAbility = getPriorityAbility();
            if (priorityAbility != null) {
                // The callback holds this trigger. When no ability resolves, the show request is
                // skipped.
                priorityAbility.requestShow(this, new ReplaceMusicBindCallback(this));
            }
            return;
        }
        // 8 is View.GONE. The view is hidden before the request is withdrawn, so it disappears
        // even when no ability can be found.
        ViewUtils.setViewVisibility(8, getView4());
        PriorityAbility priorityAbility2 = getPriorityAbility();
        if (priorityAbility2 != null) {
            priorityAbility2.removeRequest(this);
        }
    }

    @Override
    public final boolean computeActive(VideoItemParams videoItemParams) {
        // The active state uses the same eligibility check on the aweme as the rendering assem.
        return ReplaceMusicChecker.isEligible(videoItemParams.getAweme());
    }

    @Override
    public final String getBannerType() {
        // The type and key share one string.
        return "bottom_banner_replace_background_music";
    }

    @Override
    public final boolean isForceShow() {
        return false;
    }

    @Override
    public final boolean usesSlotConfig() {
        // The only trigger here that answers true, and the matching getSlotConfig returns a
        // non-null config.
        return true;
    }

    @Override
    public final String getBannerKey() {
        return "bottom_banner_replace_background_music";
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
     * Negative flag: returns the lazy value on every call. Otherwise it returns the cached
     * ability, or searches this component's scope and stores whatever the search returns.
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
