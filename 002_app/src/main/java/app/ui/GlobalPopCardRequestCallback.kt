/*
 * Handles the reply to a pop-product request made for a GlobalPopCardPresenter, measuring elapsed
 * time from startTime and reporting every outcome through ExplanationReporter. A failed call only
 * reports. A successful reply that has data may first run pin handling. That handling checks the
 * pushed message against the returned card type and merges the message's trace info into e2e data.
 * It then launches PinRequestTask on the io dispatcher and PinStatusTask on the main dispatcher,
 * and marks the presenter's pin as handled. All state read or changed lives on the owner
 * presenter, such as eventParams, pinCardState and slotModel.
 */
package app.ui

import android.util.Pair
import com.bytedance.android.livesdk.model.message.DispersionInfo
import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp
import org.json.JSONObject

class GlobalPopCardRequestCallback(val owner: GlobalPopCardPresenter, val startTime: Long, val message: ECommerceMessage?, val isPinFlow: Boolean, val isAnchor: Boolean, val dispersionInfo: DispersionInfo?, val traceId: String?, val shouldPin: Boolean, val cardTypeHint: Int?) : RetrofitCallback<BaseResponse<PopProductResp>> {
    /**
     * The fixed code -7 and the throwable's message are reported. The request type is
     * "message_request" only when a message triggered the request.
     */
    public override fun onFailure(call: Cancelable<BaseResponse<PopProductResp>>, t: Throwable) {
        val elapsed = System.currentTimeMillis() - this.startTime
        ExplanationReporter.report(
            GlobalPopCardPresenter.getCurrentUserId(),
            owner.room?.id?.toString(),
            false,
            elapsed,
            -7,
            t.message,
            message != null,
            owner.getRoleName(),
            false,
            false,
            if (message != null) "message_request" else "other",
            isPinFlow,
            owner.enterMethod,
            cardTypeHint
        )
        ReportHelper.reportError(owner.room?.id?.toString(), t.message, false, false)
    }

