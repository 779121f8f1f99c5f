/*
 * Copies this dialog's lifecycle into MiniOspViewModel state. Showing sets showFeedback when
 * DeviceCheck.isEnabled() is true and isAntiFraudWhenOtherAntiFraudOff otherwise; dismissing sets
 * orderIdList to null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel

class MiniOspDialogListener(val viewModel: MiniOspViewModel) : DialogListener {
    override fun onShow() {
        if (DeviceCheck.isEnabled()) {
            viewModel.setState { copy(showFeedback = true) }
        } else {
            viewModel.setState { copy(isAntiFraudWhenOtherAntiFraudOff = true) }
        }
    }

    override fun onDismiss() {
        viewModel.setState { copy(orderIdList = null) }
    }

    override fun onFailed(error: String?) {}
}
