/*
 * When the input card is prepared, refreshes a stored conversation whose business extension lacks
 * a camera or voice-entrance status. It asks the store to update that conversation by parsed
 * numeric id or by short id. Any missing piece returns early without an update.
 */
package app.ui

import com.ss.android.ugc.aweme.im.quickchat.ui.assem.IMQuickMessageInputVM

suspend fun IMQuickMessageInputVM.onPreparedSuspend() {
    TraceLogger.begin("IMQuickMessageInputVM@b1e6.onPrepared\$1")
    run {
        val value = cardState.value
        val uuid = value?.conversationId ?: return@run
        val engine = ServiceRegistry.get(ConversationStore) ?: return@run
        val findMessage = engine.findConversation(uuid)
        if (findMessage == null) {
            return@run
        }
        val ext = findMessage.decodeBizExt()
        // Both statuses already present means nothing needs refreshing.
        if (ext.camera_status != null && ext.voice_message_entrance_status != null) {
            return@run
        }
        val timeStamp = uuid.parseTimestamp()
        // A non-positive parsed timestamp makes the id be treated as a plain number. A non-numeric
        // id ends without an update.
        if (timeStamp <= 0) {
            val longOrNull = uuid.toLongOrNull() ?: return@run
            engine.updateMessage(uuid, longOrNull, ConversationType.PARSED_ID, null)
            return@run
        }
        engine.updateMessage(
            uuid,
            findMessage.getConversationShortId(),
            ConversationType.SHORT_ID,
            null
        )
    }
    TraceLogger.end("IMQuickMessageInputVM@b1e6.onPrepared\$1")
}
