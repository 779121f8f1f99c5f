/*
 * Handles a sleep-hour UI config by its integer type. The push type opens its schema through
 * SmartRouter when system notifications are off. It opens at once or, when the current Spark page
 * matches a blocked keyword, after the activity stream emits, with pendingSubscription holding
 * that wait until openSparkPage disposes it. The two meditation types then need an open_state.
 * Close asks the protection service to close the page when either service reports it active, and
 * any other state opens the page with start and end times, as a Lynx overlay URL or a plain
 * sleep-hour page depending on a flag.
 */
package app.ui

import android.content.Context
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.compliance.api.model.FeedLynxOverlayConfig
import com.ss.android.ugc.aweme.compliance.api.model.SleepHourServerDrivenConfig
import com.ss.android.ugc.aweme.compliance.api.services.teenmode.IProtectionService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.screen.interfaces.PnSDigitalWellbeingSDKService
import org.json.JSONObject

/**
 * Routes sleep-hour UI configs: push configs open their schema as a Spark page, meditation
 * configs show or close the sleep-hour page through the protection service.
 */
class SleepHourRouter : RouteHandler {

    val digitalWellbeingService: PnSDigitalWellbeingSDKService? by lazy {
        pluggableSpi(PnSDigitalWellbeingSDKService::class.java)
    }

    val protectionService: IProtectionService? by lazy {
        pluggableSpi(IProtectionService::class.java)
    }

    /**
     * Holds the deferred push open; it is replaced on each deferral and cleared only inside
     * openSparkPage.
     */
    var pendingSubscription: Disposable? = null

    public override fun handle(context: Context?, uiConfig: JSONObject?) {
        if (uiConfig == null) {
            RouterLogger.logFailure("ui_config_missing", PageType.SLEEP_HOUR.key, null, "nil_ui_config", "router", null)
            return
        }

        // Captured once when handling starts; the deferred path ignores it and uses the activity
        // carried by each stream event instead.
        val activity = ActivityTracker.currentRef()?.activity

        // Read before the type check but used only by the meditation types; push configs never
        // validate it.
        val openState     = JsonFields.getInt("open_state", uiConfig)
        val sleepHrsType  = JsonFields.getInt("sleep_hours_type", uiConfig)
        if (sleepHrsType == null) {
            RouterLogger.logFailure(
                "ui_config_invalid",
                PageType.SLEEP_HOUR.key,
                uiConfig,
                "invalid_sleep_hours_type",
                "router",
                null,
            )
            return
        }
        // Push ends inside its branch and unknown types log and return, so only the two meditation
        // types fall through to the open_state handling below.
        when (sleepHrsType) {
            SleepHourType.SLEEP_HOUR_PUSH.value -> {
                val schema = JsonFields.getString("schema", uiConfig)
                if (schema == null) {
                    RouterLogger.logFailure("ui_config_invalid", PageType.SLEEP_HOUR.key, uiConfig, "missing_schema", "router", null)
                    return
                }
                // With system notifications enabled, the push page is not shown at all, not even
                // deferred.
                if (PushFlags.systemNotificationsEnabled.value) {
                    RouterLogger.logFailure(
                        "feature_gated",
                        PageType.SLEEP_HOUR.key,
                        uiConfig,
                        "sleep_hours_push_system_notifications_enabled",
                        "router",
                        null,
                    )
                    return
                }
                // When a blocked reminder page is on screen, the open waits for activity events
                // instead of opening the push page on top of it.
                if (canShowPage()) {
                    openSparkPage(activity, schema, uiConfig)
                } else {
                    // Wait for the activity stream before opening the page.
                    pendingSubscription = ActivityTracker
                        .events()
                        .current()
                        .LJLI(SchedulerProvider.scheduler)
                        .LJJJZ(IoScheduler.scheduler())
                        .subscribe { ref ->
                            openSparkPage(ref.activity, schema, uiConfig)
                        }
                }
                return
            }
            SleepHourType.SLEEP_HOUR_MEDITATION_RETURN_FOR_NOW.value,
            SleepHourType.SLEEP_HOUR_MEDITATION_RETURN_IN_15_MINS.value -> Unit
            else -> {
                RouterLogger.logFailure("unknown_ui_type", PageType.SLEEP_HOUR.key, uiConfig, "unknown_sleep_hours_type", "router", null)
                return
            }
        }
        // A missing open_state is fatal only for meditation configs, because push configs returned
        // above.
        if (openState == null) {
            RouterLogger.logFailure("ui_config_invalid", PageType.SLEEP_HOUR.key, uiConfig, "missing_open_state", "router", null)
            return
        }

        // Close is accepted when either source reports the page as active; it fails only when both
        // report false or are unavailable.
        if (openState == OpenState.CLOSE.value) {
            if (digitalWellbeingService?.isActive() != true && protectionService?.isSleepHourPageShowing() != true) {
                RouterLogger.logFailure("page_not_showing", PageType.SLEEP_HOUR.key, uiConfig, "sleep_hour_close_no_page", "router", null)
                return
            }
            protectionService?.closeSleepHourPage("server_close")
            return
        }

        // Open is refused when either source already reports the page, so the config is logged
        // instead of showing the page a second time.
        if (digitalWellbeingService?.isActive() == true || protectionService?.isSleepHourPageShowing() == true) {
            RouterLogger.logFailure("page_showing", PageType.SLEEP_HOUR.key, uiConfig, "sleep_hour_already_showing", "router", null)
            return
        }

        val startTime = JsonFields.getString("start_time", uiConfig)
        val endTime = JsonFields.getString("end_time", uiConfig)
        // Null, empty and whitespace-only times are all rejected before the config is built.
        if (startTime.isNullOrBlank() || endTime.isNullOrBlank()) {
            RouterLogger.logFailure("ui_config_invalid", PageType.SLEEP_HOUR.key, uiConfig, "missing_sleep_hour_fields", "router", null)
            return
        }

        // The first argument is true only for RETURN_FOR_NOW, so RETURN_IN_15_MINS builds a config
        // with it set to false.
        val config = SleepHourServerDrivenConfig(
            sleepHrsType == SleepHourType.SLEEP_HOUR_MEDITATION_RETURN_FOR_NOW.value,
            startTime,
            endTime,
        )
        if (TimeLockFlags.isNewMeditationPageEnabled()) {
            val url = UrlBuilder(
                "aweme://roma_redirect/?spark_page=sleep_hour_meditation",
            ).apply {
                // page_type is "0" when the config reports first shown and "1" otherwise; for
                // example, if isFirstShown is false and the times are 22:00 and 07:00, the URL
                // gets page_type=1 plus start_time and end_time parameters.
                addQueryParameter("page_type", if (config.isFirstShown) "0" else "1")
                config.startTime?.let { addQueryParameter("start_time", it) }
                config.endTime?.let { addQueryParameter("end_time", it) }
            }.build()
            protectionService?.showFeedLynxOverlay(FeedLynxOverlayConfig(url))
        } else {
            protectionService?.showSleepHourPage(config)
        }
    }

