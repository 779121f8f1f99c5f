package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.event.PaymentResultReceivedEvent
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS0S2300200_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.reflect.typeOf

object OrderSubmitHelper {
    @JvmField
    var currentModel: OrderSubmitAssemViewModel? = null

    @JvmStatic
    fun fillSubmitParams(response: CreateOrderData?, submitTrackId: String?, timeConsume: Long, paymentInfo: PaymentInfo?) {
        val vm = currentModel ?: return
        val params = vm.submitParams
        params.comboId = response?.comboId
        params.orderIds = response?.orderIds
        params.logId = response?.logId
        params.missCashback = response?.missCashback

        val cashierJson = response?.cashier
        val chargeId: String? = cashierJson?.let {
            try {
                val gson = JsonUtils3.gson()
                val gsonSettings = GsonSettingsProvider.settings()
                // 按配置选择 Kotlin 反射类型或 TypeToken 类型进行解析
                val cashierType = if (gsonSettings != null && gsonSettings.useReflectType) {
                    KTypeUtils.toJavaType(typeOf<Cashier>())
                } else {
                    CashierTypeToken().type
                }
                val parsedCashier: Cashier? = GsonProtectorUtils.fromJson(gson, it, cashierType) as? Cashier
                parsedCashier?.paymentParams?.chargeId
            } catch (ex: s) {
                null
            }
        }
        params.chargeId = chargeId
        params.trackId = submitTrackId
        params.timeConsume = timeConsume
        params.payInfo = paymentInfo
        params.orderSource = vm.orderSource

        val createOrderInfo = vm.billInfoData?.createOrderInfoFromBill
        params.jniReqs = createOrderInfo

        val sourcePageType = vm.extraMap?.get("source_page_type") as? String
        params.isEligible = sourcePageType == "fifty_percent_off_campaign" || SourcePageChecker.check(sourcePageType)
    }

