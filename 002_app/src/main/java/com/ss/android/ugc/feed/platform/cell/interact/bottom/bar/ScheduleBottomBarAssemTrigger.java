/*
 * Decides whether the schedule-video bottom bar may show, and if so asks a bottom-bar priority
 * ability for a turn. It reports "bottom_banner_schedule_video" as both its name and its priority
 * key, names ScheduleBottomBarAssem as the slot type to create, and uses the host view as both the
 * bottom bar and the component view. On each bind it calls tryTrigger and hides the host view.
 * When shouldTrigger passes, it hands a callback bound to this trigger to the priority ability.
 * computeActive holds the video rule.
 */
package com.ss.android.ugc.feed.platform.cell.interact.bottom.bar;

import app.ui.AbilityConfig;
import app.ui.AbilityHolder2;
import app.ui.AbilityHolder3;
import helpers.AbilityLocator;
import app.ui.ActualReceiver;
import app.ui.AdapterSpec;
import app.ui.AssemClass;
import app.ui.AssemKeyResolver;
import helpers.AssemTypes;
import app.ui.FeatureFlags52;
import helpers.LazyFactory;
import helpers.LazyValue;
import helpers.PriorityProtocolDefaults;
import helpers.ScheduleBottomBarPriorityCallback;
import app.ui.ScheduleBottomBarPriorityLookup;
import helpers.ViewUtils;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityProtocol;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;

public final class ScheduleBottomBarAssemTrigger extends BaseCellTriggerComponent<ScheduleBottomBarAssemTrigger> implements BottomBarPriorityProtocol {
    /**
     * Cache for the non-lazy mode; it stays null after a failed lookup, so the next bind tries
     * again.
     */
    public BottomBarPriorityAbility priorityAbility;
    // A negative flag resolves the ability through a lazy holder instead of a cached lookup.
    public final int lazyFlag;
    /**
     * Non-null only when lazyFlag is negative; onBind reads it only in that mode.
     */
    public final LazyValue priorityAbilityLazy;

    public ScheduleBottomBarAssemTrigger() {
        int lazyFlag = FeatureFlags52.LAZY_MODE;
        this.lazyFlag = lazyFlag;
        this.priorityAbilityLazy = lazyFlag < 0 ? LazyFactory.create(new ScheduleBottomBarPriorityLookup(this)) : null;
    }

    @Override
    public final String getComponentName() {
        return "bottom_banner_schedule_video";
    }

    @Override
    public final boolean isSticky() {
        return false;
    }

    @Override
    public final String getPriorityKey() {
        // Matches getComponentName, so the priority system and the component registry see the same
        // key.
        return "bottom_banner_schedule_video";
    }

    @Override
    public final boolean isEnabledByDefault() {
        // The trigger starts disabled and relies on onBind to request its place.
        return false;
    }

    @Override
    public final AbilityHolder2 getAbilityHolder() {
        PriorityProtocolDefaults.abilityHolder(this);
        return null;
    }

    @Override
    public final AdapterSpec getAdapterSpec() {
        PriorityProtocolDefaults.adapterSpec(this);
        return null;
    }

    @Override
    public final AbilityConfig getAbilityConfig() {
        return null;
    }

    @Override
    public final boolean isHighPriority() {
        return false;
    }

    @Override
    public final AbilityHolder3 getSecondaryAbilityHolder() {
        PriorityProtocolDefaults.secondaryAbilityHolder(this);
        return null;
    }

    @Override
    public final boolean shouldOverride() {
        return false;
    }

    @Override
    public final AssemClass<? extends ReusedUISlotAssem<? extends ActualReceiver>> getType() {
        // Tells the framework which slot component to instantiate for this trigger.
        return AssemTypes.of(ScheduleBottomBarAssem.class);
    }

    @Override
    public final String getComponentKey() {
        return AssemKeyResolver.resolve(this);
    }

    @Override
    public final View getBottomBarView() {
        // The host view serves as the bottom bar, and getComponentView returns the same view.
        return this.getHostView();
    }

    @Override
    public final View getComponentView() {
        return this.getBottomBarView();
    }

    @Override
    public final void onBind(VideoItemParams t) {
        VideoItemParams data = t;
        // tryTrigger runs before the visibility change and the shouldTrigger check, so those see
        // whatever state it sets for this item.
        this.tryTrigger(data);
        // 8 is View.GONE. Every item therefore starts with the bar hidden, and showing it is left
        // to the priority flow.
        ViewUtils.setViewVisibility(8, this.getHostView());
        PriorityAbility priorityAbility;
        // A missing ability in either mode ends the bind early, leaving the host hidden and no
        // priority request made.
        if (this.shouldTrigger(data)) {
            if (this.lazyFlag < 0) {
                priorityAbility = (PriorityAbility) this.priorityAbilityLazy.getValue();
                if (priorityAbility == null) {
                    return;
                }
            } else {
                priorityAbility = this.priorityAbility;
                if (priorityAbility == null) {
                    // The result is cast and stored even when null, and the null check follows so
                    // a failed lookup still returns.
                    priorityAbility = AbilityLocator.find(AbilityLocator.ownerOf(this), BottomBarPriorityAbility.class, null);
                    this.priorityAbility = (BottomBarPriorityAbility) priorityAbility;
                    if (priorityAbility == null) {
                        return;
                    }
                }
            }

            // The callback holds this trigger, so the priority ability can reach back to it when
            // it answers.
            priorityAbility.requestPriority(this, new ScheduleBottomBarPriorityCallback(this));
        }
    }

    @Override
    public final boolean computeActive(VideoItemParams videoItemParams) {
        VideoItemParams data = videoItemParams;
        Aweme aweme = data.getAweme();
        String eventType = data.mEventType;
        // Example: an ad gives false; a non-ad schedule video with event type "homepage_follow"
        // gives false; the same video with a null event type gives true, because
        // TextUtils.equals(null, "homepage_follow") is false.
        return !aweme.isAd() && AwemeExtKt.isScheduleVideo(aweme) && !TextUtils.equals(eventType, "homepage_follow");
    }
}
