/*
 * Throttles and triggers feed skylight refreshes. needsRefresh rejects any call made within the
 * configured interval of the last accepted one and logs a failure event. Otherwise it asks the
 * skylight view model for a refresh at once, or schedules one on the main handler after the
 * configured delay. Only one delayed task is held at a time: a newer one replaces it, and onPause
 * cancels it.
 */
package com.ss.android.ugc.aweme.business.live.assem;

import app.ui.AvatarConfigProvider;
import app.ui.EnterFromInfo2;
import app.ui.EventLogger2;
import app.ui.FeedSkylightLiveHelper;
import app.ui.LazyValue;
import app.ui.ParamBuilder;
import app.ui.PullType;
import app.ui.SkylightPolicy;
import app.ui.ViewUtils;

import app.task.RefreshRunnable;

import android.os.Handler;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.ab.AvatarRefreshConfig;
import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class FeedSkylightFrontierMessageRefreshAssem extends AbsSkylightLiveRefreshAssem {
    /**
     * Uptime in milliseconds of the last accepted refresh. It starts at 0, so the first call
     * passes unless the device uptime is still below the interval.
     */
    public long lastRefreshTime;
    public RefreshRunnable delayedRefreshTask;

    @Override
    public final boolean needsRefresh() {
        AvatarRefreshConfig config = AvatarConfigProvider.getConfig();
        // The interval is in seconds. A value of 5 makes any call within 5000 ms of the last
        // accepted refresh fail with fail_reason 1.
        int refreshInterval = config.refreshInterval;
        // Refreshes inside the configured interval are rejected and reported.
        if (SystemClock.uptimeMillis() - lastRefreshTime < refreshInterval * 1000) {
            HashMap map = new LinkedHashMap<>();
            EnterFromInfo2 enterFromInfo = SkylightPolicy.resolveEnterFrom(getFeedType());
            map.put("enter_from", enterFromInfo != null ? enterFromInfo.value : null);
            map.put("refresh_type", "high_value_explicit_refresh");
            FeedSkylightLiveHelper.INSTANCE.getClass();
            ParamBuilder params = new ParamBuilder();
            params.putAll2(map);
            params.putInt(1, "fail_reason");
            EventLogger2.logEvent("story_fixed_icon_refresh_fail", params.values);
            return false;
        }
        // The timestamp is taken before dispatch, so a delayed refresh is throttled from the
        // moment it was scheduled, not from when it runs.
        lastRefreshTime = SystemClock.uptimeMillis();
        if (config.delayMs == 0L) {
            FeedSkylightListViewModel.requestRefresh((FeedSkylightListViewModel) ((LazyValue) skylightViewModel).getValue(),
                    PullType.HIGH_VALUE_FOLLOW_RELATIONSHIP, "auto", true, null, null, 24);
            return true;
        }
        RefreshRunnable pending = delayedRefreshTask;
        // Cancels the earlier pending task, so that only the most recently scheduled refresh runs.
        if (pending != null) {
            getMainHandler().removeCallbacks(pending);
        }
        RefreshRunnable task = delayedRefreshTask = new RefreshRunnable(this, 86);
        Handler handler = getMainHandler();
        ViewUtils.postDelayed(config.delayMs, handler, task);
        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        RefreshRunnable pending = delayedRefreshTask;
        if (pending != null) {
            getMainHandler().removeCallbacks(pending);
        }
        // Clearing the field after removal means the next needsRefresh has no stale task to
        // cancel.
        delayedRefreshTask = null;
    }
}