    @JvmStatic
    fun trackSubmit(vm: OrderSubmitAssemViewModel,
        paymentInfo: PaymentInfo?,
        response: CreateOrderData?,
        orderTrackId: String?,
        costTime: Long) {
        val paymentMethodCode = paymentInfo?.paymentMethod?.methodCode()
        val oneClickPayEligibility = vm.isSupportedPayMethod(paymentMethodCode)

        val paymentMethodName = paymentInfo?.paymentMethod?.methodName() ?: ""

        val billInfo = vm.billInfoData
        val bubbleInfo = PayHelper.payUtils.buildBubbleInfo(billInfo, paymentInfo)

        val scanNewPayInfo = response?.newPayInfo
        val payResult = scanNewPayInfo?.payResult
        val newPayResult = PayResultFormatter.formatPayResult(payResult)

        val errorCode = response?.newPayInfo?.payErrorToast?.errorCode

        val platformPromotion = response?.newPayInfo?.redirectUrl

        val paymentMethod = paymentInfo?.paymentMethod
        val bindInfo = paymentMethod?.bindInfo
        val bindStatus = bindInfo?.bindStatus

        val productAmount = vm.billInfoData?.summary?.total?.getPriceStr()
        val comboId = response?.comboId

        val paymentMethodInfo = paymentInfo?.paymentMethodInfo
        val tenure = paymentMethodInfo?.tenure

        val addOnOrder = vm.addOnCartState?.isAddOnOrder() ?: false

        val newShopOrderNew = vm.billInfoData?.newShopOrders?.firstOrNull()
        val mainOrderInfo: MainOrderInfo? = newShopOrderNew?.mainOrderInfos?.firstOrNull()

        val paymentMethods = vm.paymentMethodList()
        val pairPayKey = EventTracker18.pairPaymentMethods(paymentInfo, paymentMethods)

        val payReqType = if (paymentInfo?.isOneClickPay() == true) 1 else 0

        val ifUseRedCoupon = vm.useRedCoupon
        val ifUseOtherCoupon = vm.useOtherCoupon

        val orderIds: List<String>? = response?.orderIds
        val orderIdString = orderIds?.joinToString(",") ?: ""
        val trackAddOnTrack = vm.buildTrackParams(false)

        val deliveryInstructionType = vm.deliveryInstructionType()
        trackAddOnTrack["delivery_instruction_type"] = deliveryInstructionType

        val selectInsurance = vm.selectInsurance()
        trackAddOnTrack["if_select_item_insurance"] = selectInsurance

        val defaultInsurance = vm.defaultInsurance()
        trackAddOnTrack["if_default_item_insurance"] = defaultInsurance

        val extras = vm.shopExtras()
        trackAddOnTrack.putAll(extras)

        val showSelfCollectButton = if (vm.selfCollectionShow() == 1) mapOf("is_self_collection_button_show" to 1) else emptyMap()
        trackAddOnTrack.putAll(showSelfCollectButton)

        if (addOnOrder) {
            if (orderTrackId != null) trackAddOnTrack["add_on_track_id"] = orderTrackId
            trackAddOnTrack["add_on_source_page_type"] = "add_on_order_submit_rec"
            trackAddOnTrack["add_on_entrance_form"] = "append_goods_card"
        }

        val billForProduct = vm.billInfoData
        if (billForProduct != null) {
            val newAfterSaleModule = ProductIdExtractor.extractProductId(billForProduct)
            if (newAfterSaleModule != null) trackAddOnTrack["product_id"] = newAfterSaleModule
        }

        val orderExtras = vm.orderExtras()
        if (orderExtras != null) trackAddOnTrack.putAll(orderExtras)

        trackAddOnTrack.putAll(vm.extraParams)

        if (StringUtils4.isNotEmpty(vm.originalTriggerPage)) {
            trackAddOnTrack["original_trigger_page_name"] = vm.originalTriggerPage
        }

        val shopExtras = vm.shopExtras()
        trackAddOnTrack.putAll(shopExtras)

        val curSubPage = vm.sourceParam()

        val addOnTrackId = if (addOnOrder) orderTrackId else null

        val recordedString = vm.extraParamsMap()

        val submitOrderCount = vm.extraStr()

        val (orderQuantity, sourceTrackId) = pairPayKey

        val uiAttrs = vm.billInfoData?.summary?.let { SummaryMapper.mapSummary(it) }

        val summaryStr = vm.billInfoData?.let { SummaryMapper.mapBillString(it) }

        val buttonName = vm.trackPayText()

        val enterFrom = vm.trackExtra

        val mainOrder = mainOrderInfo?.let {
            SummaryMapper.mapMainOrder(it, vm.submitMode)
        }

        val mergedFromTrack = paymentInfo?.paymentMethod?.methodCode() == vm.expectedPayMethod

        val marketingInfo = EventTracker18.platformPromotionMap(vm.billInfoData?.platformPromotion)

        val biEvent = vm.billInfoData?.let { BillInfoBuilder.buildBillInfo(it) }

        val isFast = vm.submitMode == 3

        val addrData = vm.addressBillingTracker.getTrackParams()

        val deliveryPoint = vm.shippingAddress?.pudoId
        val isDeliveryPoint = deliveryPoint != null

        val buyerProfileStr: String? = null

        val extraAfterTrackId = BillInfoBuilder.buildBillHashMap(vm.billInfoData)

        val ifShowBonusRedeem = BillInfoBuilder.isBonusEnabled(vm.billInfoData)

        val selectedPaymentMethodId = paymentInfo?.paymentMethod?.id

        val bonusSceneCode = vm.sceneCode

        val useBonusRedeem = vm.billInfoData?.platformPromotion?.bonusInfo?.useBonusRedeem

        val promotionCode = vm.promotionCode

        val selectPaymentMethodName = paymentInfo?.method?.methodName()

        val hasPaymentMethodList = vm.billInfoData?.paymentMethods?.paymentMethods
        val isUseCartList = CollectionUtils5.hasItems(hasPaymentMethodList)

        val isAutoPay = paymentInfo?.isAutoPay()

        val bubbleSource = bubbleInfo.bubbleSource
        val bubbleType = bubbleInfo.bubbleType
        val bubbleCount = bubbleInfo.bubbleCount

        val shopOrders = vm.billInfoData?.newShopOrders

        // 多 SKU 退款样品使用组件中的选择状态，否则使用模型中的退款状态
        val refundSampleComponent = vm.getComponent(RefundSampleComponent::class.java)
        val refundableStatus1 = if (refundSampleComponent != null &&
            vm.billInfoData?.refundableSampleModule?.refundSampleMultiSku == true) {
            MultiSkuStatusFormatter.format(refundSampleComponent.selectedSkuInfo())
        } else {
            RefundableStatusFormatter.formatRefundableStatus(vm.refundableStatus)
        }
        val storeId = OrderSubmitAssemViewModel.getStoreId(vm.billInfoData)
        val sellerId = OrderSubmitAssemViewModel.getSellerId(vm.billInfoData)

        val curPageRef = vm.trackTextTwo()

        EventTracker18.trackOrderSubmit(ifUseRedCoupon,
            ifUseOtherCoupon,
            orderIdString,
            true,
            "",
            null,
            trackAddOnTrack,
            paymentMethodName,
            payReqType,
            costTime,
            curSubPage,
            errorCode,
            newPayResult,
            platformPromotion,
            productAmount,
            oneClickPayEligibility,
            bindStatus,
            comboId,
            tenure,
            addOnTrackId,
            recordedString,
            submitOrderCount,
            orderQuantity,
            sourceTrackId,
            uiAttrs,
            summaryStr,
            buttonName,
            enterFrom,
            mainOrder,
            mergedFromTrack,
            marketingInfo,
            biEvent,
            isFast,
            addrData,
            isDeliveryPoint,
            buyerProfileStr,
            extraAfterTrackId,
            ifShowBonusRedeem,
            selectedPaymentMethodId,
            bonusSceneCode,
            useBonusRedeem,
            promotionCode,
            selectPaymentMethodName,
            isUseCartList,
            isAutoPay,
            bubbleSource,
            refundableStatus1,
            shopOrders,
            storeId,
            sellerId,
            bubbleType,
            bubbleCount,
            curPageRef)

        val orders: List<String>? = response?.orderIds
        val joinedOrderIds = orders?.joinToString(",") ?: ""

        val paymentMethodId = paymentInfo?.paymentMethod?.id
        val isPUDO = vm.shippingAddress?.pudoId != null

        EventTracker18.trackOrderSubmitFail(joinedOrderIds,
            true,
            "",
            paymentMethodName,
            costTime,
            errorCode,
            newPayResult,
            platformPromotion,
            paymentMethodId,
            orderTrackId,
            isPUDO,
            vm.trackFlag(),
            vm.pendingPayKey,
            vm.selfCollectionShow(),
            vm.buildTrackParams(false))

        vm.pendingPayKey = null
    }

