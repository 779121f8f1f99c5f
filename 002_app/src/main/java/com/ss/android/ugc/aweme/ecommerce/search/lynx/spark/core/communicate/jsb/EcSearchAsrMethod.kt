/*
 * Handles bridge calls from the search page that drive speech-recognition sessions, with the
 * lower-cased `type` choosing start, cancel, end or check. Each handler builds an AsrBridgeResult
 * that carries the session id and a code (1 ok, 0 bad request, -1 no mic permission, -2 session
 * not found), and completes the CompletionBlock once on every path. Start passes this object to
 * AsrSessionManager as the session callback. The manager then reports progress through
 * onVolumeUpdate and onResult, which send it as IEventCenter events rather than through the block.
 * Cancel and end need the session id that start echoed back.
 */
package com.ss.android.ugc.aweme.ecommerce.search.lynx.spark.core.communicate.jsb

import android.Manifest
import android.app.Activity
import app.ui.AbsBridgeMethod
import app.ui.ActivityTrackerHolder
import app.ui.AsrBridgeParams
import app.ui.AsrBridgeResult
import app.ui.AsrSessionCallback
import app.ui.AsrSessionManager
import app.ui.ModelFactory
import app.ui.PermissionUtils
import app.ui.ViewUtils
import app.ui.XBridgeContext
import app.ui.toMap
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale
import java.util.UUID

/**
 * Capability:
 * - Support start/cancel/end/check by `type`.
 * - Send ASR update/result events through [IEventCenter].
 */
public class EcSearchAsrMethod : AbsBridgeMethod(), AsrSessionCallback {

    //region AbsBridgeMethod
    override fun handle(
        params: AsrBridgeParams,
        block: CompletionBlock<AsrBridgeResult>,
        context: XBridgeContext?,
    ) {
        // Lower-casing with Locale.ROOT makes the type match case-insensitively, whatever the
        // device locale; "Start" and "START" both reach handleStart.
        when (params.type.lowercase(Locale.ROOT)) {
            "start" -> handleStart(params, block)
            "cancel" -> handleCancel(params, block)
            "end" -> handleEnd(params, block)
            "check" -> handleCheck(params, block)
            else -> {
                // An unrecognised type fails with code 0 and the message "invalid type"; no
                // session is touched.
                val result = ModelFactory.create(AsrBridgeResult::class.java, IBridgeSdkContext?.containerID)
                result.apply {
                    code = 0
                    msg = "invalid type"
                }
                block.onFailure(0, result.msg ?: "", result)
            }
        }
    }
    //endregion

    //region command handlers
    /** Start one ASR session. */
    private fun handleStart(
        params: AsrBridgeParams,
        block: CompletionBlock<AsrBridgeResult>,
    ) {
        // A missing or blank id (null, "", "  ") is replaced by a random UUID, so the caller may
        // omit it. It then reads the id back from the result to cancel or end the session and to
        // match incoming events.
        val asrSessionID = params.asrSessionId?.ifBlank { null } ?: UUID.randomUUID().toString()
        val result = ModelFactory.create(AsrBridgeResult::class.java, IBridgeSdkContext?.containerID).apply {
            this.asrSessionId = asrSessionID
        }
        // Prefer the container's activity, fall back to the top activity
        val page: Activity? = IBridgeSdkContext?.ownerActivity()
            ?: ActivityTrackerHolder.current()?.topActivity()?.let { ViewUtils.resolveActivity(it) }
        // The activity may be null and is passed on as is. A false return is reported to the
        // caller as missing microphone permission.
        val started = AsrSessionManager.start(
            asrSessionID = asrSessionID,
            activity = page,
            callback = this,
            logId = params.logExtra,
        )
        if (!started) {
            result.code = -1
            result.msg = "no mic permission"
            block.onFailure(0, result.msg ?: "", result)
            return
        }

        // Code 1 means the session started; later progress arrives only through the callback
        // events below.
        result.code = 1
        result.msg = "ok"
        block.onSuccess(result, "")
    }

