/*
 * Handles one screen-time action payload: it parses a JSON string, logs that it arrived, then
 * rejects it, only schedules the next trigger, or delivers the action and logs it as processed.
 * perform drives the whole flow. Each early exit reports a reason through the service's
 * reportFailure and closes the trace section before returning; any Throwable thrown inside the try
 * goes to reportException. When ScreenTimeFlags.isEnabled() is true, a router is required and each
 * message id passes through MessageDedupe before routing; otherwise a missing router falls back to
 * a broadcast through the app context. finishAfterRoute delivers routed actions and logs the
 * processed event.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.screen.interfaces.ScreenTimeActionRouter
import com.ss.android.ugc.tiktok.pns.screen.serviceimpl.PnSDigitalWellbeingSDKServiceImpl
import kotlin.jvm.internal.AwS0S2010000_12_I1
import kotlin.jvm.internal.AwS138S1100000_12_I1
import kotlin.jvm.internal.AwS1S3010000_12_I1
import kotlin.jvm.internal.AwS26S2000000_12_I1
import kotlin.jvm.internal.AwS515S0100000_12_I1
import kotlin.jvm.internal.AwS66S1000000_12_I1
import kotlin.jvm.internal.AwS9S3000000_12_I1
import org.json.JSONObject

class HandleActionContinuation(
    val service: PnSDigitalWellbeingSDKServiceImpl,
    val payload: String?,
    val source: String
) {
    /**
     * Trace begin and end must stay paired: each early return calls TraceLogger.end itself, and
     * the normal and caught-exception paths reach the end call after the catch.
     */
    fun perform() {
        TraceLogger.begin("PnSDigitalWellbeingSDKServiceImpl@3d33.handleAction$1")
        val impl = service
        val payloadText = payload
        val sourceName = source
        val TAG = ""
        // The flag is read once, so every branch below sees the same value for the whole pass.
        val STM_PATH_ENABLED = ScreenTimeFlags.isEnabled()
        AwS0S2010000_12_I1(sourceName, STM_PATH_ENABLED, payloadText, 0)
        try {
            // A payload that is null or only whitespace, such as "   ", is rejected before any
            // parsing.
            if (payloadText == null || payloadText.isBlank()) {
                AwS66S1000000_12_I1(sourceName, 0)
                impl.reportFailure(
                    "null_or_blank_payload",
                    source = sourceName,
                    message = "null_or_blank_payload"
                )
                TraceLogger.end("PnSDigitalWellbeingSDKServiceImpl@3d33.handleAction$1")
                return
            }
            val root: JSONObject
            try {
                // Text that is not a JSON object, such as "{" or "[]", makes this constructor
                // throw, and the payload is reported as json_parse_failed.
                root = JSONObject(payloadText)
            } catch (parseError: Exception) {
                AwS515S0100000_12_I1(parseError, 14)
                impl.reportFailure(
                    "parse",
                    source = sourceName,
                    message = "json_parse_failed"
                )
                TraceLogger.end("PnSDigitalWellbeingSDKServiceImpl@3d33.handleAction$1")
                return
            }
            // optString falls back to "" for a missing key, so actionId is non-null here. Blank
            // values are turned into null, so later checks only need to handle absent ids.
            var actionId: String? = root.optString("action_id", "")
            if (actionId!!.isBlank()) {
                actionId = null
            }
            var uiConfig: JSONObject? = root.optJSONObject("ui_config")
            // isNull is true for both a missing key and an explicit JSON null, and both give null.
            // A non-numeric value makes optLong return 0, so "expiration_time":"abc" becomes 0 and
            // is later treated as expired.
            val expirationTime: Long? = if (!root.isNull("expiration_time")) root.optLong("expiration_time") else null
            val nextTriggerTime: Long? = if (!root.isNull("next_trigger_time")) root.optLong("next_trigger_time") else null
            var messageId: String? = root.optString("stm_message_id", "")
            if (messageId!!.isBlank()) {
                messageId = null
            }
            // Times are compared in whole seconds: 5999 ms becomes 5.
            val nowSec = System.currentTimeMillis() / 1000
            ActionInfo(
                expiration = expirationTime,
                actionId = actionId,
                messageId = messageId,
                source = sourceName,
                nextTriggerTime = nextTriggerTime
            )
            // The received event is logged before the expiry and routing checks, so it counts
            // every payload that parsed. A missing next trigger time is logged as -1.
            val receivedPairs = arrayOfNulls<Pair<String, String>>(5)
            val actionIdValue = actionId ?: ""
            receivedPairs[0] = Pair("action_id", actionIdValue)
            val hasNextTrigger = (nextTriggerTime != null).toString()
            receivedPairs[1] = Pair("has_next_trigger_time", hasNextTrigger)
            val fallbackTime = -1L
            val nextTriggerSec = (if (nextTriggerTime != null) nextTriggerTime else -1L).toString()
            receivedPairs[2] = Pair("next_trigger_time_sec", nextTriggerSec)
            val hasExpiration = (expirationTime != null).toString()
            receivedPairs[3] = Pair("has_expiration", hasExpiration)
            receivedPairs[4] = Pair("source", sourceName)
            // requireNoNulls throws if any slot is still unset, so all five indices must be filled
            // before this call.
            val map = MapUtils2.mutableMapFrom(*receivedPairs.requireNoNulls())
            if (STM_PATH_ENABLED) {
                map.put("stm_message_id", messageId ?: "")
            }
            impl.logEvent("screen_time_bytesync_received", map)
            // The comparison is strict: with expiration 100, a nowSec of 100 still proceeds and a
            // nowSec of 101 is reported as expired.
            if (expirationTime != null && expirationTime < nowSec) {
                ExpiredActionEvent(actionId, expirationTime, nowSec, sourceName)
                impl.reportFailure(
                    "expired",
                    actionId = actionId,
                    source = sourceName,
                    messageId = messageId,
                    message = "expired"
                )
                TraceLogger.end("PnSDigitalWellbeingSDKServiceImpl@3d33.handleAction$1")
                return
            }
            if (actionId.isNullOrBlank()) {
                // Without an action id only the next trigger time can be scheduled.
                when (impl.scheduleNextTrigger(nextTriggerTime, null, sourceName, messageId, STM_PATH_ENABLED).ordinal) {
                    // Schedule-only success is logged as processed, with schedule_only set to 1
                    // and an empty action_id.
                    0 -> {
                        val pairs = arrayOfNulls<Pair<String, String>>(5)
                        pairs[0] = Pair("action_id", "")
                        pairs[1] = Pair("has_next_trigger_time", "true")
                        val triggerSec = (if (nextTriggerTime != null) nextTriggerTime else fallbackTime).toString()
                        pairs[2] = Pair("next_trigger_time_sec", triggerSec)
                        pairs[3] = Pair("schedule_only", "1")
                        pairs[4] = Pair("source", sourceName)
                        val map = MapUtils2.mutableMapFrom(*pairs.requireNoNulls())
                        if (STM_PATH_ENABLED) {
                            map.put("stm_message_id", messageId ?: TAG)
                            map.put("dedup_skip", "0")
                        }
                        AwS26S2000000_12_I1(messageId, sourceName, 0)
                        impl.logEvent("screen_time_bytesync_processed", map)
                    }
                    // The next trigger could not be scheduled, so the missing action id is
                    // reported together with whether a trigger time was present.
                    1 -> {
                        val hasNext = (nextTriggerTime != null).toString()
                        impl.reportFailure(
                            "no_match",
                            source = sourceName,
                            messageId = messageId,
                            message = "no_action_id",
                            eventParams = MapUtils.singleEntryMap(Pair("has_next_trigger_time", hasNext))
                        )
                    }
                    // The failure message is "sched:" followed by the message id. Any ordinal
                    // without a branch throws, and the outer catch reports it as an exception.
                    2 -> {
                        impl.reportFailure(
                            "schedule_dedup_skip",
                            source = sourceName,
                            messageId = messageId,
                            message = StringBuilderUtils.release(StringBuilderUtils.acquire().append("sched:").append(messageId ?: TAG))
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                TraceLogger.end("PnSDigitalWellbeingSDKServiceImpl@3d33.handleAction$1")
                return
            }
            // The router may be null. The context is used only for the broadcast fallback in
            // finishAfterRoute.
            val router = pluggableSpi(ScreenTimeActionRouter::class.java) as ScreenTimeActionRouter?
            val context: Context? = impl.appContext
            // With the flag on, a router is mandatory and the context does not matter. With the
            // flag off, a missing router is accepted only when a context exists to broadcast
            // through.
            if (STM_PATH_ENABLED) {
                if (router == null) {
                    AwS26S2000000_12_I1(actionId, sourceName, 1)
                    impl.reportFailure(
                        "no_router",
                        actionId = actionId,
                        source = sourceName,
                        messageId = messageId,
                        message = "no_router"
                    )
                    TraceLogger.end("PnSDigitalWellbeingSDKServiceImpl@3d33.handleAction$1")
                    return
                }
            } else if (router == null) {
                if (context == null) {
                    AwS66S1000000_12_I1(actionId, 1)
                    impl.reportFailure(
                        "no_router",
                        actionId = actionId,
                        source = sourceName,
                        messageId = messageId,
                        message = "no_router_and_no_broadcast_context"
                    )
                    TraceLogger.end("PnSDigitalWellbeingSDKServiceImpl@3d33.handleAction$1")
                    return
                }
            }
            // An available router that refuses the id ends processing here; there is no fallback
            // to broadcast even when a context exists.
            if (router != null && !router.canRoute(actionId)) {
                AwS26S2000000_12_I1(actionId, sourceName, 2)
                impl.reportFailure(
                    "unroutable",
                    actionId = actionId,
                    source = sourceName,
                    messageId = messageId,
                    message = "unroutable_action_id"
                )
                TraceLogger.end("PnSDigitalWellbeingSDKServiceImpl@3d33.handleAction$1")
                return
            }
            // Only a message id that MessageDedupe.tryRecord accepts is scheduled and routed.
            // Because blank ids were turned into null, missingMessageId is true exactly when
            // messageId is null.
            if (STM_PATH_ENABLED) {
                val missingMessageId: Boolean
                if (messageId != null && !messageId.isBlank()) {
                    missingMessageId = false
                    if (MessageDedupe.tryRecord(messageId, sourceName)) {
                        impl.scheduleNextTrigger(nextTriggerTime, actionId, sourceName, null, false)
                        finishAfterRoute(impl, router, context, actionId, messageId, sourceName, STM_PATH_ENABLED, TAG, uiConfig)
                        TraceLogger.end("PnSDigitalWellbeingSDKServiceImpl@3d33.handleAction$1")
                        return
                    }
                } else {
                    missingMessageId = true
                }
                AwS1S3010000_12_I1(actionId, messageId, missingMessageId, sourceName, 0)
                AwS1S3010000_12_I1(actionId, messageId, sourceName, missingMessageId, 1)
                // A duplicate or missing message id is logged as processed with dedup_skip 1 and
                // is not delivered. A missing id is also reported as missing_msg_id.
                val pairs = arrayOfNulls<Pair<String, String>>(4)
                pairs[0] = Pair("action_id", actionId)
                val messageIdValue = messageId ?: TAG
                pairs[1] = Pair("stm_message_id", messageIdValue)
                pairs[2] = Pair("source", sourceName)
                pairs[3] = Pair("dedup_skip", "1")
                impl.logEvent("screen_time_bytesync_processed", MapUtils2.mapFrom(*pairs.requireNoNulls()))
                if (missingMessageId) {
                    impl.reportFailure(
                        "missing_msg_id",
                        actionId = actionId,
                        source = sourceName,
                        messageId = messageId,
                        message = "missing_stm_message_id"
                    )
                }
                TraceLogger.end("PnSDigitalWellbeingSDKServiceImpl@3d33.handleAction$1")
                return
            }
            // With the flag off there is no deduplication, so a repeated payload is scheduled and
            // delivered again.
            impl.scheduleNextTrigger(nextTriggerTime, actionId, sourceName, null, false)
            finishAfterRoute(impl, router, context, actionId, messageId, sourceName, STM_PATH_ENABLED, TAG, uiConfig)
        } catch (error: Throwable) {
            // Catching Throwable also covers Errors and the unmatched-ordinal exception above.
            reportException(impl, sourceName, error)
        }
        TraceLogger.end("PnSDigitalWellbeingSDKServiceImpl@3d33.handleAction$1")
    }

    /**
     * This runs only after the checks in perform. With the flag off, router being null means
     * context is non-null, so one of the two delivery paths below always runs.
     */
    private fun finishAfterRoute(
        impl: PnSDigitalWellbeingSDKServiceImpl,
        router: ScreenTimeActionRouter?,
        context: Context?,
        actionId: String,
        messageId: String?,
        sourceName: String,
        STM_PATH_ENABLED: Boolean,
        TAG: String,
        initialUiConfig: JSONObject?
    ) {
        var uiConfig = initialUiConfig
        // Because of the "or", a non-blank source alone is enough. For example, a null messageId
        // with source "push" gives {"stm_message_id":"","source":"push"}. When both are blank, the
        // config passes through unchanged and may be null.
        if (messageId != null && !messageId.isBlank() || !sourceName.isBlank()) {
            // Rebuilding from ViewUtils.stringify output creates a new JSONObject, so the added
            // keys do not go into the object taken from the parsed payload.
            uiConfig = if (uiConfig != null) JSONObject(ViewUtils.stringify(uiConfig)) else JSONObject()
            uiConfig.put("stm_message_id", messageId ?: "")
            if (!sourceName.isBlank()) {
                uiConfig.put("source", sourceName)
            }
        }
        // The router takes priority. The direct-route event records the action id under the
        // "message" key.
        if (router != null) {
            AwS9S3000000_12_I1(actionId, messageId, sourceName, 0)
            router.route(actionId, uiConfig)
            val pairs = arrayOfNulls<Pair<String, String>>(3)
            pairs[0] = Pair("current_stage", "direct_route")
            pairs[1] = Pair("message", actionId)
            val messageIdValue = messageId ?: ""
            pairs[2] = Pair("stm_message_id", messageIdValue)
            val map = MapUtils2.mutableMapFrom(*pairs.requireNoNulls())
            if (!sourceName.isBlank()) {
                map.put("source", sourceName)
            }
            impl.logEvent("aggregate_screen_time_infra", map)
        } else if (context != null) {
            AwS9S3000000_12_I1(actionId, messageId, sourceName, 1)
            impl.broadcastAction(context, actionId, uiConfig)
        }
        // The processed event is logged after either delivery path, with dedup_skip 0 when the
        // flag is on.
        val map = MapUtils2.mutableMapFrom(
            Pair("action_id", actionId),
            Pair("source", sourceName)
        )
        if (STM_PATH_ENABLED) {
            map.put("stm_message_id", messageId ?: TAG)
            map.put("dedup_skip", "0")
        }
        AwS9S3000000_12_I1(actionId, messageId, sourceName, 2)
        impl.logEvent("screen_time_bytesync_processed", map)
    }

    /**
     * A null exception message is reported as "Unknown error", and the exception's simple class
     * name, such as IllegalStateException, goes into the event parameters.
     */
    private fun reportException(impl: PnSDigitalWellbeingSDKServiceImpl, sourceName: String, error: Throwable) {
        AwS138S1100000_12_I1(error, sourceName, 2)
        val message = error.message
        val errorMessage = message ?: "Unknown error"
        val simpleName = error.javaClass.simpleName
        impl.reportFailure(
            "exception",
            source = sourceName,
            message = errorMessage,
            eventParams = MapUtils.singleEntryMap(Pair("exception_class", simpleName))
        )
    }
}
