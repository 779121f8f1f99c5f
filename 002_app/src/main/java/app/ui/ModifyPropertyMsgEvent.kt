/*
 * Carries a message whose properties changed, together with the property maps from before and
 * after the change, as a chat event named OnGetModifyPropertyMsgEvent; equality, hashing and text
 * form are written by hand over all four values.
 */
package app.ui

class ModifyPropertyMsgEvent(val tracer: ChatMessageEvent, val msg: ChatMessage, val oldMessageProperties: Map<String, List<Message>>, val newMessageProperties: Map<String, List<Message>>) : EventBase(), ChatEvent3 {
    override val name: String
        get() = "OnGetModifyPropertyMsgEvent"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModifyPropertyMsgEvent) return false
        if (this.tracer != other.tracer) return false
        if (this.msg != other.msg) return false
        if (this.oldMessageProperties != other.oldMessageProperties) return false
        if (this.newMessageProperties != other.newMessageProperties) return false
        return true
    }

    /**
     * Folds the fields in order with a multiplier of 31, over the same four fields that equals
     * compares, so events that are equal also hash equally.
     */
    override fun hashCode(): Int {
        var result = this.tracer.hashCode()
        result = 31 * result + this.msg.hashCode()
        result = 31 * result + this.oldMessageProperties.hashCode()
        result = 31 * result + this.newMessageProperties.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnGetModifyPropertyMsgEvent(tracer=$tracer, msg=$msg, oldMessageProperties=$oldMessageProperties, newMessageProperties=$newMessageProperties)"
    }
}
