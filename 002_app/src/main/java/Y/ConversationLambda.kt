/*
 * Runs one of three single-argument functions chosen by `kind`. Case 0 chains two captured
 * functions. Cases 1 and 2 act as reducers over a `ConversationState3`: one drops conversations
 * whose ids are in a set, the other applies a progress percentage update. Both reducers return the
 * incoming state object itself whenever nothing changes, and a `copy` only when something does.
 */
package Y

import X.ChatListRepository2
import X.ConversationItem2
import X.ConversationState3
import X.MapUtils2
import X.StringBuilderUtils
import com.ss.android.ugc.tools.aichateditor.api.ConversationProgressUpdate

class ConversationLambda(
    var first: Any?,
    var second: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    // kind selects which of the merged lambda bodies runs
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Applies `second` to `p1`, then passes that result to `first`. The final result is
            // discarded, and the case returns `Unit`.
            0 -> {
                (this.first as (Any?) -> Any?).invoke((this.second as (Any?) -> Any?).invoke(p1))
                return Unit
            }
            1 -> {
                val repository = this.first
                val removedIds = this.second
                val state = p1
                repository as ChatListRepository2
                removedIds as Set<String>
                state as ConversationState3
                val conversations = state.conversations
                val remaining = mutableListOf<ConversationItem2>()
                for (element in conversations) {
                    val item = element as ConversationItem2
                    if (!removedIds.contains(item.conversationId)) {
                        remaining.add(item)
                    }
                }
                // Equal sizes mean no id matched, so the original state object is returned rather
                // than a copy. Example: 5 conversations with 2 matching ids logs "removed=2" and
                // yields a copy with 3 items, with the three per-id maps passed through
                // `MapUtils2.filterKeys` with the removed ids.
                if (remaining.size == state.conversations.size) {
                    repository.javaClass
                    return state
                }
                StringBuilderUtils.log(StringBuilderUtils.builder()
                    .append("removeConversations() removed=")
                    .append(state.conversations.size - remaining.size))
                repository.javaClass
                return state.copy(remaining,
                    MapUtils2.filterKeys(removedIds, state.unreadCounts),
                    MapUtils2.filterKeys(removedIds, state.mutedFlags),
                    MapUtils2.filterKeys(removedIds, state.progressPercents))
            }
            2 -> {
                val repository = this.first
                val update = this.second
                val state = p1
                repository as ChatListRepository2
                update as ConversationProgressUpdate
                state as ConversationState3
                // Updates arriving before the first load is committed are logged and dropped, not
                // queued.
                if (!state.firstLoadCommitted) {
                    StringBuilderUtils.log(StringBuilderUtils.builder()
                        .append("progress patch gated by firstLoadCommitted: ")
                        .append(update.conversationId))
                    repository.javaClass
                    return state
                }
                val conversations = state.conversations
                if (conversations.isEmpty()) {
                    repository.javaClass
                    return state
                } else {
                    // Only ids present in the current list are patched, so an update for an
                    // unknown conversation leaves the state unchanged.
                    var found = false
                    for (element in conversations) {
                        val item = element as ConversationItem2
                        if (item.conversationId == update.conversationId) {
                            found = true
                            break
                        }
                    }
                    if (found) {
                        // An equal stored percentage means the update is a no-op. A null
                        // percentage removes the entry, and any other value adds or replaces it.
                        if (state.progressPercents.get(update.conversationId) == update.percent) {
                            repository.javaClass
                            return state
                        } else {
                            val percent = update.percent
                            if (percent == null) {
                                return state.copy(progressPercents = MapUtils2.remove(update.conversationId, state.progressPercents))
                            } else {
                                return state.copy(progressPercents = MapUtils2.plus(state.progressPercents, Pair(update.conversationId, percent)))
                            }
                        }
                    } else {
                        repository.javaClass
                        return state
                    }
                }
            }
        }
        // Reached only for a `kind` other than 0, 1 or 2.
        return null
    }
}
