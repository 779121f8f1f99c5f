/*
 * Posts and cancels the offline-mode notification for each push strategy. showOfflinePush builds a
 * deep link carrying the strategy and sender uid, wraps it in an immutable PendingIntent and posts
 * it. Every method derives the notification id the same way, as the base plus the strategy's low
 * eight bits, so a cancel targets exactly what that strategy posted. Failures are logged and
 * swallowed rather than thrown.
 */
package app.ui

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.awemepushapi.IPushApi

internal object PushShower {
    private const val NOTIFICATION_ID_BASE = 2000000
    private val logger = ColdCacheModeTag("push_Shower")

    fun showOfflinePush(push: OfflinePushContent): Boolean {
        val context = AppContextHolder3.getContext()
        val manager = NotificationPermissionChecker(context)
        // Returns false before any channel or intent work when notifications are off.
        if (!manager.isEnabled()) {
            logger.post { "[Shower] notifications disabled strategy=${push.strategy}" }
            return false
        }
        pluggableSpi(IPushApi::class.java)?.initNotificationChannel()
        val senderUid = PushSettings2.senderUid()
        val scheme = "snssdk${AppContextHolder3.appId}"
        val baseUri = UriProtector.parse("$scheme://offline_mode")
        val uriBuilder = baseUri.buildUpon()
        uriBuilder.appendQueryParameter("event_type", "homepage_hot")
        uriBuilder.appendQueryParameter("enter_method", "click_push")
        uriBuilder.appendQueryParameter("offline_mode_require_ug_first", "true")
        uriBuilder.appendQueryParameter("offline_push_strategy", push.strategy.toString())
        uriBuilder.appendQueryParameter("offline_push_sender_uid", senderUid)
        uriBuilder.appendQueryParameter("launch_method", "click_push_offline_mode")
        val uri = uriBuilder.build()

        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setPackage(context.getPackageName())

        // The strategy doubles as the request code, so each strategy keeps its own PendingIntent,
        // and FLAG_UPDATE_CURRENT refreshes only that strategy's intent on a repeat post.
        val pendingIntent = PendingIntent.getActivity(
            context,
            push.strategy,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Falls back to the literal other_channel when the push SPI is absent or gives null.
        val channelId = pluggableSpi(IPushApi::class.java)?.getRealChannelId("other_channel") ?: "other_channel"
        val notification = NotificationBuilder(context, channelId)
        var iconRes = context.applicationInfo.icon
        // An app with no icon leaves 0 here, which cannot serve as a small icon, so a system chat
        // icon is used.
        if (iconRes == 0) {
            iconRes = android.R.drawable.stat_notify_chat
        }
        notification.notification.icon = iconRes
        notification.setTitle(push.title)
        notification.setText(push.content)
        notification.setFlag(Notification.FLAG_AUTO_CANCEL, false)
        notification.priority = 0
        notification.contentIntent = pendingIntent

        // Example: strategy 3 gives id 2000003, and strategy 259 also gives 2000003, since only
        // the low byte counts.
        val notificationId = NOTIFICATION_ID_BASE + (push.strategy and 0xFF)
        // True only when posting did not throw; any exception is logged and turned into false.
        return runCatching {
            manager.postNotification(notificationId, notification.build())
            logger.post { "[Shower] notified strategy=${push.strategy} id=$notificationId" }
            true
        }.onFailure {
            logger.error("[Shower] notify failed strategy=${push.strategy} $it")
        }.getOrDefault(false)
    }

    fun cancelByStrategy(strategy: Int) {
        val context = AppContextHolder3.getContext()
        runCatching {
            NotificationPermissionChecker(context).cancel(NOTIFICATION_ID_BASE + (strategy and 0xFF), null)
        }.onFailure {
            logger.error("[Shower] cancel by strategy failed strategy=$strategy $it")
        }
    }

    fun cancelAll() {
        val context = AppContextHolder3.getContext()
        val manager = NotificationPermissionChecker(context)
        // Each strategy is cancelled in its own runCatching so one failure does not stop the rest.
        StrategyList.strategies.forEach {
            val strategy = it.toInt()
            runCatching {
                manager.cancel(NOTIFICATION_ID_BASE + (strategy and 0xFF), null)
            }.onFailure { throwable ->
                logger.error("[Shower] cancelAll item failed strategy=$strategy $throwable")
            }
        }
        logger.post { "[Shower] cancelAll done" }
    }
}
