package Y

import X.ActivityResolver
import X.AddCardLauncher
import X.AddressHolder
import X.AddressListUpdater
import X.BindHelper
import X.BooleanRef
import X.ButtonType2
import X.CallbackOptHelper
import X.CartBundleHost
import X.CashierTypeToken
import X.ChangeResult
import X.ChunkTaskScheduler
import X.Consumer2
import X.Continuation
import X.Dispatchers
import X.Disposable3
import X.ErrorLogger
import X.EventCenter3
import X.EventTracker4Holder
import X.Function3Holder
import X.GsonProvider3
import X.HostActivity
import X.LoadingDialog
import X.MapUtils2
import X.MembershipCashierLauncher
import X.MembershipPaymentHandler
import X.ObjectRef
import X.PackStructCallback
import X.PayButtonType
import X.PayMethodChecker
import X.PayPalConfig
import X.PaymentAction2
import X.PaymentLogger
import X.PaymentMethodsStore
import X.PaymentMode
import X.PaymentTracker3
import X.PdpDependencyHolder
import X.PdpFragmentHolder
import X.PdpPackStructStage
import X.PdpPopUpHelper
import X.PdpPrefetchTracer
import X.PdpRequestException
import X.PdpShopCallback
import X.PdpTaskRunner
import X.PdpTracker
import X.PdpVideoController
import X.Reflection
import X.ResponseHolder
import X.ResultFailure
import X.ResultWrapper
import X.RunnableTask
import X.ServiceLocator2
import X.StringBuilderUtils
import X.TraceLogger
import X.TypeUtils
import X.ViewUtils

import android.view.View

import androidx.fragment.app.FragmentManager

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressListData
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.NoticeDialogMessage
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.MembershipOpenCashierParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BalanceResponseData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ListPaymentMethodResp
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentListResponseData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentPrice
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoResponse
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.PaymentData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel

import java.util.ArrayList
import java.util.HashMap

import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS238S0300000_16_I1
import kotlin.jvm.internal.AwS37S0500000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1

// A consumer whose behaviour is picked by [selector]; captured0 and captured1 hold the captured values.
open class ConsumerDispatcher(@JvmField var captured0: Any?, @JvmField var captured1: Any?, @JvmField val selector: Int) : Consumer2 {

    override fun accept(o: Any?) {
        when (selector) {
            0 -> accept0(o)
            1 -> accept1(o)
            2 -> accept2(o)
            3 -> accept3(o)
            4 -> accept4(o)
            5 -> accept5(o)
            6 -> accept6(o)
            7 -> accept7(o)
            8 -> accept8(o)
            9 -> accept9(o)
            10 -> accept10(o)
            11 -> accept11(o)
            12 -> accept12(o)
            13 -> accept13(o)
            14 -> accept14(o)
            15 -> accept15(o)
            16 -> accept16(o)
            else -> return
        }
    }

    private fun accept0(o: Any?) { // Address list result: shows the overdue notice and stores the addresses.
        TraceLogger.LIZ("IAddressListViewModel@9425.getAddressList\$1")
        val response = (o as ResponseHolder).LIZIZ as Response<*>
        val addressListData = response.data as AddressListData?
        if (response.isClaimOverdue() && addressListData != null) {
            val noticeDialogMessage: NoticeDialogMessage? = addressListData.noticeDialogMessage
            noticeDialogMessage?.let { noticeDialogMessage2 ->
                    EventCenter3.LIZ().LIZ("ec_show_notice_dialog", GsonProvider3.LJIIIIZZ(noticeDialogMessage2))
                }
        }
        val addressHolder = captured0 as AddressHolder
        addressHolder.ZQ2(false)
        if (response.isCodeOK() && addressListData != null) {
            AddressListUpdater.LJFF(addressHolder, addressListData)
            (captured1 as (() -> Any?)?)?.invoke()
            val currentSelection = addressHolder.I13()
            if (currentSelection == null || currentSelection.length == 0) {
                addressHolder.w7(Dispatchers.LIZJ, ButtonType2(addressListData, addressHolder, null))
            }
        } else {
            addressHolder.PL1(3)
        }
        TraceLogger.LIZIZ("IAddressListViewModel@9425.getAddressList\$1")
    }

