package Y

import X.ActivityResolver
import X.AuctionPreAuthHelper
import X.BillInfoState
import X.BooleanHolder
import X.ChangeType
import X.DeferredResult
import X.ErrorLogger
import X.ObjectHolder
import X.PayButtonType
import X.PayPalConfig
import X.PaymentCacheWriter
import X.PaymentLogger
import X.PaymentMethodListener
import X.PaymentTrackType
import X.StringBuilderUtils
import X.TraceLogger
import X.ValueConsumer
import com.google.gson.n_2
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ListPaymentMethodRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ListPaymentMethodResp
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.preauth.AuctionPreAuthRouteParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import kotlin.jvm.internal.AFwS137S0000000_16_I1
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS469S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1

class PaymentResultConsumer(
    var viewModel: Any?,
    var routeParams: Any?,
    var paymentRequest: Any?,
    var selectedPayment: Any?,
    var trackParams: Any?,
    var isPreviousFail: Boolean,
    var onDone: Any?,
    private val index: Int
) : ValueConsumer {
    override fun accept(value: Any?) {
        when (index) {
            0 -> acceptPaymentMethods(this, value)
            1 -> acceptQueryFailed(this, value)
        }
    }
}

private fun acceptPaymentMethods(
    consumer: PaymentResultConsumer,
    value: Any?
) {
    TraceLogger.begin("AuctionPreAuthPaymentMethodHelper@1313.open\$disposable\$2")
    val response = value as Response<ListPaymentMethodResp>
    val pmd = response.data?.pmd
    val assemViewModel = consumer.viewModel as AuctionPreAuthHelper

    if (response.isCodeOK() && pmd != null) {
        val routeParams = consumer.routeParams as AuctionPreAuthRouteParams
        val payPalConfig = PayPalConfig(
            routeParams.merchantUserId,
            (consumer.paymentRequest as ListPaymentMethodRequest).region,
            routeParams.currency,
            routeParams.amount.toString(),
            routeParams.agreementId,
            "bidding",
            null,
            routeParams.addressId,
            null, null, null, null, null, null, null, null,
            261824
        )
        
        assemViewModel.dismissLoadingDialog()
        
        PaymentCacheWriter.write(PaymentCacheHelper.cacheStore, AFwS137S0000000_16_I1.`get$arr$`(241))
        
        val selectedPayment = consumer.selectedPayment as PaymentInfo?
        val paymentInfo = if (selectedPayment != null) {
            AuctionPreAuthHelper.buildPaymentInfo(selectedPayment)
        } else {
            pmd.defaultPaymentInfo()
        }
            
        val paymentHalfFragment = PaymentHalfFragment()
        
        val trackParams = consumer.trackParams as HashMap<String, Any?>?
        val isPreviousFail = consumer.isPreviousFail
        val paymentRequest = consumer.paymentRequest as ListPaymentMethodRequest
        val onDone = consumer.onDone as Function0<*>?

        val storedCount = pmd.storedMethods?.size
        val methodCount = pmd.paymentMethods?.size
        val successMessage = StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("payment list success stored=").append(storedCount)
                .append(", methods=").append(methodCount)
        )
        PaymentLogger.log(4, successMessage, "AuctionPreAuth")
        
        paymentHalfFragment.changeInfoHandler = PaymentMethodListener(assemViewModel, paymentRequest, null)
        
        val payBtnTypes = PayButtonType.CONTINUE.ordinal
        val priceString = routeParams.priceString
        val currency = routeParams.currency
        
        val userAddress = response.data?.shippingAddress
        val payTypeName = paymentInfo?.paymentMethod?.payType() ?: ""
        
        val payTrackInfo = pmd.payTrackInfo
        val trackId = payTrackInfo?.mainTrackId
        val renderNum = if (payTrackInfo != null) 1 else null
        
        val payTrackParams = HashMap<String, Any?>()
        if (trackParams != null) {
            payTrackParams.putAll(trackParams)
        }
        payTrackParams["previous_page"] = "payment_pre_authorization"
        payTrackParams["total_payment"] = priceString
        payTrackParams["pay_type"] = payTypeName
        payTrackParams["is_previous_fail_page"] = if (isPreviousFail) 1 else 0
        
        if (trackId != null) {
            payTrackParams["cashier_original_track_id"] = trackId
        }
        if (renderNum != null) {
            payTrackParams["rendering_num"] = renderNum
        }
        
        val extraParams = n_2()
        extraParams.LJJIII("pi_is_save", "true")
        extraParams.LJJIII("pi_ocr", "false")
        extraParams.LJJII(routeParams.amount, "amount")
        
        val enterParams = EnterParams(
            null, null, payBtnTypes, pmd, priceString, false, paymentInfo,
            payTrackParams, null, null, userAddress, null, currency, "bind_not_pay", null, null, null, "bidding_pre_authen",
            null, null, false, extraParams, null, false, null, null, false, false, null, null, null,
            null, null, null, null, null, null, null, null, null, null, false, null, null, null, false, false,
            null, false, false, true, null
        )
        enterParams.trackType = PaymentTrackType.SNS
        enterParams.payPalConfig = payPalConfig
        enterParams.isBindRequired = true
        
        paymentHalfFragment.enterParams = enterParams
        paymentHalfFragment.paymentSubmitHandler = AwS469S0200000_16_I1(paymentHalfFragment, onDone, 0)
        
        paymentHalfFragment.onCloseRequest = AwS519S0100000_16_I1(paymentHalfFragment, 2)
        
        ActivityResolver.resolve(assemViewModel.context)?.supportFragmentManager?.let {
            paymentHalfFragment.show(it, "payment_fragment")
        }
    } else {
        assemViewModel.dismissLoadingDialog()
        val failMessage = StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("payment list fail code=").append(response.code)
                .append(", message=").append(response.message)
        )
        PaymentLogger.log(4, failMessage, "AuctionPreAuth")
        assemViewModel.showError()
    }
    TraceLogger.end("AuctionPreAuthPaymentMethodHelper@1313.open\$disposable\$2")
}

