/*
 * A debounced click handler, built with an interval of 300, reports a reach click through the view
 * model. The group flag picks the reach type. Failure and cancel results go back to the host
 * button, and success goes to the action listener along with the host.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.vibefeed.feed.viewmodel.VibeFeedConsumeViewModel
import org.json.JSONObject

class ReminderCardClickListener(
    private val isGroupChat: Boolean,
    private val extraParams: JSONObject?,
    private val viewModel: VibeFeedConsumeViewModel,
    private val host: ButtonView,
    private val actionListener: ReminderActionListener
) : DebouncedClickListener(interval = 300L) {

    override fun onClick(view: View?) {
        // A null view is ignored and reports nothing.
        if (view == null) return
        val rType = if (isGroupChat) ReachType.REACH_TYPE_GROUP_INLINE_MSG_REMINDER_CARD else ReachType.REACH_TYPE_INLINE_MSG_REMINDER_CARD
        // The entry values fall back to empty strings when no extra params exist, and enter_from
        // is always shared_feed.
        val param = mapOf(
            "enter_type" to (extraParams?.optString("enter_type") ?: ""),
            "enter_method" to (extraParams?.optString("enter_type") ?: ""),
            "enter_from" to "shared_feed"
        )
        viewModel.handleReachClick(
            reportName = "click btn",
            reachType = rType,
            errorParams = param,
            reachFailed = { host.onReachFailed(it) },
            reachSuccess = { actionListener.onReachSuccess(host) },
            cancel = { host.onCancel() }
        )
    }

}