    public override fun onResponse(call: Cancelable<BaseResponse<PopProductResp>>, response: ResponseHolder<BaseResponse<PopProductResp>>) {
        val presenter = owner
        val responseReceiveTime = System.currentTimeMillis()
        val rootExtra = ClockUtil.getTimestamp()
        ClockUtil.recordTimestamp(rootExtra, "rd_e2e_pop_request_receive_timestamp")
        presenter.eventParams.putTime(responseReceiveTime, "api_end_time")
        presenter.eventParams.addParam("isFirst", "0", false)
        // Example: a startTime of 1000 and a receive time of 1350 give 350 ms.
        val elapsed = responseReceiveTime - this.startTime
        if (response.isSuccessful) {
            val liveOwner = owner
            val cardType2 = if (liveOwner.isRoomOwner) CardTypeLabel.ANCHOR_POP_CARD else CardTypeLabel.AUDIENCE_POP_CARD
            PopTracker.track(
                cardType2.value,
                PopSource.GLOBAL.value,
                owner.room?.id?.toString(),
                owner.room?.requestId
            )
            val body = response.body
            // A missing body or missing data is reported as an error with an empty message, but
            // the code carries on. Missing data then skips pin handling and reaches the final
            // report.
            if (body == null || body.data == null) {
                ReportHelper.reportError(owner.room?.id?.toString(), "", false, true)
            }
            val data = response.body?.data
            if (data != null) {
                // returning from handle@ skips the pin handling and goes on to the reporting below
                run handle@{
                    val message = this.message
                    if (message == null) {
                        // A request with no message goes through pin handling only while this
                        // setting, which defaults to true, stays on.
                        if (!SettingsManager.getInstance().getBooleanValue("sea_live_pin_card_request_fix", true)) {
                            return@handle
                        }
                    } else {
                        // The card type must match unless actionType is 9. For example, message
                        // type 2, response type 3 and actionType 1 skip pin handling.
                        if (message.cardType != data.cardType && message.actionType != 9) {
                            return@handle
                        }
                        val traceTimeMap = JSONObject()
                        val traceInfo = message.traceInfo
                        if (traceInfo != null) {
                            val map = traceInfo.traceTimeMap
                            if (map != null) {
                                // traceTimeMap entries are copied as strings, and entries with a
                                // null key or value are dropped.
                                for (entry in map.entries) {
                                    val key = entry.key
                                    val value = entry.value
                                    if (key != null && value != null) {
                                        traceTimeMap.put(key, value.toString())
                                    }
                                }
                            }
                        }
                        val traceInfo2 = message.traceInfo
                        if (traceInfo2 != null) {
                            val map2 = traceInfo2.daInfo
                            if (map2 != null) {
                                for (entry in map2.entries) {
                                    val key = entry.key
                                    val value = entry.value
                                    // A daInfo entry is added only when its key is non-empty and
                                    // not already present, so traceTimeMap values win on a clash.
                                    if (key != null && key.length != 0 && value != null && !traceTimeMap.has(key)) {
                                        traceTimeMap.put(key, value)
                                    }
                                }
                            }
                        }
                        val traceInfo3 = message.traceInfo
                        if (traceInfo3 != null) {
                            // These three timing fields are written last, so they replace any
                            // same-named keys taken from the two maps above.
                            traceTimeMap.put("operation_time", "${traceInfo3.operateTime}")
                        }
                        val traceInfo4 = message.traceInfo
                        if (traceInfo4 != null) {
                            traceTimeMap.put("arrival_time", "${traceInfo4.arrivalTime}")
                        }
                        val traceInfo5 = message.traceInfo
                        if (traceInfo5 != null) {
                            traceTimeMap.put("send_time", "${traceInfo5.sendTime}")
                        }
                        // The merged object goes both to ClockUtil and onto the response data
                        // passed to the tasks below.
                        ClockUtil.setE2eData(traceTimeMap)
                        data.e2eData = traceTimeMap
                    }
                    data.startTime = this.startTime
                    // The cache key is computed only when pinning is enabled for this data, and
                    // null is passed otherwise.
                    val cacheKey = if (PinCardConfigHelper.isPinEnabled(data)) PopCardCache.getCacheKey(response) else null
                    // Only audiences (not the room owner) with an actionType 1 message start the
                    // io-side PinRequestTask.
                    if (!owner.isRoomOwner && message != null && message.actionType == 1) {
                        CoroutineLauncher.launch(
                            CoroutineScopeFactory.create(AppDispatchers.io),
                            null,
                            null,
                            PinRequestTask(data, response, owner, this.isAnchor, this.dispersionInfo, this.traceId, this.startTime, this.shouldPin, message, this.isPinFlow, this.cardTypeHint, null),
                            3
                        )
                    }
                    var repin = false
                    // Repin is flagged when the slot's show-state pair has true as its first value
                    // and the current pin card is absent or of another card type.
                    val state = owner.slotModel?.showState?.value as Pair<*, *>?
                    if (state != null && state.first == true) {
                        val pinCard = owner.pinCardState.card
                        if (pinCard == null || pinCard.cardType != data.cardType) {
                            owner.reportTrigger("repin")
                            repin = true
                        }
                    }
                    CoroutineLauncher.launch(
                        CoroutineScopeFactory.create(AppDispatchers.main),
                        null,
                        null,
                        PinStatusTask(repin, owner, data, cacheKey, this.shouldPin, message, this.isPinFlow, this.isAnchor, null),
                        3
                    )
                    // This runs right after launching the tasks, so they may still be pending when
                    // the pin is marked handled.
                    owner.markPinHandled(true)
                }
            }
        }
        val userId = GlobalPopCardPresenter.getCurrentUserId()
        val liveId = owner.room?.id?.toString()
        // Success needs a successful response with data for which PopCardDataChecker.check returns
        // a non-null result.
        val success = response.isSuccessful && response.body?.data?.let { PopCardDataChecker.check(it) } != null
        // The code falls back to 0 when there is no body.
        val code = response.body?.code ?: 0
        val message3 = response.body?.message
        val isUserAction = message != null
        val roleName = owner.getRoleName()
        val messageCardType = message?.cardType
        val responseCardType = response.body?.data?.cardType
        // This is true when the two types differ. That includes a null message with a typed
        // response, but not when both are null.
        val cardTypeChanged = messageCardType != responseCardType
        val requestType = if (message != null) "message_request" else "other"
        val cardType = response.body?.data?.cardType
        ExplanationReporter.report(userId, liveId, success, elapsed, code, message3, isUserAction, roleName, false, cardTypeChanged, requestType, this.isPinFlow, owner.enterMethod, cardType)
    }
}
