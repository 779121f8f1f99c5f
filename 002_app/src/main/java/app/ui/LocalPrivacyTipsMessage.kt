/*
 * Local chat message that carries privacy tip text.
 */
package app.ui

class LocalPrivacyTipsMessage : AgentMessage {

    var msgContent = ""

    /**
     * Taken from IdGenerator2 when the object is built, and left out of equals and hashCode.
     */
    val id: Int = IdGenerator2.nextId()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalPrivacyTipsMessage) return false
        
        // Equality depends only on msgContent, so two messages with the same text are equal even
        // when their ids differ.
        if (msgContent != other.msgContent) return false
        
        return true
    }

    override fun hashCode(): Int {
        return msgContent.hashCode()
    }

    override fun toString(): String {
        return StringBuilderUtils.release(
            StringBuilderUtils.acquire().append("CommerceAgentLocalPrivacyTipsMessage(msgContent=").append(msgContent)
                .append(')')
        )
    }
}
