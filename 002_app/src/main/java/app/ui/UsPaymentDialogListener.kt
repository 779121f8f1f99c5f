/*
 * Two dialog listeners with identical bodies relay payment dialog events into a
 * USPaymentInfoCell's view model: dismissal clears paymentProcessing, showing clears
 * paymentLoading, and a failure message is shown as an error.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.payment.USPaymentInfoCell

class UsPaymentDialogListener(val cell: USPaymentInfoCell) : DialogListener {

    override fun onDismiss() {
        cell.viewModel().setState {
            copy(paymentProcessing = false)
        }
    }

    override fun onShow() {
        cell.viewModel().setState {
            copy(paymentLoading = false)
        }
    }

    /**
     * A null message shows nothing and leaves both flags as they are.
     */
    override fun onFailed(msg: String?) {
        msg?.let {
            cell.viewModel().showError(it)
        }
    }
}

class UsPaymentBindDialogListener(val cell: USPaymentInfoCell) : DialogListener {

    override fun onDismiss() {
        cell.viewModel().setState {
            copy(paymentProcessing = false)
        }
    }

    override fun onShow() {
        cell.viewModel().setState {
            copy(paymentLoading = false)
        }
    }

    override fun onFailed(msg: String?) {
        msg?.let {
            cell.viewModel().showError(it)
        }
    }
}