    private fun accept1(o: Any?) { // Payment list result: forwards the response and resumes the waiting caller.
        TraceLogger.LIZ("PayHelper\$Companion@af2c.getPaymentListSuspend\$3\$1")
        val response = o as Response<*>
        (captured0 as (Response<*>) -> Any?).invoke(response)
        val continuation = captured1 as Continuation<Any?>
        val pd = response.data as PaymentListResponseData?
        val pdm: PaymentMethodsData? = pd?.paymentMethodsData
        val prl: List<PaymentPrice>? = pd?.paymentPrice
        val changeResult = ChangeResult(null, pdm, null, prl)
        ResultWrapper.constructor_impl(changeResult)
        continuation.resumeWith(changeResult)
        TraceLogger.LIZIZ("PayHelper\$Companion@af2c.getPaymentListSuspend\$3\$1")
    }

    private fun accept2(o: Any?) { // Bind cards failure: logs, closes the loading dialog and reports the error.
        TraceLogger.LIZ("BindHelper@eb8d.scheduleBindCards\$3")
        PaymentLogger.LIZJ(o)
        val bindHelper = captured0 as BindHelper
        try {
            ViewUtils.LJIIIZ(bindHelper.LIZIZ.value as LoadingDialog)
        } catch (e: Exception) {
            // A failed dismiss is ignored.
        }
        BindHelper.LIZJ(bindHelper, bindHelper.LIZ)
        PaymentTracker3.LJIIIIZZ("request_list_payment", captured1 as PayPalConfig?, "exception", null)
        TraceLogger.LIZIZ("BindHelper@eb8d.scheduleBindCards\$3")
    }

