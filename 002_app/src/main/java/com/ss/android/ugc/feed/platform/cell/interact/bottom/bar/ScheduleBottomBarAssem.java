/*
 * Slot component for the schedule-video bottom bar. It inflates its layout, keeps the root view as
 * a container, and on each bind asks the root cell common ability to attach or detach that
 * container depending on the video. The ability comes either from a lazy holder or from a cached
 * locator lookup, and a flag read once at construction picks which. onViewCreated must run before
 * onBind, because until then containerView is null and null is what the ability receives.
 */
package com.ss.android.ugc.feed.platform.cell.interact.bottom.bar;

import helpers.AbilityLocator;
import helpers.ClickStatus;
import app.ui.FeatureFlags52;
import helpers.LazyFactory;
import helpers.LazyValue;
import helpers.ScheduleBottomBarCommonAbilityLookup;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent;
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility;

import online.lihon.tiktok.R;

public final class ScheduleBottomBarAssem extends BaseCellSlotComponent {
    // A negative flag resolves the ability through a lazy holder instead of a cached lookup.
    public final int lazyFlag;
    /**
     * Non-null only when lazyFlag is negative, and getCommonAbility reads it only in that case.
     */
    public final LazyValue commonAbilityLazy;
    public ViewGroup containerView;

    /**
     * Cache for the non-lazy mode, filled by the first successful getCommonAbility call; a failed
     * lookup leaves it null, so the lookup repeats on the next call.
     */
    public RootCellCommonAbility commonAbility;

    public ScheduleBottomBarAssem() {
        int lazyFlag = FeatureFlags52.LAZY_MODE;
        this.lazyFlag = lazyFlag;
        // The flag is read once per instance, so an instance keeps the same resolution mode for
        // its whole life.
        this.commonAbilityLazy = lazyFlag < 0 ? LazyFactory.create(new ScheduleBottomBarCommonAbilityLookup(this)) : null;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.bb_;
    }

    @Override
    public final void onBind(Object t) {
        VideoItemParams data = (VideoItemParams) t;
        // The container is attached first on every bind; the branch below then settles its final
        // state for this item.
        RootCellCommonAbility commonAbility = this.getCommonAbility();
        if (commonAbility != null) {
            commonAbility.attachContainer(this.containerView);
        }
        data.getAweme();
        Aweme aweme = data.getAweme();
        String eventType = data.mEventType;
        // This is the opposite of the trigger's computeActive rule. An ad, a non-schedule video or
        // the "homepage_follow" event type keeps the container attached; a non-ad schedule video
        // with event type "feed" takes the else branch and is detached.
        if (aweme.isAd() || !AwemeExtKt.isScheduleVideo(aweme) || TextUtils.equals(eventType, "homepage_follow")) {
            commonAbility = this.getCommonAbility();
            if (commonAbility != null) {
                commonAbility.attachContainer(this.containerView);
                return;
            }
        } else {
            commonAbility = this.getCommonAbility();
            if (commonAbility != null) {
                commonAbility.detachContainer(this.containerView);
                return;
            }
        }
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        ViewGroup viewGroup;
        // A root that is not a ViewGroup leaves containerView null, so no click status is set and
        // later binds pass null to the ability.
        if (view instanceof ViewGroup) {
            viewGroup = (ViewGroup) view;
        } else {
            viewGroup = null;
        }

        this.containerView = viewGroup;
        if (viewGroup != null) {
            this.setComponentClickStatusExperimental(viewGroup, ClickStatus.POSITIVE);
        }
    }

    /**
     * Returns null when neither the lazy holder nor the locator yields an ability; every caller
     * checks for that before use.
     */
    public final RootCellCommonAbility getCommonAbility() {
        if (this.lazyFlag < 0) {
            return (RootCellCommonAbility) this.commonAbilityLazy.getValue();
        } else {
            RootCellCommonAbility result = this.commonAbility;
            if (result == null) {
                result = AbilityLocator.find(AbilityLocator.ownerOf(this), RootCellCommonAbility.class, null);
                this.commonAbility = result;
            }
            return result;
        }
    }
}
