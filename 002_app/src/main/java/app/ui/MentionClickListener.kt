/*
 * Span for a clickable mention. For any uid other than "0", it logs a profile-entry event and
 * opens that user's profile route.
 */
package app.ui

import android.view.View
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.im.chatroom.api.IIMChatAnalytics

class MentionClickListener(color: Int, private val uid: String?) : ColoredClickableSpan2(color) {
    override fun onClick(widget: View) {
        if (uid != "0") {
            val analytics = IIMChatAnalytics.get()
            analytics?.logEnterProfile(EventContext.current(), null, uid, "chat", "dm_mention", System.currentTimeMillis().toString())
            // If no activity resolves from the widget's context, no route opens, but the event has
            // already been logged.
            ActivityAction.resolve(widget.context)?.let { activity ->
                SmartRouter.buildRoute(activity, "aweme://user/profile/$uid").open()
            }
        }
    }
}
