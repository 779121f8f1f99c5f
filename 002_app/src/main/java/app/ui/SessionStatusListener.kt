/*
 * Switches a single-chat row between notification and normal appearance whenever a session status
 * arrives, ignoring sessionId.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.NewSessionListSingleChatVH

class SessionStatusListener(private val singleChatVH: NewSessionListSingleChatVH) : SessionStatusCallback {
    override fun onSessionStatusChanged(sessionId: String, status: String) {
        // The match is exact and case-sensitive, and every other status counts as normal.
        if (status == "NOTIFICATION") {
            singleChatVH.showNotificationStatus()
        } else {
            singleChatVH.showNormalStatus()
        }
        singleChatVH.isNotificationStatus = status == "NOTIFICATION"
    }
}
