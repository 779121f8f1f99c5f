/*
 * Decides whether the referral banner for an item competes for the shared bottom-bar slot, and
 * describes that banner to the priority system. Each bind runs the inherited trigger step and
 * hides the view at once. It then stops for items that the default-tag helper excludes for the
 * bind's event type. Otherwise it asks the priority ability to show the banner when the item
 * should trigger. The priority ability is resolved inline in onBind, either through a flag-chosen
 * lazy lookup or through a cached scope search. computeActive applies the same exclusion before
 * the referral check.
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
import app.ui.DefaultTagHelper;
import shared.EventParamFactory;
import shared.EventReporter5;
import shared.FeatureFlags9;
import shared.LazyFactory;
import shared.LazyValue;
import shared.Reflection;
import shared.ReferralBindCallback;
import app.ui.ReferralBottomBarPriorityLookup;
import shared.ReferralChecker;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityProtocol;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;

public final class ReferralBottomBarAssemTrigger extends BaseCellTriggerComponent<ReferralBottomBarAssemTrigger> implements BottomBarPriorityProtocol {
    /**
     * Read once at construction. A negative value makes onBind use the lazy lookup instead of the
     * scope search.
     */
    public final int priorityFlag = FeatureFlags9.lookupMode;
    /**
     * Exists only when priorityFlag is negative, and is read only on that path.
     */
    public final LazyValue lazyLookup = (priorityFlag < 0) ? LazyFactory.create(new ReferralBottomBarPriorityLookup(this)) : null;
    /**
     * Holds the first non-null ability found by the scope search. It stays null after a failed
     * search, so the next eligible bind searches again.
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
        // Also used as the anchor view.
        return getView4();
    }

    @Override
    public final View getAnchorView() {
        return getPriorityView();
    }

    @Override
    public final AssemComponent<? extends ReusedUISlotAssem<? extends ChatContentType>> getType() {
        // The referral bottom-banner assem renders this banner.
        return Reflection.classOf(InteractReferralBottomBannerAssem.class);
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
        // tryTrigger runs first on every bind.
        tryTrigger(videoItemParams);
        // The view is hidden on every bind before any check. It becomes visible again only through
        // the priority flow after requestShow. 8 is View.GONE.
        EventReporter5.setVisibility(getView4(), 8, EventParamFactory.create(1, "Feed", null, "referral"));
        // Excluded items return with the view hidden. No show request is made, and no earlier one
        // is withdrawn.
        if (DefaultTagHelper.INSTANCE.isExcluded(videoItemParams.getAweme(), videoItemParams.mEventType)) {
            return;
        }
        // On the non-triggering path this method does not call removeRequest. It only keeps the
        // view hidden.
        if (shouldTrigger(videoItemParams)) {
            PriorityAbility priorityAbility;
            // The same resolution as the other triggers' getPriorityAbility, written inline: the
            // lazy value on the flag path, otherwise the cached field or a scope search that
            // refills it.
            if (priorityFlag < 0) {
                priorityAbility = (PriorityAbility) lazyLookup.getValue();
            } else {
                priorityAbility = this.priorityAbility;
                if (priorityAbility == null) {
                    BottomBarPriorityAbility located = AbilityLocator.find(AbilityLocator.getScope(this), BottomBarPriorityAbility.class, null);
                    priorityAbility = located;
                    this.priorityAbility = located;
                }
            }
            if (priorityAbility != null) {
                priorityAbility.requestShow(this, new ReferralBindCallback(this));
            }
        }
    }

    @Override
    public final boolean computeActive(VideoItemParams videoItemParams) {
        // The exclusion check comes first, so an excluded item is never active, whatever the
        // referral check would say.
        if (DefaultTagHelper.INSTANCE.isExcluded(videoItemParams.getAweme(), videoItemParams.mEventType)) {
            return false;
        }
        return ReferralChecker.shouldShow(videoItemParams);
    }

    @Override
    public final String getBannerType() {
        // The banner type and key are the same string.
        return "bottom_banner_referral";
    }

    @Override
    public final boolean isForceShow() {
        return false;
    }

    @Override
    public final boolean usesSlotConfig() {
        // No slot config is used, consistent with getSlotConfig returning null.
        return false;
    }

    @Override
    public final String getBannerKey() {
        return "bottom_banner_referral";
    }

    @Override
    public final boolean isBlocking() {
        return false;
    }

    @Override
    public final boolean isPersistent() {
        return false;
    }
}
