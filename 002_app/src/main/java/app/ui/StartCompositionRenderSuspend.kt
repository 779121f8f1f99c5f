/*
 * Runs one composition render under a configured time limit and stores its value in the callback's
 * compositionResult, reporting failure when there is none. A CompositionRenderBlock does the work
 * inside withTimeout. A timeout is logged and reported with the request identifiers and the host
 * app's background state, and it leaves the outcome null. The error passed on is the timeout
 * exception, or the outcome's own error when there was no timeout.
 */
package app.ui

import com.bytedance.android.livesdk.gift.assets.AssetsModel
import com.bytedance.android.livesdk.livesetting.gift.GiftUseCompositionRenderCompleteTimeoutConfig
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdkapi.host.IHostAppContext
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * RenderRequestHelper.startCompositionRender 中启动的协程体。
 * 负责发起合成渲染，并处理超时与失败回调。
 */
class StartCompositionRenderSuspend(
    val callback: RenderCallback,
    val request: CompositionRequest,
    val assetsModel: AssetsModel,
    val giftMessage: GiftMessage,
    val effectParams: RenderEffectParams,
) {
    suspend fun startCompositionRender() {
        MethodTracer.begin("RenderRequestHelper@639c.startCompositionRender\$1")

        // Both start null so the code after the try can tell a timeout, where outcome stays null,
        // from a skipped or failed outcome.
        var outcome: Outcome<CompositionResult>? = null
        var error: Throwable? = null

        // withTimeout throws TimeoutCancellationException at once when the configured time is zero
        // or negative, so such a setting acts as an immediate timeout.
        try {
            // 配置的最大等待时间（毫秒）
            val timeoutTime: Long = GiftUseCompositionRenderCompleteTimeoutConfig.getTimeOutInMs()

            // 构建实际执行合成渲染并产出 Outcome 的协程体
            val block: CompositionRenderBlock = CompositionRenderBlock(
                assetsModel, callback, request, giftMessage, effectParams
            )

            // 超时后抛出 TimeoutCancellationException
            outcome = withTimeout(timeoutTime, block)

        } catch (timeoutEx: TimeoutCancellationException) {
            error = timeoutEx
            Logger.warn("RenderRequestHelper_ttlive_gift_render", "startComposition TimeoutCancellationException")

            // 上报超时
            val extra = linkedMapOf<String, String>().apply {
                put("msg_id", request.msgId.toString())
                put("effect_id", request.effectId.toString())
                put("gift_id", request.giftId.toString())
                // Flags are sent as the strings "1" or "0", and the linked map keeps keys in
                // insertion order.
                put("is_local", (if (request.isLocal) 1 else 0).toString())
                val hostApp: IHostAppContext = ServiceLocator.get(IHostAppContext::class.java)
                put("is_background", (if (hostApp.isAppBackground) 1 else 0).toString())
            }
            Reporter.report(
                "gift_effect_composition_play_start_timeout",
                extra,
                timeoutEx,
                false
            )
        }

        // 若异常为空，尝试从 outcome 上提取错误
        if (error == null) error = outcome?.error

        // 写回结果
        callback.compositionResult = outcome?.value

        // Any run without a value reaches reportFailure, whether it timed out, was skipped or
        // failed.
        if (callback.compositionResult == null) {
            Logger.error(
                "RenderRequestHelper_ttlive_gift_render",
                "startCompositionRender error, isSkip:${outcome?.let { it is SkippedOutcome }}" +
                        ", isFail:${outcome?.let { it is FailedOutcome }}" +
                        ", giftId:${giftMessage.giftId}" +
                        ", effectId:${request.effectId}" +
                        ", errorCode:${outcome?.let { ErrorMap.errorCode(it.error) }}" +
                        ", errorMsg:${outcome?.errorMsg}",
                error
            )

            // 失败回调，传递错误码与消息
            val code: Int = ErrorMap.errorCode(error) ?: -1
            // Falls back to -1 when ErrorMap yields no code for the error.
            callback.reportFailure(giftMessage, request, code, ErrorMap.errorMsg(error))
        }

        MethodTracer.end("RenderRequestHelper@639c.startCompositionRender\$1")
    }

}
