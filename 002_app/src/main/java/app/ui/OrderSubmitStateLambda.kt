/*
 * Reports a finished order submission to analytics once the payment state is available: invoking
 * it with a PaymentState fires the submit-order, create-order and pay-result events in that order.
 * Each event combines the captured response or error with payment fields from the state and order
 * details from the view model's billInfo. The error code is the backend code when a response
 * exists, and otherwise one parsed from the throwable's message. After the create-order event it
 * clears produceParams on the view model, so those parameters are sent only once.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

/**
 * Captures the submit result at construction so it can run later as a state callback. Response and
 * error may both be null.
 */
class OrderSubmitStateLambda(
    private val viewModel: OrderSubmitAssemViewModel,
    private val response: CreateOrderResponse?,
    private val error: Throwable?,
    private val trackId: String?,
    private val enterFrom: String?,
    private val startTime: Long,
    private val selectedIndex: Int?,
    private val orderSource: String?,
) : (PaymentState) -> Unit {

    override fun invoke(state: PaymentState) {
        val paymentInfo = state.userPaymentInfo
        // Empty string when no payment method is selected, so the events never receive null here.
        val paymentMethodEnum = paymentInfo?.paymentMethod?.trackName().orEmpty()
        val isExtraPay = viewModel.isExtraPayMethod(paymentInfo?.paymentMethod?.methodCode())
        val billingData = viewModel.billInfo
        // The bubble type, pay-bubble flag and promotion type passed below all come from this one
        // object.
        val bubbleTrackInfo = PaymentEventBus.getBubbleTrackInfo(billingData, paymentInfo)

        val cardState = paymentInfo?.paymentMethod?.bindInfo?.bindStatus

        val versionId = viewModel.billInfo?.summary?.total?.getPriceStr()

        val periodNum = paymentInfo?.paymentMethodInfo?.tenure

        val isAddOn2AddOnTab = viewModel.addOnManager?.isFromAddOn() ?: false
        // Only the first shop order and its first main order are tracked. If either list is null
        // or empty, mainOrderInfo ends up null.
        val firstShopOrder = viewModel.billInfo?.newShopOrders?.let { ListUtils3.firstOrNull(it) }
        val firstMachingOrderInfo = firstShopOrder?.mainOrderInfos?.let { ListUtils3.firstOrNull(it) }

        // Pair whose first and second values feed the installment-success and installment-voucher
        // flags respectively.
        val installmentStatus = EventTracker18.getInstallmentStatus(paymentInfo, viewModel.getPaymentMethodList())
        // A missing payment info counts as 0.
        val isEntranceLynx = if (paymentInfo?.isEntranceLynx() == true) 1 else 0

        // Multi-SKU refundable samples are tracked from the component, everything else from the refundable status
        val refundComponent = viewModel.getComponent(OrderSubmitPlugin::class.java)
        val refundSampleShowType =
            if (refundComponent != null && viewModel.billInfo?.refundableSampleModule?.refundSampleMultiSku == true) {
                BoolToInt.convert(refundComponent.getSelectedSkuInfo())
            } else {
                RefundableStatusFormatter.format(viewModel.refundableStatus)
            }

        // The error code falls back to parsing the error message, or an empty string when both
        // response and error are missing. Order IDs are joined with commas, and the text is empty
        // when there are none.
        EventTracker18.trackSubmitOrder(
            orderIDToOrderIndex = viewModel.isRetrySubmit,
            orderIDs = viewModel.isAutoRetrySubmit,
            orderType = response?.data?.orderIds?.let {
                ListUtils3.joinToString(it, ",")
            }.orEmpty(),
            leOrderOrSubmitError = false,
            errorCode = response?.code?.toString() ?: EventTracker18.parseErrorCode(error?.message.orEmpty()),
            fromPage = enterFrom,
            payRelatedInfo = viewModel.getBaseTrackParams(false).apply {
                // These keys are added on top of the base params returned by
                // getBaseTrackParams(false).
                put("delivery_instruction_type", viewModel.getDeliveryInstructionType())
                put("if_select_item_insurance", viewModel.getSelectedItemInsurance())
                put("if_default_item_insurance", viewModel.getDefaultItemInsurance())
                // The key is written only when the value is 1, so any other value leaves it
                // absent.
                if (viewModel.getSelfCollectionButtonShow() == 1) put("is_self_collection_button_show", 1)
                // Add-on keys appear only for orders from the add-on flow, and trackId is reused
                // as the add-on track id.
                if (isAddOn2AddOnTab) {
                    put("add_on_track_id", trackId)
                    put("add_on_source_page_type", "add_on_order_submit_rec")
                    put("add_on_entrance_form", "append_goods_card")
                }
                viewModel.billInfo?.let { data ->
                    ProductIdExtractor.getProductId(data)?.let { put("product_id", it) }
                }
                // Later putAll calls overwrite earlier keys: extra params, then the response's
                // daInfo, then common params, then activity params, so activity params win on any
                // clash.
                viewModel.getExtraTrackParams()?.let { putAll(it) }
                response?.data?.daInfo?.let { daInfoStr ->
                    JsonUtils3.toMap(daInfoStr)?.let { daInfoMap ->
                        putAll(daInfoMap)
                    }
                }
                putAll(viewModel.commonTrackParams)
                if (StringUtils4.isNotEmpty(viewModel.originalTriggerPageName)) {
                    put("original_trigger_page_name", viewModel.originalTriggerPageName)
                }

                putAll(viewModel.getActivityTrackParams())
            },
            method = paymentMethodEnum,
            isEntranceLynxUrl = isEntranceLynx,
            totalTime = startTime,
            pageResume = viewModel.getPageResumeInfo(),
            cardType = null,
            paymentTypeID = null,
            paymentTypeName = null,
            version_id = versionId,
            isExtraPay = isExtraPay,
            bindStatus = cardState,
            payment_sub_method = null,
            period_num = periodNum,
            source_info = if (isAddOn2AddOnTab) {
                // trackId doubles as source info only for add-on orders.
                trackId
            } else {
                null
            },
            shopsInfo = viewModel.getShopsInfo(),
            isFirstEntry = viewModel.getEntryInfo(),
            ifCreditCardInstallmentSuccess = installmentStatus.first,
            ifCreditCardInstallmentVouchersSuccess = installmentStatus.second,
            summaryInfo = (viewModel.billInfo?.summary)?.let(SummaryMapper::mapSummary),
            rewardInfo = viewModel.billInfo?.let {
                SummaryMapper.mapRewardInfo(it)
            },
            instructions = viewModel.getInstructions(),
            extraData = viewModel.extraTrackData,
            mainOrderInfo = firstMachingOrderInfo?.let { mainOrder ->
                SummaryMapper.mapMainOrderInfo(
                    mainOrder,
                    viewModel.orderScene
                )
            },
            pay_cvv_is_show = paymentInfo?.paymentMethod?.methodCode() == viewModel.cvvMethodCode,
            addOnInfo = EventTracker18.getAddOnInfo(viewModel.billInfo?.platformPromotion),
            paymentNodeData = viewModel.billInfo?.let {
                OrderPaymentUtils.getPaymentNodeData(it)
            },
            isLineItemAddressNode = viewModel.orderScene == 3,
            lineItemGroupTypeData = viewModel.lineItemGroupManager.getTrackParams(),
            pudoOrderData = (viewModel.shippingAddressParam?.pudoId != null),
            selectedIndex = selectedIndex,
            alectTagInfo = OrderSubmitHelper.currentViewModel?.billInfo.let {
                // Reads billInfo from the shared currentViewModel set by OrderSubmitCallback2, not
                // from this instance. Because let is called without a safe call, a missing
                // reference passes null to getAlertTagInfo.
                OrderPaymentUtils.getAlertTagInfo(
                    it
                )
            },
            isTotalFeeZero = OrderPaymentUtils.isTotalFeeZero(viewModel.billInfo),
            selectBankType = paymentInfo?.paymentMethod?.id,
            useReward = viewModel.useRewardStatus,
            useBonus = viewModel.billInfo?.platformPromotion?.bonusInfo?.useBonusRedeem,
            errorMessage = viewModel.submitErrorMessage,
            selectCardId = paymentInfo?.lastPaymentMethod?.trackName(),
            paymentList = CollectionUtils5.hasPaymentMethods(viewModel.billInfo?.paymentMethods?.paymentMethods),
            isUseCredit = paymentInfo?.isUseCredit(),
            exponentPresetParams = bubbleTrackInfo.promotionType,
            refundSampleMultiSkuShowType = refundSampleShowType,
            shopIds = viewModel.billInfo?.newShopOrders,
            insuredType = null,
            isDeposit = null,
            bubbleType = bubbleTrackInfo.bubbleType,
            isPayBubble = bubbleTrackInfo.isPayBubble,
            shippingAddressForGoodRate = viewModel.getShippingAddressInfo()
        )

        // Order IDs are joined again for the create-order event, giving empty text when there is
        // no response or no IDs.
        val orderIds = response?.data?.orderIds?.let { ListUtils3.joinToString(it, ",") }.orEmpty()
        val backendInfo = response?.code
        val totalTime = startTime
        val MachingOrderId = paymentInfo?.paymentMethod?.id
        val a2aParam = trackId
        // True exactly when a pickup point id is set, matching pudoOrderData above.
        val shippingParam = if (viewModel.shippingAddressParam?.pudoId != null) {
            true
        } else {
            false
        }
        val finaInfo = viewModel.getFinanceInfo()
        val produce_params = viewModel.produceParams
        // Sent only as 1, and any other value becomes null.
        val combination_num = viewModel.getSelfCollectionButtonShow()

        EventTracker18.trackCreateOrder(
            orderType = orderIds,
            isNewUpdate = false,
            errorCode = backendInfo?.toString() ?: EventTracker18.parseErrorCode(error?.message.orEmpty()),
            paymentMethodEnum = paymentMethodEnum,
            totalTime = totalTime,
            shippingAddressList = null,
            rewardInfo = null,
            rewardList = null,
            MachingOrderId = MachingOrderId,
            a2aParam = a2aParam,
            shippingParam = shippingParam,
            finaInfo = finaInfo,
            produce_params = produce_params,
            combination_num = if (combination_num == 1) 1 else null,
            selectedCount = viewModel.getBaseTrackParams(false)
        )

        // Cleared after sending so a later submission does not repeat these parameters.
        viewModel.produceParams = null

        // toString on the nullable lookup yields the text "null" when the entrance params, the
        // entrance_info map or its source_page_type are missing.
        val sourcePageType = viewModel.entranceParams
            ?.let { JsonUtils3.getSubMap("entrance_info", it) }
            ?.get("source_page_type")
            .toString()

        // failReason prefers the response message, then the error message, then an empty string.
        // isFirstEntry is always true for this event.
        EventTracker18.trackPayResult(
            orderSource = orderSource,
            startTime = startTime,
            MachingOrderId = paymentInfo?.paymentMethod?.id,
            paymentMethodEnum = if (paymentInfo != null) paymentInfo.paymentMethod?.trackName()
                .orEmpty() else "",
            isFirstEntry = true,
            pageEnterMethod = sourcePageType,
            paySource = paymentInfo?.paymentMethod?.getCommuteInfo(false)?.commuteType,
            failReason = response?.message ?: error?.message.orEmpty(),
            backendInfo = response?.code?.toString()
        )
    }
}
