/*
 * Works out why a payment attempt on the order-submit screen is blocked and runs the matching
 * remedy, returning an ActionResult that names the branch taken. handleException checks eight
 * cases in a fixed order: split payment, forced BNPL upgrade, activation, payment method form, add
 * card, recommend-bind for a new card, cases that need payment with a method selected, and finally
 * no selection. The first case that matches acts, logs an event through EventTracker and returns,
 * so moving a block changes which remedy wins. All cases read the same order-submit state, bill
 * info and user payment info from orderSubmitViewModel, and most act through it too.
 */
package app.ui

import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OspBottomViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.PaymentInfoViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ActivateHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomPipoReverseBindPayConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoTtsPaymentMethodFormSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.form.PaymentMethodFormHalfFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomOspInstallmentRecomendDuoButtonSettings
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomOspUnifiedDualButtonSettings

/**
 * 支付流程异常处理。按优先级串行探测支付阻断条件, 命中后执行对应补救动作（拆分支付页/升级/支付表单/添加卡/输入CVV/激活等）。
 */
class PaymentFlowHandler(
    val orderSubmitViewModel: OrderSubmitAssemViewModel,
    val fragment: ECBaseFragment,
    val paymentInfoViewModel: PaymentInfoViewModel,
    val ospBottomViewModel: OspBottomViewModel
) : ExceptionUxListener {

    /**
     * Tags from this set let step 7's CVV branch turn on the continue-button style; for example
     * tag "ccdc_pay" with enableRecommendCvvDirectPayStyle on gives showContinueButton = true.
     */
    val payMethodTypes: Set<String> = setOf("cci_free_pay", "cci_pay", "ccdc_pay", "bnpl_pay", "pay_later")
    /**
     * Step 6 runs only for tags in this set, such as "cci_info"; any other tag skips the
     * recommend-bind branch.
     */
    val infoTypes: Set<String> = setOf("cci_free_info", "cci_info", "ccdc_info")

    override fun handleException(tag: String?, spanCode: String?): ActionResult? {
        // With no view attached, no context exists for dialogs or routing, so this returns PAYMENT
        // at once and logs no event.
        val view = fragment.view ?: return ActionResult.PAYMENT
        val state = orderSubmitViewModel.state
        val data = state.userPaymentInfo

        // 1. 拆分支付: 打开拆分支付页
        if (data != null && data.isSplitPayment()) {
            orderSubmitViewModel.displayPaymentInfo(view.context, ViewFormatter.format(view), state.userPaymentInfo)
            // The event is logged only when this config flag is on, but the split payment page
            // opens and the result is returned either way.
            if (PaymentSettings.getConfig().enableOspButtonLog) {
                EventTracker.trackEvent(tag, orderSubmitViewModel, spanCode, ospBottomViewModel, "open_split_payment_page", false)
            }
            return ActionResult.PAYMENT_NEED_OPEN_SPLIT_PAYMENT_PAGE
        }

        // 2. BNPL 强制升级: 当前或次选支付方式为 "pm_pi_ins_pipobnpl_c_d" 时跳转升级页
        val billInfo = orderSubmitViewModel.billInfo
        val pms = billInfo?.paymentMethods
        // Both the current and the secondary method are checked, in that order. The first one
        // whose id matches and that is pay-later wins.
        if (pms != null && pms.isBnplUpgradeEligible()) {
            val currentPm = data?.paymentMethod
            val paymentMethod = data?.secondaryPaymentMethod
            val methods = listOfNotNull(currentPm, paymentMethod)
            for (m in methods) {
                if (m.id == "pm_pi_ins_pipobnpl_c_d" && m.isBnplPayLater()) {
                    val upgradeSchema = m.installmentInfo?.bnplUpgradeData?.bnplUpgradeEntranceSchema
                    if (upgradeSchema != null) {
                        // The upgrade page opens only if the method carries an entrance schema.
                        // The event and the PAYMENT_BNPL_FORCE_UPGRADE result still happen when it
                        // has none.
                        SmartRouter.buildRoute(view.context, upgradeSchema).open()
                    }
                    EventTracker.trackEvent(tag, orderSubmitViewModel, spanCode, ospBottomViewModel, "bnpl_upgrade", false)
                    return ActionResult.PAYMENT_BNPL_FORCE_UPGRADE
                }
            }
        }

        // 3. 激活支付
        val pmsAfter = orderSubmitViewModel.billInfo?.paymentMethods
        val selected = data?.paymentMethod
        // Activation runs if the selected method is already activated, or if it can be activated
        // and forceShow is false. When forceShow is true, only the first condition can lead here.
        if (ActivateHelper.isActivated(selected, pmsAfter)
            || (ActivateHelper.canActivate(data?.paymentMethod, orderSubmitViewModel.billInfo?.paymentMethods) && !orderSubmitViewModel.forceShow)
        ) {
            val installment = InstallmentPlanHelper.resolvePlan(state.userPaymentInfo)
            // The tenure comes from paymentMethodInfo, while the formatted tenure and plan id come
            // from the resolved installment plan. The last argument is "one_step_order_submit" for
            // one-step orders and "order_submit" otherwise.
            ActivateHelper.activate(
                view.context,
                data?.paymentMethod,
                "order_submit",
                orderSubmitViewModel.extraParams,
                orderSubmitViewModel.billingTracker.lookup("c7497.d4784", null),
                data?.paymentMethodInfo?.tenure,
                installment?.formatTenure(true),
                installment?.planId(),
                if (orderSubmitViewModel.isOneStepOrder()) "one_step_order_submit" else "order_submit"
            )
            if (ActivateConfigProvider.getConfig().enableOspButtonTrack) {
                EventTracker.trackEvent("activate_to_pay", orderSubmitViewModel, spanCode, ospBottomViewModel, "active_bnpl", false)
            }
            return ActionResult.PAYMENT_ACTIVATE_TO_PAY
        }

        // 4. 支付方式表单: 需要填写表单时弹出表单, 已填写时交给后续分支
        run {
            val ctx = view.context
            val info = state.userPaymentInfo
            val pm = info?.paymentMethod
            val pmId = pm?.id
            // A method that already carries a non-empty token never gets the form. The form is
            // shown only when the feature setting is on for this method id and paymentMethodInfo
            // is present.
            val isTemplateOwnToken = !pm?.token.isNullOrEmpty()
            if (info != null && pm != null && pmId != null && PipoTtsPaymentMethodFormSettings.isEnabled(pmId) && !isTemplateOwnToken && info.paymentMethodInfo != null) {
                val contract = PaymentFormUtils.resolveContract(ctx, pm, "sns")
                // result holds the ActionResult to return. A missing contract yields whatever
                // showFormError returns, and a null result lets control fall through to step 5.
                val result = if (contract == null) {
                    PaymentFormUtils.showFormError(ctx, view, pmId, "sns", "invalid_element_contract")
                } else {
                    // A form that is already filled leaves this block through return@run, so the
                    // add-card and later steps decide instead.
                    if (PaymentFormUtils.isAlreadyFilled(info, contract)) return@run
                    // The form half-sheet opens only in the ORDER_SUBMIT scene. Other scenes get
                    // an "unsupported_entry" error.
                    if (orderSubmitViewModel.scene != PaymentScene.ORDER_SUBMIT) {
                        PaymentFormUtils.showFormError(ctx, view, pmId, contract.entryTag, "unsupported_entry")
                    } else {
                        val activity = if (ctx != null) ActivityUtils.resolveActivity(ctx) else null
                        val fragmentManager = activity?.supportFragmentManager
                        if (activity == null || fragmentManager == null) {
                            PaymentFormUtils.showFormError(ctx, view, pmId, contract.entryTag, "missing_fragment_manager")
                        } else {
                            // The fragment manager of the activity behind the context hosts the
                            // sheet. Its result callback clears cardSpec and hides the loading
                            // state on the view model.
                            val shown = PaymentMethodFormHalfFragment.show(
                                fragmentManager, contract, orderSubmitViewModel.billInfo?.paymentMethods,
                                onResult = {
                                    orderSubmitViewModel.cardSpec = null
                                    orderSubmitViewModel.hideLoading()
                                }
                            )
                            // If show reports false, the "form_show_failed" error result is used
                            // instead of PAYMENT_METHOD_FORM.
                            if (shown)
                                ActionResult.PAYMENT_METHOD_FORM
                            else
                                PaymentFormUtils.showFormError(ctx, view, pmId, contract.entryTag, "form_show_failed")
                        }
                    }
                }
                // The fill_payment_form event is logged for an error result as well as for a shown
                // form, because both are non-null.
                if (result != null) {
                    EventTracker.trackEvent(tag, orderSubmitViewModel, spanCode, ospBottomViewModel, "fill_payment_form", false)
                    return result
                }
            }
        }

        // 5. 添加卡 (PaymentInfoViewModel.openAddCard)
        paymentInfoViewModel.openAddCard(view.context, state.userPaymentInfo?.paymentMethod, orderSubmitViewModel)
            ?.let { r ->
                EventTracker.trackEvent(tag, orderSubmitViewModel, spanCode, ospBottomViewModel, "add_card", false)
                // openAddCard decides on its own whether an add-card flow is needed. A non-null
                // result is logged and returned, and null moves on to step 6.
                return r
            }

        // 6. 推荐按钮无 token 时: 引导绑定新卡并直接支付
        val placeOrderButton = orderSubmitViewModel.billInfo?.paymentMethods?.renderData?.paymentPlaceOrderButton
        val recommendInstallmentButton = placeOrderButton?.recommendInstallmentButton
        val recommendButton = recommendInstallmentButton?.paymentButtonList?.firstOrNull()
        val installmentButton = recommendInstallmentButton?.installmentButtonList?.firstOrNull()
        // The token of the first payment button is preferred, and the first installment button's
        // token is the fallback. Step 6 runs only when both are missing or empty.
        val recommendToken = recommendButton?.token ?: installmentButton?.token

        run {
            if (!recommendToken.isNullOrEmpty()) return@run
            if (tag !in infoTypes) return@run
            if (!EcomOspInstallmentRecomendDuoButtonSettings.getConfig().enableDuoButton) return@run
            val pms2 = orderSubmitViewModel.billInfo?.paymentMethods
            val candidate = pms2?.paymentMethods?.firstOrNull(
                predicate = { pm -> CashierDisplayMapper.isCashierMethod(pm.id) }
            )
            val rawTenure = recommendButton?.installmentDetail?.tenure ?: installmentButton?.tenure
            val ocsriEnabled = EcomOspUnifiedDualButtonSettings.getConfig().enableRecommendBindDirectPayStyle
            // The add_card event is logged before the candidate check, so it is recorded even when
            // no cashier method exists and step 6 falls through.
            EventTracker.trackEvent(tag, orderSubmitViewModel, spanCode, ospBottomViewModel, "add_card", false)
            if (candidate == null) return@run
            val hostFragment = ContextUtils.resolveParentFragmentManager(fragment)
            if (hostFragment != null) {
                // If reading childFragmentManager throws or gives null, the handler returns the
                // plain PAYMENT result instead of the recommend-bind result.
                val fm = runCatching { hostFragment.childFragmentManager }.getOrNull() ?: return ActionResult.PAYMENT
                val m = orderSubmitViewModel
                val channelOrdinal = PaymentChannel.CONTINUE.ordinal
                val methodsData = m.billInfo?.paymentMethods
                val paymentInfo = m.cachedPaymentInfo
                // Entries are added in order: extraParams, then previous_page and page_info, then
                // buildTrackMap(false). A later put with the same key overwrites an earlier one.
                val trackMap = HashMap<String, Any>()
                val extraParams = m.extraParams
                if (extraParams != null) {
                    trackMap.putAll(extraParams)
                }
                trackMap["previous_page"] = "order_submit"
                trackMap["page_info"] = "add"
                trackMap.putAll(m.buildTrackMap(false))
                val guaranteeInfo = m.billInfo?.paymentMethods?.guaranteeInfo
                val address = m.shippingAddressInfo?.shippingAddress
                val priceVal = m.billInfo?.summary?.total?.priceVal
                val currency = m.billInfo?.summary?.total?.currency
                val summary = m.billInfo?.summary
                val preRiskParam = m.billInfo?.preRiskParam
                val trackValue = BillingTrackerUtils.readValue(m.billingTracker, "c7497.d4784")
                val sourcePage = m.sourcePage
                val buttonText = view.context.resources.getString(2131833859)
                val billInfoData = m.billInfo
                val buttonInfo = billInfoData?.ospButtonInfo
                val isMatched = PaymentMethodIdChecker.isMatched(candidate.id)
                // The tenure comes from the recommend button's installment detail, with the
                // installment button's tenure as the fallback.
                AddCardLauncher.launch(
                    fm,
                    candidate,
                    EnterParams(
                        null, null, channelOrdinal, methodsData, null, false, paymentInfo, trackMap, null,
                        summary, address, priceVal, currency, "ordersubmit", null, null, null, null,
                        guaranteeInfo, trackValue, false, preRiskParam, null, false, sourcePage, null, ocsriEnabled, false,
                        buttonText, buttonInfo, null, null, billInfoData, null, null, null, null, null, null, null, null,
                        false, null, null, null, false, isMatched, null, false, false, false, null
                    ),
                    cardTypeLabel = CardTypeLabel.FILL_NEW_CCI_CARD_BR,
                    paymentInfo = m.cachedPaymentInfo,
                    tenure = rawTenure
                )
            }
            // Once a cashier candidate exists, this result is returned even when no parent
            // fragment was found and nothing was launched.
            return ActionResult.PAYMENT_CCI_ENHANCE_RECOMMEND_BIND
        }

        // 7. 已选支付方式且需要支付: 跳转第三方支付 / 绑定后支付 / 推荐确认 / 输入 CVV
        val payMethod = state.userPaymentInfo
        // Step 7 only applies when a method is selected and payment is required. Otherwise control
        // goes on to the no-selection handling in step 8.
        if (payMethod != null && payMethod.paymentMethod != null && payMethod.isPaymentRequired()) {
            run { // 跳转第三方支付 App
                if (!PromotionMergeHelper.isMergeable(payMethod.paymentMethod)) return@run
                val pm = payMethod.paymentMethod
                // Only a mergeable combine-pay method with a nested payment method opens the
                // linked payment. If the nested method is missing, control falls through to the
                // bind-and-pay checks.
                if (pm == null || pm.isCombinePay != true) return@run
                val combinePm = pm.combinePaymentInfo?.paymentMethod
                if (combinePm != null) {
                    EventTracker.trackEvent(tag, orderSubmitViewModel, spanCode, ospBottomViewModel, "link_to_pay", false)
                    orderSubmitViewModel.openPayment(view.context, combinePm)
                    return ActionResult.PAYMENT_LINK_TO_PAY
                }
            }

            run { // 绑定后支付, 需要激活 (bind_and_pay_need_activate)
                val pm = payMethod.paymentMethod
                if (pm?.bindAndPayConfig == null) return@run

                // The bindingMap entry is looked up by the selected method id. Activation runs
                // only if the entry exists and the reverse-bind setting accepts it.
                val abConfig = payMethod.bindingMap?.get(payMethod.paymentMethod?.id)
                val enabled = abConfig != null && EcomPipoReverseBindPayConfigSettings.isEnabled(abConfig)
                if (!enabled) return@run

                val paymentMethod = payMethod.paymentMethod?.bindAndPayConfig?.paymentMethod
                if (paymentMethod != null) {
                    EventTracker.trackEvent(tag, orderSubmitViewModel, spanCode, ospBottomViewModel, "bind_and_pay_need_activate", false)
                    orderSubmitViewModel.openPayment(view.context, paymentMethod)
                }
                // Once the setting is on, this result is returned even when bindAndPayConfig holds
                // no payment method and nothing is opened.
                return ActionResult.PAYMENT_BIND_AND_PAY_NEED_ACTIVATE
            }

            run { // 绑定后支付, 未选支付方式 (bind_and_pay_no_selection)
                val shouldSkip = payMethod.paymentMethod?.bindAndPayConfig == null
                if (shouldSkip) return@run

                val hasBindingMatch = payMethod.bindingMap?.get(payMethod.paymentMethod?.id) != null
                // A binding entry that exists but is disabled also skips this block. Only a method
                // with bindAndPayConfig and no entry for its id, for example an empty bindingMap,
                // places the order here.
                if (hasBindingMatch) return@run

                orderSubmitViewModel.placeOrder(view.context, ViewFormatter.format(view), "place_order")
                EventTracker.trackEvent(tag, orderSubmitViewModel, spanCode, ospBottomViewModel, "bind_and_pay_no_selection", false)
                return ActionResult.PAYMENT_BIND_AND_PAY_NO_SELECTION
            }

            val current = state.userPaymentInfo
            // Kotlin groups this as (current valid) or (CVV not filled). Either one leads to the
            // recommend-confirm check, and if that does not fire, to a null result.
            if (current != null && current.isValid == true || !CVVChecker.isFilled()) {
                // 推荐确认 (recommend_confirm)
                if (orderSubmitViewModel.entryPoint != "payment_method") {
                    val buttonHelper = PlaceOrderButtonHelper()
                    val selectedInfo = state.userPaymentInfo
                    if (EcomOspInstallmentRecomendDuoButtonSettings.getConfig().enableDuoButton) {
                        val buttonSelection = PlaceOrderButtonHelper.getPlaceOrderButton(orderSubmitViewModel)
                        val button = buttonSelection.button
                        if (button != null) {
                            // The button info is resolved from the selected place-order button and
                            // its recommend info. Only a duo button places the order in
                            // recommend-confirm mode.
                            val btnInfo = buttonHelper.resolveButtonInfo(button, orderSubmitViewModel, selectedInfo, buttonSelection.recommendInfo)
                            if (btnInfo != null && btnInfo.isDuoButton()) {
                                orderSubmitViewModel.placeOrder(view.context, ViewFormatter.format(view), isRecommendConfirm = true)
                                EventTracker.trackEvent(tag, orderSubmitViewModel, spanCode, ospBottomViewModel, null, false)
                                return ActionResult.PAYMENT_RECOMMEND_CONFIRM
                            }
                        }
                    }
                }
                // Null means none of the step 7 remedies applied on this path.
                return null
            }

            // 输入 CVV
            val hitRecommendDirectPay = EcomOspUnifiedDualButtonSettings.getConfig().enableRecommendCvvDirectPayStyle && tag in payMethodTypes
            // The order is placed through the normal path, with the continue-button style chosen
            // by the setting and tag check above.
            orderSubmitViewModel.placeOrder(view.context, ViewFormatter.format(view), "place_order", showContinueButton = hitRecommendDirectPay)
            EventTracker.trackEvent(tag, orderSubmitViewModel, spanCode, ospBottomViewModel, "need_cvv", false)
            return ActionResult.PAYMENT_ENTER_CVV
        }

        // 8. 未选支付方式: 打开支付方式列表或下单面板
        run {
            // When CVV is not filled and the bill does not ask to pull the cashier, the config
            // flag decides: open the payment methods list, or place the order without an action
            // tag.
            if (!CVVChecker.isFilled()) {
                val willPullCashier = orderSubmitViewModel.billInfo?.paymentMethods?.pullCashierIfNotSelect == true
                if (!willPullCashier) {
                    if (NullChecker.getConfig().placeOrder) {
                        orderSubmitViewModel.openPaymentMethods("payment_methods")
                        return@run
                    }
                    orderSubmitViewModel.placeOrder(view.context, ViewFormatter.format(view))
                    return@run
                }
            }
            // Otherwise the order is placed with "place_order". The continue button shows when the
            // SourceTag switch is on and the payment is not direct.
            val showContinueButton = SourceTag.isEnabled() && state.userPaymentInfo?.isDirectPayment() != true
            orderSubmitViewModel.placeOrder(view.context, ViewFormatter.format(view), "place_order", showContinueButton = showContinueButton)
        }
        // Whichever branch step 8 took, the parameters are reported and the result is always
        // PAYMENT_NO_SELECTION.
        EventTracker.reportParams(orderSubmitViewModel.buildTrackMap(false))
        EventTracker.trackEvent(tag, orderSubmitViewModel, spanCode, ospBottomViewModel, "payment_no_selection", false)
        return ActionResult.PAYMENT_NO_SELECTION
    }
}