    private fun accept3(o: Any?) { // Membership cashier: opens the add-card page or the payment sheet.
        TraceLogger.LIZ("MembershipCashierLauncher@64ba.open\$6")
        val response = o as Response<*>
        val launcher = captured0 as MembershipCashierLauncher
        try {
            ViewUtils.LJIIIZ(launcher.LIZIZ.value as LoadingDialog)
            ResultWrapper.constructor_impl(Unit)
        } catch (e: Throwable) {
            ResultWrapper.constructor_impl(ResultFailure(e))
        }
        val listPaymentMethodResp = response.data as ListPaymentMethodResp?
        val paymentMethodsDTO: PaymentMethodsData? = listPaymentMethodResp?.pmd
        val summaryBuilder = StringBuilderUtils.LIZ().append("paymentList response isCodeOk=").append(response.isCodeOK())
            .append(", hasPaymentData=").append(paymentMethodsDTO != null).append(", paymentMethodsSize=")
            .append(paymentMethodsDTO?.paymentMethods?.size).append(", storedMethodsSize=")
            .append(paymentMethodsDTO?.storedMethods?.size)
        MembershipPaymentHandler.LJI(StringBuilderUtils.LIZIZ(summaryBuilder))
        if (response.isCodeOK() && paymentMethodsDTO != null) {
            val activity: HostActivity? = ActivityResolver.LIZIZ(launcher.LIZ)
            if (activity == null) {
                MembershipPaymentHandler.LJI("paymentList success but activity is null")
                MembershipCashierLauncher.LIZIZ(launcher)
            } else if (MembershipPaymentHandler.LJIIIZ(captured1 as MembershipOpenCashierParams)) {
                MembershipPaymentHandler.LJI("open branch add card directly")
                val cashierMembershipOpenCashierParams = captured1 as MembershipOpenCashierParams
                val shippingAddress: Address? = (response.data as ListPaymentMethodResp?)?.shippingAddress
                PaymentMethodsStore.LIZ.LIZJ(paymentMethodsDTO)
                val paymentMethodResp: PaymentMethod? = MembershipPaymentHandler.LIZIZ(paymentMethodsDTO, cashierMembershipOpenCashierParams)
                if (paymentMethodResp == null) {
                    val missingBuilder = StringBuilderUtils.LIZ()
                        .append("openAddCardFragment method not found paymentMethodCode=")
                        .append(cashierMembershipOpenCashierParams.paymentMethodCode).append(", hasPaymentMethodToken=")
                    MembershipPaymentHandler.LJI(StringBuilderUtils.LIZIZ(missingBuilder.append(!(cashierMembershipOpenCashierParams.paymentMethodToken.isNullOrEmpty()))))
                    MembershipCashierLauncher.LIZIZ(launcher)
                } else {
                    val methodBuilder = StringBuilderUtils.LIZ().append("openAddCardFragment paymentMethodId=")
                        .append(paymentMethodResp.id).append(", hasToken=")
                    MembershipPaymentHandler.LJI(StringBuilderUtils.LIZIZ(methodBuilder.append(!(paymentMethodResp.token.isNullOrEmpty()))))
                    val supportFragmentManager: FragmentManager = activity.supportFragmentManager
                    val entrance = cashierMembershipOpenCashierParams.entrance
                    val paymentInfo: PaymentInfo? = MembershipPaymentHandler.LIZ(paymentMethodsDTO, cashierMembershipOpenCashierParams)
                    val trackMap = HashMap<String, Any>()
                    cashierMembershipOpenCashierParams.trackParams?.let { trackMap.putAll(it) }
                    cashierMembershipOpenCashierParams.source?.let { trackMap["source"] = it }
                    val currency = cashierMembershipOpenCashierParams.currency
                    val extraParams = JsonObject()
                    extraParams.addProperty("pi_is_save", "true")
                    extraParams.addProperty("pi_ocr", "false")
                    extraParams.addProperty("seller_id", cashierMembershipOpenCashierParams.merchantUserId)
                    extraParams.addProperty("amount", cashierMembershipOpenCashierParams.amount)
                    val enterParams = EnterParams(null, null, null, paymentMethodsDTO, null, false, paymentInfo, trackMap, null, null, shippingAddress, null, currency, "bind_not_pay", null, null, null, entrance, null, null, false, extraParams, null, java.lang.Boolean.FALSE, null, null, java.lang.Boolean.FALSE, false, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, null)
                    enterParams.LJJIJIIJIL = PaymentMode.MEMBERSHIP
                    AddCardLauncher.LIZ(supportFragmentManager, paymentMethodResp, enterParams, null, "ADD_NEW_CARD", PaymentAction2.ADD_CCDC)
                    MembershipPaymentHandler.LJI("openAddCardFragment show")
                }
            } else {
                MembershipPaymentHandler.LJI("open branch payment fragment")
                val cashierMembershipOpenCashierParams = captured1 as MembershipOpenCashierParams
                val shippingAddress2: Address? = (response.data as ListPaymentMethodResp?)?.shippingAddress
                val paymentInfo2: PaymentInfo? = MembershipPaymentHandler.LIZ(paymentMethodsDTO, cashierMembershipOpenCashierParams)
                val selectedBuilder = StringBuilderUtils.LIZ().append("openPaymentFragment selectedPaymentMethodId=")
                    .append(paymentInfo2?.paymentMethod?.id).append(", hasToken=")
                MembershipPaymentHandler.LJI(StringBuilderUtils.LIZIZ(selectedBuilder.append(!(paymentInfo2?.paymentMethod?.token.isNullOrEmpty()))))
                val paymentHalfFragment = PaymentHalfFragment()
                val cashierPayButtonType = PayButtonType.SAVE.ordinal
                val currency2 = cashierMembershipOpenCashierParams.currency
                val entrance2 = cashierMembershipOpenCashierParams.entrance
                val trackMap2 = HashMap<String, Any>()
                cashierMembershipOpenCashierParams.trackParams?.let { trackMap2.putAll(it) }
                cashierMembershipOpenCashierParams.source?.let { trackMap2["source"] = it }
                val extraParams2 = JsonObject()
                extraParams2.addProperty("pi_is_save", "true")
                extraParams2.addProperty("pi_ocr", "false")
                extraParams2.addProperty("seller_id", cashierMembershipOpenCashierParams.merchantUserId)
                extraParams2.addProperty("amount", cashierMembershipOpenCashierParams.amount)
                val enterParams2 = EnterParams(null, null, java.lang.Integer.valueOf(cashierPayButtonType), paymentMethodsDTO, null, false, paymentInfo2, trackMap2, null, null, shippingAddress2, null, currency2, "bind_not_pay", null, null, null, entrance2, null, null, false, extraParams2, null, java.lang.Boolean.FALSE, null, null, java.lang.Boolean.FALSE, false, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, false, false, null, false, false, false, null)
                enterParams2.LJJIJIIJIL = PaymentMode.MEMBERSHIP
                paymentHalfFragment.LLJJJJJIL = enterParams2
                paymentHalfFragment.LLJL = AwS519S0100000_16_I1(paymentHalfFragment, 1331)
                paymentHalfFragment.show(activity.supportFragmentManager, "payment_fragment")
                MembershipPaymentHandler.LJI("openPaymentFragment show")
            }
        } else {
            MembershipCashierLauncher.LIZIZ(launcher)
        }
        TraceLogger.LIZIZ("MembershipCashierLauncher@64ba.open\$6")
    }

