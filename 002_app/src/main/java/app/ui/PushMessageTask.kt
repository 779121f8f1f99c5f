/*
 * Runs one push message through display preparation as a Runnable. The badge manager may take the
 * message first; otherwise it either logs an in-app interception or records text and title
 * directions, reports receipt, and shows the notification. Showing happens either right away or
 * through an asynchronous intelligence task. The trace section opened at the start is closed on
 * both exits, and the last-notify time is stored only when the badge manager did not take the
 * message.
 */
package app.ui

import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import com.bytedance.common.utility.reflect.Reflect
import com.ss.android.ugc.aweme.compliance.api.services.consent.IPNSDeviceConsentService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.awemepushlib.manager.AwemeRedBadgerManager
import com.ss.android.ugc.awemepushlib.manager.MessageShowHandler

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.AwS115S0110000_12_I1
import kotlin.jvm.internal.AwS139S0110000_37_I1
import kotlin.jvm.internal.AwS426S0200000_30_I1
import kotlin.jvm.internal.AwS98S0201000_30_I1

class PushMessageTask(
    val source: Int,
    val context: Context?,
    val pushMessage: PushMessage2,
    val showDirectly: Boolean
) : Runnable {
    override fun run() {
        // The same section name is ended at both return points below, so each begin is paired with
        // an end.
        TraceLogger.beginSection("MessageShowHandler@5daa.handleMessage$1L")
        // A message taken by the badge manager skips direction tagging, analytics, display and the
        // last-notify timestamp entirely.
        val interceptedByBadge: Boolean = AwemeRedBadgerManager.instance.interceptMessage(context, pushMessage)
        if (interceptedByBadge) {
            MessageShowHandler.onMessageIntercepted(pushMessage)
            TraceLogger.endSection("MessageShowHandler@5daa.handleMessage$1L")
            return
        }
        pushMessage.latencyAnalytics.endRevokePhase()
        val extra: PushMessageExtra? = pushMessage.extra
        // When the extra exists and the in-app interceptor accepts its raw payload, only a log
        // entry is written; the direction fields stay untouched, but reporting and display still
        // continue below.
        if (extra != null && InAppPushInterceptor.instance.shouldIntercept(extra.rawExtra)) {
            val logLevel: Int = LogConfig.level
            PushLog.info(
                "MessageShowHandler",
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("handleMessage intercepted by in-app:").append(pushMessage.id)
                )
            )
        } else {
            // Template direction 0 forces LTR, 1 forces RTL on the displayed text
            pushMessage.extra!!.contentPreDirection = if (BidiHelper.getInstance().isRtl(pushMessage.text)) "RTL" else "LTR"
            val contentExtra: PushMessageExtra = pushMessage.extra!!
            // The post direction starts equal to the detected one and changes only under the
            // template rule: direction 1 with left-to-right text turns LTR into RTL, while
            // direction 1 with RTL text, or any other non-zero value, keeps the detected value.
            contentExtra.contentPostDirection = contentExtra.contentPreDirection
            val contentTemplateDirection: Int = contentExtra.contentTemplateDirection
            if (contentTemplateDirection != 0) {
                if (contentTemplateDirection == 1 && !BidiHelper.getInstance().isRtl(pushMessage.text)) {
                    pushMessage.extra!!.contentPostDirection = "RTL"
                }
            } else if (BidiHelper.getInstance().isRtl(pushMessage.text)) {
                pushMessage.extra!!.contentPostDirection = "LTR"
            }
            pushMessage.extra!!.titlePreDirection = if (BidiHelper.getInstance().isRtl(pushMessage.title)) "RTL" else "LTR"
            val titleExtra: PushMessageExtra = pushMessage.extra!!
            // Titles follow the same rule as content, using the title's own template direction.
            titleExtra.titlePostDirection = titleExtra.titlePreDirection
            val titleTemplateDirection: Int = titleExtra.titleTemplateDirection
            if (titleTemplateDirection != 0) {
                if (titleTemplateDirection == 1 && !BidiHelper.getInstance().isRtl(pushMessage.title)) {
                    pushMessage.extra!!.titlePostDirection = "RTL"
                }
            } else if (BidiHelper.getInstance().isRtl(pushMessage.title)) {
                pushMessage.extra!!.titlePostDirection = "LTR"
            }
        }
        // Directly shown messages skip both the receive report and the stage 2 report, which is
        // stamped with the current wall-clock time.
        if (!showDirectly) {
            PushAnalytics.reportReceive(pushMessage, source)
            val openUrl: String? = pushMessage.openUrl
            val extraStr: String? = pushMessage.extraStr
            PushStageReporter.report(2, pushMessage.rid64, System.currentTimeMillis(), openUrl, extraStr)
        }
        PushAnalytics.recordOpenUrl(pushMessage.openUrl, true)
        // Screen wake-up is switched off for every message that carries an extra.
        pushMessage.extra?.turn_screen_on = false
        pushMessage.latencyAnalytics.startIntelligencePhase()
        // Built once, so that the synchronous path below or the asynchronous callback can invoke
        // the same display action.
        val showAction = ShowNotificationAction(source, context, pushMessage)
        AwS115S0110000_12_I1(pushMessage, showDirectly, 0)
        // true when showing is left to the asynchronous intelligence check
        val launched: Boolean = run check@{
            // Each early false sends the message to immediate display: direct showing, the
            // intelligence feature disabled, or a zero rid64.
            if (showDirectly || !PushIntelligenceSettings.get().enable || pushMessage.rid64 == 0L) {
                return@check false
            }
            val reachTypes = PushIntelligenceManager.reachTypesLazy.getValue() as List<*>
            val reachType: String? = pushMessage.reachType
            // A missing reach type is compared as an empty string, so it matches only if the
            // configured list holds an empty entry.
            if (!reachTypes.contains(reachType ?: "")) {
                return@check false
            }
            // Without the task's context or a global application context, the check gives up.
            val appContext: Context = context ?: AppContextHolder.context ?: return@check false
            // null when the notification manager could not answer
            val enabledByManager: Boolean? = if (Build.VERSION.SDK_INT >= 24) {
                // On API 24 and later, NotificationManager.areNotificationsEnabled is called
                // reflectively; any exception yields null rather than a decision.
                try {
                    Reflect.on(ViewUtils.getSystemService(appContext, "notification") as NotificationManager?)
                        .call("areNotificationsEnabled").get<Boolean>()
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            if (enabledByManager == false) {
                return@check false
            }
            // When that answer is missing, AppOpsManager.checkOpNoThrow is called reflectively for
            // OP_POST_NOTIFICATION with this app's uid and package. Any mode other than 0
            // (MODE_ALLOWED), or any throwable, means direct display.
            if (enabledByManager == null) {
                try {
                    val manager = ViewUtils.getSystemService(appContext, "appops") as AppOpsManager?
                    val applicationInfo = appContext.applicationInfo
                    val packageName: String = ViewUtils.getAppContext(appContext).packageName
                    val uid: Int = applicationInfo.uid
                    val reflect: Reflect = Reflect.on(manager)
                    val intType: Class<Int> = Int::class.java
                    val opPostNotification: Int = reflect.field("OP_POST_NOTIFICATION", arrayOf(intType)).get<Int>()
                    if (reflect.call(
                            "checkOpNoThrow",
                            arrayOf(intType, intType, String::class.java),
                            opPostNotification, uid, packageName
                        ).get<Int>() != 0
                    ) {
                        return@check false
                    }
                } catch (e: Throwable) {
                    return@check false
                }
            }
            // The asynchronous path needs device consent and a source other than 30. One
            // AtomicBoolean is shared by the decision callback and the completion callback.
            if (ServiceManager.get().getService(IPNSDeviceConsentService::class.java).isConsentGranted(null) && source != 30) {
                val finished = AtomicBoolean(false)
                val onDecided = AwS426S0200000_30_I1(finished, showAction, 55)
                CoroutineLauncher.launch(
                    PushIntelligenceManager.getScope(context),
                    PushDispatchers.background,
                    null,
                    IntelligenceShowTask(pushMessage, source, onDecided, null),
                    2
                ).onComplete(AwS98S0201000_30_I1(finished, pushMessage, source, 4))
                // Returning true means this method never calls the show action itself; that is
                // left to the launched task and its callbacks.
                return@check true
            }
            false
        }
        // Reached when any check failed, so the notification is shown synchronously on this
        // thread.
        if (!launched) {
            AwS139S0110000_37_I1(pushMessage, showDirectly, 5)
            showAction.invoke()
        }
        // The timestamp is written on both display paths, even before the asynchronous task has
        // decided anything.
        val settingsStore: PushSettingsStore = PushSettingsStore.getInstance()
        val currentTimeMillis: Long = System.currentTimeMillis()
        // Without preferences, the timestamp is skipped without any error.
        if (settingsStore.sharedPreferences() != null) {
            settingsStore.sharedPreferences()!!.edit().putLong("last_notify_time", currentTimeMillis).apply()
        }
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("handleMessage runnable end\uff0c from: ").append(source))
        TraceLogger.endSection("MessageShowHandler@5daa.handleMessage$1L")
    }
}
