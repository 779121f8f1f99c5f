/*
 * Decides whether the engagement-count banner applies to a video item and, if it does, registers
 * this trigger with the bottom-bar priority ability together with a callback. computeActive
 * applies the same compliance-and-setting gate that the slot component uses. onBind first hides
 * the slot, then, if shouldTrigger passes, gets the priority ability from one of two sources
 * picked by featureFlag. A negative flag uses a lazily created lookup. Any other value locates the
 * ability on the host and caches it in priorityAbility. getType links this trigger to
 * EngagementCountBannerAssem.
 */
package com.ss.android.ugc.feed.platform.cell.interact.bottom.bar;

import app.ui.AbilityConfig;
import app.ui.AbilityLocator;
import app.ui.ActualReceiver;
import app.ui.AdapterSpec;
import app.ui.AssemClass;
import app.ui.AssemKeyResolver;
import app.ui.AssemTypes;
import app.ui.BannerPriorityCallback;
import app.ui.BottomBarPriorityBinder;
import app.ui.EngagementCountBannerPriorityLookup;
import app.ui.FeatureFlags;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.SlotAbility;
import app.ui.SlotExtension;
import app.ui.ViewUtils;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityProtocol;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;

public final class EngagementCountBannerAssemTrigger extends BaseCellTriggerComponent<EngagementCountBannerAssemTrigger> implements BottomBarPriorityProtocol {
    @Override
    public final String getBannerKey() {
        return "bottom_banner_engagement_counts";
    }

    @Override
    public final String getTagName() {
        return "bottom_banner_engagement_counts";
    }

    /**
     * Cache for the located ability, used only when featureFlag is not negative; it stays null
     * until a locate succeeds.
     */
    public BottomBarPriorityAbility priorityAbility;

    @Override
    public final SlotAbility getSlotAbility() {
        // The binder call runs only for its side effect on this trigger; the method itself always
        // returns null, as do getSlotExtension and getAdapterSpec.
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
        return AssemTypes.of(EngagementCountBannerAssem.class);
    }


    /**
     * Read once per instance when the object is built. Field initializers run in declaration
     * order, so this value is already set when lazyPriority's initializer tests it on the next
     * line.
     */
    public final int featureFlag = FeatureFlags.lookupMode;

    /**
     * Stays null whenever featureFlag is zero or positive, so onBind reads it only under the same
     * negative check.
     */
    public final LazyValue lazyPriority = featureFlag < 0 ? LazyFactory.create(new EngagementCountBannerPriorityLookup(this)) : null;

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
        // The setting defaults to false when absent, so the trigger is active only when compliance
        // is enabled and the setting is explicitly true.
        boolean flag = false;
        if (ComplianceServiceProvider.getService().isComplianceEnabled()) {
            SettingsManager.getInstance();
            if (SettingsManager.getBooleanValue("enable_engagement_count_banner_android", false)) {
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public final void onBind(VideoItemParams params) {
        tryTrigger(params);
        params.getAweme();
        // The slot starts hidden on every bind; nothing later in this method makes it visible
        // again.
        ViewUtils.setVisibility(8, getSlotView());
        if (shouldTrigger(params)) {
            PriorityAbility value;
            if (featureFlag < 0) {
                value = (PriorityAbility) lazyPriority.getValue();
            } else {
                value = priorityAbility;
                // A null result from locate is stored as null, so the next bind tries the lookup
                // again instead of keeping a failed result.
                if (value == null) {
                    BottomBarPriorityAbility ability = AbilityLocator.locate(AbilityLocator.getHost(this), BottomBarPriorityAbility.class, null);
                    value = ability;
                    priorityAbility = ability;
                }
            }
            // If no priority ability is available, nothing is registered and the slot stays hidden
            // for this item.
            if (value != null) {
                value.register(this, new BannerPriorityCallback(this));
            }
        }
    }
}
