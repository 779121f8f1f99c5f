package kotlin.jvm.internal

import X.AddressEditHandler
import X.AddressRequestLauncher
import X.BillGroup
import X.BooleanHolder
import X.ButtonType
import X.CollectionUtils
import X.ContextUtils
import X.DialogBuilder
import X.EmailAuthorizationItem
import X.EmailAuthorizeState
import X.EmptyList
import X.EventTracker
import X.FallbackHandler
import X.HostActivity
import X.InstallmentEntry
import X.LambdaBase
import X.ListItem
import X.ListUtils
import X.OrderSubmitListener
import X.PaymentEntryChecker
import X.PaymentParamsFactory
import X.PaymentStateFactory
import X.PaymentTrackLogger
import X.SkuInfo
import X.StringBuilderUtils
import X.StringUtils
import X.ViewClickBinder
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.n_2
import com.ss.android.ugc.aweme.ecommerce.api.model.DialogButton
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentState
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.BankInstallmentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.viewholder.InstallmentInfosViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.Amount
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.Availability
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentListRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.EmailAuthorizationInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.subpage.USAggregationProductInfoAssemFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Unit
import kotlin.text.b0

// Bodies of the captured lambdas that build and submit payment state.
public open class AwS381S0200000_16_I1 : LambdaBase, Function1<Any?, Any?> {
    @JvmField
    public var capturedFirst: Any? = null

    @JvmField
    public var capturedSecond: Any? = null

