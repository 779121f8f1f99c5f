/*
 * Runs one checkout session end to end: it loads the list of payment methods, turns a chosen
 * method into a PaymentInfo, routes it through provider-specific steps (PayPal, Venmo, Pipo, BNPL,
 * Paylater, Google Pay) and then sends the order-pay request. The payment-list response held in
 * paymentListData is read by buildPaymentInfo's callers, hasStoredPaymentMethod and submitPayment
 * for summaries, consultation ids and price data; while it is null those lookups resolve to null
 * or false. Both network calls run on the computation scheduler and hand their results to callback
 * objects on the main thread, which receive this instance. Loading and cashier dialogs are shown
 * before each call and closed through dismissCashierDialog, and every instance shares the
 * PaymentEventBus held in the companion.
 */
package app.ui

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.oneclickpay.OneClickPayContext
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentIndependentPriceConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentIndependentPriceDefaultConfig
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentSecurityConfig
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.api.PaymentApi
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.EntranceScene
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayResponseData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaySuccessSchemaParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentListRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentListResponseData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.PayPalProcess
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.VenmoProcess
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.InteractionConfiguration
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PaymentBillSummaryType
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Summary
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.PipoPackageDiffSPI

import java.util.UUID

/**
 * Constructor values are fixed for the instance. extraParams is read for "previous_page" and
 * "ocp_retry_cashier_type", and its entries are copied into the shared BillCalculator.commonParams
 * on every submit.
 */
