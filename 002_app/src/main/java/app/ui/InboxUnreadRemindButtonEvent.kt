package app.ui

/**
 * Monitor event for the inbox unread reminder button; adds the action type when set, and the show
 * count unless the action is click.
 */
class InboxUnreadRemindButtonEvent : MonitorEvent<InboxUnreadRemindButtonEvent>(event = "inbox_unread_remind_button") {
    var actionType: String? = null
    var showCount: Int = 0

    override fun buildParams() {
        super.buildParams()

        actionType?.let {
            appendParam("action_type", it)
        }

        if (actionType != "click") {
            appendIntParam(showCount, "show_cnt")
        }
    }
}
