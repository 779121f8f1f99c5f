/*
 * Handles the server reply to a pay request. On success it records post-order schemas, tracks the
 * pay start and opens the cashier. On failure it clears the submitting flag, then takes one of
 * four paths: open an H5 cashier page for an already-paid order, show an exception dialog, run a
 * PIPO error action, or toast the server message. Every path with a context then logs the pay
 * result with the elapsed time. A missing context is handed to the view model instead, and the
 * whole handler runs between TraceLogger begin and end calls.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayResponseData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PostOrderSchema
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.ActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.business.BusinessDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.IBusinessDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.activitystack.IActivityStackDependencyService
import X._038C

/**
 * The constructor holds the flow state, the start time and the original request, so the result log
 * can report the payment method, the elapsed time and the pricing sent.
 */
class PayCallback<T>(
    val context: Context?,
    val orderSubmitAssemViewModel: OrderSubmitAssemViewModel,
    val flowState: PaymentState3,
    val startTimeMillis: Long,
    val sourceTag: String?,
    val payRequest: PayRequest
) : Consumer2 {
    /**
     * The casts below assume a ResponseWrapper whose body is a Response; any other input throws
     * before the trace is ended.
     */
    override fun accept(obj: Any?) {
        TraceLogger.begin("OrderSubmitAssemViewModel@f79d.pay\$1\$job\$1")
        // The body's data may be null, and that alone sends an OK reply down the failure branch.
        val response = (obj as ResponseWrapper).body as Response<*>
        val content = response.data as PayResponseData?
        PageTimer.payResponseTime = System.currentTimeMillis()
        if (context != null) {
            // Success needs both an OK code and a data payload.
            if (response.isCodeOK() && content != null) {
                // Measured from the request start, so a start of 1000 and a current time of 1450
                // pass 450 ms to the cashier.
                val elapsedMillis = System.currentTimeMillis() - startTimeMillis
                val paySchema: String = orderSubmitAssemViewModel.buildPaySchema(content.schema)
                // Read once and reused for the pay-start tracking and the cashier call.
                val trackValue: String? = orderSubmitAssemViewModel.trackParams.getString("c7497.d4784", null)

                // Stores the pay-success and order-detail schemas under sourceTag, together with
                // the view model's selected payment method id and its shop_tab_ab extra param.
                PageTimer.recordPostOrderSchemas(
                    sourceTag,
                    listOf(
                        PostOrderSchema(PostOrderSchemaType.PAY_SUCCESS.value, content.paySuccessSchema),
                        PostOrderSchema(PostOrderSchemaType.ORDER_DETAIL.value, content.orderDetailSchema)
                    ),
                    orderSubmitAssemViewModel.selectedPaymentInfo?.paymentMethod?.id,
                    orderSubmitAssemViewModel.extraParams["shop_tab_ab"],
                    true,
                    orderSubmitAssemViewModel.trackParams.getString("c7497.d4784", null)
                )
                EcPayController.trackPayStart(
                    orderSubmitAssemViewModel.pageSource,
                    orderSubmitAssemViewModel.orderItems,
                    orderSubmitAssemViewModel.trackSource(),
                    trackValue,
                    false,
                    orderSubmitAssemViewModel.trackExtra,
                    8
                )
                // The cashier gets the server's cashier and new pay info, but the payment info
                // comes from flowState, not from the view model's current selection.
                OrderSubmitAssemViewModel.startCashier(
                    orderSubmitAssemViewModel,
                    context,
                    content.cashier,
                    content.newPayInfo,
                    orderSubmitAssemViewModel.orderItems.skuIds,
                    orderSubmitAssemViewModel.orderItems.productId,
                    flowState.paymentInfo,
                    paySchema,
                    sourceTag,
                    elapsedMillis,
                    startTimeMillis,
                    trackValue,
                    true,
                    null,
                    null,
                    12288
                )
            } else {
                // Cleared before any failure UI, so every failure path leaves the page out of its
                // submitting state.
                orderSubmitAssemViewModel.setState { copy(submitting = false) }
                if (response.isAlreadyPaid()) {
                    val vm = orderSubmitAssemViewModel
                    val orderItems = vm.orderItems
                    val productId = orderItems.productId
                    val skuIds = orderItems.skuIds
                    // With no SKU ids the URL builder receives null rather than text.
                    val skuIdText = if (skuIds != null) _038C.LJJJLL(skuIds) else null
                    val guideContext = vm.guideContext
                    // The cashier URL is built from the product, the SKU text, the flow's payment
                    // info, and the guide context's extra params and source page; a null guide
                    // context passes nulls.
                    val cashierUrl = PayUrlBuilder.buildCashierUrl(
                        PayUrlBuilder.INSTANCE,
                        productId,
                        skuIdText,
                        flowState.paymentInfo,
                        false,
                        false,
                        null,
                        guideContext?.extraParams,
                        guideContext?.sourcePage,
                        56
                    )
                    // Both lookup paths call init first. With the plugin switch on, the service
                    // comes from the plugin factory, and its load time and whether it was found
                    // are reported. Otherwise it comes from the registry provider.
                    val service: IECommerceHostService?
                    if (MonsterPluginSwitch.isEnabled()) {
                        HostServiceRegistry.INSTANCE.init()
                        val startTime = SystemClock.elapsedRealtime()
                        service = BusinessDependencyService.createIBusinessDependencyServicebyMonsterPlugin(false)
                        ServiceLoadMonitor.report(
                            startTime,
                            1,
                            IBusinessDependencyService::class.java.name,
                            service?.javaClass?.name,
                            service != null
                        )
                    } else {
                        HostServiceRegistry.INSTANCE.init()
                        service = HostServiceRegistry.provider.getService(IBusinessDependencyService::class.java)
                    }
                    // A null service fails this cast with an exception, so the redirect is not
                    // silently skipped.
                    val businessService = service as IBusinessDependencyService
                    SettingsManager.LIZLLL()
                    val url: String
                    // The setting defaults to false. Both branches add pay_route=h5 to the cashier
                    // URL: one through the short-link builder, the other through a plain parameter
                    // append.
                    if (SettingsManager.LIZ("ecom_order_detail_roma_short_link", false)) {
                        val shortLink = ShortLinkBuilder(cashierUrl)
                        shortLink.appendQuery(3, mapOf("pay_route" to "h5"))
                        url = shortLink.build()
                    } else {
                        val params = HashMap<String, String>()
                        params["pay_route"] = "h5"
                        url = UrlUtils.appendParams(cashierUrl, params).toString()
                    }
                    // The page opens from the callback's context, and only then is orderPaid set
                    // in the view model state.
                    businessService.bulletStart(context, url, null, null)
                    vm.setState { copy(orderPaid = true) }
                } else {
                    val exceptionUx = content?.exceptionUX
                    val pipoErrorAction = content?.pipoErrorAction
                    // Checked ahead of the PIPO action, so a reply carrying both shows only the
                    // exception dialog.
                    if (content != null && exceptionUx != null) {
                        // Among the dialog callbacks, one dismisses through the view model and
                        // another opens the order detail from the reply's orderDetailSchema.
                        ExceptionUxDialog.show(
                            ExceptionUxDialog.INSTANCE,
                            ExceptionUxType.FROM_DOUBLE_PAYMENT,
                            context,
                            response.code.toString(),
                            exceptionUx,
                            true,
                            {},
                            {},
                            {},
                            {},
                            { orderSubmitAssemViewModel.dismissExceptionUx(context) },
                            null,
                            null,
                            null,
                            null,
                            { orderSubmitAssemViewModel.openOrderDetail(context, content.orderDetailSchema) },
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            16727040
                        )
                    } else if (pipoErrorAction != null && BlankChecker.isValid(pipoErrorAction)) {
                        // Runs only when the action is non-null and BlankChecker accepts it.
                        ErrorTipHelper.handleErrorAction(context, pipoErrorAction, null)
                    } else {
                        // This is the last fallback: the service is resolved the same way as
                        // above, and the raw server message is toasted on the top activity.
                        val service: IECommerceHostService?
                        if (MonsterPluginSwitch.isEnabled()) {
                            HostServiceRegistry.INSTANCE.init()
                            val startTime = SystemClock.elapsedRealtime()
                            service = ActivityStackDependencyService.createIActivityStackDependencyServicebyMonsterPlugin(false)
                            ServiceLoadMonitor.report(
                                startTime,
                                1,
                                IActivityStackDependencyService::class.java.name,
                                service?.javaClass?.name,
                                service != null
                            )
                        } else {
                            HostServiceRegistry.INSTANCE.init()
                            service = HostServiceRegistry.provider.getService(IActivityStackDependencyService::class.java)
                        }
                        val topActivity = (service as IActivityStackDependencyService).topActivity
                        // With no activity on top, no message is shown at all.
                        if (topActivity != null) {
                            val toast = ToastBuilder(topActivity)
                            toast.setText(response.message)
                            toast.show()
                        }
                    }
                }
            }
            // Logged for every reply once a context exists, success or failure. Fields from
            // newPayInfo are null when the data is missing, and the SKU ids are comma-joined, so
            // [11, 22] becomes "11,22".
            OrderSubmitAssemViewModel.logPayResult(
                orderSubmitAssemViewModel,
                "sec_order_pay_result",
                flowState.paymentInfo,
                System.currentTimeMillis() - startTimeMillis,
                response.code.toString(),
                payRequest.priceInfo,
                orderSubmitAssemViewModel.billInfo?.paymentMethods?.consultationId,
                payRequest.paymentPriceParam,
                null,
                content?.newPayInfo?.payResult?.let { PayResultFormatter.format(it) },
                content?.newPayInfo?.redirectUrl,
                orderSubmitAssemViewModel.orderItems.skuIds?.joinToString(","),
                true,
                PaymentEventBus.buildResultParams(
                    content?.newPayInfo?.payResult,
                    content?.newPayInfo?.redirectUrl,
                    flowState.paymentInfo?.paymentMethod?.id,
                    null
                ),
                2688
            )
        } else {
            // No cashier, UI or result log runs without a context.
            orderSubmitAssemViewModel.onPayContextMissing()
        }
        // Pairs with the begin call. An exception thrown above skips it, leaving the trace open.
        TraceLogger.end("OrderSubmitAssemViewModel@f79d.pay\$1\$job\$1")
    }
}
