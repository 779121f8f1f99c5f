/*
 * Passes each reminder action from a US header to logging by sending a reminder click event
 * through the header's fragment, carrying the action and this reminder id.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.UsHeaderVH
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import kotlin.jvm.internal.AwS112S1100000_16_I1

class ReminderDispatcher(
    @JvmField val header: UsHeaderVH,
    @JvmField val reminderId: String
) : ReminderActionListener {
    override fun onReminderAction(action: ReminderAction) {
        val fragment: ECBaseFragment = header.fragment
        ReminderClickEvent().sendToLogger(fragment, AwS112S1100000_16_I1(action, reminderId, 24))
    }
}
