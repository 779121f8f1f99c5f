/*
 * Tooltip task tagged "story2_private_like_tooltip" with priority 7001, anchored to a weakly held
 * view. execute binds the popup through LayoutBinder and keeps it; if there is no activity or no
 * popup, it dismisses the task instead. dismissTooltip clears the kept popup before dismissing it.
 */
package app.ui

import android.view.View
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS385S0200000_20_I1

@TooltipTag("story2_private_like_tooltip")
class PrivateLikeTooltip(view: View) : BaseTooltipTask("private_like") {

    override val priority = 7001

    /**
     * Held weakly so the task does not keep the anchor view alive.
     */
    val anchorRef = WeakReference(view)
    var tooltip: PopupDialog? = null

    override fun execute(popupContext: PopupContext, dismissable: Dismissable) {
        val activity = popupContext.getActivity()
        if (activity == null) {
            dismissable.dismiss()
        } else {
            val tooltip = LayoutBinder.bind(anchorRef, AwS385S0200000_20_I1(activity, dismissable, 223)) as PopupDialog?
            if (tooltip == null) {
                dismissable.dismiss()
            } else {
                this.tooltip = tooltip
            }
        }
    }

    override fun dismissTooltip() {
        val tooltip = this.tooltip
        // Clearing the field first means a second call finds null and does nothing.
        this.tooltip = null
        tooltip?.dismiss()
    }

}