    companion object {
        @JvmStatic
        fun `invoke$107`(receiver: AwS381S0200000_16_I1, p1: Any?): Any? {
            val code = p1 as String
            if (code.length > 0) {
                var paymentInfo = receiver.capturedFirst as PaymentInfo
                if (!b0.LJJJJIZL(code)) {
                    val paymentMethod = paymentInfo.paymentMethod
                    val id: String? = paymentMethod?.id
                    val elementName: String
                    if (id == "pm_pi_bt_blikoneclick_c_d") {
                        elementName = "eg_pi_bt_blikoneclick_c_d_local_pl_one_time_code"
                    } else {
                        elementName = "eg_pi_bt_blik_c_d_local_pl_one_time_code"
                    }
                    val oneTimeCode = PaymentElement(elementName, "one_time_code", code, false, false)
                    val paymentMethodInfo: PaymentMethodInfo? = paymentInfo.paymentMethodInfo
                    if (paymentMethodInfo != null) {
                        val paymentElements = paymentMethodInfo.paymentElements
                        val elements: List<*> = paymentElements ?: EmptyList.INSTANCE
                        // Drop any earlier one-time code element before adding the new one.
                        val kept = ArrayList<Any?>()
                        for (item in elements) {
                            val paymentElement = item as PaymentElement
                            if (paymentElement.element != "eg_pi_bt_blik_c_d_local_pl_one_time_code"
                                && paymentElement.element != "eg_pi_bt_blikoneclick_c_d_local_pl_one_time_code") {
                                kept.add(item)
                            }
                        }
                        val newElements = ListUtils.plusElement(oneTimeCode, kept)
                        paymentInfo = PaymentInfo.copyWith(paymentInfo,
                            paymentMethodInfo.copy(paymentMethodInfo.id, paymentMethodInfo.token, newElements,
                                paymentMethodInfo.isChooseSave, paymentMethodInfo.tenure,
                                paymentMethodInfo.installmentPlanId, paymentMethodInfo.installmentOptionId,
                                paymentMethodInfo.consultationId, paymentMethodInfo.isOneClickPay,
                                paymentMethodInfo.isOneClickPayReselect, paymentMethodInfo.bankCode,
                                paymentMethodInfo.bankName, paymentMethodInfo.installmentPlan,
                                paymentMethodInfo.hideMarketingAmount, paymentMethodInfo.tenureCycle,
                                paymentMethodInfo.paymentPriceParam, paymentMethodInfo.isAnchored), null, null, null, null,
                            null, null, 2046)
                    }
                }
                (receiver.capturedSecond as Function1<Any?, Any?>).invoke(paymentInfo)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$108`(receiver: AwS381S0200000_16_I1, p1: Any?): Any? {
            if (!(receiver.capturedFirst as BooleanHolder).element) {
                (receiver.capturedSecond as FallbackHandler).handleFallback()
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$109`(receiver: AwS381S0200000_16_I1, p1: Any?): Any? {
            val dialogBuilder = p1 as DialogBuilder
            if (ListUtils.firstOrNull(receiver.capturedFirst as List<*>) != null) {
                val text = (ListUtils.first(receiver.capturedFirst as List<*>) as DialogButton).text
                dialogBuilder.setButton(0, text ?: "", AwS550S0100000_16_I1(receiver.capturedSecond as Function0<*>, 197))
            }
            if (ListUtils.getOrNull(1, receiver.capturedFirst as List<*>) != null) {
                val text = (ListProtector.get(receiver.capturedFirst as List<*>, 1) as DialogButton).text
                dialogBuilder.setButton(1, text ?: "", AFwS179S0000000_16_I1.`get$arr$`(228))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$11`(receiver: AwS381S0200000_16_I1, p1: Any?): Any? {
            val installmentPlan = p1 as InstallmentPlan?
            val operationName: String? = (receiver.capturedFirst as InstallmentEntry).currentBankMethod.operationName
            val stringSpec = if (operationName != null) StringBuilderUtils.release(StringBuilderUtils.obtain().append(operationName).append("_INSTALLMENT")) else null
            val operationName2: String? = (receiver.capturedFirst as InstallmentEntry).currentBankMethod.operationName
            val stringSpec2 = if (operationName2 != null) StringBuilderUtils.release(StringBuilderUtils.obtain().append(operationName2).append("_INSTALLMENT_installment")) else null
            (receiver.capturedSecond as InstallmentInfosViewHolder).getViewModel()
            val rank: Int? = BankInstallmentViewModel.getPlanRank((receiver.capturedFirst as InstallmentEntry).currentBankMethod, installmentPlan)
            val extraInfo: String? = (receiver.capturedFirst as InstallmentEntry).currentBankMethod.paymentParams.extraInfo
            val discounted: Boolean? = if (extraInfo != null) StringUtils.hasValue(extraInfo) else null
            val totalFeeText = installmentPlan?.totalFeeText
            val tenure = installmentPlan?.tenure
            val orderAmount: Amount? = (receiver.capturedFirst as InstallmentEntry).paymentInfo.orderAmount
            val priceStr = orderAmount?.getPriceStr()
            val orderAmount2: Amount? = (receiver.capturedFirst as InstallmentEntry).paymentInfo.orderAmount
            val currency = orderAmount2?.getCurrency()
            val eventParams = LinkedHashMap<String, Any>()
            eventParams.putAll(EventTracker.commonParams)
            if (stringSpec != null) {
                eventParams.put("parent_option_name", stringSpec)
            }
            if (stringSpec2 != null) {
                eventParams.put("option_name", stringSpec2)
            }
            if (rank != null) {
                eventParams.put("rank", rank)
            }
            if (discounted != null) {
                eventParams.put("is_option_discounted", if (discounted) 1 else 0)
            }
            eventParams.put("option_type", "sub_payment_type")
            if (totalFeeText != null) {
                eventParams.put("service_fee", totalFeeText)
            }
            if (tenure != null) {
                eventParams.put("installment_cnt", tenure)
            }
            if (priceStr != null) {
                eventParams.put("total_payment", priceStr)
            }
            if (currency != null) {
                eventParams.put("currency", currency)
            }
            EventTracker.logEvent("tiktokec_option_show", eventParams)
            return Unit
        }

        @JvmStatic
        fun `invoke$110`(receiver: AwS381S0200000_16_I1, p1: Any?): Any? {
            ViewClickBinder.bind(receiver.capturedFirst as View, AddressRequestLauncher(), AwS550S0100000_16_I1(receiver.capturedSecond as AddressEditHandler, 208))
            return Unit
        }

        @JvmStatic
        fun `invoke$111`(receiver: AwS381S0200000_16_I1, p1: Any?): Any? {
            val scene = PaymentViewModel.PAYMENT_SCENE
            val paymentViewModel = receiver.capturedFirst as PaymentViewModel
            val enterParams = paymentViewModel.enterParams
            return PaymentStateFactory.create(scene, enterParams?.paymentData, receiver.capturedSecond as PaymentInfo?, null, enterParams,
                paymentViewModel.viewModelScope, false, true, false)
        }

        @JvmStatic
        fun `invoke$112`(receiver: AwS381S0200000_16_I1, p1: Any?): Any? {
            val state = p1 as PaymentState
            val halfFragment = PaymentHalfFragment()
            val viewModel = receiver.capturedFirst as PaymentViewModel
            var paymentListRequest: PaymentListRequest? = null
            halfFragment.dialogCloseHandler = null
            val ordinal = ButtonType.CONTINUE.ordinal
            val enterParams = viewModel.enterParams
            val paymentData: PaymentMethodsData? = enterParams?.paymentData
            val paymentInfo = state.getPaymentInfo()
            val enterParams1 = viewModel.enterParams
            val paySource: String?
            val fromPageSet: String?
            val epBusinessLine: String?
            val sourceActionParamsList: List<String>?
            val taxRate: String?
            if (enterParams1 != null) {
                paySource = enterParams1.paySource
                fromPageSet = enterParams1.fromPageSet
                epBusinessLine = enterParams1.epBusinessLine
                sourceActionParamsList = enterParams1.sourceActionParamsList
                taxRate = enterParams1.taxRate
            } else {
                paySource = null
                fromPageSet = null
                epBusinessLine = null
                sourceActionParamsList = null
                taxRate = null
            }
            val address: Address? = viewModel.shippingAddress
            val extraParams = HashMap<String, Any>()
            val viewModelExtraParams: HashMap<String, Any>? = viewModel.extraParams
            if (viewModelExtraParams != null) {
                extraParams.putAll(viewModelExtraParams)
            }
            val enterParams2 = viewModel.enterParams
            val extraJson: n_2?
            val hysCollect: Boolean
            if (enterParams2 != null) {
                extraJson = enterParams2.extraJson
                hysCollect = enterParams2.getHysCollect()
            } else {
                extraJson = null
                hysCollect = false
            }
            val enterParams3 = viewModel.enterParams
            val billInfoRequest: BillInfoRequest?
            if (enterParams3 != null) {
                billInfoRequest = enterParams3.billInfoRequest
                paymentListRequest = enterParams3.paymentListRequest
            } else {
                billInfoRequest = null
            }
            val sourceKey = PaymentParamsFactory.resolve(enterParams3).value
            halfFragment.initEnterParams = EnterParams(null, null, ordinal, paymentData, null, false, paymentInfo, extraParams,
                null, null, address, null, null, paySource, null, null, null, fromPageSet, null, null, false, extraJson, null,
                false, null, null, false, false, null, null, null, null, null, billInfoRequest, paymentListRequest, null,
                null, epBusinessLine, sourceActionParamsList, taxRate, null, hysCollect, null, null, null, false, false, null, false, false, false, sourceKey)
            halfFragment.paymentSubmitHandler = AwS469S0200000_16_I1(halfFragment, viewModel, 10)
            val activity: HostActivity? = ContextUtils.findHostActivity(receiver.capturedSecond as Context)
            if (activity != null) {
                val supportFragmentManager: FragmentManager? = activity.getSupportFragmentManager()
                if (supportFragmentManager != null) {
                    halfFragment.show(supportFragmentManager, "payment_fragment")
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$113`(receiver: AwS381S0200000_16_I1, p1: Any?): Any? {
            if ((receiver.capturedFirst as AtomicBoolean).compareAndSet(false, true)) {
                (receiver.capturedSecond as Function1<Any?, Any?>).invoke(p1)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$114`(receiver: AwS381S0200000_16_I1, p1: Any?): Any? {
            val state = p1 as PaymentState
            val trackLogger = (receiver.capturedFirst as PaymentFragment).getTrackLogger()
            val trackType = (receiver.capturedSecond as PaymentMethod).getTrackType()
            val hasExtraInfo = StringUtils.hasValue((receiver.capturedSecond as PaymentMethod).extraInfo)
            val paymentViewModel = (receiver.capturedFirst as PaymentFragment).getPaymentViewModel()
            val paymentMethod = receiver.capturedSecond as PaymentMethod
            val promotionIndex = paymentViewModel.findPromotionIndex(paymentMethod, state.getPaymentList())
            val paymentViewModel2 = (receiver.capturedFirst as PaymentFragment).getPaymentViewModel()
            val paymentMethod2 = receiver.capturedSecond as PaymentMethod
            val sharedMethod = paymentViewModel2.containsSharedMethod(paymentMethod2)
            val hasBalance = StringUtils.hasValue((receiver.capturedSecond as PaymentMethod).balance)
            val paymentMethod3 = receiver.capturedSecond as PaymentMethod
            val availability: Availability? = paymentMethod3.availability
            val unavailableCode = availability?.unavailableCode
            val bindInfo: BindInfo? = paymentMethod3.bindInfo
            val bindStatus = bindInfo?.bindStatus
            val statusCode = availability?.statusCode
            val preferred = paymentMethod3.isPreferred()
            val paymentMethod4 = receiver.capturedSecond as PaymentMethod
            val missingRequired: Boolean? = if (paymentMethod4.missingElements != null) paymentMethod4.isMissingRequired() else null
            val trackParams = (receiver.capturedFirst as PaymentFragment).getPaymentViewModel().trackParams.build("c97860.d0")
            val paymentMethod5 = receiver.capturedSecond as PaymentMethod
            val enterParams = (receiver.capturedFirst as PaymentFragment).enterParams
            val methodId = if (PaymentEntryChecker.isSupported(enterParams)) (receiver.capturedSecond as PaymentMethod).buildMethodId(true) else null
            val subTypeName = (receiver.capturedSecond as PaymentMethod).getSubTypeName()
            val paymentInfo = state.getPaymentInfo()
            PaymentTrackLogger.logPaymentMethod(trackLogger, trackType, hasExtraInfo, promotionIndex, sharedMethod, hasBalance,
                unavailableCode, bindStatus, statusCode, preferred, missingRequired, trackParams, paymentMethod5, enterParams,
                methodId, subTypeName, paymentInfo != null && paymentInfo.hasSelection(), 262144)
            return Unit
        }

        @JvmStatic
        fun `invoke$115`(receiver: AwS381S0200000_16_I1, p1: Any?): Any? {
            val params = p1 as LaneParams
            params.plusAssign("page_name", "item_details")
            params.plusAssign("stay_time",
                System.currentTimeMillis() - (receiver.capturedFirst as USAggregationProductInfoAssemFragment).enterTime)
            params.plusAssign("quit_type", (receiver.capturedFirst as USAggregationProductInfoAssemFragment).quitType)
            val billGroups = receiver.capturedSecond as List<*>?
            // A bill group holding a SKU with bundle info marks the order as a bundle.
            val bundleGroup = billGroups?.firstOrNull { group ->
                (group as BillGroup).skuInfos?.firstOrNull { sku: SkuInfo -> sku.bundleFrameworkInfo != null } != null
            }
            params.plusAssign("is_bundle", if (bundleGroup != null) 1 else 0)
            val aggregationFragment = receiver.capturedFirst as USAggregationProductInfoAssemFragment
            params.plusAssign("if_item_insurance",
                if (aggregationFragment.hasItemInsurance(receiver.capturedSecond as List<BillGroup>?)) 1 else 0)
            val extraParams: Map<String, Any>? = (receiver.capturedFirst as USAggregationProductInfoAssemFragment).getAggregationState().eventHelper.buildExtraParams()
            if (extraParams != null) {
                params.putAll(extraParams)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$116`(receiver: AwS381S0200000_16_I1, p1: Any?): Any? {
            val viewModel = receiver.capturedFirst as OrderSubmitAssemViewModel
            val paymentInfo = viewModel.paymentInfo
            if (paymentInfo != null) {
                viewModel.updatePaymentInfo(PaymentInfo.copyWith(paymentInfo, null, null, null, null, null, null, receiver.capturedSecond as Map<*, *>?, 1535),
                    false, false, null, false, false, false)
            }
            (receiver.capturedFirst as OrderSubmitAssemViewModel).setState(AFwS179S0000000_16_I1.`get$arr$`(304))
            (receiver.capturedFirst as OrderSubmitAssemViewModel).refreshOrder()
            return Unit
        }

        @JvmStatic
        fun `invoke$117`(receiver: AwS381S0200000_16_I1, p1: Any?): Any? {
            (p1 as OrderSubmitListener).submitWith((receiver.capturedFirst as OrderSubmitAssemViewModel).orderSubmitState, receiver.capturedSecond as PaymentInfo)
            return Unit
        }

        @JvmStatic
        fun `invoke$118`(receiver: AwS381S0200000_16_I1, p1: Any?): Any? {
            val emailAuthorizeState = p1 as EmailAuthorizeState
            val items: List<ListItem> = emailAuthorizeState.items
            val authorized = receiver.capturedFirst as Boolean?
            val count = receiver.capturedSecond as Int?
            val newItems = ArrayList<ListItem>(CollectionUtils.sizeOrDefault(items, 10))
            for (item in items) {
                var current: ListItem = item
                if (current is EmailAuthorizationItem) {
                    current = EmailAuthorizationItem(EmailAuthorizationInfo.copyWith(current.info, authorized, count))
                }
                newItems.add(current)
            }
            return EmailAuthorizeState.copyState(emailAuthorizeState, 0, newItems, null, false, null, false, null, null, null, null, null, null, null, null, 0,
                null, null, 0, null, null, false, 0L, false, false, null, null, false, null, null, null, null, null,
                false, null, null, false, null, null, null, null, false, false, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, false, null, null, false, null, false, 0, false,
                null, null, false, null, null, null, false, null, null, false, null, null, null, null, null, null, null,
                null, null, false, null, 0, null, null, null, null, null, null, null, null, null, null, null, false,
                null, null, false, null, null, false, null, null, null, null, null, null, null, -3, -1, -1, 8388607)
        }
    }
}
