package kotlin.jvm.internal

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.ui.BindProcessor
import app.ui.BindSwitch
import app.ui.BindUrlManager
import app.ui.BoolBoxer
import app.ui.BooleanParser
import app.ui.BooleanRef
import app.ui.CoroutineLauncher
import app.ui.Dispatchers2
import app.ui.ElementsBuilder
import app.ui.EmptyValueUtil
import app.ui.ErrorTipHelper
import app.ui.EventTracker19
import app.ui.GuideArgs
import app.ui.HostActivity
import app.ui.InstallmentOption
import app.ui.InstallmentSelection
import app.ui.LambdaBase
import app.ui.ListUtils
import app.ui.ListUtils3
import app.ui.ParamsBuilder
import app.ui.PayPalConfig
import app.ui.PayRouteBuilder
import app.ui.PaymentCacheWriter
import app.ui.PaymentCommuteUtils
import app.ui.PaymentFormComponent
import app.ui.PaymentItemWrapper
import app.ui.PaymentLogger
import app.ui.PaymentSelectionHandler
import app.ui.PaymentSelectionState3
import app.ui.PaymentTracker3
import app.ui.ResultHolder
import app.ui.SaveElementBinder
import app.ui.SetPrimaryAction
import app.ui.SplitPaymentHelper
import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentState
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.BankInstallmentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.viewholder.BankViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.AgreementConfiguration
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.NewPayInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayResult
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.SetPrimaryPIRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.generalpostpayment.GeneralPostPaymentGuideFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.generalpostpayment.GeneralPostPaymentGuideModel

open class AwS381S0200000_16_I1 : LambdaBase, Function1<Any?, Any?> {
    @JvmField
    var l0: Any? = null
    @JvmField
    var l1: Any? = null