    /** False when the current page is a Spark page whose schema contains one of [blockedPageKeywords]. */
    fun canShowPage(): Boolean {
        val activity = ActivityTracker.currentRef()?.activity
        if (activity is SparkActivity) {
            // Keywords are matched as plain substrings of the schema; a null schema or a non-Spark
            // activity never blocks.
            if (blockedPageKeywords.any { activity.getSchema()?.contains(it) == true }) return false
        }
        return true
    }

    fun openSparkPage(context: Context?, schema: String, uiConfig: JSONObject?) {
        // Returns before disposing, so a pending subscription stays active and the next activity
        // event tries again.
        if (context == null) {
            RouterLogger.logFailure("open_rejected", PageType.SLEEP_HOUR.key, uiConfig, "sleep_hour_push_null_context", "router", null)
            return
        }
        // The flag is checked again because a deferred call can run long after handle() checked
        // it; when the flag is on, nothing opens but the subscription is still disposed.
        if (!PushFlags.systemNotificationsEnabled.value) {
            SmartRouter.buildRoute(context, schema).open()
            digitalWellbeingService?.sendStatusAction(
                PageType.SLEEP_HOUR,
                StatusId.STATUS_ID_NOT_SHOW_REMINDER,
                null,
            )
        }
        // Disposed on every call that has a context, including direct calls from handle(), which
        // also drops any subscription left from an earlier deferral.
        pendingSubscription?.dispose()
        pendingSubscription = null
    }

    // Schema fragments of reminder pages that defer opening the push page.
    val blockedPageKeywords = listOf(
        "sleep-hour-reminder",
        "digital-wellbeing-react",
    )
}