    @JvmStatic
    fun startPayment(activity: Context,
                     response: CreateOrderData?,
                     paymentInfo: PaymentInfo?,
                     submitTrackId: String?,
                     paymentNotifyData: String?,
                     startTime: Long,
                     timestamp: Long) {
        val vm = currentModel ?: return

        val paymentErrorNotify = vm.addressBillingTracker.getValue("c7497.d4784", null)
        EcPayController.launch(vm.payContext,
            vm.submitParams,
            vm.cashierContext(),
            paymentErrorNotify,
            false,
            vm.sourceMode)

        val response1 = response?.cashier
        val createOrderData = response?.newPayInfo
        val keys = response?.orderIds
        val remainStartTime: String? = response?.comboId

        val missRefundable1 = response?.missCashback

        OrderSubmitAssemViewModel.submitOrder(vm,
            activity,
            response1,
            createOrderData,
            keys,
            remainStartTime,
            paymentInfo,
            submitTrackId,
            paymentNotifyData,
            startTime,
            timestamp,
            paymentErrorNotify,
            false,
            missRefundable1,
            response)
    }

    @JvmStatic
    fun handleSubmitResult(
        activity: Context,
        response: CreateOrderResponse?,
        result: Throwable?,
        timestamp: Long,
        trackId: String?,
        startTime: Int?,
        vm: OrderSubmitAssemViewModel,
    ) {
        val eventCore = pluggableSpi(IEventCenter::class.java)
        eventCore?.sendEvent("ec_order_result_received", JsonUtils3.toJson(PaymentResultReceivedEvent(true, true)))
        currentModel = vm

        val submitCostTime = System.currentTimeMillis() - timestamp

        OrderTracker.lastTime = System.currentTimeMillis()

        val addOnScene = AddOnSceneHelper.sceneOf(vm.addOnCartState, vm.addOnSource)

        val daInfoStr = vm.billInfoData?.platformPromotion?.daInfo
        val daInfoMap = JsonUtils3.parseDaInfo(daInfoStr)

        // 自动重试：根据业务错误码或 HTTP 状态码选择状态
        val enableAutoRetry = AutoRetryConfigProvider.config().enableAutoRetry
        if (enableAutoRetry == true) {
            val rakeOrderItemId = response?.code.toString()
            val errorCodes = AutoRetryConfigProvider.config().errorCodeList ?: emptyList()
            if (rakeOrderItemId in errorCodes) {
                vm.lastErrorCode = response?.code.toString()
                vm.setState(AFwS179S0000000_16_I1.`get$arr$`(663))
            } else if (result != null) {
                val httpCode = HttpCodeExtractor.extract(result)?.toString()
                val gameUniqueId = httpCode
                val httpCodes = AutoRetryConfigProvider.config().httpCodeList ?: emptyList()
                val mallUniqueId = gameUniqueId in httpCodes
                if (mallUniqueId) {
                    vm.setState(AFwS179S0000000_16_I1.`get$arr$`(664))
                } else {
                    vm.setState(AFwS179S0000000_16_I1.`get$arr$`(665))
                }
            } else {
                vm.setState(AFwS179S0000000_16_I1.`get$arr$`(666))
            }
        } else {
            vm.setState(AFwS179S0000000_16_I1.`get$arr$`(667))
        }

        val mapReal = currentModel?.buildTrackParams(false) ?: hashMapOf()

        if (response != null) {
            val failureInfo = response.data?.daInfo
            if (failureInfo != null) {
                val sessionIds = JsonUtils3.parseDaInfo(failureInfo)
                if (sessionIds != null) {
                    mapReal.putAll(sessionIds)
                }
            }
        }

        if (daInfoMap != null) {
            mapReal.putAll(daInfoMap)
        }
        mapReal["enter_method"] = "order_submit_module"

        val map = LinkedHashMap(EventTracker18.commonParams)
        map["module_name"] = "card_activation"
        map.putAll(mapReal)

        EventLogger8.logEvent("tiktokec_module_result", map)

        if (response == null) {
            vm.setState(AFwS179S0000000_16_I1.`get$arr$`(668))
            vm.onCreateOrderFailed()
            val currentVm = currentModel
            if (currentVm != null) {
                currentVm.withState(SubmitFailureAction(currentVm, null, result, addOnScene, null, submitCostTime, null, trackId))
            }
            return
        }

        val orderData = response.data
        vm.lastErrorCode = response.code.toString()

        if (!response.isCodeOK()) {
            vm.setState(AFwS179S0000000_16_I1.`get$arr$`(669))
            val newShopOrderNew = orderData?.exceptionUX
            vm.exceptionUX = newShopOrderNew

            val logId = vm.exceptionUX?.exceptionUXType
            val timeConsume = if (newShopOrderNew != null && 
                logId != null && 
                logId == 2) "query_bill_info" else if (vm.exceptionUX?.renderPage == true) "query_bill_info" else "create_order"       
            vm.retryScene = timeConsume
            vm.retries = 1

            val lastErrorCode = vm.lastErrorCode
            val currentVm = currentModel
            if (currentVm != null) {
                currentVm.withState(SubmitFailureAction(currentVm, response, result, addOnScene, lastErrorCode, submitCostTime, startTime, trackId))
            }
        } else {
            vm.withState(
                AwS0S2300200_16_I1(activity,
                    orderData,
                    vm,
                    trackId,
                    timestamp,
                    addOnScene,
                    submitCostTime,
                    0))
        }
    }

