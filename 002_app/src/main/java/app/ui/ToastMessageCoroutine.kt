/*
 * After a delay taken from the message's displaySecond, shows a toast with the given spannable
 * text, traced with begin and end markers.
 */
package app.ui

import android.app.Activity
import android.text.Spannable
import com.bytedance.android.livesdk.model.message.GuideTaskMessage
import kotlinx.coroutines.delay
import online.lihon.tiktok.R

suspend fun toastMessage(message: GuideTaskMessage, activity: Activity, spannable: Spannable, style: ToastStyle?) {
    TraceLogger.begin("IncentivePreRewardUtilsKt@772.handleToastMessage\$1")
    delay(message.displaySecond)
    ToastPresenter.show(ToastBuilder(activity)
        .apply {
            setText(spannable)
            // Without a style no icon is set, and a null style color falls back to the cbc theme
            // attribute.
            style?.let { style ->
                setIconRes(style.icon)
                setIconColor(style.color ?: ColorUtils3.resolveColorAttr(R.attr.cbc, activity))
            }
        })
    TraceLogger.end("IncentivePreRewardUtilsKt@772.handleToastMessage\$1")
}
