/*
 * Applies one streamed chunk to a message shared through a Ref, then routes the message by its
 * status. invoke marks the message, records server info, merges any patch and updates per-answer
 * cache keys. It then picks a status and calls MessageManager2 methods in a status-dependent
 * order. It ends with a dispatch whenever a message is present.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.MessageChunkResult
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import unnamed.ChunkContext
import unnamed.ConversationRef
import unnamed.ItemRef

class MessageChunkHandler(
    private val messageRef: Ref.ObjectRef<Message>,
    private val chunkResult: MessageChunkResult,
    private val chunkProcessor: MessageManager2,
    private val conversation: ChunkContext,
    private val messageState: ConversationRef,
    private val firstTimeRef: Ref.IntRef,
    private val secondTimeRef: Ref.IntRef,
    private val requestOption: ItemRef,
) : Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(rawStreamData: Any?) {
        // Returns early, changing nothing, when the current message's uuid is in the excluded set.
        if (BotOnBoardingHandler.excludedUuids.contains(messageRef.element?.uuid)) return
        messageRef.element?.apply {
            stateCode = 5
            // Once true, the flag stays true; any chunk carrying serverProcessInfo turns it on.
            parsedOnboardingFlag = parsedOnboardingFlag == true || chunkResult.serverProcessInfo != null
            ChunkCallbacks.onServerProcess?.invoke(chunkResult.serverProcessInfo, rawStreamData, chunkResult.extra?.logid)
            // Records the uuid with a timestamp at most once per uuid, and only when the config
            // flag is off and the chunk requests a multi-answer upgrade.
            if (!(UnitConfigFlag.isEnabled()) && chunkResult.multiAnswerUpgrade && uuid.isNotEmpty() && !PendingUuidCache.map.containsKey(uuid)) {
                PendingUuidCache.put(0, System.currentTimeMillis(), uuid)
            }
            val messagePatch = chunkResult.messagePatch
            if (messagePatch != null) {
                MessagePatcher.applyPatch(this, messagePatch, chunkResult.answerIndex, chunkResult.multiAnswerUpgrade, chunkResult.multiAnswerDegrade)
            }
            when (resolveStatus(chunkResult.answerIndex)) {
                2 -> ConversationCache5.hideKey(chunkResult.answerIndex, uuid)
                4 -> ConversationCache5.setKeyBlocked(chunkResult.answerIndex, uuid, true)
            }
            // With the flag off the message's own status is used; with it on, a null feed yields
            // null and the message goes to handleEmpty.
            val muxStatus = if (!(UnitConfigFlag.isEnabled())) status else feed?.status
            
            if (muxStatus == null) {
                chunkProcessor.handleEmpty(this, messageState)
            } else {
                // Status 4 is handled here and then still reaches the else branch below.
                if (muxStatus == 4) {
                    notifyStreamFinish(rawStreamData)
                    chunkProcessor.bindContext(conversation, false)
                    chunkProcessor.handleStreaming(this, messageState, conversation)
                }
                // For status 2, the finish callback and bindContext run before finish, and
                // handleEmpty is skipped; status 3, for example, skips both checks and only calls
                // handleEmpty.
                if (muxStatus == 2) {
                    notifyStreamFinish(rawStreamData)
                    chunkProcessor.bindContext(conversation, false)
                    chunkProcessor.finish(this, false)
                } else {
                    chunkProcessor.handleEmpty(this, messageState)
                }
            }
            // Passes the larger of the two times, so 120 and 300 give 300.
            chunkProcessor.dispatch(this, conversation, maxOf(firstTimeRef.element, secondTimeRef.element), rawItem = requestOption, extra = chunkResult.extra)
        }
    }

    /**
     * Forwards stream time, server info, raw data, user intent and uuid to the optional callback,
     * passing null for any missing message part.
     */
    private fun notifyStreamFinish(rawStreamData: Any?) {
        ChunkCallbacks.onStreamFinish?.invoke(
            chunkResult.streamTime,
            chunkResult.serverProcessInfo,
            rawStreamData,
            messageRef.element?.feed?.ext?.userIntent,
            messageRef.element?.uuid
        )
    }
}
