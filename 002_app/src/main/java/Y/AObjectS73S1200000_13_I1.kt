/*
 * A one-argument function object whose three captured fields serve two kinds. Kind 0 logs a slot
 * availability callback and then passes it to an observer. Kind 1 is a state reducer that records
 * slotId as a conversation's cover when that is allowed, and otherwise returns the input state
 * unchanged.
 */
package Y

import app.ui.ChatListRepository2
import app.ui.ConversationState3
import app.ui.MapUtils2
import app.ui.SlotAvailability
import app.ui.SlotLogger
import app.ui.SlotObserver
import app.ui.StringBuilderUtils
import com.ss.android.ugc.tools.aichateditor.api.TaskCoverUpdate
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * The types of reporter and target depend on kind: SlotLogger and SlotObserver for 0,
 * ChatListRepository2 and TaskCoverUpdate for 1, and a wrong mix throws on the cast.
 */
class AObjectS73S1200000_13_I1(
    var reporter: Any?,
    var slotId: String?,
    var target: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    private fun invoke0(v2: Any?): Any? {
        val reporter = reporter as SlotLogger
        val slotId = slotId
        val target = target as SlotObserver
        val v = v2 as SlotAvailability

        val sb = StringBuilderUtils.obtain()
        sb.append("observerSlotStrategy callback, slotId=")
        sb.append(slotId)
        sb.append(", availability=")
        sb.append(v.availability)
        sb.append(", revision=")
        sb.append(v.revision)
        sb.append(", timingKey=")
        sb.append(v.timingKey)
        // The log line is written before onUpdate, so it comes ahead of anything the observer
        // does.
        reporter.log(StringBuilderUtils.release(sb), null)

        target.onUpdate(v)
        return Unit
    }

    /**
     * The same state instance is returned if the first load is not committed, if the conversation
     * is not in the list, or if slotId is already its cover.
     */
    private fun invoke1(v4: Any?): Any? {
        val repository = reporter as ChatListRepository2
        val slotUpdate = target as TaskCoverUpdate
        val slotId = slotId

        val conversationState = v4 as ConversationState3
        return if (!conversationState.firstLoadCommitted) {
            val sb = StringBuilderUtils.obtain()
            sb.append("cover update gated by firstLoadCommitted: ")
            sb.append(slotUpdate.conversationId)
            StringBuilderUtils.release(sb)

            conversationState
        } else {
            val conversations = conversationState.conversations
            val isFound = conversations.any { it.conversationId == slotUpdate.conversationId }
            if (!isFound) {
                conversationState
            } else {
                val existingSlot = conversationState.coverMap[slotUpdate.conversationId]
                // For example, with coverMap {c1 to s1}, an update for c1 with slotId s2 yields a
                // copy with {c1 to s2}, and slotId s1 returns the same instance. A null slotId
                // with no entry also compares equal, so the state is unchanged.
                if (existingSlot == slotId) {
                    conversationState
                } else {
                    // Only the cover map argument comes from this code, and all the other
                    // arguments are passed as constants.
                    ConversationState3.copyWith(
                        conversationState,
                        null,
                        MapUtils2.plus(conversationState.coverMap, Pair(slotUpdate.conversationId, slotId)),
                        null,
                        null,
                        false,
                        false,
                        1021
                    )
                }
            }
        }
    }

    /**
     * A kind other than 0 or 1 returns null.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> invoke0(p1)
            1 -> invoke1(p1)
            else -> null
        }
    }
}