    private fun accept4(o: Any?) { // Balance result: updates the payment state with the returned balances.
        TraceLogger.LIZ("PaymentViewModel@e450.handlePaymentMethodNoBalance\$disposable\$1")
        val balanceResponseData = (o as Response<*>).data as BalanceResponseData?
        val balanceInfoDTOS = balanceResponseData?.balances
        val booleanRef = BooleanRef()
        val objectRef = ObjectRef<ArrayList<Any?>>()
        objectRef.element = arrayListOf()
        val paymentViewModel = captured0 as PaymentViewModel
        paymentViewModel.withState(AwS37S0500000_16_I1(balanceInfoDTOS, booleanRef, objectRef, paymentViewModel, captured1 as EnterParams?, 2))
        TraceLogger.LIZIZ("PaymentViewModel@e450.handlePaymentMethodNoBalance\$disposable\$1")
    }

    private fun accept5(o: Any?) { // PDP prefetch failure: records the error and marks the wait as failed.
        TraceLogger.LIZ("PdpStarterOptimized@4303.jump2PdpInterceptor\$1\$1\$requestTask\$2")
        PdpPrefetchTracer.LIZ("wait error 2", (captured0 as IPdpStarter.PdpEnterParam).trackParams)
        (captured1 as BooleanRef).element = true
        TraceLogger.LIZIZ("PdpStarterOptimized@4303.jump2PdpInterceptor\$1\$1\$requestTask\$2")
    }

    private fun accept6(o: Any?) { // Sea PDP prefetch failure: records the error and marks the wait as failed.
        TraceLogger.LIZ("SeaPdpStarterOptimized@3f18.jump2PdpInterceptor\$1\$1\$requestTask\$2")
        PdpPrefetchTracer.LIZ("wait error 2", (captured0 as IPdpStarter.PdpEnterParam).trackParams)
        (captured1 as BooleanRef).element = true
        TraceLogger.LIZIZ("SeaPdpStarterOptimized@3f18.jump2PdpInterceptor\$1\$1\$requestTask\$2")
    }

    private fun accept7(o: Any?) { // Add-to-cart bundle: hands the captured view to the cart host.
        TraceLogger.LIZ("CartRepository@3cbd.addToCartBundle\$source\$2")
        val cartBundleHost = captured0 as CartBundleHost
        val view = captured1 as View?
        if (view != null) {
            cartBundleHost.LJJIL(AwS519S0100000_16_I1(view, 1827))
        }
        TraceLogger.LIZIZ("CartRepository@3cbd.addToCartBundle\$source\$2")
    }

    private fun accept8(o: Any?) { // Sea PDP data loaded: fills the page and updates the enter params.
        TraceLogger.LIZ("SeaPdpFragment@244c.initData\$6")
        val productPackStruct = o as ProductPackStruct
        PdpTracker.LJ((captured0 as SeaPdpFragment).FT().LLJZIJLIL, productPackStruct, PackStructCallback.AFTER_PAGE_CREATE)
        val pdpEnterParam = captured1 as IPdpStarter.PdpEnterParam
        val hashMap = pdpEnterParam.trackParams
        val extMap = HashMap(hashMap ?: MapUtils2.LJI())
        if ((captured0 as SeaPdpFragment).FT().LLLLIIIILLL != null) {
            AwS238S0300000_16_I1(captured0 as SeaPdpFragment, productPackStruct, extMap, 122).invoke()
        }
        val seaPdpViewModel: SeaPdpViewModel = (captured0 as SeaPdpFragment).FT()
        val bizType = pdpEnterParam.bizType
        if (bizType != null) {
            val serverStruct = seaPdpViewModel.LLLFFI
            if (serverStruct != null && serverStruct.bizType != null && bizType != serverStruct.bizType) {
                val diffBuilder = StringBuilderUtils.LIZ().append("pdp biz type difference, schema bizType: ").append(bizType)
                    .append(", server bizType: ")
                ErrorLogger.LIZJ(StringBuilderUtils.LIZIZ(diffBuilder.append(seaPdpViewModel.LLLFFI?.bizType)))
            }
        }
        (captured0 as SeaPdpFragment).FT().e = true
        SeaPdpViewModel.a83((captured0 as SeaPdpFragment).FT(), productPackStruct, null, false, false, true, false, false, false, false, false, 2016)
        (captured0 as SeaPdpFragment).FT().A73(productPackStruct)
        (captured0 as SeaPdpFragment).LLLIZZ?.dispose()
        (captured0 as SeaPdpFragment).LLLIZZ = null
        productPackStruct.popUp?.let { popUp ->
                pdpEnterParam.trackParams?.let { trackParams ->
                    (captured0 as SeaPdpFragment).UT(popUp, trackParams)
                }
            }
        val string = pdpEnterParam.chainKey
        if (string == null || string.length == 0) {
            val chainKey = productPackStruct.chainKey
            if (chainKey != null && chainKey.length > 0) {
                pdpEnterParam.visitReportParams?.put("chain_key", productPackStruct.chainKey)
                pdpEnterParam.setChainKey(productPackStruct.chainKey)
            }
        }
        (captured0 as SeaPdpFragment).bT()
        PdpTracker.LJFF((captured0 as SeaPdpFragment).FT().LLJZIJLIL, productPackStruct)
        TraceLogger.LIZIZ("SeaPdpFragment@244c.initData\$6")
    }