    @JvmStatic
    fun handleMiniSubmitResult(activity: Context,
        response: CreateOrderResponse?,
        result: Throwable?,
        timestamp: Long,
        trackId: String?,
        startTime: Int?,
        vm: MiniOspViewModel) {
        val submitCostTime = System.currentTimeMillis() - timestamp

        // 自动重试：根据业务错误码或 HTTP 状态码选择状态
        val enableAutoRetry = AutoRetryConfigProvider.config().enableAutoRetry
        if (enableAutoRetry == true) {
            val rakeOrderItemId = response?.code.toString()
            val errorCodes = AutoRetryConfigProvider.config().errorCodeList ?: emptyList()
            if (rakeOrderItemId in errorCodes) {
                vm.lastErrorCode = response?.code.toString()
                vm.setState(AFwS179S0000000_16_I1.`get$arr$`(670))
            } else if (result != null) {
                val httpCode = HttpCodeExtractor.extract(result)?.toString()
                val gameUniqueId = httpCode
                val httpCodes = AutoRetryConfigProvider.config().httpCodeList ?: emptyList()
                val mallUniqueId = gameUniqueId in httpCodes
                if (mallUniqueId) {
                    vm.setState(AFwS179S0000000_16_I1.`get$arr$`(671))
                } else {
                    vm.setState(AFwS179S0000000_16_I1.`get$arr$`(672))
                }
            } else {
                vm.setState(AFwS179S0000000_16_I1.`get$arr$`(673))
            }
        } else {
            vm.setState(AFwS179S0000000_16_I1.`get$arr$`(674))
        }

        if (response == null) {
            vm.setState(AFwS179S0000000_16_I1.`get$arr$`(675))
            vm.clearPendingState()
            vm.withState(AwS550S0100000_16_I1(vm, 1193))
            val ospTracker = vm.ospTracker
            vm.withState(MiniSubmitFailureAction(vm, ospTracker, null, result, null, submitCostTime, null, trackId))
            return
        }

        val orderData = response.data
        val hasDelay = orderData != null && (orderData.delayTime ?: 0) > 0
        val orderIds = orderData?.orderIds
        val timeConsume = OrderIdUtils.isValid(orderIds)
        val elapsed = vm.retryPolicy().shouldRecord(timeConsume, hasDelay)
        if (elapsed) {
            vm.lastRetryTime = System.currentTimeMillis()
        }

        vm.lastErrorCode = response.code.toString()

        if (!response.isCodeOK()) {
            vm.setState(AFwS179S0000000_16_I1.`get$arr$`(676))
            val newShopOrderNew = orderData?.exceptionUX
            vm.exceptionUX = newShopOrderNew
            
            val logId = vm.exceptionUX?.exceptionUXType
            val retryScene = if (newShopOrderNew != null && 
                logId != null && 
                logId == 2) "query_bill_info" else if (vm.exceptionUX?.renderPage == true) "query_bill_info" else "create_order"       
            vm.retryScene = retryScene
            vm.clearPendingState()
            vm.setRetryStep(1)

            val lastErrorCode = vm.lastErrorCode
            val ospTracker = vm.ospTracker
            vm.withState(MiniSubmitFailureAction(vm, ospTracker, response, result, lastErrorCode, submitCostTime, startTime, trackId))
        } else {
            vm.withState(MiniSubmitSuccessAction(activity, orderData, vm, trackId, timestamp, submitCostTime))
        }
    }
}
