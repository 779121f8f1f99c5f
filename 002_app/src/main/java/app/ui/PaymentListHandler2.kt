package app.ui

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.google.gson.n_2
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ErrorInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.OrderInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayTrackInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentListRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentListResponseData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentPrice
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Summary

import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS469S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1

class PaymentListHandler2<T> : Consumer2 {
    @JvmField
    val payHelper: PayHelper

    @JvmField
    val startTime: Long

    @JvmField
    val trackScene: String?

    @JvmField
    val payMode: PayMode

    @JvmField
    val isAuto: Boolean

    @JvmField
    val request: PaymentListRequest?

    @JvmField
    val extraInfo: String?

    constructor(
        payHelper: PayHelper,
        startTime: Long,
        trackScene: String?,
        payMode: PayMode,
        isAuto: Boolean,
        request: PaymentListRequest?,
        extraInfo: String?
    ) {
        this.payHelper = payHelper
        this.startTime = startTime
        this.trackScene = trackScene
        this.payMode = payMode
        this.isAuto = isAuto
        this.request = request
        this.extraInfo = extraInfo
    }

    override fun accept(obj: Any?) {
        TraceLogger.begin("PayHelper@ece4.schedulePaymentProcess\$job\$2")
        val response = obj as Response<*>
        payHelper.paymentListData = response.data as PaymentListResponseData?
        val elapsed = System.currentTimeMillis() - startTime
        val codeOK = response.isCodeOK()
        var info: PaymentInfo? = null
        if (codeOK) {
            val helper = payHelper
            val data = helper.paymentListData
            if (data != null) {
                val paymentMethodsData = data.paymentMethodsData
                if (paymentMethodsData != null) {
                    val cashierLoadingText = paymentMethodsData.cashierLoadingText
                    if (cashierLoadingText != null) {
                        helper.cashierLoadingText = cashierLoadingText
                    }
                }
                CashierHolder.updateSaleRegion(paymentMethodsData?.saleRegion, "payment_method")
                val activity = ContextUtils.findActivity(payHelper.context)
                PaymentCacheHelper.attach(activity)
                if (GooglePayGate.isEnabled()) {
                    val context: Context = payHelper.context
                    GooglePayProcess.prepare(context)
                    val listData = payHelper.paymentListData
                    val googlePayMethods = GooglePayProcess.filterGooglePayMethods(listData?.paymentMethodsData)
                    GooglePayProcess.prefetch(false, googlePayMethods)
                }
                PayUtils2.logData(payHelper.paymentListData?.paymentMethodsData, "payment list raw data", false)
                // An order of the bidding cashier that has already expired only shows an error.
                if (payMode.usesBiddingCashierUi) {
                    val orderExpiredTime = payHelper.paymentListData?.orderInfo?.orderExpiredTime
                    if (orderExpiredTime != null && orderExpiredTime == 0L) {
                        payHelper.showError(payHelper.context.getString(2131833338))
                        TraceLogger.end("PayHelper@ece4.schedulePaymentProcess\$job\$2")
                        return
                    }
                }
                if (payMode == PayMode.MIT_RETRY && payMode.usesBiddingCashierUi) {
                    val enterFrom = payHelper.enterFrom
                    if (enterFrom != null) {
                        payHelper.trackParams.put("enter_from", enterFrom)
                    }
                }
                val paymentHalfFragment = PaymentHalfFragment()
                val owner = payHelper
                paymentHalfFragment.onClose = AwS550S0100000_16_I1(owner, 180)
                paymentHalfFragment.presenter = PaymentPresenter(request, owner, null)
                val buttonType = ButtonType2.PAY_NOW.ordinal
                val listData = owner.paymentListData
                val paymentData = listData?.paymentMethodsData
                val cashierSource = owner.cashierSource
                var methodsData: PaymentMethodsData? = null
                if (listData != null) {
                    methodsData = listData.paymentMethodsData
                    if (methodsData != null) {
                        val method = methodsData.findSelectedMethod(AFwS179S0000000_16_I1.`get$arr$`(606))
                        if (method != null) {
                            info = PayHelper.buildPaymentInfo(owner, method, if (isAuto) method.defaultInstallmentPlan() else null)
                        }
                    }
                }
                // An automatic retry falls back to another method when the selected one is not the default.
                if (isAuto && info != null && !info.isDefault()) {
                    val method = methodsData!!.findAlternativeMethod(AFwS179S0000000_16_I1.`get$arr$`(607))
                    if (method != null) {
                        val fallbackInfo = PayHelper.buildPaymentInfo(owner, method, method.defaultInstallmentPlan())
                        fallbackInfo.selection = info.selection
                        info = fallbackInfo
                    }
                }
                val responseData = owner.paymentListData
                val paymentPrice: List<PaymentPrice>?
                val defaultSummary: Summary?
                val shippingAddress: Address?
                if (responseData != null) {
                    paymentPrice = responseData.paymentPrice
                    defaultSummary = responseData.defaultSummary
                    shippingAddress = responseData.shippingAddress
                } else {
                    paymentPrice = null
                    defaultSummary = null
                    shippingAddress = null
                }
                val trackParams = owner.trackParams
                val sourceType = owner.sourceType
                val sourceId = owner.sourceId
                val enterFrom = owner.enterFrom
                val preRiskParam: n_2? = responseData?.preRiskParam
                val previousPage = owner.previousPage
                val productIds = owner.productIds
                val chainKey = owner.chainKey
                val orderInfo: OrderInfo? = responseData?.orderInfo
                val retryData = owner.paymentListData
                val retryTopInfo: RetryTopInfo?
                if (payMode.shouldShowRetryTopInfo && retryData != null) {
                    val errorInfo: ErrorInfo? = retryData.paymentMethodsData?.errorInfo
                    val imageUrls = retryData.orderInfo?.imageUrl
                    val imageUrl = if (imageUrls != null) ListUtils3.firstElement(imageUrls) else null
                    val orderExpiredTime = retryData.orderInfo?.orderExpiredTime
                    val failTitle = errorInfo?.failTitle
                    val failDetailedMessage = errorInfo?.failDetailedMessage
                    retryTopInfo = if (!failTitle.isNullOrEmpty()
                        || !failDetailedMessage.isNullOrEmpty()
                        || !imageUrl.isNullOrEmpty() || orderExpiredTime != null
                    ) RetryTopInfo(imageUrl, failTitle, failDetailedMessage, orderExpiredTime?.toString()) else null
                } else {
                    retryTopInfo = null
                }
                val showRetryCashier = FeatureToggle10.isEnabled() && RetryCashierGate.isEnabled() && isAuto
                val requestKey = owner.requestKey
                val retryHint = if (RetryCashierGate.isEnabled() && isAuto) owner.context.resources.getString(2131833859) else null
                val paymentEnterParams = EnterParams(null, null, buttonType, paymentData, cashierSource, false, info, trackParams,
                    paymentPrice, defaultSummary, shippingAddress, sourceType, sourceId, enterFrom, elapsed, null, null, null,
                    null, requestKey, false, preRiskParam, null, false, null, null, false, false, retryHint, null, null,
                    null, null, null, request, null, null, previousPage, productIds, chainKey, extraInfo, false, orderInfo, retryTopInfo, null, false, false,
                    null, showRetryCashier, false, false, null)
                paymentEnterParams.payScene = PayScene.SECOND_PAY
                if (isAuto) {
                    val paramsTrack = paymentEnterParams.trackParams
                    if (paramsTrack != null) {
                        paramsTrack.put("is_auto", "1")
                        val lastFailReason = owner.paymentListData?.paymentMethodsData?.errorInfo?.failDetailedMessage ?: ""
                        paramsTrack.put("last_fail_reason", lastFailReason)
                        val lastErrorCode = owner.paymentListData?.paymentMethodsData?.errorInfo?.errorCode ?: ""
                        paramsTrack.put("last_error_code", lastErrorCode)
                        val paymentInfo = paymentEnterParams.paymentInfo
                        paramsTrack.put("is_default", if (paymentInfo == null || !paymentInfo.isDefault()) "0" else "1")
                    }
                }
                val payTrackInfo: PayTrackInfo? = owner.paymentListData?.paymentMethodsData?.payTrackInfo
                if (payTrackInfo != null) {
                    val paramsTrack = paymentEnterParams.trackParams
                    if (paramsTrack != null) {
                        val mainTrackId = payTrackInfo.mainTrackId
                        if (mainTrackId != null) {
                            paramsTrack.put("cashier_original_track_id", mainTrackId)
                            paramsTrack.put("rendering_num", 1)
                        }
                    }
                }
                paymentHalfFragment.enterParams = paymentEnterParams
                if (payMode.shouldEnableCountdownAutoDismiss) {
                    paymentHalfFragment.onCountdownEnd = AwS519S0100000_16_I1(owner, 1305)
                }
                val paymentLogger = PaymentLogger2(paymentHalfFragment.enterParams)
                val fragmentPaymentData = paymentHalfFragment.enterParams.paymentData
                val methods: List<PaymentMethod> = if (fragmentPaymentData != null) fragmentPaymentData.allMethods() else EmptyItemList
                val optionNames = ArrayList<Any?>(CollectionUtils.collectionSizeOrDefault(methods, 10))
                for (paymentMethod in methods) {
                    optionNames.add(paymentMethod.trackName())
                }
                val paymentOption = ListUtils3.joinToString(optionNames, ",", null, null, 0, null, AFwS179S0000000_16_I1.`get$arr$`(223), 30)
                val logParams = LinkedHashMap<String, Any?>()
                logParams.putAll(paymentLogger.baseParams)
                logParams.put("payment_option", paymentOption)
                logParams.put("payment_option_cnt", methods.size)
                PaymentLogger2.log("tiktokec_first_refresh_page", logParams)
                paymentHalfFragment.onPaymentResult = AwS469S0200000_16_I1(owner, paymentHalfFragment, 8)
                paymentHalfFragment.callback = PaymentCallback2(owner)
                paymentHalfFragment.onCancel = AwS519S0100000_16_I1(owner, 1312)
                val hostActivity = ContextUtils.findActivity(payHelper.context)
                if (hostActivity != null) {
                    val supportFragmentManager: FragmentManager? = hostActivity.supportFragmentManager
                    if (supportFragmentManager != null) {
                        paymentHalfFragment.show(supportFragmentManager, "payment_fragment")
                    }
                }
                TraceLogger.end("PayHelper@ece4.schedulePaymentProcess\$job\$2")
                return
            }
        }
        payHelper.showError(response.message)
        val scene = trackScene
        val message = response.message
        val code = response.code.toString()
        val productIds = payHelper.productIds
        ErrorTracker.reportFailure(0L, elapsed, scene, message, code, null, null, null, if (productIds != null) ListUtils3.firstElement(productIds) else null, false)
        TraceLogger.end("PayHelper@ece4.schedulePaymentProcess\$job\$2")
    }
}