    /** Cancel one ASR session. */
    private fun handleCancel(
        params: AsrBridgeParams,
        block: CompletionBlock<AsrBridgeResult>,
    ) {
        val asrSessionID = params.asrSessionId?.ifBlank { null }
        val result = ModelFactory.create(AsrBridgeResult::class.java, IBridgeSdkContext?.containerID).apply {
            this.asrSessionId = asrSessionID
        }
        // Without an id the call fails with code 0 before the manager is asked anything.
        if (asrSessionID == null) {
            result.code = 0
            result.msg = "asr_session_id required"
            block.onFailure(0, result.msg ?: "", result)
            return
        }
        // An unknown session still completes through onSuccess, with code -2, so the caller has to
        // check the code and not only the success path.
        if (!AsrSessionManager.hasSession(asrSessionID, canceled = true)) {
            result.code = -2
            result.msg = "session not found"
        } else {
            result.code = 1
            result.msg = "ok"
        }
        block.onSuccess(result, "")
    }

    /** End one ASR session. */
    private fun handleEnd(
        params: AsrBridgeParams,
        block: CompletionBlock<AsrBridgeResult>,
    ) {
        val asrSessionID = params.asrSessionId?.ifBlank { null }
        val result = ModelFactory.create(AsrBridgeResult::class.java, IBridgeSdkContext?.containerID).apply {
            this.asrSessionId = asrSessionID
        }
        if (asrSessionID == null) {
            result.code = 0
            result.msg = "asr_session_id required"
            block.onFailure(0, result.msg ?: "", result)
            return
        }
        // Stops the session with the fixed reason "manual_stop". An unknown id gives the same code
        // -2 success as cancel.
        val ok = AsrSessionManager.stop(asrSessionID, reason = "manual_stop")
        if (!ok) {
            result.code = -2
            result.msg = "session not found"
        } else {
            result.code = 1
            result.msg = "ok"
        }
        block.onSuccess(result, "")
    }

    /** Check microphone permission status for current page. */
    private fun handleCheck(
        params: AsrBridgeParams,
        block: CompletionBlock<AsrBridgeResult>,
    ) {
        val asrSessionID = params.asrSessionId?.ifBlank { null }
        val result = ModelFactory.create(AsrBridgeResult::class.java, IBridgeSdkContext?.containerID).apply {
            this.asrSessionId = asrSessionID
        }
        // Prefer the container's activity, fall back to the top activity
        val page: Activity? = IBridgeSdkContext?.ownerActivity()
            ?: ActivityTrackerHolder.current()?.topActivity()?.let { ViewUtils.resolveActivity(it) }
        // With no activity found, the result counts as not granted, so check fails with -1 as it
        // would for a denied permission. On success only the code is set; msg stays unset.
        val granted = page?.let { PermissionUtils.hasPermission(it, Manifest.permission.RECORD_AUDIO) } ?: false
        if (granted) {
            result.code = 1
            block.onSuccess(result, "")
            return
        }
        result.code = -1
        result.msg = "no mic permission"
        block.onFailure(0, result.msg ?: "", result)
    }
    //endregion

    //region AsrSessionCallback
    /** Send ASR volume update event. */
    override fun onVolumeUpdate(asrSessionID: String, values: JSONArray) {
        // The volume array is forwarded unchanged, tagged with the session id, and converted to a
        // map for the event center. If pluggableSpi yields null, the event is dropped without
        // error.
        val map = JSONObject()
            .put("asr_session_id", asrSessionID)
            .put("values", values)
        IEventCenter::class.java.pluggableSpi()?.send(
            "ec_search_asr_update",
            map.toMap(),
        )
    }

    /** Send ASR result event. */
    override fun onResult(
        asrSessionID: String,
        status: String,
        text: String?,
        errorCode: Int?,
        errorMessage: String?,
        durationMs: Long,
        isFinal: Boolean,
        requestID: String?,
        stopReason: String?,
    ) {
        // The four base keys are always sent, with is_final as 1 or 0. Text is added whenever it
        // is non-null, even if empty, while request_id, error_message and stop_reason are left out
        // when null or blank. For example, a final result with text "" and no error sends
        // asr_session_id, status, duration, is_final=1 and text="".
        val map = JSONObject().apply {
            put("asr_session_id", asrSessionID)
            put("status", status)
            put("duration", durationMs)
            put("is_final", if (isFinal) 1 else 0)
            if (!requestID.isNullOrBlank()) {
                put("request_id", requestID)
            }
            if (text != null) {
                put("text", text)
            }
            if (errorCode != null) {
                put("error_code", errorCode)
            }
            if (!errorMessage.isNullOrBlank()) {
                put("error_message", errorMessage)
            }
            if (!stopReason.isNullOrBlank()) {
                put("stop_reason", stopReason)
            }
        }
        IEventCenter::class.java.pluggableSpi()?.send(
            "ec_search_asr_result",
            map.toMap(),
        )
    }
    //endregion
}
