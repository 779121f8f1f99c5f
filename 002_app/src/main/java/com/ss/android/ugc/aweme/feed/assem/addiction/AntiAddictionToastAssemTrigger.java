/*
 * Decides whether the anti-addiction bottom banner applies to a feed video cell and, when it does,
 * registers itself with the bottom-bar priority ability, which receives a callback built around
 * this trigger. Each bind first runs tryTrigger and hides the trigger view, then registers only if
 * shouldTrigger passes. computeActive reports the banner active only when the content in
 * contentHolder is restricted and the compliance anti-addiction switch is exactly true. The
 * ability comes either from a lazy lookup or from a cached locate, chosen by the sign of
 * priorityKey. The protocol answers describe a banner that is not dismissable, not always visible,
 * not an overlay and not collapsible, under one fixed type and tracking key.
 */
package com.ss.android.ugc.aweme.feed.assem.addiction;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityProtocol;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;

import app.ui.AbilityConfig;
import app.ui.AbilityHolder2;
import app.ui.AbilityHolder3;
import helpers.AbilityLocator;
import app.ui.ActualReceiver;
import helpers.AntiAddictionHelper;
import helpers.AntiAddictionPriorityCallback;
import app.ui.AntiAddictionToastPriorityLookup;
import helpers.AssemComponent;
import app.ui.AssemKeyResolver;
import helpers.ClassReferences;
import app.ui.FeatureFlags52;
import helpers.LazyFactory;
import helpers.LazyValue;
import app.ui.ParamsHolder;
import helpers.PriorityProtocolDefaults;
import helpers.PriorityTriggerHolder;
import helpers.ViewUtils;

public final class AntiAddictionToastAssemTrigger extends BaseCellTriggerComponent<AntiAddictionToastAssemTrigger> implements BottomBarPriorityProtocol {
    public BottomBarPriorityAbility priorityAbility;
    /**
     * Read once when the instance is built, so its sign fixes the lookup path onBind takes for
     * this trigger's whole life.
     */
    public final int priorityKey = FeatureFlags52.priorityLookupMode;
    /**
     * Built only for a negative priorityKey and null otherwise, so only the negative branch of
     * onBind may read it.
     */
    public final LazyValue lazyPriorityAbility = this.priorityKey < 0 ? LazyFactory.lazy(new AntiAddictionToastPriorityLookup(this)) : null;

    @Override
    public final AbilityHolder2 getPriorityConfig() {
        PriorityProtocolDefaults.priorityConfig(this);
        return null;
    }

    @Override
    public final String getAssemKey() {
        return AssemKeyResolver.resolveKey(this);
    }

    @Override
    public final View getTriggerView() {
        return getView4();
    }

    @Override
    public final PriorityTriggerHolder getPriorityTrigger() {
        PriorityProtocolDefaults.priorityTrigger(this);
        return null;
    }

    @Override
    public final AbilityHolder3 getPriorityExtra() {
        PriorityProtocolDefaults.priorityExtra(this);
        return null;
    }

    @Override
    public final boolean isDismissable() {
        return false;
    }

    @Override
    public final boolean isAlwaysVisible() {
        return false;
    }

    @Override
    public final boolean isOverlay() {
        return false;
    }

    @Override
    public final boolean isCollapsible() {
        return false;
    }

    @Override
    public final String getBannerType() {
        return "bottom_banner_anti_addiction";
    }

    @Override
    public final String getTrackingKey() {
        // Same string as getBannerType; the two values are kept identical.
        return "bottom_banner_anti_addiction";
    }

    @Override
    public final View getRootView() {
        return getTriggerView();
    }

    @Override
    public final AbilityConfig getExtraProvider() {
        return null;
    }

    @Override
    public final AssemComponent<? extends ReusedUISlotAssem<? extends ActualReceiver>> getType() {
        // Names AntiAddictionToastAssem as the slot component this trigger stands for.
        return ClassReferences.classOf(AntiAddictionToastAssem.class);
    }

    @Override
    public final void onBind(final VideoItemParams videoItemParams) {
        tryTrigger(videoItemParams);
        // Visibility 8 is View.GONE, so each bind starts with the view hidden and nothing shown
        // for an earlier bind of this component carries over.
        ViewUtils.setVisibility(8, getView4());
        if (shouldTrigger(videoItemParams)) {
            // A negative lookup mode resolves the ability lazily; otherwise it is located once and cached.
            PriorityAbility value;
            if (this.priorityKey < 0) {
                value = (PriorityAbility) lazyPriorityAbility.getValue();
            } else {
                value = priorityAbility;
                // Only a non-null locate result is kept for reuse; a null result leaves the field
                // null, and the locate runs again on the next bind.
                if (value == null) {
                    BottomBarPriorityAbility ability = AbilityLocator.locate(AbilityLocator.getAbilityHost(this),
                            BottomBarPriorityAbility.class, null);
                    value = ability;
                    priorityAbility = ability;
                }
            }
            // With no ability found the bind ends without registering, and the view stays hidden.
            if (value == null) {
                return;
            }
            value.registerTrigger(this, new AntiAddictionPriorityCallback(this));
        }
    }

    @Override
    public final boolean computeActive(final VideoItemParams videoItemParams) {
        final AntiAddictionHelper helper = VideoAntiAddictionVM.antiAddictionHelper;
        final ParamsHolder contentHolder = this.contentHolder;
        // Tests the params held in contentHolder, not the argument; a null holder passes null to
        // isRestricted.
        if (AntiAddictionHelper.isRestricted(
                (VideoItemParams) (contentHolder != null ? contentHolder.params : null))) {
            final Boolean enabled = ComplianceServiceProvider.getComplianceService().getAntiAddictionSwitch();
            // A null switch counts as off. For example, restricted content with the switch null
            // gives false, and restricted content with the switch true gives true.
            if (enabled != null && enabled) {
                return true;
            }
        }
        return false;
    }
}