class PaymentEventConfig(
    val context: Context,
    val productId: String?,
    val paymentMethodCodes: List<String>?,
    val payMethodCode: String?,
    val entranceTag: String?,
    val bizType: String?,
    val orderSource: String?,
    val extraParams: HashMap<String, Any?>?,
    val schemeUrl: String?,
    val isSecondPay: Boolean,
    val oneClickContext: OneClickPayContext?,
    val fallbackReturnUrl: String?
) {
    /**
     * Leaves schemeUrl null and isSecondPay false, so list and pay requests built from such an
     * instance carry no scheme URL.
     */
    constructor(
        context: Context,
        productId: String?,
        paymentMethodCodes: List<String>?,
        payMethodCode: String?,
        entranceTag: String?,
        bizType: String?,
        orderSource: String?,
        extraParams: HashMap<String, Any?>?,
        oneClickContext: OneClickPayContext?,
        fallbackReturnUrl: String?
    ) : this(
        context,
        productId,
        paymentMethodCodes,
        payMethodCode,
        entranceTag,
        bizType,
        orderSource,
        extraParams,
        null,
        false,
        oneClickContext,
        fallbackReturnUrl
    )

    /**
     * Read once at construction. Its sign alone picks the dialog path in obtainLoadingDialog, and
     * loadingDialogLazy is built from the same value, so the two agree for the life of the
     * instance.
     */
    val flagValue: Int = LoadingStyleSetting.value
    /**
     * Holds the dialog that obtainLoadingDialog creates on first use when flagValue is zero or
     * positive; on the lazy path it stays null.
     */
    var loadingDialog1: OrderDialog? = null
    /**
     * Passed to the BNPL and Paylater approval dialogs in routePayment; fallbackReturnUrl is used
     * in its place when it is null.
     */
    var pendingResultId: String? = null
    var payResponse: PayResponseData? = null
    /**
     * Payment-list response read throughout submitPayment and by hasStoredPaymentMethod. Each read
     * takes its value at call time.
     */
    var paymentListData: PaymentListResponseData? = null
    var pendingSchema: String? = null
    /**
     * Set to true in submitPayment when the pay mode enables countdown auto-dismiss; nothing here
     * sets it back to false.
     */
    var countdownAutoDismissed = false
    val payRetryState = EcPayController(null)
    /**
     * The dialog is created on the first access to value. dismissCashierDialog and the approval
     * callbacks can therefore build it even if it was never shown.
     */
    val cashierDialogLazy: LazyValue<LoadingDialog3> = LazyFactory.create { LoadingDialog3(context) }
    /**
     * Non-null exactly when flagValue is negative, which is what makes the !! in
     * obtainLoadingDialog hold.
     */
    val loadingDialogLazy: LazyValue<OrderDialog>? = if (flagValue < 0) {
        LazyFactory.create { OrderDialog(context, AppContextProvider3.getContext()) }
    } else {
        null
    }
    /**
     * Default text from resources, read at construction; submitPayment copies it into the Lottie
     * loading dialog before showing it.
     */
    var loadingText: CharSequence = context.resources.getText(R.string.ccy)

    /**
     * Both paths return the same dialog on repeated calls within an instance. A negative flagValue
     * goes through the lazy holder; otherwise the first call creates the dialog and stores it in
     * loadingDialog1, and later calls reuse it.
     */
    fun obtainLoadingDialog(): OrderDialog? = if (flagValue < 0) {
        loadingDialogLazy!!.value
    } else {
        loadingDialog1 ?: OrderDialog(context, AppContextProvider3.getContext()).also {
            loadingDialog1 = it
        }
    }

    /**
     * Can be called from any thread. Off the main thread it re-posts itself to the main looper and
     * returns, so the dialog work below only ever runs on the main thread. Each dismissal has its
     * own try, so a failure closing one dialog does not keep the other open.
     */
    fun dismissCashierDialog() {
        // 非主线程时切回主线程再关闭
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The posted call runs on the main looper and therefore passes the thread check on its
            // second entry.
            ViewUtils.postToHandler(BPEAHandler(Looper.getMainLooper()), Runnable { dismissCashierDialog() })
            return
        }

        // 检查是否使用 Lottie 动画
        if ((PaymentSecuritySettings.config.value as EcPaymentSecurityConfig).useLottieInSecondPay == true) {
            // With the Lottie setting on, both the loading dialog and the cashier dialog are
            // closed; when the setting is off or its value is null, only the cashier dialog is
            // closed.
            try {
                obtainLoadingDialog()?.dismiss()
            } catch (t: Throwable) {
                // Errors from the loading dialog are logged, not rethrown, so the cashier dialog
                // below is still closed.
                Logger5.ruleForRange(t)
            }

            try {
                // Reading value creates the cashier dialog if it does not exist yet; any Exception
                // from closing it is dropped.
                ViewUtils.dismissDialog(cashierDialogLazy.value)
            } catch (ignored: Exception) {
                // 忽略关闭失败
            }
        } else {
            try {
                ViewUtils.dismissDialog(cashierDialogLazy.value)
            } catch (ignored: Exception) {
                // 忽略关闭失败
            }
        }
    }

    /**
     * A null message falls back to the R.string.cf3 resource. The toast is shown only when context
     * resolves to an Activity; otherwise the call does nothing.
     */
    fun showToast(toast: String?) {
        val toastMsg: String = if (toast == null) {
            // If resources are unavailable, the method returns without showing anything.
            val res = context.resources ?: return
            res.getString(R.string.cf3) ?: return
        } else {
            toast
        }
        ContextUtils.getActivity(context)?.let {
            val toastBuilder = ToastBuilder(it)
            toastBuilder.setMessage(toastMsg)
            toastBuilder.show()
        }
    }

    /**
     * 判断是否是一键拉起重试收银台
     */
    fun isOneClickRetryCashier(): Boolean {
        // True only when the one-click context has payMethodSelectEnable converting to 1 and
        // extraParams holds a non-null "ocp_retry_cashier_type" entry. For example, an enable
        // value of 1 with no retry key gives false, and a null context or null extraParams also
        // gives false.
        return oneClickContext?.payMethodSelectEnable?.toInt() == 1 &&
               extraParams?.get("ocp_retry_cashier_type") != null
    }

    /**
     * 判断给定 paymentMethodId 是否存在于已有的 payment_methods_data 中
     */
    fun hasStoredPaymentMethod(
        paymentMethodId: String?
    ): Boolean {
        // A null or empty key can never match a stored method.
        if (paymentMethodId.isNullOrEmpty()) return false
        // Before a payment list is loaded, or when it has no stored methods, the answer is false.
        val storedMethods = paymentListData?.paymentMethodsData?.storedMethods ?: return false
        // Compares against uniqueKey(), not id, so callers must pass the key form; submitPayment
        // passes info.paymentMethod?.uniqueKey().
        return storedMethods.find { it.uniqueKey() == paymentMethodId } != null
    }

    /**
     * Requests the payment-method list and shows the cashier dialog while it loads. Success and
     * failure are handled by PaymentListSuccessConsumer and PaymentListErrorConsumer, which
     * receive this instance, the start time and previous page; the success consumer also gets the
     * mode, the retry flag, the request and retryType.
     */
    fun startPaymentListQuery(retryType: String?) {
        val activity = ContextUtils.getActivity(context)
        // When the host Activity is missing, finishing or destroyed, no request is sent; only an
        // empty action goes through payUtils.runAction.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            payUtils.runAction { }
            return
        }

        // Wall-clock start time, handed to both consumers for timing.
        val requestStartTime = System.currentTimeMillis()
        // A missing or non-String "previous_page" becomes an empty string.
        val previousPage = extraParams?.get("previous_page") as? String ?: ""

        val paymentListEntranceInfo =
            EntranceResolver.getEntranceInfo(
                PaymentMethodGroup.TTS,
                "payment_method"
            )
        // Only the codes "1" and "2" count as a retry. A null or any other value is a first-time
        // list request.
        val isRetryRequest = (retryType == "1") || (retryType == "2")
        // 确定当前支付模式
        val currentPayMode = PayMode.fromCode(payMethodCode)
        // Risk params are built with no method here, whereas submitPayment passes the chosen
        // method.
        val riskControlParam = payUtils.riskControlParam(null)
        // Retry-cashier params are attached in two cases. Case one is MIT_RETRY with the bidding
        // UI. Case two is any retry request unless the mode is OTHER_PAYMENT_METHOD_CIT with the
        // bidding UI. For example, retryType "2" with a non-bidding mode gets params, while
        // retryType null with MIT_RETRY lacking the bidding UI gets null.
        val retryCashierParams =
            if (currentPayMode == PayMode.MIT_RETRY && currentPayMode.usesBiddingCashierUi) {
                ErrorTipHelper.buildParams("retry_cashier", "payment")
            } else if (!(currentPayMode == PayMode.OTHER_PAYMENT_METHOD_CIT && currentPayMode.usesBiddingCashierUi) && isRetryRequest) {
                ErrorTipHelper.buildParams("retry_cashier", "payment")
            } else {
                null
            }

        // 构建请求（带 retry_type）
        val paymentListRequest = PaymentListRequest(
            productId,
            paymentMethodCodes,
            riskControlParam,
            FeatureSwitch10.isEnabled(),
            paymentListEntranceInfo,
            schemeUrl,
            null,
            null,
            isRetryRequest,
            retryCashierParams,
            currentPayMode.paymentListExtraInfo,
            currentPayMode.shouldForceBiddingCashier
        )

        // The fetch runs on the computation scheduler and results arrive on the main thread. The
        // cashier dialog is shown when the subscription starts. Under RxJava's doOnTerminate
        // contract, PaymentListTerminateAction runs just before the success or error consumer is
        // called.
        PaymentApi.fetchPaymentList(paymentListRequest)
            .subscribeOn(ComputationScheduler.get())
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe { ViewUtils.showDialog(cashierDialogLazy.value) }
            .doOnTerminate(PaymentListTerminateAction(this))
            .subscribe(
                PaymentListSuccessConsumer(
                    this,
                    requestStartTime,
                    previousPage,
                    currentPayMode,
                    isRetryRequest,
                    paymentListRequest,
                    retryType
                ),
                PaymentListErrorConsumer(this, requestStartTime, previousPage)
            )
    }

    /**
     * Turns a chosen method and optional installment plan into a PaymentInfo. A cached method gets
     * back its saved choose-save flag and payment elements. A virtual method gets a PaymentInfo
     * without a PaymentMethodInfo. Any other method gets one built from its id, token, elements,
     * save flag, tenure and plan id.
     */
    fun buildPaymentInfo(method: PaymentMethod, plan: InstallmentPlan?): PaymentInfo {
        // Stays null unless the cache supplies a value.
        var chooseSave: Boolean? = null
        val tenure = plan?.tenure
        val planId = plan?.id
        // Starts empty and only the cache can fill it. The method's own elements are never copied
        // here; they are only checked for emptiness in noElements.
        var elements = ArrayList<PaymentElement>()
        val elementDtos = method.getElements()
        // True when the method has no element list or its first entry is null. It is passed on
        // even when cached elements were restored.
        val noElements = elementDtos == null || elementDtos.firstOrNull() == null
        // 已缓存的支付方式：恢复上次保存的选择与支付元素
        if (method.isCached) {
            val cachedInfo = PaymentCacheHelper.getCachedPaymentInfo(method.uniqueKey())
            val cachedMethodInfo = cachedInfo?.paymentMethodInfo
            if (cachedMethodInfo != null) {
                chooseSave = cachedMethodInfo.isChooseSave()
                val paymentElements = cachedMethodInfo.paymentElements
                if (paymentElements != null) {
                    // Cached elements are merged with the still-empty list, so the result is
                    // whatever mergeElements derives from the cached entries alone.
                    elements = ArrayList(InstallmentPlanResolver.mergeElements(paymentElements, elements))
                }
            }
        }
        // This check comes after the cache lookup, so a cached virtual method still causes a cache
        // read, but the restored values are not used.
        if (method.isVirtualMethod()) {
            return PaymentInfo(null, null, null, null, null, null, method, null, null, LinkedHashMap(), null)
        }
        val methodInfo = PaymentMethodInfo(
            method.id, method.token, elements, chooseSave, tenure, planId,
            null, null, null, null, null, null, null, null, null, null, null
        )
        return PaymentInfo(methodInfo, method, null, noElements, null, null, null, null, null, LinkedHashMap(), null)
    }

    /**
     * Sends the order-pay request for info. It picks a bill summary, builds the method, price and
     * installment payload, result links and fetch options, logs tracking, and shows loading UI.
     * Then it subscribes PayJob and PayJobErrorHandler on the main thread. All list-derived values
     * come from paymentListData as it stands at call time.
     */
    fun submitPayment(
        info: PaymentInfo,
        source: String?,
        isFromRecharge: Boolean?,
        cashierView: View?,
        onBeforeValidate: (() -> Unit)?
    ) {
        // Resetting first and only then stamping payStartTime keeps this attempt's start time in
        // the recorder.
        PayTimeRecorder.reset()
        // Used for the logPayEvent duration and passed to both response handlers.
        val startTime = System.currentTimeMillis()
        PayTimeRecorder.payStartTime = System.currentTimeMillis()
        val previousPage = extraParams?.get("previous_page") as? String ?: ""

        // One id per attempt, used in the result links, the schema params, the request and the
        // logs, so all of them can be correlated.
        val payRequestId = UUID.randomUUID().toString()
        // The raw method id. Inside the block below it is shadowed by resolved.second, but the
        // BNPL check and logPayRequest later use this raw value.
        val paymentMethodId = info.paymentMethod?.id
        val isBidding = info.isBidding()
        val isBiddingCombination = info.isBiddingCombination()
        // Either bidding form switches the payload to bidding info and adds a price-id list.
        val hasBiddingData = isBidding || isBiddingCombination
        // A holder lets nested branches assign the summary, and the same holder is later handed to
        // PayJob.
        val summaryRef = ObjectHolder<Summary?>()
        // Without a method id no summary is looked up, and the defaultSummary fallback at 343 is
        // skipped too, so the request carries a null summary.
        if (StringUtils4.isNotEmpty(paymentMethodId)) {
            // Yields whether a combination is needed, the id used for price matching, and the ids
            // to combine with.
            val resolved = payUtils.resolvePaymentMethod(
                info,
                paymentListData?.paymentMethodsData,
                false,
                false
            )
            val needCombination = resolved.first
            val paymentMethodId = resolved.second
            val combineWithMethodIds = resolved.third
            // When no combination is needed no lookup runs, and the default summary fills the
            // holder at 343.
            if (needCombination) {
                // Sources tried: a COMBINATION price entry whose method-code set equals
                // combineWithMethodIds, then independent-price matching, then a plain match on
                // paymentMethodId.
                summaryRef.element = if (!combineWithMethodIds.isNullOrEmpty()) {
                    paymentListData?.paymentPrice?.firstOrNull {
                        // Set comparison ignores order and duplicates, so ["a","b"] matches
                        // ["b","a","a"].
                        it.paymentBillSummaryType == PaymentBillSummaryType.COMBINATION &&
                                combineWithMethodIds.toSet() == it.combinationPaymentMethodsCodes?.toSet()
                    }?.paymentSummary
                } else if (PaymentMethodFilter.supportsIndependentPrice(info.paymentMethod)) {
                    val paymentListData = paymentListData
                    // Non-empty price list plus a non-empty id enable composite-id matching;
                    // otherwise the plain match at 336 is used.
                    val filteredPaymentPrice = paymentListData?.paymentMethodsData?.priceList

                    if (CollectionUtils6.isNotEmpty(filteredPaymentPrice) && StringUtils8.isNotEmpty(paymentMethodId)) {
                        // An id containing the configured separator is treated as a composite id.
                        if (paymentMethodId != null &&
                            paymentMethodId.contains(EcPaymentIndependentPriceDefaultConfig.getSeparator())
                        ) {
                            // Chooses which price field the first part of the id is compared with.
                            val isNewFlow = PaymentMethodFilter.isNewPriceFlow(
                                this.paymentListData?.paymentMethodsData
                            )
                            // An id "X", separator, "Y" gives targetId X and cardId Y. A missing
                            // part becomes null, and parts after the second are ignored.
                            val parts = paymentMethodId.split(EcPaymentIndependentPriceDefaultConfig.getSeparator())
                            val targetId = parts.getOrNull(0)
                            val cardId = parts.getOrNull(1)

                            CheckoutLogger2.log("pay_helper", "parts: $parts, new flow: $isNewFlow")

                            // The new flow compares targetId with paymentPriceVersionId, the old
                            // flow with paymentUnitId; the first matching price wins.
                            var summary = paymentListData.paymentMethodsData?.priceList
                                ?.let { list ->
                                    list.find { price ->
                                        if (isNewFlow) targetId == price.paymentPriceVersionId
                                        else targetId == price.paymentUnitId
                                    }
                                }
                                ?.paymentSummary
                            // This if/else is the value of the branch: the found summary,
                            // otherwise one of the two fallbacks below.
                            if (summary != null) {
                                summary
                            }
                            else if (EcPaymentIndependentPriceConfigSettings.isEnabled()) {
                                // This fallback matches on cardId, the second part, not on
                                // targetId.
                                CheckoutLogger2.log("pay_helper", "fallback payment summary")
                                paymentListData.paymentPrice?.find { it.paymentMethodId == cardId }?.paymentSummary
                            } else {
                                CheckoutLogger2.log("pay_helper", "fallback default summary")
                                // With the settings switch off, the list's default summary is used
                                // directly.
                                paymentListData.defaultSummary
                            }
                        } else {
                            // 兼容老版本 id 的匹配方式
                            CheckoutLogger2.log("pay_helper", "use old matching logic")
                            // Ids without the separator are matched whole against paymentMethodId.
                            paymentListData?.paymentPrice?.find { it.paymentMethodId == paymentMethodId }?.paymentSummary
                        }
                    } else {
                        paymentListData?.paymentPrice?.find { it.paymentMethodId == paymentMethodId }?.paymentSummary
                    }
                }
                else {
                    paymentListData?.paymentPrice?.find { it.paymentMethodId == paymentMethodId }?.paymentSummary
                }
            }
            // Last fallback, covering both an unneeded combination and lookups that returned null.
            // It stays null when no list is loaded.
            if (summaryRef.element == null) {
                summaryRef.element = paymentListData?.defaultSummary
            }
        }
        // Used for the result links; isOneClickRetryCashier is evaluated again for isInContextMit
        // below.
        val isOneClickRetry = isOneClickRetryCashier()
        // Only the first method code is passed. A one-click retry cashier also passes a fixed
        // result deep link and the flag.
        val checkoutResultUrl = payUtils.buildResultLinks(
            productId,
            paymentMethodCodes?.firstOrNull(),
            payMethodCode,
            info,
            payRequestId,
            extraParams,
            if (isOneClickRetry) "demoapp://ec/pay_result" else null,
            isOneClickRetry
        )
        // Final shape: {"param": {"ecom_pay_before_real_order": flag}}, sent as the request's data
        // map.
        val dataMap = LinkedHashMap<String, Any?>()
        val fetchParam = LinkedHashMap<String, Any?>()
        fetchParam["ecom_pay_before_real_order"] = PreRealOrderGate.getFlag()
        dataMap["param"] = fetchParam
        // Payment-method payload of the request, built differently for bidding and non-bidding.
        val payRequest =
            if (hasBiddingData) {
                // Bidding payloads carry only the list's consultation id and none of the chosen
                // method's details.
                PaymentInfoFactory.buildBiddingMethodInfo(paymentListData?.paymentMethodsData?.consultationId)
            } else {
                // The non-bidding payload is built from info, then receives the consultation id,
                // the independent price param and installment info, in that order.
                val paymentMethodInfo = PaymentInfoFactory.buildMethodInfo(info)

                // 添加 consultation_id
                val consultationId = paymentListData?.paymentMethodsData?.consultationId
                paymentMethodInfo.setConsultationId(consultationId)

                if (PaymentMethodFilter.supportsIndependentPrice(info.paymentMethod)) {
                    // The "inner" tag separates this call from the "outer" one that sets the price
                    // param on the request itself at 496.
                    val paymentPriceParam = PaymentInfoFactory.buildPriceParam(
                        info,
                        paymentListData?.paymentMethodsData,
                        "PayHelper_pay_normal_inner"
                    )
                    paymentMethodInfo.setPaymentPriceParam(paymentPriceParam)
                }

                // Installment fields are filled before the BNPL check below, which reads
                // installmentPlanId.
                InstallmentPlanResolver.fillInstallmentInfo(paymentMethodInfo, info, paymentListData?.paymentMethodsData)

                // BNPL 缺少分期计划 id 时上报调试信息
                if (paymentMethodId == "pm_pi_ins_pipobnpl_c_d") {
                    // For the BNPL method id compared above, a missing plan id is reported and two
                    // debug events are logged, but the request is still sent.
                    val planId = paymentMethodInfo.installmentPlanId
                    if (planId.isNullOrEmpty()) {
                        PaymentLogger.report("pipo bnpl payment info has no installment plan id in pay request")
                        val debugParams = LinkedHashMap<String, Any?>()
                        debugParams["scene"] = "pay request in pay"
                        debugParams["installment_debug_info"] =
                            "installment plan id is null or empty, installment_option_id: ${paymentMethodInfo.installmentOptionId}"
                        EventTracker4.logEvent("pipo_bnpl_debug", debugParams)
                        EventTracker4.logEvent("rd_pipo_bnpl_debug", debugParams)
                    }
                }

                paymentMethodInfo
            }

        // Unlike the list query, risk params here are built for the chosen method.
        val riskControlParam = payUtils.riskControlParam(info.paymentMethod)
        val originalPaymentMethodData = info.paymentMethod
        // Null when there is no chosen method or no commute info.
        val commuteType = originalPaymentMethodData?.getCommuteInfo(false)?.commuteType
        // Snapshot of the resolved summary placed in the request; PayJob gets the holder itself.
        val paymentSummaryForRequest = summaryRef.element
        // Price ids are only listed for bidding payloads; the trailing lambda is empty.
        val paymentPriceIdList = if (hasBiddingData) {
            PaymentInfoFactory.buildPriceIdList(
                info,
                false,
                paymentListData?.paymentMethodsData
            ) { }
        } else {
            null
        }
        val paymentCacheKey = PaymentInfoFactory.buildPaymentExtra(info, null)
        // Scene "order_submit", compared with "retry_cashier" in the list query.
        val requestParams = ErrorTipHelper.buildParams("order_submit", "payment")

        // Built only when PaySchemaGate is on. Buy method is "pay_and_bindcard" when the user
        // chose to save, otherwise "pay"; a null method info also counts as "pay".
        val googlePayCheckoutParam: PaySuccessSchemaParams? =
            if (PaySchemaGate.isEnabled()) {
                val paymentMethodInfo = info.paymentMethodInfo
                val buyMethod = if (paymentMethodInfo?.isChooseSave() == true) "pay_and_bindcard" else "pay"
                PaySchemaBuilder.build(
                    payRequestId,
                    extraParams,
                    "normal_checkout",
                    buyMethod,
                    info.paymentMethod?.getPayType(),
                    payMethodCode,
                    true
                )
            } else {
                null
            }

        val paymentMethodsData = paymentListData?.paymentMethodsData
        // Base fetch options built from the method data and its consultation id.
        val builder = PaymentMethodFilter.buildFetchOptions(
            paymentMethodsData,
            paymentListData?.paymentMethodsData?.consultationId,
            null
        )
        // A consultation id on the chosen method info overrides the list's value.
        info.paymentMethodInfo?.consultationId?.let {
            builder["consultation_id"] = it
        }
        // True when payUtils treats the method as a retry method for payMethodCode and this is not
        // a one-click retry cashier. It is sent as JSON under "interaction_configuration".
        val isInContextMit = payUtils.isRetryPaymentMethod(
            info.paymentMethod?.id,
            payMethodCode
        ) && !isOneClickRetryCashier()
        // 设置订单支付交互配置
        builder["interaction_configuration"] = JsonUtils3.toJson(
            InteractionConfiguration(isInContextMit)
        )

        // Adds risk params chosen by the current FeatureFlags14 value into the same options map.
        payUtils.appendRiskParams(FeatureFlags14.current(), builder)

        // The flag is sent as the string "true", not a Boolean.
        if (InstallmentPlanResolver.shouldUpdatePaymentMethod(info, paymentMethodsData, PaymentRetryType.RETRY_CASHIER_ORDER_PAY)) {
            builder["update_payment_method"] = "true"
        }

        // Copies the options and adds client_cashier_source only for MIT_RETRY with the bidding
        // UI.
        val sdkFetchOptions = mutableMapOf<String, Any?>().apply {
            putAll(builder)

            val retryType = PayMode.fromCode(payMethodCode)
            if (retryType == PayMode.MIT_RETRY && retryType.usesBiddingCashierUi) {
                put("client_cashier_source", "BIDDING_RETRY")
            }
        }
        // Always true; also reported as-is in logPayRequest.
        val pullRequired = true
        // Arguments are positional. Result and fallback URLs come from the links built above.
        val request = PayRequest(
            productId,
            paymentMethodCodes,
            pullRequired,
            payRequest,
            checkoutResultUrl.resultUrl,
            checkoutResultUrl.fallbackUrl,
            riskControlParam,
            commuteType,
            source,
            isFromRecharge,
            payRequestId,
            paymentSummaryForRequest,
            paymentPriceIdList,
            schemeUrl,
            paymentCacheKey,
            dataMap,
            requestParams,
            null,
            null,
            sdkFetchOptions,
            googlePayCheckoutParam
        ).apply {
            // Independent-price methods use the recalc-price scene, all others the default scene.
            entranceScene = if (PaymentMethodFilter.supportsIndependentPrice(info.paymentMethod)) {
                EntranceScene.ENTRANCE_SCENE_RECALC_PRICE.value
            } else {
                EntranceScene.ENTRANCE_SCENE_DEFAULT.value
            }

            if (PaymentMethodFilter.supportsIndependentPrice(info.paymentMethod)) {
                // The price param is built again with the "outer" tag and stored on the request,
                // in addition to the copy inside the method payload.
                paymentPriceParam = PaymentInfoFactory.buildPriceParam(
                    info,
                    paymentListData?.paymentMethodsData,
                    "PayHelper_pay_normal_outer"
                )
            }
        }

        // 统计失败不影响支付主流程
        try {
            // Any Throwable from tracking is logged and the payment continues.
            if (ExperimentGate5.isEnabled()) {
                val installmentInfo = PaymentTrackHelper.getInstallmentInfo(
                    info,
                    paymentListData?.paymentMethodsData?.getAllMethods()
                )
                // Experiment-gated log mirroring the request. Deep link, redirect URL, commute
                // type and id are read back from the built request, and differing first and second
                // types are logged as one flag.
                BillCalculator.logPayRequest(
                    paymentMethodId,
                    info.paymentMethod?.getPayType(),
                    isBidding,
                    extraParams,
                    info.paymentMethod?.firstType != info.paymentMethod?.secondType,
                    previousPage,
                    pullRequired,
                    info.paymentMethod?.bindInfo?.bindStatus,
                    summaryRef.element?.total?.getPriceVal(),
                    info.paymentMethodInfo?.tenure,
                    info.paymentMethodInfo?.installmentPlanId,
                    if (installmentInfo != null) JsonUtils3.toJson(installmentInfo) else null,
                    isFromRecharge,
                    hasStoredPaymentMethod(info.paymentMethod?.uniqueKey()),
                    request.commuteType,
                    request.payRequestId,
                    info.paymentMethod?.priceInfo?.savedAmount?.getAmount(),
                    info.paymentMethod?.priceInfo?.originalAmount?.getAmount(),
                    request.deepLink,
                    request.redirectUrl,
                    paymentListData?.paymentMethodsData?.consultationId,
                    PaymentTrackHelper.getVoucherNums(info, paymentListData?.paymentMethodsData?.getAllMethods()),
                    PaymentTrackHelper.getVoucherAmount(info, paymentListData?.paymentMethodsData?.getAllMethods()),
                    info.paymentMethod?.availability?.isAvailable(),
                    PaymentTrackHelper.getFirstTabModule(info, paymentListData?.paymentMethodsData?.getAllMethods()),
                    info.paymentMethod?.packageName,
                    info.paymentMethod?.extraInfo,
                    StringUtils4.isNotEmpty(info.paymentMethod?.getRefreshOrderToken(false)),
                    info.paymentMethod?.isBnplAmountToPay(),
                    request.paymentMethod?.paymentPriceParam,
                    summaryRef.element?.invisibleParams,
                    info.paymentMethod?.isGooglePayHermes(),
                    info.paymentMethodInfo?.installmentOptionId
                )
            }
            // Logged on every attempt unless the gated log above threw first; duration is measured
            // from startTime.
            PayEventLogger.logPayEvent(
                "sec_order_pay",
                info.paymentMethod,
                duration = System.currentTimeMillis() - startTime,
                enterFrom = "payment_method"
            )
        } catch (t: Throwable) {
            Logger5.ruleForRange(t)
        }


        // Read from the same key as previousPage, so it yields the same value and is passed to
        // PayApiMonitor.
        val startPage = extraParams?.get("previous_page") as? String ?: ""
        // Copies every extraParams entry into the shared commonParams, overwriting existing keys.
        extraParams?.let { BillCalculator.commonParams.putAll(it) }

        // 显示 Loading
        if (ContextUtils.getActivity(context)?.let { it.isFinishing || it.isDestroyed } != false) {
            // The condition above is true when there is no Activity (null != false) or it is
            // finishing or destroyed; then no loading UI is shown and only an empty action runs.
            payUtils.runAction { }
        } else if ((PaymentSecuritySettings.config.value as EcPaymentSecurityConfig).useLottieInSecondPay == true) {
            // 开关开启：使用 Lottie 支付遮罩
            obtainLoadingDialog()?.apply {
                // Text is always set, but the popup is only shown when cashierView is non-null.
                setText(loadingText.toString())

                if (cashierView != null) {
                    try {
                        // The dialog is closed and its content view detached from any previous
                        // parent before showing again, since Android refuses to add a view that
                        // already has a parent.
                        if (this.isShowing) {
                            this.dismiss()
                        }
                        val dialogContentView = contentView
                        if (dialogContentView != null) {
                            (dialogContentView.parent as? ViewGroup)?.let { viewGroup ->
                                ViewUtils.removeView(dialogContentView, viewGroup)
                            }
                        }
                        // Anchored on cashierView; any Exception here is logged and the request is
                        // still sent.
                        ViewUtils.showPopup(this, cashierView)
                    } catch (e: Exception) {
                        Logger5.ruleForRange(e)
                    }
                }
            }
        } else {
            // 开关关闭：使用原生收银台 Loading
            cashierDialogLazy.value.apply {
                // The native dialog cannot be closed by touching outside it.
                setCanceledOnTouchOutside(false)
                ViewUtils.showDialog(this)
            }
        }
        // 预加载结果页
        if (SettingsManager.getInstance().getBooleanValue("ec_second_pay_result_preload", true)) {
            // The setting defaults to true when absent, and runCatching discards any failure of
            // the preload.
            runCatching {
                ProductTracker().cameraRenderCalculate(info.paymentMethod?.id)
            }
        }
        // 支付中加载页倒计时自动消失
        val payModeForCountdown = PayMode.fromCode(payMethodCode)
        if (payModeForCountdown.shouldEnableCountdownAutoDismiss) {
            // For modes with countdown auto-dismiss, the flag is set and dismissCashierDialog is
            // handed to payUtils.runAction right after the loading UI goes up.
            countdownAutoDismissed = true
            payUtils.runAction { dismissCashierDialog() }
        }

        // Tracking pairs given to PayApiMonitor on both success and error.
        val trackPairs = arrayOf(
            Pair("order_id", paymentMethodCodes.toString()),
            Pair("pay_type", info.paymentMethod.let { if (it != null) it.getPayType() else "" })
        )
        // Monitors run before the handlers. PayJob receives the summary holder, the request,
        // cashierView and the mode; the error handler receives a shorter set.
        PaymentApi.retrofit.create(PaymentApi::class.java)
            .orderPay(request)
            .subscribeOn(ComputationScheduler.get())
            .observeOn(SchedulerProvider.mainThread())
            .doOnSuccess { PayApiMonitor.onResponse(trackPairs, startPage) }
            .doOnError { PayApiMonitor.onError(trackPairs, startPage) }
            .subscribe(
                PayJob(
                    this,
                    startTime,
                    onBeforeValidate,
                    previousPage,
                    info,
                    payRequestId,
                    summaryRef,
                    request,
                    cashierView,
                    payModeForCountdown
                ),
                PayJobErrorHandler(
                    this,
                    onBeforeValidate,
                    startTime,
                    previousPage,
                    info,
                    payRequestId,
                    request
                )
            )
    }

    /**
     * 支付方式拦截器链
     * 按列表顺序依次执行拦截器，直到全部通过或被拦截
     */
    fun runInterceptors(
        interceptors: List<PaymentInfoInterceptor>,
        index: Int,
        info: PaymentInfo,
        paymentMethodsData: PaymentMethodsData?,
        onSuccess: (PaymentInfo) -> Unit
    ) {
        // 所有拦截器通过，执行成功回调
        if (index >= interceptors.size) {
            // Past the last interceptor, onSuccess receives the latest info; an empty list calls
            // it at once.
            onSuccess(info)
            return
        }

        // 执行当前拦截器，返回 true 时直接进入下一个
        val interceptor = ListProtector.get(interceptors, index) as PaymentInfoInterceptor
        // Returning true means the interceptor passed synchronously and the next one runs with the
        // same info. Returning false hands control to the interceptor, and the chain resumes only
        // if it calls the callback, possibly with new info. For example, with [A, B], A returns
        // false and later calls back with info2, so B runs with info2. If A never calls back,
        // onSuccess never runs.
        if (interceptor.intercept(info, paymentMethodsData) { newInfo ->
                runInterceptors(interceptors, index + 1, newInfo, paymentMethodsData, onSuccess)
            }
        ) {
            // Each interceptor adds one level of recursion.
            runInterceptors(interceptors, index + 1, info, paymentMethodsData, onSuccess)
        }
    }

    /**
     * 半屏版支付路由
     */
    fun routePayment(
        paymentDialogFragment: PaymentHalfFragment,
        paymentInfo: PaymentInfo,
        isFromRecharge: Boolean?,
        extraParams: Map<String, Any?>?,
        cachedReturnUrl: String?,
        isFromImRecommend: String?,
        onSuccess: (PaymentInfo) -> Unit,
        onFail: () -> Unit
    ) {
        // Branches are tested top-down and the first match wins. Confirmed BNPL and Paylater come
        // before their approval branches, so an already confirmed plan skips the dialog. Only the
        // PayPal checkout branch calls onFail.
        val successCallback: (PaymentInfo) -> Unit = { info -> onSuccess(info) }

        when {
            // === PayPal 支付流程 ===
            InstallmentPlanResolver.isPayPal(paymentInfo.paymentMethod?.id, false, true) -> {
                // Without an Activity the method returns and neither callback fires; the same
                // holds in the other Activity-based branches.
                val activity = ContextUtils.getActivity(context) ?: return
                // A null cached URL becomes an empty string.
                val payerActionUrl = if (cachedReturnUrl == null) "" else cachedReturnUrl
                // isFromImRecommend is passed as the return URL; null becomes an empty string.
                val finalReturnUrl = isFromImRecommend ?: ""
                // The Boolean result picks onSuccess or onFail.
                PayPalProcess.startCheckout(
                    activity,
                    payerActionUrl,
                    finalReturnUrl,
                    paymentInfo,
                    false,
                    null
                ) { success: Boolean ->
                    if (success) successCallback(paymentInfo) else onFail()
                }
            }
            // === PayPal 授权流程 ===
            InstallmentPlanResolver.isPayPalAuthorize(paymentInfo.paymentMethod) -> {
                val activity = ContextUtils.getActivity(context) ?: return
                val callback: () -> Unit = { paymentDialogFragment.dismissAllowingStateLoss() }
                // The callback and pending info are stored on PayPalProcess before starting, for
                // the authorize result to use. The callback closes the fragment instead of calling
                // onSuccess.
                PayPalProcess.authorizeCallback = { callback() }
                PayPalProcess.pendingInfo = paymentInfo
                PayPalProcess.startAuthorize(activity, paymentInfo.paymentMethod)
            }
            // === Venmo 支付流程 ===
            paymentInfo.paymentMethod.let {
                // Two Venmo method ids take this branch; a null method does not.
                it != null && (it.id == "pm_pi_ew_venmo_c_d" || it.id == "pm_pi_ew_venmoonetime_c_d")
            } -> {
                // Host and settings come from the fragment's payment state and may be null.
                val paymentData = paymentDialogFragment.paymentState.paymentData
                // Only a success callback is given.
                VenmoProcess.startPay(
                    context,
                    paymentData?.pipoHost,
                    paymentInfo.paymentMethod,
                    paymentData?.settings?.enableVenmoNative
                ) { successCallback(paymentInfo) }
            }
            // === Pipo 支付流程 ===
            PaymentInfoValidator.isPipoPayment(paymentInfo) -> {
                // Both callbacks continue with the same info.
                PaymentInfoValidator.startPipoPayment(
                    context,
                    paymentInfo,
                    false,
                    "payment_method",
                    null,
                    null,
                    { successCallback(paymentInfo) },
                    { successCallback(paymentInfo) }
                )
            }
            // === PIPO BNPL 已确认，直接成功 ===
            InstallmentPlanResolver.isPipoBnplConfirmed(paymentInfo) -> {
                // Clears the shared dialog flag before continuing.
                PaymentInfoHelper.dialogShowing.set(false)
                successCallback(paymentInfo)
            }
            // === PIPO BNPL 分期支付流程 ===
            InstallmentPlanResolver.requiresPipoBnplApproval(paymentInfo) -> {
                val fragmentActivity = ContextUtils.getActivity(context) ?: return
                // Approval continues with the info, and the second callback shows the cashier
                // dialog again.
                PaymentInfoHelper.showApprovalDialog(
                    fragmentActivity.supportFragmentManager,
                    paymentInfo,
                    { successCallback(paymentInfo) },
                    { ViewUtils.showDialog(cashierDialogLazy.value) },
                    pendingResultId ?: fallbackReturnUrl
                )
            }
            // === Paylater 已确认，直接成功 ===
            InstallmentPlanResolver.isPaylaterConfirmed(paymentInfo) -> {
                // Same as the BNPL confirmed case, but for the Paylater helper's flag.
                PaymentFlowHelper.dialogShowing.set(false)
                successCallback(paymentInfo)
            }
            // === Paylater 支付流程 ===
            InstallmentPlanResolver.requiresPaylaterApproval(paymentInfo) -> {
                val activity = ContextUtils.getActivity(context) ?: return
                PaymentFlowHelper.showApprovalDialog(
                    activity.supportFragmentManager,
                    paymentInfo,
                    pendingResultId ?: fallbackReturnUrl,
                    null,
                    { successCallback(paymentInfo) },
                    { ViewUtils.showDialog(cashierDialogLazy.value) }
                )
            }
            // === 普通支付方式流程 ===
            else -> {
                // Without method info, the fallback toast is shown and the fragment closed; no
                // callback fires.
                if (paymentInfo.paymentMethodInfo == null) {
                    showToast(null)
                    paymentDialogFragment.dismissAllowingStateLoss()
                } else if (
                    GooglePayGate.isEnabled()
                    && GooglePayProcess.isGooglePay(paymentInfo.paymentMethod)
                ) {
                    // The parameter extraParams, not the property, is merged into shared
                    // trackParams, so the "page_name" read below may come from it.
                    extraParams?.let { PaymentResult2.trackParams.putAll(it) }
                    // Monotonic timestamp keyed "google_pay".
                    PaymentResult2.timestamps["google_pay"] = SystemClock.elapsedRealtime()
                    // 发起 Google Pay 前上报进入页面埋点
                    val googlePayEnterPageParams = LinkedHashMap<String, Any?>()
                    googlePayEnterPageParams.putAll(PaymentResult2.trackParams)
                    googlePayEnterPageParams["page_name"] = "google_pay"
                    // previous_page is added only when trackParams has a page_name.
                    val previousPage = PaymentResult2.trackParams["page_name"]
                    if (previousPage != null) {
                        googlePayEnterPageParams["previous_page"] = previousPage
                    }
                    googlePayEnterPageParams["is_fullscreen"] = "0"
                    EventTracker4.logEvent("tiktokec_enter_page", googlePayEnterPageParams)
                    // eventPage and previousPage take cachedReturnUrl and isFromImRecommend as
                    // passed.
                    val googlePayParams = GooglePayParams()
                    googlePayParams.eventPage = cachedReturnUrl
                    googlePayParams.previousPage = isFromImRecommend
                    // Only a success callback is given.
                    GooglePayProcess.startPay(googlePayParams) { successCallback(paymentInfo) }
                } else {
                    // Success runs before the BNPL click log below.
                    successCallback(paymentInfo)

                    // === BNPL 统一埋点：bottom button click to pay ===
                    val paymentMethodInfo = paymentInfo.paymentMethod?.id
                    // Despite its name this holds the method id; only the BNPL method id logs the
                    // click.
                    if (paymentMethodInfo == "pm_pi_ins_pipobnpl_c_d") {
                        payUtils.logBnplEvent(
                            paymentInfo.paymentMethod,
                            "bottom button click to pay"
                        )
                    }
                }
            }
        }
    }

    companion object {
        const val BIND_RESULT_CODE = 10003007
        const val BIND_RESULT_CODE_FAILED = 10003008
        const val PAY_ERROR_CODE = 98001001

        /**
         * One PaymentEventBus shared by all instances and exposed to Java as a static field.
         */
        @JvmField
        val payUtils = PaymentEventBus()
        @Volatile
        var cachedScheme: String? = null
        val appBindResultUrl: String
        val bindResultUrl: String

        /**
         * Both URLs are built once at class initialization and shared by every instance.
         */
        init {
            var scheme: String? = null
            val spi = pluggableSpi(PipoPackageDiffSPI::class.java)
            var bindScheme: String? = "exampleapp"
            if (spi != null) {
                spi.getScheme()
                scheme = "exampleapp"
            }
            appBindResultUrl = "$scheme://ec/app_bind_result"
            val bindSpi = pluggableSpi(PipoPackageDiffSPI::class.java)
            if (bindSpi != null) {
                bindSpi.getScheme()
            } else {
                bindScheme = null
            }
            bindResultUrl = "$bindScheme://ec/bind_result?commute_type=17"
        }

        @JvmStatic
        fun logBiddingRetryExpiredClose() {
            val params = LinkedHashMap<String, Any?>()
            params["popup_name"] = "bidding_retry_expired"
            params["enter_from"] = "bidding_retry"
            params["button_name"] = "close"
            EventTracker4.logEvent("tiktokec_popup_click", params)
        }
    }

}
