/*
 * Waits two seconds, then shows a toast with a tick icon tinted from a theme attribute and the
 * caller's text, between trace begin and end markers.
 */
package app.ui

import android.app.Activity
import kotlinx.coroutines.delay
import online.lihon.tiktok.R

suspend fun heartMeStatus(activity: Activity, text: String) {
    TraceLogger.begin("IncentivePreRewardUtilsKt@772.handleHeartMeUGTaskStatusChange\$1")
    delay(2000)
    ToastPresenter.show(ToastBuilder(activity)
        .apply {
            setIconRes(R.raw.icon_tick_circle_fill)
            setIconColorAttr(R.attr.cbc)
            setText(text)
        })
    TraceLogger.end("IncentivePreRewardUtilsKt@772.handleHeartMeUGTaskStatusChange\$1")
}
