/*
 * Returns whether the chat list API reports the pin limit reached, tracking a failure event if so.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi

suspend fun pinLimitCheck(bb: PinActionItem): Boolean {
    val api: IMChatListApi = IMChatListApiHolder.get()
    val reachedLimit = api.checkPinLimit(bb.conversation, bb.activity)
    if (reachedLimit) {
        bb.track("pin_fail_by_limit")
    }
    return reachedLimit
}
