package app.ui

import android.text.TextUtils
import unnamed.ConversationRef

/**
 * Fetches the conversation, records its image-record setting and resets the local state when
 * the fetched conversation id is set and differs from the current one.
 */
suspend fun MessageManager2.initTako(imageRecordEnabled: BooleanHolder) {
    TraceLogger.begin("MessageOperatorHandler@b589.initTako\$4")

    val conversationDetail = ConversationApi.fetchConversation(conversationType, conversationId)
    val remoteConversation = conversationDetail.conversation
    // A missing conversation or setting leaves image record off.
    imageRecordEnabled.element =
        remoteConversation?.conversationUserSettings?.enableImageRecord ?: false

    val remoteConversationId = remoteConversation?.conversationId
    // A missing or empty fetched id counts as unchanged, so it never wipes local data.
    val unchanged = TextUtils.isEmpty(remoteConversationId) ||
        TextUtils.equals(remoteConversationId, conversationRef.conversationId)

    if (!unchanged) {
        // Tables are cleared before the reference and channel are replaced, and the sync runs last
        // on the fresh state.
        database.clearAllTables()
        conversationRef = ConversationRef(false)
        chunkChannel = ChannelFactory2.create(1, 1)
        syncConversation({ }, false)
    }
    TraceLogger.end("MessageOperatorHandler@b589.initTako\$4")
}
