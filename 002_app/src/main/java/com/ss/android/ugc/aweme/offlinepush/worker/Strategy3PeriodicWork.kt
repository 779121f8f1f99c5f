/*
 * Implements strategy 3 on top of the base push worker. A payload is built only when the app has
 * been out of the foreground long enough, the current hour is one of the portrait's high-activity
 * hours, and an allowed network type matches the current network. Each failed condition logs to
 * both the trigger logger and the worker logger and returns null, which the base flow treats as
 * "do not show". After every run, onWorkFinally calls Strategy3Trigger.scheduleStrategy3 with the
 * reason worker_finally.
 */
package com.ss.android.ugc.aweme.offlinepush.worker

import android.content.Context
import androidx.work.WorkerParameters
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.network.spi.INetworkStateService
import app.ui.AppContextHolder3
import app.ui.AppState2
import app.ui.ListUtils3
import helpers.NetworkUtils2
import helpers.OfflinePushLogger
import helpers.OfflinePushPayload
import app.ui.OfflinePushSettingsHolder
import app.ui.OfflinePushStore
import app.ui.PushPortrait
import app.ui.Strategy3Trigger
import java.util.Calendar

public class Strategy3PeriodicWork(
    context: Context,
    params: WorkerParameters
) : BaseOfflinePushWork(context, params) {

    public val strategy3Logger: OfflinePushLogger = OfflinePushLogger("push_S3Work")

    /**
     * The same id is returned as the strategy id and placed in the payload.
     */
    public val attributionStrategy: Int = 3

    override fun getStrategyId(): Int = attributionStrategy

    override fun onWorkFinally() {
        Strategy3Trigger.scheduleStrategy3("worker_finally")
    }

    override fun buildPushPayload(context: Context, aggregatedCount: Int): OfflinePushPayload? {
        val inactiveMinutes = OfflinePushSettingsHolder.currentSettings().strategy3InactiveMinutes
        // A negative setting is clamped to 0, which turns notInUse false, so every run skips.
        val inactiveMinutesForCheck = if (inactiveMinutes < 0) 0 else inactiveMinutes
        // 未配置不活跃时长或没有前台记录时，视为不满足"未在使用"。
        val notInUse = if (inactiveMinutesForCheck > 0) {
            val lastForegroundAt = OfflinePushStore.prefs().getLong("last_foreground_ts", 0L)
            // A missing or non-positive timestamp counts as having no foreground record and fails
            // the check.
            if (lastForegroundAt <= 0L) {
                PushPortrait.logger.debug { "[Portrait] strategy3 not-in-use failed reason=no_foreground_record minutes=$inactiveMinutesForCheck" }
                false
            } else {
                val elapsedMillis = System.currentTimeMillis() - lastForegroundAt
                // With 30 minutes the requirement is 1,800,000 ms. A last foreground 20 minutes
                // ago (1,200,000 ms) fails; one exactly 30 or more minutes ago passes.
                val requiredMillis = inactiveMinutesForCheck.toLong() * MILLIS_PER_MINUTE
                val passed = elapsedMillis >= requiredMillis
                PushPortrait.logger.debug {
                    "[Portrait] strategy3 not-in-use minutes=$inactiveMinutesForCheck " +
                        "elapsed_ms=$elapsedMillis required_ms=$requiredMillis passed=$passed"
                }
                passed
            }
        } else {
            false
        }
        if (!notInUse) {
            Strategy3Trigger.logger.record { "[S3] strategy3 skip not_in_use=false" }
            strategy3Logger.record { "[S3Work] skip payload not built" }
            return null
        }
        val highActiveHours = PushPortrait.getHighActiveHours()
        // The hour comes from the default-time-zone Calendar, in the range 0 to 23.
        val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val hourMatched = highActiveHours.contains(currentHour)
        if (!hourMatched) {
            Strategy3Trigger.logger.record {
                "[S3] strategy3 skip hour_not_allowed current=$currentHour allowed=${highActiveHours.joinToString(",")}"
            }
            strategy3Logger.record { "[S3Work] skip payload not built" }
            return null
        }
        val canPushByWifi = PushPortrait.canPushWifi()
        val canPushByMobile = PushPortrait.canPushMobile()
        if (!canPushByWifi && !canPushByMobile) {
            Strategy3Trigger.logger.record { "[S3] strategy3 skip portrait_network_false" }
            strategy3Logger.record { "[S3Work] skip payload not built" }
            return null
        }
        val isNetworkConnected = NetworkUtils2.isNetworkConnected(AppContextHolder3.appContext())
        // A missing or throwing network service gives null, and that null feeds both the Wi-Fi
        // rule match and the mobile comparison.
        val appNetworkState = runCatching {
            pluggableSpi(INetworkStateService::class.java)?.networkStatus
        }.getOrNull()
        val wifiNetworkMatched = canPushByWifi && ListUtils3.matches(appNetworkState, Strategy3Trigger.networkRule)
        // The mobile side passes when the device reports a connection or the app network status
        // equals NOT_AVAILABLE. The Wi-Fi side passes only when the status matches
        // Strategy3Trigger.networkRule, and either side is enough.
        val mobileNetworkMatched = canPushByMobile && (isNetworkConnected || appNetworkState == AppState2.NOT_AVAILABLE)
        val networkMatched = wifiNetworkMatched || mobileNetworkMatched
        if (!networkMatched) {
            Strategy3Trigger.logger.record {
                "[S3] strategy3 skip network_rule canWifi=$canPushByWifi canMobile=$canPushByMobile " +
                    "networkConnected=$isNetworkConnected appNetwork=$appNetworkState"
            }
            strategy3Logger.record { "[S3Work] skip payload not built" }
            return null
        }
        // canPushWifi is read again here, so whenever Wi-Fi push is allowed the Wi-Fi text and
        // title are used, even if only the mobile side matched.
        val useWifiCopy = PushPortrait.canPushWifi()
        val resource = if (useWifiCopy) {
            R.plurals.Offline_Push_Strategy3_Content_WiFi
        } else {
            R.plurals.Offline_Push_Strategy3_Content_Mobile
        }
        // aggregatedCount selects the plural form; the fallback text replaces it if the plural
        // lookup fails.
        val content = getPluralText(resource, aggregatedCount, context)
        val title = context.getString(
            if (useWifiCopy) {
                R.string.Offline_Push_Strategy3_Title_WiFi
            } else {
                R.string.Offline_Push_Strategy3_Title_Mobile
            }
        )
        return OfflinePushPayload(attributionStrategy, content, title)
    }

    private companion object {
        private const val MILLIS_PER_MINUTE = 60_000L
    }
}
