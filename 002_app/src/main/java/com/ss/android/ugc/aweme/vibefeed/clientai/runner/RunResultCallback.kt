/*
 * Checks a Pitaya task result in three stages: SDK success, a match with the request, then field
 * types. Each rejection goes to runner.dispatchFailure with its own code and reason. An accepted
 * result is cached under a user-scoped key, in memory at once and in persistent storage through an
 * executor. It is then reported to metrics and logs before reaching onComplete. All paths share
 * one guarded dispatcher, so onComplete runs at most once.
 */
package com.ss.android.ugc.aweme.vibefeed.clientai.runner

import android.os.SystemClock
import com.bytedance.pitaya.api.PTYTaskResultCallback
import com.bytedance.pitaya.api.bean.PTYError
import com.bytedance.pitaya.api.bean.PTYPackageInfo
import com.bytedance.pitaya.api.bean.PTYTaskData
import common.AccountUtils
import common.ClientAiLog
import common.PitayaLogger
import common.PitayaMetrics
import common.PitayaTaskRunner
import common.PredictionResult
import common.RunContext
import common.ScoreCache
import common.VibeIntentType

/**
 * Turns a Pitaya task result into a [PredictionResult]: checks it against the request, caches it and
 * reports metrics. Every failure, including an exception thrown while handling the result, completes with null.
 */
class RunResultCallback(
    private val startTime: Long,
    private val runner: PitayaTaskRunner,
    private val context: RunContext,
    private val feedOpen: Boolean,
    private val intentType: VibeIntentType,
    private val onComplete: (PredictionResult?) -> Unit,
) : PTYTaskResultCallback {

    override fun onResult(
        isSuccess: Boolean,
        error: PTYError?,
        taskData: PTYTaskData?,
        packageInfo: PTYPackageInfo?
    ) {
        // Elapsed time is taken on the uptime clock, so startTime must come from
        // SystemClock.uptimeMillis as well.
        val totalMs = SystemClock.uptimeMillis() - startTime
        var invoked = false
        // The invoked flag keeps onComplete to a single run: if onComplete throws while handling a
        // prediction, the catch block's null dispatch is dropped because the flag is already set.
        val safeDispatch: ((PredictionResult?) -> Unit) = { result -> if (!invoked) { invoked = true; onComplete(result) } }
        try {
            val params = taskData?.params
            // A success flag without params still fails, and with no error object the code is -1.
            if (!isSuccess || params == null) {
                val code = error?.code ?: -1
                runner.dispatchFailure(code, totalMs, intentType, feedOpen, context.chateoRetried, "sdk fail", safeDispatch)
                return
            }
            val curConvId = params.optString("cur_conversation_id")
            val predictTarget = params.optString("predict_target")
            // Rejects a result whose conversation id or predict target differs from this request,
            // using code 101.
            if (curConvId != context.conversationId || predictTarget != intentType.protocolValue) {
                runner.dispatchFailure(101, totalMs, intentType, feedOpen, context.chateoRetried, "mismatch", safeDispatch)
                return
            }
            val rawScore = params.opt("model_predict_score")
            val rawResult = params.opt("model_predict_result")
            val rawTrace = params.opt("pitaya_trace_id")
            if (rawScore !is Number || rawResult !is Number || rawTrace !is String || rawTrace.isEmpty()) {
                runner.dispatchFailure(100, totalMs, intentType, feedOpen, context.chateoRetried, "field invalid", safeDispatch)
                return
            }

            val prediction = PredictionResult(
                conversationId = context.conversationId,
                intentType = intentType,
                score = rawScore.toDouble(),
                modelResult = rawResult.toInt(),
                pitayaTraceId = rawTrace,
                timestamp = System.currentTimeMillis(),
            )
            // Write back to in-memory + persistent cache.
            val currentUserId = AccountUtils.currentUserId()
            // A null or empty user id falls back to guest, so all such entries share that user id
            // in their cache keys.
            val userId = if (currentUserId == null || currentUserId.length <= 0) "guest" else currentUserId
            val key = ScoreCache.buildKey(userId, context.conversationId, intentType)
            ScoreCache.memoryCache.put(key, prediction)
            // The memory cache is filled synchronously, while the persistent write is handed to
            // persistExecutor.
            ScoreCache.persistExecutor.execute { PersistentScoreCache.write(prediction, key, userId) }
            PitayaMetrics.reportTaskResult(
                success = true, errorCode = 0, totalMs = totalMs,
                intentType = intentType, feedOpen = feedOpen, chateoRetried = context.chateoRetried,
                score = prediction.score, modelResult = prediction.modelResult
            )
            PitayaLogger.runLog("runTask success conv=${context.conversationId} intent=${intentType.trackingName} score=${prediction.score}")
            safeDispatch(prediction)
        } catch (e: Exception) {
            ClientAiLog.log("client_ai", "handleResult threw, dispatch fail")
            // runCatching keeps a failing metrics report from skipping the null dispatch below.
            runCatching {
                PitayaMetrics.reportTaskResult(
                    success = false, errorCode = -1, totalMs = totalMs,
                    intentType = intentType, feedOpen = feedOpen,
                    chateoRetried = context.chateoRetried,
                    score = -1.0, modelResult = -1
                )
            }
            safeDispatch(null)
        }
    }
}
