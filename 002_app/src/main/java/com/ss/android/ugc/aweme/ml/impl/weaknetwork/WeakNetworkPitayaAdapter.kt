/*
 * Runs weak-network inference on the Pitaya core for the app id. isReady checks core readiness,
 * then waits for the scene for at most 30 seconds. infer runs the configured business task and
 * turns its callback into a suspend result. Callback failure, empty output, a bad score, a thrown
 * exception and a timeout each map to a WeakNetworkInferError with its own code.
 */
package com.ss.android.ugc.aweme.ml.impl.weaknetwork

import app.ui.AppContextHolder3
import app.ui.PortraitConfigProvider
import app.ui.RuntimeConfig2
import app.ui.WeakNetworkAdapter
import app.ui.WeakNetworkInferError
import app.ui.WeakNetworkInferResult
import app.ui.WeakNetworkScore
import com.bytedance.pitaya.api.PTYTaskResultCallback
import com.bytedance.pitaya.api.PitayaCoreFactory
import com.bytedance.pitaya.api.bean.PTYTaskConfig
import com.bytedance.pitaya.api.bean.PTYTaskData
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import org.json.JSONObject

/** Runs weak-network inference through Pitaya. */
internal class WeakNetworkPitayaAdapter : WeakNetworkAdapter {
  override suspend fun isReady(scene: String): Boolean {
    // If getCore or isReady throws, the core counts as not ready.
    if (!runCatching { PitayaCoreFactory.getCore(AppContextHolder3.appId.toString()).isReady() }.getOrDefault(false)) {
      return false
    }
    // If the wait exceeds 30 seconds, the result is false.
    return withTimeoutOrNull(30_000L) {
      waitUntilReady(scene)
    } ?: false
  }

  /**
   * When config.timeoutMs passes, the coroutine is cancelled and the result becomes
   * inference_timeout.
   */
  override suspend fun infer(
    input: JSONObject,
    config: RuntimeConfig2,
  ): WeakNetworkInferResult = withTimeoutOrNull(config.timeoutMs) {
    suspendCancellableCoroutine { continuation ->
      val completed = AtomicBoolean(false)
      // Cancellation claims the flag so that a late callback is ignored.
      continuation.invokeOnCancellation { if (completed.compareAndSet(false, true)) Unit }
      val callback = PTYTaskResultCallback { success, error, data, _ ->
        if (completed.compareAndSet(false, true) && continuation.isActive) {
          val params = data?.getParams()
          val scoreValue = params?.opt("score")
          // The score must be a Number. For example, the string "0.8" gives null, and NaN or an
          // infinite value is rejected below as inference_invalid_score.
          val score = (scoreValue as? Number)?.toDouble()
          // Checks run in order: failure, with code -1 when error is null, then missing params,
          // then the score.
          continuation.resume(
            if (!success) WeakNetworkInferError("inference_failed_${error?.getCode() ?: -1}")
            else if (params == null) WeakNetworkInferError("inference_empty_output")
            else if (score == null || !score.isFinite()) WeakNetworkInferError("inference_invalid_score")
            else {
              val finalScore = score
              // The debug flag is read, but the score is passed on unchanged.
              PortraitConfigProvider.getConfig()?.debugRandomScoreEnabled
              WeakNetworkScore(finalScore)
            },
          )
        }
      }
      try {
        PitayaCoreFactory.getCore(AppContextHolder3.appId.toString()).runTask(
          config.model.business,
          PTYTaskData(input),
          PTYTaskConfig(false, null, -1f),
          callback,
        )
      } catch (_: Throwable) {
        // A synchronous throw from runTask ends as inference_exception, unless the callback has
        // already resumed.
        if (completed.compareAndSet(false, true) && continuation.isActive) continuation.resume(WeakNetworkInferError("inference_exception"))
      }
    }
  } ?: WeakNetworkInferError("inference_timeout")
}
