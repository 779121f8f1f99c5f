package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun pinAction(bb: PinActionItem) {
    // Pinning stops when the pin limit has been reached
    if (!bb.isPinned && withContext(Dispatchers.IO) { pinLimitCheck(bb) }) return
    // isPinned is still the state before the toggle, so it picks the event name. Unpinning skips
    // the limit check.
    bb.conversationOperator?.setPinned(!bb.isPinned, PinCallback(bb))
    if (bb.isPinned) {
        bb.track("unpin")
    } else {
        bb.track("pin")
    }
}
