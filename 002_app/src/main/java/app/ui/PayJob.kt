package app.ui

import X._038C
import X._04r6
import android.view.View
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayResponseData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayResultTrackData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.event.PaymentResultReceivedEvent
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PostOrderSchema
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Summary
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.AFwS137S0000000_16_I1
import kotlin.jvm.internal.AwS238S0300000_16_I1
import kotlin.jvm.internal.AwS581S0100000_16_I1
import kotlin.jvm.internal.AwS96S0400000_16_I1
import kotlin.jvm.internal.Ref

class PayJob<T>(
    val payContext: PaymentEventConfig,
    val startTime: Long,
    val onFinish: () -> Unit,
    val payType: String,
    val paymentInfo: PaymentInfo,
    val orderId: String,
    val summaryRef: Ref.ObjectRef<Summary>,
    val payRequest: PayRequest,
    val view: View,
    val cashierType: PaymentRetryType,
) : Consumer<T> {

    override fun accept(response: T) {
        TraceLogger.begin("PayHelper@ece4.pay\$job\$1")
        val RES = (response as ResponseHolder).response as Response<*>
        payContext.payResponse = RES.data as PayResponseData?
        pluggableSpi(IEventCenter::class.java)?.publish(
            "ec_order_result_received",
            GsonProvider.toJson(PaymentResultReceivedEvent(true, true))
        )
        val elapsed = System.currentTimeMillis() - startTime
        OrderTracker.payResultReceivedTime = System.currentTimeMillis()
        var methodName: String? = ""
        if (RES.isCodeOK() && payContext.payResponse != null) {
            payContext.payController.submit(OrderSubmitParams())
            val postOrderSchemas = listOf(
                PostOrderSchema(PostOrderSchemaType.PAY_SUCCESS.value, payContext.payResponse?.paySuccessSchema),
                PostOrderSchema(PostOrderSchemaType.ORDER_DETAIL.value, payContext.payResponse?.orderDetailSchema)
            )
            OrderTracker.trackPostOrder(orderId, postOrderSchemas, paymentInfo.paymentMethod?.id, null, true, null)
            OrderTracker.postOrderTrackedTime = System.currentTimeMillis()

            // Build the route for the second payment step
            val paymentEventConfig = payContext
            val payRouteBuilder = PayRouteParams(paymentEventConfig.context)
            payRouteBuilder.orderIds = paymentEventConfig.orderIds
            payRouteBuilder.bizParams = paymentEventConfig.bizParams
            payRouteBuilder.startTime = startTime
            payRouteBuilder.trackParams = paymentEventConfig.trackParams
            val newPayInfo = paymentEventConfig.payResponse?.newPayInfo
            if (newPayInfo != null) {
                if (cashierType == PaymentRetryType.OTHER_PAYMENT_METHOD_CIT && cashierType.usesBiddingCashierUi) {
                    val payErrorToast = newPayInfo.payErrorToast
                    if (payErrorToast != null) {
                        payErrorToast.errorAction = paymentEventConfig.payResponse?.pipoErrorAction
                    }
                }
                payRouteBuilder.newPayInfo = newPayInfo
            }
            payRouteBuilder.paySource = paymentEventConfig.paySource
            val cashier = paymentEventConfig.payResponse?.cashier
            if (cashier != null) {
                payRouteBuilder.cashier = cashier
            }
            payRouteBuilder.enterFrom = paymentEventConfig.enterFrom
            payRouteBuilder.requestId = payContext.requestId
            payRouteBuilder.orderDetailSchema =
                OrderTracker.getSchema(PostOrderSchemaType.ORDER_DETAIL.value, orderId)
            payRouteBuilder.orderId = orderId
            val payHelper = Ref.ObjectRef<PayResultHolder>()
            val paidItems = _04r6()
            val failedItems = _04r6()
            payRouteBuilder.paymentInfo = paymentInfo
            payRouteBuilder.putTrackExtras(payContext.trackExtras)
            payRouteBuilder.callback = PaymentFlowCallback(
                payContext, paidItems, payHelper, paymentInfo, onFinish, failedItems, cashierType
            )
            payRouteBuilder.paymentMethodsData = payContext.paymentListData?.paymentMethodsData
            payRouteBuilder.scene = payContext.scene
            payRouteBuilder.isSecondPay = true
            if (payContext.useResultPage()) {
                payRouteBuilder.resultSchema = "aweme://ec/pay_result"
            }
            PayRouteBuilder.open(PayRoute(payRouteBuilder), "second_pay", true)

            PayEventTracker.logPaymentPay(
                "payment_pay",
                payType,
                payContext.orderIds?.let { _038C.LJJJLL(it) },
                paymentInfo.paymentMethod?.methodName(),
                payContext.payResponse?.newPayInfo?.payResult?.let { PayResultUtils.resultName(it) },
                "0",
                payContext.payResponse?.newPayInfo?.redirectUrl,
                null,
                elapsed,
                null,
                paymentInfo.paymentMethod?.id
            )

            val payDuration = System.currentTimeMillis() - startTime
            val successMethod = paymentInfo.paymentMethod
            val methodId: String?
            if (successMethod != null) {
                methodId = successMethod.id
                methodName = successMethod.methodName()
            } else {
                methodId = null
            }
            val sourcePageType = payContext.trackExtras
                ?.let { GsonProvider.getMap("entrance_info", it) }
                ?.get("source_page_type")
                .toString()
            val commuteType = paymentInfo.paymentMethod?.commuteInfo(false)?.commuteType
            val trackData = PayResultTrackData(
                orderId,
                startTime,
                null,
                payDuration,
                methodId,
                methodName,
                0,
                sourcePageType,
                commuteType,
                null,
                OrderTracker.payResultReceivedTime,
                OrderTracker.postOrderTrackedTime,
                OrderTracker.cashierShowTime,
                OrderTracker.paymentSubmitTime,
                OrderTracker.sdkCallbackTime,
                OrderTracker.resultQueryTime,
                OrderTracker.resultPageShowTime,
                null
            )
            PayResultStoreProvider.get(payContext.context).save(GsonProvider.toJson(trackData), orderId)
        } else {
            payContext.hideLoading()
            val result = RES.data as PayResponseData?
            val exceptionUX = result?.exceptionUX
            if (exceptionUX != null) {
                ExceptionUxDisplayer.show(
                    OspSource.FROM_DOUBLE_PAYMENT,
                    payContext.context,
                    RES.code.toString(),
                    exceptionUX,
                    true,
                    AFwS137S0000000_16_I1.`get$arr$`(266),
                    onFinish,
                    null,
                    AFwS137S0000000_16_I1.`get$arr$`(267),
                    AwS96S0400000_16_I1(payContext, paymentInfo, view, onFinish, 2),
                    null,
                    null,
                    null,
                    AFwS137S0000000_16_I1.`get$arr$`(196),
                    AwS238S0300000_16_I1(RES, onFinish, payContext, 31),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
            } else if (OspBlankCheckers.isValidAction(result?.pipoErrorAction)) {
                val pipoErrorAction = (RES.data as PayResponseData?)?.pipoErrorAction
                if (pipoErrorAction != null) {
                    ErrorTipHelper.showPipoError(
                        payContext.context,
                        pipoErrorAction,
                        AwS581S0100000_16_I1(onFinish, 60)
                    )
                }
            } else {
                payContext.showErrorMessage(RES.message)
                onFinish.invoke()
            }

            PayEventTracker.logPaymentPay(
                "payment_pay",
                payType,
                payContext.orderIds?.let { _038C.LJJJLL(it) },
                paymentInfo.paymentMethod?.methodName(),
                payContext.payResponse?.newPayInfo?.payResult?.let { PayResultUtils.resultName(it) },
                RES.code.toString(),
                payContext.payResponse?.newPayInfo?.redirectUrl,
                RES.message,
                elapsed,
                null,
                paymentInfo.paymentMethod?.id
            )

            val failedMethod = paymentInfo.paymentMethod
            val methodId: String?
            if (failedMethod != null) {
                methodId = failedMethod.id
                methodName = failedMethod.methodName()
            } else {
                methodId = null
            }
            val sourcePageType = payContext.trackExtras
                ?.let { GsonProvider.getMap("entrance_info", it) }
                ?.get("source_page_type")
                .toString()
            val commuteType = paymentInfo.paymentMethod?.commuteInfo(false)?.commuteType
            PayEventTracker.logPayFailure(
                orderId,
                elapsed,
                methodId,
                methodName,
                false,
                sourcePageType,
                commuteType,
                RES.message,
                RES.code.toString()
            )
        }

        val paymentListData = payContext.paymentListData
        if (paymentListData != null) {
            OrderDataReporter.report(paymentListData, payRequest, paymentInfo)
        }
        val paymentMethod = paymentInfo.paymentMethod
        val chooseSave = paymentInfo.paymentMethodInfo?.isChooseSave
        val methodMatched = payContext.matchesMethod(paymentInfo.paymentMethod?.methodKey())
        val payResultName = payContext.payResponse?.newPayInfo?.payResult?.let { PayResultUtils.resultName(it) }
        val payResponse = payContext.payResponse
        val payResult = payResponse?.newPayInfo?.payResult
        val codeRedirectUrl = payResponse?.newPayInfo?.redirectUrl
        val resultCode = PaymentEventConfig.resolveResultCode(
            payResult,
            codeRedirectUrl,
            paymentInfo.paymentMethod?.id,
            payContext.paySource
        )
        val duration = System.currentTimeMillis() - startTime
        val methodInfo = paymentInfo.paymentMethodInfo
        val installmentNumber = methodInfo?.tenure
        val installmentPlanId = methodInfo?.installmentPlanId
        val installmentId = methodInfo?.installmentOptionId
        val code = RES.code.toString()
        val totalPrice = summaryRef.element?.total?.priceVal
        val summaryDesc = summaryRef.element?.desc
        val paymentElements = EventTrackUtils.paymentElementsToString(paymentInfo.paymentMethodInfo?.paymentElements)
        val mainAmount = EventTrackUtils.findPaymentAmounts(paymentInfo)?.mainAmount?.amount
        val subAmount = EventTrackUtils.findPaymentAmounts(paymentInfo)?.subAmount?.amount
        val multiPayment = paymentInfo.isMultiPayment()
        val priceBeforePromotion = summaryRef.element?.paymentBeforePayPromotion?.priceVal
        val redirectUrl = payContext.payResponse?.newPayInfo?.redirectUrl
        val joinedOrderIds = payContext.orderIds?.joinToString(",")
        val commuteTypeValue = payRequest.commuteType?.value
        val selectedMethodId = paymentInfo.selectedMethod?.id
        val consultationId = payContext.paymentListData?.paymentMethodsData?.consultationId
        val paymentPriceParam = payRequest.paymentPriceParam
        val selectedInfo = paymentInfo.selectedMethodInfo
        val selectedTenure = selectedInfo?.tenure
        val selectedPlanId = selectedInfo?.installmentPlanId
        OrderEventTracker.trackPayResult(
            "sec_order_pay_result",
            paymentMethod,
            chooseSave,
            methodMatched,
            payResultName,
            duration,
            installmentNumber,
            installmentPlanId,
            null,
            null,
            null,
            null,
            code,
            null,
            totalPrice,
            summaryDesc,
            "payment_method",
            paymentElements,
            mainAmount,
            subAmount,
            multiPayment,
            priceBeforePromotion,
            null,
            null,
            null,
            redirectUrl,
            null,
            joinedOrderIds,
            commuteTypeValue,
            selectedMethodId,
            consultationId,
            paymentPriceParam,
            null,
            selectedTenure,
            selectedPlanId,
            null,
            null,
            null,
            null,
            installmentId,
            resultCode,
            null,
            null,
            null,
            null
        )
        TraceLogger.end("PayHelper@ece4.pay\$job\$1")
    }
}
