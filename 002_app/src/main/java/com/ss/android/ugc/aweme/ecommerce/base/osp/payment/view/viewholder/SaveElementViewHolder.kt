/*
 * Binds the save-payment-info checkbox row onto a SaveInfoCheckView. For eligible methods, bind
 * restores the checkbox from PaymentViewModel state. Each user toggle goes through setSaveChecked,
 * which writes the choice back to the same state field. That round trip lets a rebound row show
 * the user's last choice.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AnchorPaymentItemInfo
import app.ui.CardTypeChecker
import app.ui.DensityUtils
import app.ui.LayoutSpec
import app.ui.PaymentBus
import app.ui.PaymentChooseSaveEvent
import app.ui.SaveElementHolder
import app.ui.SaveInfoCheckView
import app.ui.ScreenUtils
import app.ui.updateLayoutWith
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder

internal class SaveElementViewHolder(parent: ViewGroup) :
    ECJediViewHolder<SaveElementHolder>(
        SaveInfoCheckView(parent.context),
    ) {
    val paymentViewModel: PaymentViewModel by lazyViewModelAnchor(PaymentViewModel::class)

    override fun onBind(data: SaveElementHolder) {
        // The row is indented 60dp on the left and 16dp on the right.
        itemView.setPadding(
            DensityUtils.dp2px(60),
            itemView.paddingTop,
            DensityUtils.dp2px(16),
            itemView.paddingBottom,
        )
        itemView.updateLayoutWith(
            LayoutSpec(ScreenUtils.SPACING_DEFAULT, 0, 0, 80, false, 0, true),
        )

        val saveCheckView = itemView as SaveInfoCheckView

        // State is restored only for method ids with this prefix or for methods CardTypeChecker
        // accepts. For all others, the checkbox keeps its current value.
        if (data.paymentMethod.id?.startsWith("pm_pi_ew_paypal_") == true ||
            CardTypeChecker.isSaveEligibleMethod(data.paymentMethod)
        ) {
            withState(paymentViewModel) { state ->
                if (state.saveInfoText.isNullOrEmpty()) return@withState
                saveCheckView.setSaveChecked(state.saveInfoChecked)
            }
        }

        saveCheckView.setButtonInfo(paymentViewModel.paymentMethodsData?.cashierButtonInfo)
        saveCheckView.setOnValueChange { saveInfoView, element, isValid ->
            setSaveChecked(saveInfoView.isChecked)
        }
        saveCheckView.bind(data.element, data.paymentMethod, paymentViewModel.getElementsForMethod(data.paymentMethod, data.element.id ?: ""), data.extra)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    /**
     * Does nothing unless the bound item's payment method id passes isSaveEligible. Otherwise it
     * takes three steps in this order: set the method's isSaveChecked flag, post a
     * PaymentChooseSaveEvent on the bus, then copy the choice into the view model's
     * saveInfoChecked.
     */
    fun setSaveChecked(isChecked: Boolean) {
        if (CardTypeChecker.isSaveEligible((boundItem as AnchorPaymentItemInfo).paymentMethod.id)) {
            (boundItem as AnchorPaymentItemInfo).paymentMethod.isSaveChecked = isChecked
            PaymentBus.trigger(PaymentChooseSaveEvent(isChecked))
            paymentViewModel.setState {
                copy(saveInfoChecked = isChecked)
            }
        }
    }
}