private fun acceptQueryFailed(
    consumer: PaymentResultConsumer,
    value: Any?
) {
    TraceLogger.begin("OrderSubmitAssemViewModel@f79d.queryRequestByChunk\$1\$2")
    val throwable = value as Throwable
    val assemViewModel = consumer.viewModel as OrderSubmitAssemViewModel
    val regionCode = consumer.routeParams as ObjectHolder<BillInfoData>
    val initSuccess = consumer.paymentRequest as BooleanHolder
    val failureMessage = consumer.selectedPayment as ChangeInfo?
    val isPreviousFail = consumer.isPreviousFail
    val changeInfoList = consumer.trackParams as BillInfoState?
    val onDone = consumer.onDone as DeferredResult<Unit>
    
    assemViewModel.clearPending()
    
    assemViewModel.applyBillInfo(regionCode.element, initSuccess.element)
    
    if (isPreviousFail && failureMessage != null && failureMessage.changeType == ChangeType.PLUS_VOUCHER_CENTER.value) {
        assemViewModel.setState(AFwS179S0000000_16_I1.`get$arr$`(847))
    }
    
    assemViewModel.chunkQueue.enqueue(changeInfoList)
    
    assemViewModel.setState(AFwS179S0000000_16_I1.`get$arr$`(850))
    
    if (changeInfoList != null) {
        val message = throwable.message
        synchronized(changeInfoList) {
            if (!changeInfoList.isFinished) {
                changeInfoList.fail(-1, "request_failed", message, false)
            }
        }
    }
    
    assemViewModel.getChunkLiveData().postValue(AwS550S0100000_16_I1(failureMessage, throwable, 1173))
    
    onDone.complete(Unit)
    
    ErrorLogger.log(throwable)
    
    TraceLogger.end("OrderSubmitAssemViewModel@f79d.queryRequestByChunk\$1\$2")
}