    companion object {
        // Inserts the form elements of the checked method right after its item in the payment list
        @JvmStatic
        fun `invoke$98`(lambda: AwS381S0200000_16_I1, value: Any?): Any {
            val state = value as PaymentState
            val paymentList = state.getPaymentList()
            val list = ArrayList<Any?>(paymentList)
            ListUtils.removeMatching(list, true, AFwS179S0000000_16_I1.`get$arr$`(208))
            val target = lambda.l1 as PaymentMethod
            val anchor = list.firstOrNull { item ->
                item is PaymentItemWrapper && PaymentCommuteUtils.isSameMethod(item.method, target)
            }
            val anchorIndex = list.indexOf(anchor)
            val anchorElements = ElementsBuilder.buildElements(lambda.l0 as PaymentMethod, false)
            val nextElements: ArrayList<Any?> = if (anchorElements != null) {
                val method = lambda.l1 as PaymentMethod
                val components = ArrayList<Any?>()
                for (dto in anchorElements) {
                    val component = PaymentFormComponent.fromElement(dto, method)
                    if (component != null) {
                        components.add(component)
                    }
                }
                ArrayList(components)
            } else {
                ArrayList()
            }
            if (EmptyValueUtil.hasText((lambda.l0 as PaymentMethod).saveDisplayText)) {
                nextElements.add(SaveElementBinder(ElementDTO("save_element", null, null, null, null, null, null, null, (lambda.l0 as PaymentMethod).saveDisplayText, null, null, null, null, null), (lambda.l1 as PaymentMethod)))
            }
            list.addAll(anchorIndex + 1, nextElements)
            return state.copy(state.checkedPaymentMethod, list, state.paymentInfo, state.systemError,
                state.emailHintVisible, state.paymentInfoForThreeStepCache, state.paymentInfoForNextStep,
                state.showLoading, state.resendPayAction, state.scrollUpAction, state.scrollUpDistance, state.toast,
                state.checkedCreditMethod, state.installmentPlanChanged, state.abnormalStatus, state.exceptionUX,
                state.changeBindCardStatus, state.bindCardErrorMsg, state.bindCardErrorAction, state.chooseSaveStatus,
                state.subPaymentMethodIsChecked, state.checkedAnchorPaymentMethod, state.summaryPanelStatus,
                state.summary, state.dialogContent, state.buttonTrigger)
        }

        @JvmStatic
        fun `invoke$90`(lambda: AwS381S0200000_16_I1, value: Any?): Any {
            val paymentList = (value as PaymentState).getPaymentList()
            val result = ArrayList<Any?>()
            for (item in paymentList) {
                if (item is PaymentItemWrapper && item.method.isHidden) continue
                result.add(item)
            }
            val remappedList = ArrayList<Any?>()
            val info = lambda.l1 as PaymentInfo
            for (item in result) {
                if (item is PaymentItemWrapper && PaymentCommuteUtils.isSameMethod(item.method, info.paymentMethod)) {
                    PaymentCacheWriter.update(PaymentCacheHelper.savedStates, AwS142S1100000_16_I1(item.method.cacheKey(), false, 3))
                }
                remappedList.add(item)
            }
            (lambda.l0 as PaymentViewModel).fillPaymentElements(lambda.l1 as PaymentInfo, (lambda.l1 as PaymentInfo).paymentMethod)
            (lambda.l0 as PaymentViewModel).setState(AwS550S0100000_16_I1(remappedList, 179))
            PaymentViewModel.updateCheckedMethod(lambda.l0 as PaymentViewModel, (lambda.l1 as PaymentInfo).paymentMethod)
            return Unit
        }

        // Requests saving the checked method as the primary payment method
        @JvmStatic
        fun `invoke$96`(lambda: AwS381S0200000_16_I1, value: Any?): Any {
            val state = value as PaymentState
            val checkedPaymentMethod = state.getCheckedPaymentMethod()?.id
            val bindUrlManager = BindUrlManager.instance
            val viewModel = lambda.l0 as PaymentViewModel
            val pageSource = viewModel.currentPageSource
            val params = viewModel.enterParams
            val scene = params?.scene ?: (lambda.l1 as PayPalConfig).scene
            BindUrlManager.onSaveStarted(bindUrlManager, checkedPaymentMethod, pageSource, null, null, scene, "payment_method", params?.autoSave, (lambda.l0 as PaymentViewModel).enterParams, 12)

            if (!BindSwitch.isEnabled()) {
                bindUrlManager.startLegacyTracking()
            } else {
                BindUrlManager.pending = false
                runCatching {
                    val processor = BindUrlManager.processTracker()
                    val event = synchronized(processor.lock) {
                        val session = processor.findSession(checkedPaymentMethod, null)
                        if (session == null) {
                            null
                        } else {
                            session.startTime = processor.timeProvider.invoke()
                            BindProcessor.buildEvent(processor, session, "start_set_primary", null, null, null, null, null, 124)
                        }
                    }
                    processor.report(event)
                }.onFailure { e ->
                    runCatching {
                        PaymentLogger.log(6, e, "BindProcessTracker")
                    }
                }
            }

            (lambda.l0 as PaymentViewModel).setState(AFwS179S0000000_16_I1.`get$arr$`(218))
            val config = lambda.l1 as PayPalConfig
            val verifyId = (lambda.l0 as PaymentViewModel).verifyId
            val eventParams = LinkedHashMap<String, Any?>()
            eventParams["verify_id"] = verifyId ?: ""
            PaymentTracker3.logEvent("request_save_payment", config, "", eventParams)

            val requestConfig = lambda.l1 as PayPalConfig
            val token = state.getCheckedPaymentMethod()?.token
            val methodId = state.getCheckedPaymentMethod()?.id
            val requestVerifyId = (lambda.l0 as PaymentViewModel).verifyId
            val sceneCode = runCatching { PaymentCommuteUtils.codeMap[requestConfig.scene] }.getOrNull()
            val extraInfo = ErrorTipHelper.buildInfo("ccdc_card_info", "set_primary")
            val requestInfo = SetPrimaryPIRequest(requestConfig.bizType, requestConfig.bizLine, requestConfig.sourceType, requestConfig.entrance, token, methodId, sceneCode, requestVerifyId, extraInfo)
            (lambda.l0 as PaymentViewModel).verifyId = null
            val scope = (lambda.l0 as PaymentViewModel).viewModelScope
            val dispatcher = Dispatchers2.background
            CoroutineLauncher.launch(scope, dispatcher, null, SetPrimaryAction(requestInfo, checkedPaymentMethod, (lambda.l0 as PaymentViewModel), (lambda.l1 as PayPalConfig), null), 2)
            return Unit
        }

        @JvmStatic
        fun `invoke$95`(lambda: AwS381S0200000_16_I1, value: Any?): Any {
            val state = value as PaymentState

            val bindUrlManager = BindUrlManager.instance
            val methodId = (lambda.l0 as PaymentViewModel).pendingMethod?.id ?: state.getCheckedPaymentMethod()?.id
            BindUrlManager.onMethodSelected(12, bindUrlManager, methodId, null, true)

            if ((lambda.l0 as PaymentViewModel).pendingAction == SplitPaymentHelper.CHNAGE_NEW_BIND_PAYPAL) {
                (lambda.l0 as PaymentViewModel).pendingAction = null
                (lambda.l0 as PaymentViewModel).startPayPal(lambda.l1 as Context)
                return Unit
            }
            val checkedPaymentMethod = state.getCheckedPaymentMethod()
            val checked = checkedPaymentMethod?.popupNeededElements
            if (checked != null) {
                val cvvElement = checked.find { it.id == "eg_ccdc_global_cvv" }
                val isCvvRequired = cvvElement != null
                if (isCvvRequired) {
                    (lambda.l0 as PaymentViewModel).setState(AFwS179S0000000_16_I1.`get$arr$`(220))
                } else {
                    (lambda.l0 as PaymentViewModel).setState(AFwS179S0000000_16_I1.`get$arr$`(217))
                }
            } else {
                val viewModel = lambda.l0 as PaymentViewModel
                val params = viewModel.enterParams ?: return Unit
                val config = params.payPalConfig
                if (config != null) {
                    viewModel.withState(AwS381S0200000_16_I1(viewModel, config, 96))
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$92`(lambda: AwS381S0200000_16_I1, value: Any?): Any {
            val result = value as ResultHolder
            val source = (lambda.l0 as GeneralPostPaymentGuideFragment).getArguments()?.getString("key_source") ?: ""
            val useCloseIcon = (lambda.l0 as GeneralPostPaymentGuideFragment).getArguments()?.getBoolean("key_use_close_icon") ?: false
            val riskInfo = (lambda.l0 as GeneralPostPaymentGuideFragment).getArguments()?.getString("key_risk_info")
            val merchantAgreementId = (lambda.l0 as GeneralPostPaymentGuideFragment).getArguments()?.getString("key_merchant_agreement_id")
            val agreementType = (lambda.l0 as GeneralPostPaymentGuideFragment).getArguments()?.getString("key_agreement_type") ?: "BACKUP_PAYMENT_METHOD"
            val configuration = (lambda.l0 as GeneralPostPaymentGuideFragment).getArguments()?.getParcelable<AgreementConfiguration>("key_configuration")
            val actionKey = (lambda.l0 as GeneralPostPaymentGuideFragment).getArguments()?.getString("key_action") ?: "BACKUP_PAYMENT"
            result.value = GuideArgs(source, useCloseIcon, merchantAgreementId, agreementType, riskInfo, lambda.l1 as GeneralPostPaymentGuideModel, configuration, actionKey)
            return Unit
        }

        @JvmStatic
        fun `invoke$94`(lambda: AwS381S0200000_16_I1, value: Any?): Any {
            val isReady = value as Boolean
            (lambda.l0 as PaymentSelectionHandler?)?.handleFlag(isReady)
            (lambda.l0 as PaymentSelectionHandler?)?.notifyPayResult(PayResult.ERROR, (lambda.l1 as NewPayInfo).payErrorToast?.errorCode, null, null, null, null)
            return Unit
        }

        @JvmStatic
        fun `invoke$99`(lambda: AwS381S0200000_16_I1, value: Any?): Any {
            val isReady = value as Boolean
            (lambda.l0 as PaymentSelectionHandler?)?.notifyPayResult(PayResult.DONE, (lambda.l1 as PaymentSelectionState3).resultCode, null, null, null, null)
            (lambda.l0 as PaymentSelectionHandler?)?.handleFlag(isReady)
            return Unit
        }

        @JvmStatic
        fun `invoke$93`(lambda: AwS381S0200000_16_I1, value: Any?): Any {
            val builder = value as ParamsBuilder
            val hasPromotion = !(lambda.l0 as PaymentMethod).promotionInfo.isNullOrEmpty()
            builder.put("has_promotion", BoolBoxer.toValue(hasPromotion))
            val promotionInfo = (lambda.l0 as PaymentMethod).promotionInfo
            if (promotionInfo != null) {
                val promotionId = ListUtils3.firstOrNull(promotionInfo)?.getPromotionId()
                if (promotionId != null) {
                    builder.put("promotion_id", promotionId)
                }
            }
            var hasCardBinPromotion = false
            val cardBinPromotionInfo = (lambda.l0 as PaymentMethod).promotionInfo
            if (cardBinPromotionInfo != null) {
                val promotion = ListUtils3.firstOrNull(cardBinPromotionInfo)
                if (promotion != null && promotion.getCardBinPromotionInfo() != null) {
                    hasCardBinPromotion = true
                }
            }
            builder.put("has_card_bin_promotion", BoolBoxer.toValue(hasCardBinPromotion))
            builder.put("method_type", (lambda.l0 as PaymentMethod).methodType())
            builder.put("is_fallback", BoolBoxer.toValue((lambda.l1 as BooleanRef).element))
            return Unit
        }

        @JvmStatic
        fun `invoke$91`(lambda: AwS381S0200000_16_I1, value: Any?): Any {
            val actionMap = value as Assembler
            val fragment = lambda.l0 as GeneralPostPaymentGuideFragment
            actionMap.w53(fragment, AwS381S0200000_16_I1(fragment, lambda.l1 as GeneralPostPaymentGuideModel, 92))
            actionMap.J53(lambda.l0 as GeneralPostPaymentGuideFragment, AFwS179S0000000_16_I1.`get$arr$`(213))
            return Unit
        }

        @JvmStatic
        fun `invoke$97`(lambda: AwS381S0200000_16_I1, value: Any?): Any {
            PayRouteBuilder.trackClick(lambda.l0 as HostActivity, "tiktokec_button_click", "a2270.b82515.c69443.d8379", "try_again")
            PayRouteBuilder.reportAction("try_again")
            (lambda.l1 as Function0<*>?)?.invoke()
            return Unit
        }

        @JvmStatic
        fun `invoke$9`(lambda: AwS381S0200000_16_I1, value: Any?): Any {
            val selection = value as InstallmentSelection
            val viewModelLazy = (lambda.l0 as BankViewHolder).viewModelLazy
            val viewModel = viewModelLazy.value as BankInstallmentViewModel
            viewModel.setState(AwS381S0200000_16_I1(selection, viewModel, 454))
            val option = lambda.l1 as InstallmentOption
            val bankName = option.bank.bankName
            var isBalanceShown: Boolean? = null
            var optionName: String? = if (bankName != null) "${bankName}_INSTALLMENT" else null
            val method = option.bank.paymentMethod
            val rank = ((lambda.l0 as BankViewHolder).viewModelLazy.value as BankInstallmentViewModel).rankOf(option.bank)
            val extraInfo = option.bank.paymentMethod.extraInfo
            val isDiscounted = if (extraInfo != null) BooleanParser.parse(extraInfo) else null
            val isSaved: Boolean? = false
            val balance = option.bank.paymentMethod.balance
            if (balance != null) {
                isBalanceShown = BooleanParser.parse(balance)
            }
            val eventParams = LinkedHashMap<String, Any?>()
            eventParams.putAll(EventTracker19.commonParams)
            if (optionName == null) {
                if (method != null) {
                    optionName = method.methodType()
                    if (optionName != null) {
                        eventParams["option_name"] = optionName
                    }
                }
            } else {
                eventParams["option_name"] = optionName
            }
            if (rank != null) {
                eventParams["rank"] = rank
            }
            if (isDiscounted != null) {
                eventParams["is_option_discounted"] = if (isDiscounted) 1 else 0
            }
            eventParams["option_type"] = "payment_type"
            if (isSaved != null) {
                eventParams["is_pay_saved"] = 0
            }
            if (isBalanceShown != null) {
                eventParams["is_balance_shown"] = if (isBalanceShown) 1 else 0
            }
            if (isSaved != null) {
                eventParams["is_default"] = BoolBoxer.toValue(false)
            }
            val bindStatus = method?.bindInfo?.bindStatus
            if (bindStatus != null && bindStatus.length > 0) {
                eventParams["pay_bind_status"] = bindStatus
            }
            EventTracker19.report("tiktokec_select_option", eventParams)
            return Unit
        }
    }
}
