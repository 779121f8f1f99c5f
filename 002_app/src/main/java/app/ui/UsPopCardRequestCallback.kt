/*
 * Handles the reply to a pop-product request made for a PopCardPresenter, tying each outcome to a
 * PopRequestChain. Each outcome is reported through EventUtils, and a request success or failure
 * event goes to PopEventReporter. A successful reply that has data is stamped with the chain,
 * response info and start time, then prepared. It is checked against the triggering message's card
 * type, which can be switched off by configuration. It then launches UsPopDataTask on the io
 * dispatcher and UsPinStatusTask on the main dispatcher, and marks the pin as handled. The
 * presenter holds the shared state, including the cached card-type-check flag.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp

class UsPopCardRequestCallback(val owner: PopCardPresenter, val startTime: Long, val chain: PopRequestChain, val message: ECommerceMessage?, val hasTimeout: Boolean, val isPinned: Boolean, val cardTypeHint: Int?) : RetrofitCallback<BaseResponse<PopProductResp>> {
    /**
     * The failure is reported three ways: the request report with code -7, the error report, and a
     * POP_REQUEST_FAIL event carrying presenter visibility, keyboard, permission and pin-card
     * state.
     */
    public override fun onFailure(call: Cancelable<BaseResponse<PopProductResp>>, t: Throwable) {
        val elapsed = System.currentTimeMillis() - this.startTime
        EventUtils.reportPopRequest(
            PopCardPresenter.getCurrentUserId(),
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
            hasTimeout,
            owner.statusParams,
            cardTypeHint
        )
        ReportHelper.reportError(owner.room?.id?.toString(), t.message, false, false)
        PopEventReporter.report(
            PopEventName.POP_REQUEST_FAIL,
            owner.getRoleName(),
            owner.room?.id?.toString(),
            owner.pageVisible,
            owner.isKeyboardShowing,
            owner.hasEcPermission,
            owner.pinCardState.card?.cardType,
            chain
        )
    }

    public override fun onResponse(call: Cancelable<BaseResponse<PopProductResp>>, response: ResponseHolder<BaseResponse<PopProductResp>>) {
        val presenter = owner
        val responseReceiveTime = System.currentTimeMillis()
        presenter.eventParams.putTime(responseReceiveTime, "api_end_time")
        presenter.eventParams.addParam("isFirst", "0", false)
        val elapsed = responseReceiveTime - this.startTime
        if (response.isSuccessful) {
            val liveOwner = owner
            val cardType2 = if (liveOwner.isRoomOwner) CardTypeLabel.ANCHOR_POP_CARD else CardTypeLabel.AUDIENCE_POP_CARD
            PopTracker.track(
                cardType2.value,
                PopSource.US.value,
                owner.room?.id?.toString(),
                owner.room?.requestId
            )
            // Empty data also marks the chain as failed at step "pop_api_data_empty". The code
            // still falls through to the final reports.
            if (response.body?.data == null) {
                ReportHelper.reportError(owner.room?.id?.toString(), "", false, true)
                PopEventReporter.reportWithExtra(
                    PopEventName.CHAIN_FAILED,
                    this.chain,
                    MapUtils.mapOf(Pair("step_extra", "pop_api_data_empty"))
                )
            }
            val data = response.body?.data
            if (data != null) {
                // returning from handle@ skips the pin handling and goes on to the reporting below
                run handle@{
                    // These fields are set before the card-type check, so the data keeps them even
                    // when handling stops on a mismatch.
                    data.requestChain = this.chain
                    data.responseInfo = ResponseInfoHelper.getResponseInfo(response)
                    data.startTime = this.startTime
                    PopDataHelper.prepare(data, owner.isRoomOwner)
                    val message = this.message
                    if (message != null) {
                        val checkCardType: Boolean
                        // A negative check mode takes the lazily computed flag. Otherwise the flag
                        // is read once from the A/B client, with a default of true that also
                        // covers a thrown exception. It is then cached on the owner so later
                        // replies reuse it.
                        if (owner.cardTypeCheckMode < 0) {
                            checkCardType = owner.cardTypeCheckLazy.value as Boolean
                        } else {
                            var cached = owner.cardTypeCheckEnabled
                            if (cached == null) {
                                var enabled = true
                                try {
                                    enabled = AbTestClient.getInstance()
                                        .getBooleanValue(31744, "ttec_us_pin_message_card_type_check", true, true)
                                } catch (e: Exception) {
                                    // keep the default when the setting can't be read
                                }
                                cached = enabled
                                owner.cardTypeCheckEnabled = cached
                            }
                            checkCardType = cached
                        }
                        // A mismatch is skipped when the check is off or actionType is 9.
                        // Otherwise it marks the chain failed at "card_type_mismatch" and stops
                        // pin handling.
                        if (checkCardType && message.cardType != data.cardType && message.actionType != 9) {
                            PopEventReporter.reportWithExtra(
                                PopEventName.CHAIN_FAILED,
                                this.chain,
                                MapUtils.mapOf(Pair("step_extra", "card_type_mismatch"))
                            )
                            return@handle
                        }
                    }
                    // Unlike the global callback, an audience request with no message also starts
                    // UsPopDataTask. With a message, actionType must be 1.
                    if (!owner.isRoomOwner && (message == null || message.actionType == 1)) {
                        CoroutineLauncher.launch(
                            CoroutineScopeFactory.create(AppDispatchers.io),
                            null,
                            null,
                            UsPopDataTask(data, response, owner, null),
                            3
                        )
                    }
                    var repin = false
                    // Repin is flagged when the slot's show-state pair has true as its first value
                    // and the current pin card is missing or has a different card type.
                    val state = owner.slotModel?.showState?.value as android.util.Pair<*, *>?
                    if (state != null && state.first == true) {
                        val card = owner.pinCardState.card
                        if (card == null || card.cardType != data.cardType) {
                            owner.reportTrigger("repin")
                            repin = true
                        }
                    }
                    // PopDataHelper.prepare runs a second time here, just before the data goes to
                    // UsPinStatusTask.
                    PopDataHelper.prepare(data, owner.isRoomOwner)
                    CoroutineLauncher.launch(
                        CoroutineScopeFactory.create(AppDispatchers.main),
                        null,
                        null,
                        UsPinStatusTask(repin, owner, data, this.isPinned, message, this.hasTimeout, null),
                        3
                    )
                    owner.markPinHandled(true)
                }
            }
        }
        val userId = PopCardPresenter.getCurrentUserId()
        val liveId2 = owner.room?.id?.toString()
        // Success needs a successful response with data for which PopCardDataChecker.check returns
        // a non-null result, and the code defaults to 0 without a body.
        val success = response.isSuccessful && response.body?.data?.let { PopCardDataChecker.check(it) } != null
        val code = response.body?.code ?: 0
        val message2 = response.body?.message
        val isUserAction = message != null
        val roleName = owner.getRoleName()
        val messageCardType = message?.cardType
        val responseCardType = response.body?.data?.cardType
        // This is true when the message and response card types differ. A null message with a
        // typed response counts as changed.
        val cardTypeChanged = messageCardType != responseCardType
        val requestType = if (message != null) "message_request" else "other"
        val cardType = response.body?.data?.cardType
        EventUtils.reportPopRequest(userId, liveId2, success, elapsed, code, message2, isUserAction, roleName, false, cardTypeChanged, requestType, this.hasTimeout, owner.statusParams, cardType)
        // This repeats the success test above to choose between the POP_REQUEST_SUCCESS and
        // POP_REQUEST_FAIL events.
        val requestSucceeded = response.isSuccessful && response.body?.data?.let { PopCardDataChecker.check(it) } != null
        val event = if (requestSucceeded) PopEventName.POP_REQUEST_SUCCESS else PopEventName.POP_REQUEST_FAIL
        PopEventReporter.report(
            event,
            owner.getRoleName(),
            owner.room?.id?.toString(),
            owner.pageVisible,
            owner.isKeyboardShowing,
            owner.hasEcPermission,
            owner.pinCardState.card?.cardType,
            this.chain
        )
    }
}
