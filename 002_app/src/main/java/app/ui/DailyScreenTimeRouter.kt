/*
 * Handles a daily screen time UI config by reading its integer type and dispatching on it. For the
 * popup type it first asks the digital wellbeing service whether upload is allowed, and a false
 * answer logs a suppression and stops. Otherwise it opens the schema through SmartRouter unless a
 * Spark activity already shows a matching URI, or shows the compliance popup when the schema is
 * null or empty, and then logs shown events. The two push types need a non-null schema, open it,
 * and send a not-show-reminder status. Every rejected config goes to RouterLogger.logFailure
 * instead of throwing.
 */
package app.ui

import android.content.Context
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.screen.interfaces.PnSDigitalWellbeingSDKService
import org.json.JSONObject

/**
 * Routes daily screen time UI configs: the popup type opens its Spark schema (or the compliance
 * popup when no schema is given), the push types open their schema directly.
 */
class DailyScreenTimeRouter : RouteHandler {

    /**
     * Resolved on first access and then cached; it may be null, and every use below goes through a
     * safe call, so a missing service just skips those calls.
     */
    val digitalWellbeingService: PnSDigitalWellbeingSDKService? by lazy {
        pluggableSpi(PnSDigitalWellbeingSDKService::class.java)
    }

    public override fun handle(context: Context?, uiConfig: JSONObject?) {
        // A missing field or a null uiConfig gives null here, which is logged as an invalid type
        // with the literal string "null" in the extras.
        val dailyScreenTimeType = JsonFields.getInt("daily_screen_time_type", uiConfig)
        if (dailyScreenTimeType == null) {
            RouterLogger.logFailure(
                "ui_config_invalid",
                PageType.DAILY_SCREEN_TIME.key,
                uiConfig,
                "invalid_daily_screen_time_type",
                "router",
                mapOf("daily_screen_time_type" to "null"),
            )
            return
        }

        when (dailyScreenTimeType) {
            DailyScreenTimeType.DAILY_SCREEN_TIME_POPUP.value -> {
                val schema = JsonFields.getString("schema", uiConfig)
                val digital = digitalWellbeingService
                // Only an explicit false suppresses the popup; a null service or a null result
                // falls through and the popup is shown.
                val shouldUpload = digital?.shouldUpload()
                if (shouldUpload == false) {
                    // The false result proves digital is non-null, so isActive() is called
                    // directly; true blames the sleep hour page and false the digital wellbeing
                    // popup, in both extras fields.
                    val sleepHourShowing = digital.isActive()
                    RouterLogger.logFailure(
                        "suppressed",
                        PageType.DAILY_SCREEN_TIME.key,
                        uiConfig,
                        "can_show_popup_false",
                        "time_lock_helper",
                        mapOf(
                            "suppression_reason" to if (sleepHourShowing) {
                                "sleep_hour_showing"
                            } else {
                                "dw_popup_showing"
                            },
                            "blocking_feature" to if (sleepHourShowing) {
                                "sleep_hour"
                            } else {
                                "dw_popup"
                            },
                            "daily_screen_time_type" to dailyScreenTimeType.toString(),
                        ),
                    )
                    return
                }
                if (!schema.isNullOrEmpty()) {
                    // DeepLinkMatcher is the receiver here so that matches() below resolves
                    // against it.
                    DeepLinkMatcher.run {
                        if (context != null) {
                            // Any exception thrown while building the SparkContext, parsing the
                            // URL, scanning activities or opening the route is caught here and
                            // handled by the fallback below.
                            val opened = runCatching {
                                val schemaCtx = SparkContext()
                                schemaCtx.setSchema(schema)
                                val parsedSchema = UriProtector.parse(schemaCtx.getUrl())
                                // Scans every tracked activity; a cleared reference or a non-Spark
                                // activity yields a null URI that is passed to matches() as is.
                                val hasAlreadyContainedSpark = ActivityTracker.allRefs().any { ref ->
                                    val resolvedActivity = ref.activity?.let { ActivityResolver.resolve(it) }
                                    val sparkUri = (resolvedActivity as? SparkActivity)?.pageContainer?.getUri()
                                    matches(parsedSchema, sparkUri)
                                }
                                // The page is already open in a Spark activity.
                                if (hasAlreadyContainedSpark) return@run
                                val route = SmartRouter.buildRoute(context, schema)
                                route.open()
                            }
                            // The fallback opens the schema without the duplicate check, so a
                            // failure anywhere in the check still shows the page.
                            if (opened.isFailure) {
                                SmartRouter.buildRoute(context, schema).open()
                            }
                        }
                    }
                } else {
                    // Reached for a null or empty schema; it opens the popup through the
                    // compliance time lock service and needs no context.
                    ComplianceServiceProvider.timeLockService().showDailyScreenTimePopup()
                }
                // Runs after either branch, including when context was null and nothing was
                // opened; the limit and the current epoch milliseconds both go out as strings.
                val dailyLimitMinutes = ComplianceServiceProvider.timeLockService().dailyLimitMinutes()
                val extraParams = mutableMapOf(
                    "daily_limit_minutes" to dailyLimitMinutes.toString(),
                    "time_to_show_ms" to System.currentTimeMillis().toString(),
                )
                // The id is copied whenever the key exists, even when its value is empty.
                if (uiConfig?.has("stm_message_id") == true) {
                    uiConfig.optString("stm_message_id", "").let { extraParams["stm_message_id"] = it }
                }
                // optString returns an empty string for a missing key, so takeIf drops both
                // missing and blank sources.
                uiConfig?.optString("source")
                    ?.takeIf { it.isNotBlank() }
                    ?.let { extraParams["source"] = it }
                digitalWellbeingService?.logEvent("daily_screen_time_block_shown", extraParams)
                EventTracker.log(
                    "aggregate_screen_time_infra",
                    ParamBuilder().apply {
                        putEncoded("current_stage", "openDailyScreenTimePage")
                        RouterLogger.appendUiConfig(this, uiConfig)
                    }.values,
                )
            }
            // Both push types share this branch, and only a null schema is rejected here.
            DailyScreenTimeType.DAILY_SCREEN_TIME_NORMAL_PUSH.value,
            DailyScreenTimeType.DAILY_SCREEN_TIME_CHALLENGE_PUSH.value -> {
                val schema = JsonFields.getString("schema", uiConfig)
                if (schema == null) {
                    RouterLogger.logFailure("ui_config_invalid", PageType.DAILY_SCREEN_TIME.key, uiConfig, "missing_schema", "router", mapOf("daily_screen_time_type" to dailyScreenTimeType.toString()))
                    return
                }
                SmartRouter.buildRoute(context, schema).open()
                // Sent after the route opens, telling the service not to show its reminder for the
                // daily screen time page.
                digitalWellbeingService?.sendStatusAction(
                    PageType.DAILY_SCREEN_TIME,
                    StatusId.STATUS_ID_NOT_SHOW_REMINDER,
                    null,
                )
            }
            else -> {
                // Any other type value is logged as an unknown UI type and nothing opens.
                RouterLogger.logFailure(
                    "unknown_ui_type",
                    PageType.DAILY_SCREEN_TIME.key,
                    uiConfig,
                    "unknown_daily_screen_time_type",
                    "router",
                    mapOf("daily_screen_time_type" to (dailyScreenTimeType.toString())),
                )
            }
        }
    }
}