    private fun accept9(o: Any?) { // Sea PDP load failure: shows the error state and reports it.
        TraceLogger.LIZ("SeaPdpFragment@244c.initData\$7")
        val throwable = o as Throwable?
        (captured0 as SeaPdpFragment).LLLIZZ?.dispose()
        (captured0 as SeaPdpFragment).LLLIZZ = null
        if (throwable is PdpRequestException) {
            val seaPdpModel = (captured0 as SeaPdpFragment).FT()
            val pdpRequestException = throwable
            SeaPdpViewModel.a83(seaPdpModel, null, pdpRequestException.getCode(), false, false, true, false, false, false, false, false, 2016)
            PdpTracker.LIZJ(captured1 as IPdpStarter.PdpEnterParam, pdpRequestException.getCode())
        } else {
            SeaPdpViewModel.a83((captured0 as SeaPdpFragment).FT(), null, null, false, false, false, false, false, false, false, false, 2044)
            (captured1 as IPdpStarter.PdpEnterParam).trackId?.let { str ->
                    PdpDependencyHolder.LIZ(str)?.LJ(PdpVideoController.OTHER_ERROR)
                }
        }
        PdpTracker.LIZ(captured1 as IPdpStarter.PdpEnterParam, false)
        TraceLogger.LIZIZ("SeaPdpFragment@244c.initData\$7")
    }

    private fun accept10(o: Any?) { // PDP add-cart bundle result: passes the data on when nothing else handles it.
        TraceLogger.LIZ("PdpRecommendMgr@a78b.addCartBundle\$3")
        val response = o as Response<*>?
        val data = response?.data
        if (captured0 == null) {
            (captured1 as PdpShopCallback).LIZ.v73(data)
        }
        TraceLogger.LIZIZ("PdpRecommendMgr@a78b.addCartBundle\$3")
    }

    private fun accept11(o: Any?) { // Chunked bill info (pb): runs the result now or schedules it.
        TraceLogger.LIZ("OrderSubmitFetcher@a6d2.requestByChunkPbTask\$2")
        val task = o as BillInfoResponse?
        val runnable = RunnableDispatcher(task, 105)
        if (!CallbackOptHelper.LIZ() || PayMethodChecker.LJ(PayMethodChecker.LIZ, null, captured0 as BillInfoRequest?, 1)) {
            runnable.run()
        } else {
            (captured1 as ChunkTaskScheduler).LIZ.LIZ(RunnableTask(runnable, null, null), false)
        }
        TraceLogger.LIZIZ("OrderSubmitFetcher@a6d2.requestByChunkPbTask\$2")
    }

    private fun accept12(o: Any?) { // Chunked bill info: runs the result now or schedules it.
        TraceLogger.LIZ("OrderSubmitFetcher@a6d2.requestByChunkTask\$2")
        val task = o as BillInfoResponse?
        val runnable = RunnableDispatcher(task, 106)
        if (!CallbackOptHelper.LIZ() || PayMethodChecker.LJ(PayMethodChecker.LIZ, null, captured0 as BillInfoRequest?, 1)) {
            runnable.run()
        } else {
            (captured1 as ChunkTaskScheduler).LIZ.LIZ(RunnableTask(runnable, null, null), false)
        }
        TraceLogger.LIZIZ("OrderSubmitFetcher@a6d2.requestByChunkTask\$2")
    }

    private fun accept13(o: Any?) { // Sea PDP add-cart bundle result: passes the data on when nothing else handles it.
        TraceLogger.LIZ("SeaPdpRecommendMgr@82f2.addCartBundle\$3")
        val response = o as Response<*>?
        val data = response?.data
        if (captured0 == null) {
            (captured1 as PdpFragmentHolder).LIZ.M73(data)
        }
        TraceLogger.LIZIZ("SeaPdpRecommendMgr@82f2.addCartBundle\$3")
    }

