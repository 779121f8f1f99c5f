/*
 * Binds a brief installment row whose root is a plain ConstraintLayout, using the PaymentViewModel
 * obtained through sharedViewModel rather than viewModel. onBind reads the current state with
 * withState. It then passes the payment method and checked flag from the item, together with the
 * plan from the state, to bindBriefInfo.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.ui.InstallmentPaymentHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder

class InstallmentPlanBriefElementViewHolder(
    parent: ViewGroup,
    val owner: LifecycleOwner
) : ECJediViewHolder(ConstraintLayout(parent.context)) {

    var installmentPlan: InstallmentPlan? = null

    private val viewModel: PaymentViewModel by sharedViewModel()

    override fun onBind(item: Any) {
        item as InstallmentPaymentHolder
        // The installment plan comes from the view-model state at the time of binding, not from
        // the item, so a rebind picks up the latest plan.
        withState(viewModel) {
            bindBriefInfo(
                item.paymentMethod,
                checked = item.checked,
                installmentPlan = it.installmentPlan
            )
        }
    }
}
