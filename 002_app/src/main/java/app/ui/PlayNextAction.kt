/*
 * Finds the message directly before a given one in the message list when the two can be merged.
 * Equality and hashing depend only on the list ability.
 */
package app.ui

import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility

class PlayNextAction(val messageListAbility: MessagePowerListAbility?) : IPlayNextAction {
    /**
     * Matches bag by uuid and returns the previous entry only if its msgType is 1813 and
     * MessageUtils reports the same kind for both. Otherwise it returns null, including when the
     * ability is null or bag is absent. For bag at index 0 it asks ListUtils.getOrNull for index
     * -1.
     */
    fun findMergeablePrevious(bag: ChatMessage): ChatMessage? {
        if (messageListAbility == null) return null
        val list = messageListAbility.messageList
        val index = list.indexOfFirst { it.uuid == bag.uuid }
        if (index != -1) {
            val prev = ListUtils.getOrNull(index - 1, list)
            return if (prev != null && prev.msgType == 1813 &&
                MessageUtils.getMessageKind(bag) == MessageUtils.getMessageKind(prev)) prev else null
        }
        return null
    }

    /**
     * Two actions with the same ability, or both with null, compare equal, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayNextAction) return false
        if (messageListAbility != other.messageListAbility) return false
        return true
    }

    override fun hashCode(): Int {
        return messageListAbility?.hashCode() ?: 0
    }

    override fun toString(): String {
        return StringBuilder().append("PlayNext").append('(').append("messageListAbility=").append(messageListAbility).append(')').toString()
    }
}
