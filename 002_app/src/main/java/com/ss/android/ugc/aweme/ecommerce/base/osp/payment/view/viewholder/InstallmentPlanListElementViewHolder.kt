/*
 * Binds a payment method that carries installment plans to an InstallmentPlanListItemView. onBind
 * casts the data to AnchorPaymentItem and picks a display mode from the plan layout type, the
 * method's style checks and the combine-payment entry state. It then wires plan selection, the two
 * "view more" taps, expand state and promotion taps to the callback, the page's payment actions,
 * the shared PaymentViewModel and PromotionUtils. Every setter runs before the final itemView.bind
 * call. That call receives the element, the method, the elements the view model returns for them,
 * and the extra flag.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.AnchorConfig
import app.ui.AnchorPaymentItem
import app.ui.InstallmentDisplayMode
import app.InstallmentPlanListItemView
import app.ui.PaymentEntryChecker
import app.ui.PaymentMethodUtils
import app.ViewCallback
import app.pickFirst
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder

class InstallmentPlanListElementViewHolder(group: ViewGroup, val callback: ViewCallback, val lifecycleOwner: LifecycleOwner) : ECJediViewHolder<Any>(InstallmentPlanListItemView(group.context)) {
    /**
     * Resolved on first use from the hosting activity and keyed by the class name, so every holder
     * in that activity gets the same view model instance. If the item view's context is not a
     * FragmentActivity, the cast throws at that first access.
     */
    val paymentViewModel: PaymentViewModel by lazy {
        val viewModelClass = PaymentViewModel::class
        ViewModelProvider(itemView.context as FragmentActivity).get(viewModelClass.java.name, viewModelClass.java)
    }

    override fun onBind(data: Any) {
        data as AnchorPaymentItem
        val itemView = itemView as InstallmentPlanListItemView
        itemView.setInPaymentFragmentPage(true)
        val isCombinePayment = PaymentEntryChecker.isAnchorCombinePayment(paymentViewModel.enterParams)
        val paymentMethod = data.paymentMethod
        val isAnchorCombinePayment = PaymentEntryChecker.isAnchorCombinePayment(paymentViewModel.enterParams)
        // A single installmentInfo wins. Only when it is null does the code fall back to pickFirst
        // on installmentInfoList. The model is null when both are absent.
        val model = paymentMethod.installmentInfo ?: paymentMethod.installmentInfoList?.pickFirst()
        val currentItemView = this.itemView
        // Plan layout type 1 uses the mixed layout
        val mode: InstallmentDisplayMode = when {
            // MIX needs all three conditions: the view type matches, a model exists, and
            // planLayoutType is 1. Otherwise the inner checks run in order. A method that is both
            // dual style and an anchor combine payment therefore gets DOUBLE_COLUMN or NORMAL,
            // never COMBINE_PAYMENT.
            currentItemView !is InstallmentPlanListItemView || model == null || model.planLayoutType != 1 -> when {
                // && binds tighter than ||, so only the switch for the method's own kind matters.
                // An anchor method with disableAnchorDualStyle true gets NORMAL even when
                // disableNonAnchorDualStyle is false.
                PaymentMethodUtils.isDualStyle(paymentMethod) -> if (paymentMethod.isAnchorPayment() && !AnchorConfig.current().disableAnchorDualStyle || !paymentMethod.isAnchorPayment() && !AnchorConfig.current().disableNonAnchorDualStyle)
                    InstallmentDisplayMode.DOUBLE_COLUMN
                else
                    InstallmentDisplayMode.NORMAL
                PaymentMethodUtils.isSingleStyle(paymentMethod) -> InstallmentDisplayMode.NORMAL
                isAnchorCombinePayment -> InstallmentDisplayMode.COMBINE_PAYMENT
                else -> InstallmentDisplayMode.NORMAL
            }
            else -> InstallmentDisplayMode.MIX
        }
        itemView.displayMode = mode
        // The first plan is preselected in every mode except COMBINE_PAYMENT.
        itemView.setSelectedFirstPlanByDefault(if (itemView.displayMode == InstallmentDisplayMode.COMBINE_PAYMENT) false else true)
        itemView.setInstallmentBreakdownIcons(paymentViewModel.installmentBreakdownIcons)
        itemView.setCciCashierDisplayType(paymentViewModel.paymentMethodsData?.cciCashierDisplayType)
        // The check change goes to whatever callback the view returns for that element, together
        // with the whole bound item. If that callback is null, the change is dropped.
        itemView.setOnInstallmentPlanCheckChanged { element, checked ->
            itemView.getPlanCheckCallback(element)?.onPlanSelected(data, checked)
        }
        // This dialog is always opened with false as its second argument. The method id passed
        // along may be null.
        itemView.setOnViewMoreSeparateInstallmentPlansClickListener {
            val paymentActions = paymentViewModel.pageOptions.module().uiInterface().paymentActions
            val pageOptions = paymentViewModel.pageOptions
            val flag = it.paymentMethod?.id
            paymentActions?.showInstallmentPlansDialog(pageOptions, false, flag, it)
        }
        // The mode is read from the view at tap time, which is the mode set by the latest bind.
        // The second argument is true in every mode except COMBINE_PAYMENT.
        itemView.setOnViewMoreInstallmentPlansClickListener { it, data2 ->
            val isAnchorCombinePayment2 = itemView.displayMode == InstallmentDisplayMode.COMBINE_PAYMENT
            val paymentActions2 = paymentViewModel.pageOptions.module().uiInterface().paymentActions
            val pageOptions = paymentViewModel.pageOptions
            val flag2 = it.paymentMethod?.id
            paymentActions2?.showInstallmentPlansDialog(pageOptions, isAnchorCombinePayment2.not(), flag2, data2)
        }
        itemView.setPaymentLogger(paymentViewModel.pageOptions)
        itemView.setPaymentViewModel(paymentViewModel)
        itemView.setStyle(paymentViewModel.paymentMethodsData?.resolveStyle(null))
        // The state is read once here, and defaultExpand is captured by the listener, so it only
        // changes on the next bind. An anchor method that is not a combine payment, with
        // defaultCollapse true, gives false (collapsed); a null config gives true.
        withState(paymentViewModel) { state ->
            val defaultExpand = !(data.paymentMethod.isAnchorPayment() && !isCombinePayment && state.paymentsData?.cciCashierDisplayConf?.defaultCollapse == true)
            itemView.setOnIsDefaultExpandListener {
                defaultExpand
            }
            // A manual expand is recorded in the view model as EXPANDED.
            itemView.setOnManualExpandListener {
                paymentViewModel.setCciCashierGuideExpandState(CciCashierGuideExpandState.EXPANDED)
            }
        }
        // All three promotion listeners share one handler, which receives this holder, the clicked
        // value, the view model, the callback and the lifecycle owner.
        itemView.setOnPromotionClickListener {
            PromotionUtils.handlePromotionClicked(this, it, paymentViewModel, callback, lifecycleOwner)
        }
        itemView.setOnInterestingFeePromotionClickListener {
            PromotionUtils.handlePromotionClicked(this, it, paymentViewModel, callback, lifecycleOwner)
        }
        itemView.setOnInstallmentPromotionClickListener {
            PromotionUtils.handlePromotionClicked(this, it, paymentViewModel, callback, lifecycleOwner)
        }
        // A null element id is passed as an empty string.
        itemView.bind(data.element, data.paymentMethod, paymentViewModel.getElementsForMethod(data.paymentMethod, data.element.id
                ?: ""), data.extraFlag)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

}
