/*
 * Suspends to handle one shopping message for a pop card: it optionally waits, records arrival
 * timing, sends dispersion info built from the message's actions, and then, if the message carries
 * pop-card info, issues a product request. The request's two callbacks hand control back to
 * `ctx.cardState`. Everything between the `TraceLogger` begin and end calls runs in sequence.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.DelayParam
import com.bytedance.android.livesdk.model.message.DispersionInfo
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp
import kotlinx.coroutines.delay
import webcast.data.oec_msg.OecLiveShoppingMessageV2

/**
 * 弹卡请求
 *
 * 1. 条件性延迟
 * 2. 上报消息到达
 * 3. 下发分散化参数
 * 4. 发起弹卡请求
 */
suspend fun popCard(
    v: OecLiveShoppingMessageV2,
    ctx: HandlerContext,
    shouldDelay: Boolean,
    startTime: Long,
    trace: PopCardTrace
) {
    TraceLogger.begin("UsPinMessageHandler@b90c.popCard\$1")

    // The 400 ms wait happens only when the caller asks for it and `EnabledFlagHolder2` reports
    // disabled; `delay` suspends the coroutine instead of blocking the thread.
    if (shouldDelay) {
        if (!EnabledFlagHolder2.isEnabled()) {
            delay(400)
        }
    }

    // This timestamp is taken after the optional wait, so it includes those 400 ms. Tracking is
    // skipped when `ctx.message` is null.
    val sendLatency = PopCardTracker.now()
    ctx.message?.let { message ->
        PopCardTracker.track(message, startTime, sendLatency)
    }

    // 分散化逻辑
    v.actions[1L]?.atomActions?.find { it.type == 1001 }?.let { action ->
        val item = action.requestItem ?: return@let
        val room = ctx.cardState.presenter.room
        // A null room gives the string "null" here, not a null value, and `DispersionSender.send`
        // receives that string.
        val enterFrom = room?.id.toString()
        val param = item.dispersionParam ?: return@let

        val info = DispersionInfo().apply {
            // Worked mapping: scene 1002 gives path 3, and any unlisted scene gives 0.
            // `applyDispersion` in `PopCardMessageHandler` uses the same table.
            dispersionPath = when (item.scene) {
                1001 -> 1
                1002 -> 3
                1003 -> 6
                else -> 0
            }
            delayParam = DelayParam().apply {
                minDelayMs = param.minDelayMs
                maxDelayMs = param.maxDelayMs
            }
        }
        DispersionSender.send(enterFrom, listOf(info))
    }

    v.commerceInfo?.popCardInfo?.let { popCardInfo ->
        val cardState = ctx.cardState
        val message = ctx.message
        // The request JSON is built with code 1001 before the request is sent, so the response
        // callback sees the pre-request latency snapshot.
        val requestJson = PopCardTracker.buildRequestJson(v, startTime, 1001, PopCardLatency.current())
        val position = ctx.position
        val extraParams = ctx.extraParams
        val onError = ctx.onError
        val onPopResponse = ctx.onPopResponse
        val onStatusChange = ctx.onStatusChange
        val isCancelled = ctx.isCancelled
        if (message != null) {
            PopCardTracker.markRequestSent(message)
        }
        val requestTime = PopCardTracker.now()
        PopCardStageLogger.log(PopCardStage.POP_REQUEST_SEND, trace, ClockUtil.now())
        // 开关打开时才携带弹卡 ID
        val popCardId = if (PopCardIdSwitch.isEnabled()) popCardInfo.popCardId.toString() else null
        val presenter = cardState.presenter
        // When `skipDispersion` is set, the request carries no dispersion info; otherwise the info
        // is looked up with 1 and the room id string.
        val dispersionInfo = if (presenter.skipDispersion) {
            null
        } else {
            DispersionSender.get(1, presenter.room?.id.toString())
        }
        // The callbacks use the context values captured above, not values re-read from `ctx`
        // later. The first callback notifies the card state of the request, and the second
        // forwards the response together with the timing and trace data.
        PopProductRequester.request(
            cardState.presenter.room?.id.toString(),
            1,
            false,
            dispersionInfo,
            { cardState.onPopCardRequested(popCardInfo, popCardId, position, message, trace) },
            { response: PopProductResp ->
                cardState.onPopCardResponse(
                    response,
                    requestTime,
                    requestJson,
                    trace,
                    message,
                    popCardInfo,
                    extraParams,
                    isCancelled,
                    onError,
                    onStatusChange,
                    onPopResponse
                )
            }
        )
    }

    TraceLogger.end("UsPinMessageHandler@b90c.popCard\$1")
}
