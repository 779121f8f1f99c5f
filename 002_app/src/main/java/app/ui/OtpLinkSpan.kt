/*
 * Provides a clickable link for the OTP screen, drawn in the given color with no underline, whose
 * tap has one of two modes fixed at construction. With useAnotherPhone it logs the action and, if
 * the phone switcher holds a pending action whose started flag was still false, runs it and then
 * finishes the page even when it throws. Otherwise it logs a can't-receive-code tap and launches
 * cantReceiveCode on the view model's scope and dispatcher.
 */
package app.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ss.android.ugc.aweme.verify.otp.OtpFragment
import kotlinx.coroutines.launch

class OtpLinkSpan(
    val textColor: Int,
    val useAnotherPhone: Boolean,
    val fragment: OtpFragment,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (useAnotherPhone) {
            fragment.pnsPageAction("use_another_phone", null)
            fragment.pgFinishOnBack.pnsCustomAction("use_another_phone")
            val phoneSwitcher = fragment.phoneSwitcher
            val onSwitched = { fragment.pgFinishOnBack.finish() }
            val pendingAction = phoneSwitcher.pendingAction
            // The pending action runs at most once
            if (pendingAction != null && phoneSwitcher.started.compareAndSet(false, true)) {
                try {
                    pendingAction.execute()
                } finally {
                    onSwitched()
                }
                return
            }
        } else {
            fragment.pnsPageAction("cant_receive_code", null)
            val model = fragment.viewModel
            model.lifecycleScope.launch(model.dispatcher) {
                model.cantReceiveCode()
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = textColor
        ds.isUnderlineText = false
    }
}
