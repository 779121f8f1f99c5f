/*
 * Handles a tap on one payment-method row in a checkout payment list by choosing which screen to
 * open or which selection to submit. If the list's selectedFlag is true, it only shows the bind
 * dialog. Otherwise it tests an ordered chain of branches (cashier detail, payment sheet,
 * missing-info sheet, half-screen, check, uncheck), and the first match wins. Five of the six
 * branches log the tap through EcTrackUtils.trackPayment with nearly the same argument list. The
 * code reads and writes the cell's order view model and the host's checked state, and sets
 * cell.clickedHost after the chain.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.payment.USPaymentInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import kotlin.jvm.functions.Function0
import online.lihon.tiktok.R

/**
 * The constructor arguments are fixed when the handler is built, so checked is a snapshot, while
 * host.isChecked() is read live at invoke time; the uncheck branch needs both to be true.
 */
internal class PaymentMethodClickLambda(private val cell: USPaymentInfoCell, private val host: FeePromotionHost, private val method: PaymentMethod, private val index: Int, private val checked: Boolean) : Function0<Unit> {
    override fun invoke() {
        // A null item gives a null list here, which sends the tap into the main flow below.
        val paymentInfoListVO = (cell.item as PaymentInfoListVO?)?.paymentInfoListVO
        // A missing list and a selectedFlag of null or false both enter the chain; only an
        // explicit true skips ahead to the bind dialog.
        if (paymentInfoListVO == null || paymentInfoListVO.selectedFlag != true) {
            // A method with non-empty bind button text returns at once, with no UI, no tracking
            // and no update of clickedHost.
            if (!method.bindInfo?.buttonText.isNullOrEmpty()) {
                return
            }
            // When the tapped method matches the cell's current one, as when the selected card is
            // tapped again, the host gets that payment info before any branch runs.
            if (isSamePaymentMethod(method, cell.paymentInfo?.paymentMethod)) {
                host.setPaymentInfo(cell.paymentInfo)
            }
            // In this flow the CCI cashier and the card sheet for "pm_pi_ccdc_all" are not opened
            val isRevampFlow = (FeatureToggle.isRevampPaymentUI() && !cell.isReadOnly()) || OneStepCheckoutGate.isOneStepCheckout(cell.orderVm().checkoutType)
            // This is computed before the chain because a plan pulls a method into the sheet
            // branch even inside the revamp flow.
            val hasInstallmentPlan = InstallmentPlanResolver.hasInstallmentPlan(method.id)
            // Order matters here: outside the revamp flow, a CCI method with an installment plan
            // still opens the cashier, because this test runs before the plan check.
            if (CashierDisplayMapper.isCciMethod(method.id) && !isRevampFlow) {
                // If no activity is found, nothing opens and nothing is tracked, but clickedHost
                // is still set after the chain.
                val activity = ContextUtils.findActivity(host.getContext())
                if (activity != null) {
                    val fragmentManager = activity.getSupportFragmentManager()
                    val displayType = CashierDisplayMapper.toDisplayType(cell.orderVm().billInfoData?.paymentMethods?.cciCashierDisplayType)
                    // An unmapped cashier display type from the bill info drops the tap silently.
                    if (displayType != null) {
                        // The row index goes into EventParams so the detail screen's events carry
                        // this row's position.
                        cell.paymentViewModel().showPaymentDetail(fragmentManager, method, null, cell.orderVm(), displayType, null, null, cell.itemView.getContext(), false, EventParams("c5101.d3860", index))
                        val paymentInfoListVO2 = (cell.item as PaymentInfoListVO?)?.paymentInfoListVO
                        // The list is read again after the detail opens; the fifth argument is
                        // true only if the list's methods contain this method's id, and false when
                        // the list is null.
                        EcTrackUtils.trackPayment(method.resolveTypeCode(), StringUtils.isNullOrEmpty(method.extraInfo), index, "payment_type", paymentInfoListVO2?.methods?.any { it.id == method.id } == true, StringUtils.isNullOrEmpty(method.balance), method.availability?.unavailableCode, method.availability?.statusCode, method.bindInfo?.bindStatus, method.isChooseRecommend == true, null, method.recommendFlag(), null, cell.orderVm().eventTracker.buildTrackMap(EventParams("c5101.d3860", index)), method, method.isInstallment, method.paymentServiceFeeInfo?.paymentPromotionInfo, null, false, null, null, cell.orderVm().extraParams, null, null, cell.orderVm().billInfoData?.paymentMethods?.hasPaymentFlag() == true, cell.orderVm().paymentInfo?.isCombined() == true, false, null, null)
                    }
                }
            } else if ((method.id == "pm_pi_ccdc_all" && !isRevampFlow) || hasInstallmentPlan) {
                val activity4 = ContextUtils.findActivity(host.getContext())
                if (activity4 != null) {
                    cell.paymentViewModel().showPaymentSheet(activity4.getSupportFragmentManager(), method, cell.orderVm(), null, null, null, host.getContext(), false, false, EventParams("c5101.d3860", index))
                    val paymentInfoListVO6 = (cell.item as PaymentInfoListVO?)?.paymentInfoListVO
                    EcTrackUtils.trackPayment(method.resolveTypeCode(), StringUtils.isNullOrEmpty(method.extraInfo), index, "payment_type", paymentInfoListVO6?.methods?.any { it.id == method.id } == true, StringUtils.isNullOrEmpty(method.balance), method.availability?.unavailableCode, method.availability?.statusCode, method.bindInfo?.bindStatus, method.isChooseRecommend == true, null, method.recommendFlag(), null, cell.orderVm().eventTracker.buildTrackMap(EventParams("c5101.d3860", index)), method, method.isInstallment, method.paymentServiceFeeInfo?.paymentPromotionInfo, null, false, null, null, cell.orderVm().extraParams, null, null, cell.orderVm().billInfoData?.paymentMethods?.hasPaymentFlag() == true, cell.orderVm().paymentInfo?.isCombined() == true, false, null, null)
                }
            } else if (method.isMissingRequired()) {
                val activity2 = ContextUtils.findActivity(host.getContext())
                if (activity2 != null) {
                    // The sheet gets payment info built for the tapped method plus the
                    // "EDIT_ADDRESS" mode.
                    cell.paymentViewModel().showPaymentSheet(activity2.getSupportFragmentManager(), method, cell.orderVm(), cell.orderVm().buildPaymentInfo(method), "EDIT_ADDRESS", null, null, false, false, EventParams("c5101.d3860", index))
                }
                val paymentInfoListVO3 = (cell.item as PaymentInfoListVO?)?.paymentInfoListVO
                // The missing-elements argument is null when missingElements is null; otherwise it
                // is isMissingRequired(), which is true once this branch has been entered.
                EcTrackUtils.trackPayment(method.resolveTypeCode(), StringUtils.isNullOrEmpty(method.extraInfo), index, "payment_type", paymentInfoListVO3?.methods?.any { it.id == method.id } == true, StringUtils.isNullOrEmpty(method.balance), method.availability?.unavailableCode, method.availability?.statusCode, method.bindInfo?.bindStatus, method.isChooseRecommend == true, null, method.recommendFlag(), if (method.missingElements != null) method.isMissingRequired() else null, cell.orderVm().eventTracker.buildTrackMap(EventParams("c5101.d3860", index)), method, method.isInstallment, method.paymentServiceFeeInfo?.paymentPromotionInfo, null, false, null, null, cell.orderVm().extraParams, null, null, cell.orderVm().billInfoData?.paymentMethods?.hasPaymentFlag() == true, cell.orderVm().paymentInfo?.isCombined() == true, false, null, null)
            } else if (cell.paymentViewModel().needsHalfScreen(cell.orderVm().paymentInfo, method)) {
                val activity3 = ContextUtils.findActivity(host.getContext())
                if (activity3 != null) {
                    // The header shows the method's halfScreenTitle with a close icon, at the
                    // fixed HEIGHT_73 sheet height.
                    cell.paymentViewModel().showHalfScreenPayment(host.getContext(), method, activity3.getSupportFragmentManager(), cell.orderVm(), HalfScreenConfig(HalfScreenHeader(method.halfScreenTitle, null, R.raw.icon_x_mark_small), true, false), SheetHeight.HEIGHT_73, null, EventParams("c5101.d3860", index))
                    val paymentInfoListVO4 = (cell.item as PaymentInfoListVO?)?.paymentInfoListVO
                    // This call builds its tracking map from the page string alone, with no
                    // per-row EventParams.
                    EcTrackUtils.trackPayment(method.resolveTypeCode(), StringUtils.isNullOrEmpty(method.extraInfo), index, "payment_type", paymentInfoListVO4?.methods?.any { it.id == method.id } == true, StringUtils.isNullOrEmpty(method.balance), method.availability?.unavailableCode, method.availability?.statusCode, method.bindInfo?.bindStatus, method.isChooseRecommend == true, null, method.recommendFlag(), null, cell.orderVm().eventTracker.buildTrackMapForPage("c5101.d3860"), method, method.isInstallment, method.paymentServiceFeeInfo?.paymentPromotionInfo, null, false, null, null, cell.orderVm().extraParams, null, null, cell.orderVm().billInfoData?.paymentMethods?.hasPaymentFlag() == true, cell.orderVm().paymentInfo?.isCombined() == true, false, null, null)
                }
            } else if (!host.isChecked()) {
                cell.clearSelection()
                host.setChecked(true)
                // Restore the sub-method last picked for this method; the installment map is used when the flag is set
                val subPaymentMethods = method.subPaymentMethods
                // This is null when there are no sub-methods, no method id or no stored id, or
                // when the stored id is no longer in the list.
                val entrySubMethod = if (!subPaymentMethods.isNullOrEmpty()) {
                    val methodId = method.id
                    if (methodId != null) {
                        val model = cell.paymentViewModel()
                        val ospPaymentInfo = host.ospAssemViewModel?.paymentInfo
                        // When the host's payment info has the installment flag set, the stored id
                        // comes from installmentSubMethodIds; otherwise it comes from
                        // subMethodIds.
                        val selectedSubMethodId = if (ospPaymentInfo != null && ospPaymentInfo.isInstallmentFlagSet()) {
                            model.installmentSubMethodIds[methodId]
                        } else {
                            model.subMethodIds[methodId]
                        }
                        if (selectedSubMethodId != null) method.subPaymentMethods?.firstOrNull { it.id == selectedSubMethodId } else null
                    } else {
                        null
                    }
                } else {
                    null
                }
                // This is read before submitPaymentInfo, so the tracking below reports the
                // previous selection, not the new one.
                val paymentInfo = cell.orderVm().paymentInfo
                // For combined, non-split payments the primary method stands for the current
                // choice.
                val paymentMethod = if (paymentInfo == null) {
                    null
                } else if (paymentInfo.isCombined() && !paymentInfo.isSplitPayment()) {
                    paymentInfo.primaryMethod
                } else {
                    paymentInfo.paymentMethod
                }
                val systemSelectedFlag = paymentMethod?.isChooseRecommend == true
                val resolvePlan = InstallmentPlanResolver.resolvePlan(paymentInfo)
                // The tenure of the resolved plan wins; paymentMethodInfo.tenure is the fallback,
                // and the result is null when neither exists.
                var tenure = if (resolvePlan != null) resolvePlan.tenure else null
                if (tenure == null) {
                    tenure = if (paymentInfo == null) {
                        null
                    } else {
                        paymentInfo.paymentMethodInfo?.tenure
                    }
                }
                val builtPaymentInfo = cell.orderVm().buildPaymentInfo(method, null, entrySubMethod, "check click")
                // An exempt id that is not installment-eligible gets false even with three plans;
                // any other method gets true only if its plan list is non-empty.
                builtPaymentInfo.installmentFlag = if (CashierDisplayMapper.isInstallmentExempt(method.id) && !method.isInstallmentEligible()) false else !method.installmentInfo()?.installmentPlans.isNullOrEmpty()
                // The second argument is true here, as in the uncheck branch.
                cell.orderVm().submitPaymentInfo(builtPaymentInfo, true)
                val paymentInfoListVO5 = (cell.item as PaymentInfoListVO?)?.paymentInfoListVO
                // The combined flag is true if either the old or the new payment info is combined;
                // "open" is sent only when the tapped method equals the credit payment method.
                EcTrackUtils.trackPayment(method.resolveTypeCode(), StringUtils.isNullOrEmpty(method.extraInfo), index, "payment_type", paymentInfoListVO5?.methods?.any { it.id == method.id } == true, StringUtils.isNullOrEmpty(method.balance), method.availability?.unavailableCode, method.availability?.statusCode, method.bindInfo?.bindStatus, method.isChooseRecommend == true, null, method.recommendFlag(), if (method.missingElements != null) method.isMissingRequired() else null, cell.orderVm().eventTracker.buildTrackMapForPage("c5101.d3860"), method, method.isInstallment, method.paymentServiceFeeInfo?.paymentPromotionInfo, null, false, null, null, cell.orderVm().extraParams, null, null, cell.orderVm().billInfoData?.paymentMethods?.hasPaymentFlag() == true, paymentInfo?.isCombined() == true || builtPaymentInfo.isCombined(), false, if (paymentMethod != null) PaymentSelection(paymentMethod.id, paymentMethod, tenure, systemSelectedFlag) else null, if (isSamePaymentMethod(cell.orderVm().billInfoData?.paymentMethods?.creditInfo?.creditPaymentMethod, method)) "open" else null)
                // The flag passed last is the one set two lines above, so dispatch sees the same
                // installment state that was submitted.
                PaymentMethodRegistry.dispatch(method, cell.orderVm().billInfoData?.paymentMethods, cell.orderVm().viewModelScope, cell.orderVm().billInfoData?.billInfoParams, false, false, PaymentAnchor.OSP_CHECKED_PAYMENT.value, builtPaymentInfo.isInstallmentFlagSet())
            } else if (checked) {
                cell.clearSelection()
                host.setChecked(false)
                cell.orderVm().submitPaymentInfo(null, true)
            }
            // This runs after every branch of the chain, including those that opened nothing
            // because no activity was found.
            cell.clickedHost = host
            return
        }
        // This is reached only when the list's selectedFlag is exactly true.
        cell.showBindDialog(host.getContext())
    }
}