    private fun accept14(o: Any?) { // PDP data loaded: fills the page and updates the enter params.
        TraceLogger.LIZ("PdpFragment@ab0c.initData\$4")
        val productPackStruct = o as ProductPackStruct
        val pdpFragment = captured0 as PdpFragment
        pdpFragment.tT()?.LIZJ(productPackStruct, PdpPackStructStage.AFTER_PAGE_CREATE)
        val pdpEnterParam = captured1 as IPdpStarter.PdpEnterParam
        val hashMap = pdpEnterParam.trackParams
        val extMap = HashMap(hashMap ?: MapUtils2.LJI())
        if (pdpFragment.FT().LLLL != null) {
            PdpTaskRunner.LJJJJZ(false, AwS238S0300000_16_I1(pdpFragment, productPackStruct, extMap, 146))
        }
        pdpFragment.FT().n73(pdpEnterParam.bizType)
        pdpFragment.FT().h = true
        pdpFragment.FT().LLLLZIL = true
        PdpViewModel.C73(pdpFragment.FT(), productPackStruct, null, false, false, true, false, false, false, false, false, 992)
        pdpFragment.FT().l73(productPackStruct, productPackStruct.productId)
        pdpFragment.LLLJ?.dispose()
        pdpFragment.LLLJ = null
        productPackStruct.popUp?.let { popUp ->
                pdpEnterParam.trackParams?.let { trackParams ->
                    PdpPopUpHelper.LJ(pdpFragment.requireContext(), popUp, trackParams)
                }
            }
        val string = pdpEnterParam.chainKey
        if (string == null || string.length == 0) {
            val chainKey = productPackStruct.chainKey
            if (chainKey != null && chainKey.length > 0) {
                EventTracker4Holder.LIZLLL("tiktokec_pdp_chainkey_source", AFwS179S0000000_16_I1.`get$arr$`(764))
                pdpEnterParam.visitReportParams?.put("chain_key", productPackStruct.chainKey)
                pdpEnterParam.setChainKey(productPackStruct.chainKey)
            }
        }
        TraceLogger.LIZIZ("PdpFragment@ab0c.initData\$4")
    }

    private fun accept15(o: Any?) { // Mini OSP chunk request failure: resets the state and logs the error.
        TraceLogger.LIZ("MiniOspViewModel@8f4.queryRequestByChunk\$1\$2")
        val throwable = o as Throwable?
        val miniOspViewModel = captured0 as MiniOspViewModel
        miniOspViewModel.withState(AwS550S0100000_16_I1(miniOspViewModel, 1193))
        miniOspViewModel.setState(AFwS179S0000000_16_I1.`get$arr$`(828))
        (captured1 as Disposable3).LJIJI(Unit)
        ErrorLogger.LJ(throwable)
        TraceLogger.LIZIZ("MiniOspViewModel@8f4.queryRequestByChunk\$1\$2")
    }

    private fun accept16(o: Any?) { // Payment auth result: hands the parsed cashier on, or reports failure.
        TraceLogger.LIZ("CCIProcess@f414.getPaymentAuth\$job\$1")
        val response = o as Response<*>?
        val paymentData = response?.data as PaymentData?
        val cashierJson = paymentData?.cashier
        if (cashierJson != null) {
            // A cashier that cannot be parsed is treated like a missing one.
            val cashier: Cashier? = try {
                val gson: Gson = GsonProvider3.LJFF()
                val config = ServiceLocator2.LIZIZ()
                GsonProtectorUtils.fromJson(gson, cashierJson, if (config != null && config.LJII) TypeUtils.LIZJ(Reflection.LJII(Cashier::class.java)) else CashierTypeToken().type) as? Cashier
            } catch (e: s) {
                null
            }
            if (cashier != null) {
                val nonce = cashier.nonce
                val merchantId = cashier.merchantId
                val merchantUserId = cashier.merchantUserId
                if (nonce != null && merchantId != null && merchantUserId != null) {
                    (captured1 as Function3Holder?)?.invoke(nonce, merchantId, merchantUserId, cashier)
                    TraceLogger.LIZIZ("CCIProcess@f414.getPaymentAuth\$job\$1")
                    return
                }
            }
        }
        (captured0 as (() -> Any?)?)?.invoke()
        TraceLogger.LIZIZ("CCIProcess@f414.getPaymentAuth\$job\$1")
    }

}
