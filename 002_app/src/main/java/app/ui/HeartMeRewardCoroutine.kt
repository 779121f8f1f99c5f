/*
 * Waits two seconds, then shows a tick-icon toast whose text is a string resource filled from the
 * reward amount, wrapped in trace begin and end markers.
 */
package app.ui

import android.app.Activity
import kotlinx.coroutines.delay
import online.lihon.tiktok.R

suspend fun heartMeReward(activity: Activity, rewardInfo: RewardInfoHolder) {
    TraceLogger.begin("IncentivePreRewardUtilsKt@772.handleHeartMeUGTaskStatusChange\$2");
    delay(2000)
    ToastPresenter.show(ToastBuilder(activity)
        .apply {
            setIconRes(R.raw.icon_tick_circle_fill)
            setIconColorAttr(R.attr.cbc)
            // The amount is truncated to Int and passed twice, once raw and once count-formatted.
            setText(ResourceUtils.getString(2131755662, rewardInfo.detail.amount.toInt(), CountFormatter.format(rewardInfo.detail.amount.toInt())))
        })
    TraceLogger.end("IncentivePreRewardUtilsKt@772.handleHeartMeUGTaskStatusChange\$2");
}
