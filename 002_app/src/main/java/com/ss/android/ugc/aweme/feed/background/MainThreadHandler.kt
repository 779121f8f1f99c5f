/*
 * Builds and posts the media playback notification on the handler's looper, or dismisses it,
 * depending on the message code. For code 1 it reads the controller's enabled state, then builds
 * the notification from the controller's factory (icon, actions, intents, media session) and its
 * current info (texts, cover, playing flag). While playing, it hands the notification to the
 * foreground service holder; otherwise it posts it through the notification manager. Success marks
 * the controller's state as posted. Code 2, or a disabled state, calls the controller's dismiss
 * instead.
 */
package com.ss.android.ugc.aweme.feed.background

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.os.Message
import app.ui.AppContextHolder
import app.ui.DebugFlags
import app.ui.DefaultNotificationAction
import app.ui.LogUtil
import app.ui.MediaNotificationStyle
import app.ui.NotificationAction
import app.ui.NotificationBuilder
import app.ui.NotificationCenter
import app.ui.NotificationPermissionChecker
import app.ui.StringBuilderUtils
import app.ui.TraceLogger
import com.bytedance.bpea.transmit.delegate.BPEAHandler

/**
 * Only what values 1 and 2 do any work; any other code just opens and closes the trace section.
 */
class MainThreadHandler(val controller: NotificationCenter, looper: Looper) : BPEAHandler(looper) {
    override fun handleMessage(msg: Message) {
        // The section opened here is closed at the end of handleMessage, so the work between the
        // two shows as one span.
        TraceLogger.beginSection("NotificationController@7d8a.mainThreadHandler\$2\$1")
        when (msg.what) {
            1 -> {
                if (controller.notificationState().enabled) {
                    // The labeled block lets every early exit (no icon, null build, build
                    // exception) skip posting and the posted flag. Control still falls through to
                    // endSection.
                    run post@{
                        val factory = controller.notificationFactory
                        val info = controller.notificationInfo
                        val builtNotification: Notification = try {
                            val context = factory.context
                            // A small icon of -1 stops the work before a builder is created, so
                            // nothing is posted.
                            if (factory.smallIcon == -1) {
                                return@post
                            }
                            val builder = NotificationBuilder(context, "X_AUDIO_DEFAULT_PLAY_SERVICE")
                            builder.setAutoCancel(false)
                            builder.notification.icon = factory.smallIcon
                            builder.setSound(null)
                            builder.showWhen = false
                            // A negative actionMode uses the factory's defaultAction value.
                            // Otherwise the factory's own action is used; it is created on first
                            // use and stored back, so later messages reuse the same instance.
                            val action: NotificationAction = if (factory.actionMode < 0) {
                                factory.defaultAction.value
                            } else {
                                factory.action ?: DefaultNotificationAction().also { factory.action = it }
                            }
                            action.prepare()
                            // 1 is Notification.VISIBILITY_PUBLIC, so the full content shows on
                            // the lock screen.
                            builder.visibility = 1
                            // On API 31 and above, the tap intent opens the app's launch activity
                            // with request code 3 and FLAG_IMMUTABLE. If the package has no launch
                            // intent, or on older versions, the factory's default content intent
                            // is used.
                            builder.contentIntent = if (Build.VERSION.SDK_INT >= 31) {
                                val appContext = AppContextHolder.getAppContext()
                                val launchIntent = appContext.packageManager
                                    .getLaunchIntentForPackage(appContext.packageName)
                                if (launchIntent == null) {
                                    factory.defaultContentIntent()
                                } else {
                                    PendingIntent.getActivity(
                                        appContext,
                                        3,
                                        launchIntent,
                                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                                    )
                                }
                            } else {
                                factory.defaultContentIntent()
                            }
                            // Null title, text and sub text become empty strings; the sub text
                            // also goes through limitLength.
                            builder.setContentTitle(info.title ?: "")
                            builder.setContentText(info.text ?: "")
                            builder.subText = NotificationBuilder.limitLength(info.subText ?: "")
                            // The ongoing flag is set only when isPlaying is exactly true; null
                            // counts as not playing.
                            builder.setFlag(Notification.FLAG_ONGOING_EVENT, info.isPlaying == true)
                            // Tells the service that the notification was dismissed
                            val deleteIntent = Intent()
                            // Command 1 with request code 1 identifies the delete action to the
                            // service.
                            deleteIntent.component = factory.serviceComponent
                            deleteIntent.putExtra("EXTRA_KEY_FACTORY_ID", factory.factoryId)
                            deleteIntent.putExtra("EXTRA_KEY_COMMAND_FROM_NOTIFICATION", 1)
                            builder.notification.deleteIntent =
                                PendingIntent.getService(factory.context, 1, deleteIntent, factory.pendingIntentFlags)
                            builder.groupKey = "x_audio_default_player_service"
                            val bitmap = info.coverBitmap
                            // A cover that is already recycled is only logged, and no large icon
                            // is set; a null cover is passed to setLargeIcon as is.
                            if (bitmap != null && bitmap.isRecycled) {
                                LogUtil.w(
                                    "NotificationFactory",
                                    StringBuilderUtils.release(
                                        StringBuilderUtils.obtain().append("coverBitmap(").append(info.coverBitmap)
                                            .append(") already recycled."),
                                    ),
                                )
                            } else {
                                builder.setLargeIcon(info.coverBitmap)
                            }
                            // The actions are added in the order previous, play/pause, next; the
                            // compact indexes below refer to the order in which actions were
                            // added.
                            factory.addPreviousAction(builder, info.showPrevious ?: false)
                            factory.addPlayPauseAction(builder, info.isPlaying ?: false)
                            factory.addNextAction(builder, info.showNext ?: false)
                            val style = MediaNotificationStyle()
                            style.compactActions = intArrayOf(0, 1, 2)
                            style.sessionToken = factory.sessionToken
                            val cancelIntent = Intent()
                            cancelIntent.component = factory.serviceComponent
                            cancelIntent.putExtra("EXTRA_KEY_FACTORY_ID", factory.factoryId)
                            cancelIntent.putExtra("EXTRA_KEY_COMMAND_FROM_NOTIFICATION", 2)
                            PendingIntent.getService(factory.context, 2, cancelIntent, factory.pendingIntentFlags)
                            builder.setStyle(style)
                            // A null result from build ends the block without posting.
                            builder.build() ?: return@post
                        } catch (e: Exception) {
                            LogUtil.e("NotificationFactory", e.message)
                            return@post
                        }
                        // The playing flag is read again from the controller rather than from the
                        // local info.
                        if (controller.notificationInfo.isPlaying == true) {
                            val holder = controller.foregroundServiceHolder
                            // With no holder, nothing is shown, but the posted flag below is still
                            // set.
                            if (holder != null) {
                                val notificationId = controller.notificationId.value
                                try {
                                    // On API 29 and above, type 2 is passed as the foreground
                                    // service type.
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        // 2: media playback foreground service type
                                        holder.service.startForeground(notificationId, builtNotification, 2)
                                    } else {
                                        val service = holder.service
                                        // Debug builds print the service's class name before
                                        // starting it in the foreground.
                                        if (DebugFlags.isDebug() && service != null) {
                                            System.err.println(
                                                StringBuilderUtils.release(
                                                    StringBuilderUtils.obtain().append("service info---->:")
                                                        .append(service.javaClass.canonicalName),
                                                ),
                                            )
                                        }
                                        service.startForeground(notificationId, builtNotification)
                                    }
                                } catch (e: Throwable) {
                                    // Failures to start the foreground service are ignored
                                }
                            }
                        } else {
                            val manager = controller.notificationManager
                            val notificationId = controller.notificationId.value
                            // On API 33 and above, notify is called only when the checker reports
                            // notifications as enabled. When it is skipped, posted is still set
                            // below.
                            if (Build.VERSION.SDK_INT >= 33) {
                                val appContext = AppContextHolder.getAppContext()
                                if (NotificationPermissionChecker(appContext).areNotificationsEnabled()) {
                                    manager.notify(notificationId, builtNotification)
                                }
                            } else {
                                manager.notify(notificationId, builtNotification)
                            }
                        }
                        // Reached after every path that gets past the build, whether or not
                        // anything was shown.
                        controller.notificationState().posted = true
                    }
                } else {
                    // A disabled state dismisses instead of building.
                    controller.dismiss()
                }
            }
            // Code 2 always dismisses, whatever the enabled state.
            2 -> {
                controller.dismiss()
            }
        }
        TraceLogger.endSection("NotificationController@7d8a.mainThreadHandler\$2\$1")
    }
}
