/*
 * Carries a list of updated chat messages, plus an optional map of earlier ext values, as a chat
 * event named OnUpdateMessageEvent, with hand-written equality, hashing and text form.
 */
package app.ui

/**
 * oldMsgExtMap defaults to an empty map, so callers without earlier ext data can leave it out.
 */
class UpdateMessageEvent(val tracer: ChatMessageEvent, val list: List<ChatMessage>, val oldMsgExtMap: Map<String, Map<String, String>> = MapUtils2.emptyMap()) : EventBase(), ChatEvent3 {
    override val name = "OnUpdateMessageEvent"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateMessageEvent) return false
        if (this.tracer != other.tracer) return false
        if (this.list != other.list) return false
        if (this.oldMsgExtMap != other.oldMsgExtMap) return false
        return true
    }

    /**
     * Folds the three fields in order with a multiplier of 31, over the same fields that equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = this.tracer.hashCode()
        result = 31 * result + this.list.hashCode()
        result = 31 * result + this.oldMsgExtMap.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnUpdateMessageEvent(tracer=$tracer, list=$list, oldMsgExtMap=$oldMsgExtMap)"
    }
}
