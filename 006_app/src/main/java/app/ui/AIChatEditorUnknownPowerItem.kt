/*
 * A list row that keeps a chat message, its raw content and a sent-by-self flag under a uuid. The
 * diff callbacks compare only the uuid and the flag, while equals and hashCode compare all four
 * fields.
 */
package app.ui

class AIChatEditorUnknownPowerItem(
    val message: ChatMessage2?,
    val uuid: String,
    val rawContent: String?,
    val isSentBySelf: Boolean,
) : ListItem2 {

    override fun areItemTheSame(other: ListItem2): Boolean = other is AIChatEditorUnknownPowerItem && other.uuid == uuid

    /**
     * A change to message or rawContent alone does not count as a content change, so such a row is
     * not rebound.
     */
    override fun areContentsTheSame(other: ListItem2): Boolean = other is AIChatEditorUnknownPowerItem && other.uuid == uuid && other.isSentBySelf == isSentBySelf

    /**
     * With no payload, a row whose contents changed is rebound in full.
     */
    override fun getChangePayload(other: ListItem2): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AIChatEditorUnknownPowerItem) return false
        if (uuid != other.uuid) return false
        if (isSentBySelf != other.isSentBySelf) return false
        if (message != other.message) return false
        if (rawContent != other.rawContent) return false
        return true
    }

    /**
     * This hashes the same four fields that equals compares, so equal items get equal hashes. A
     * null field adds 0.
     */
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = result * 31 + isSentBySelf.hashCode()
        result = result * 31 + (message?.hashCode() ?: 0)
        result = result * 31 + (rawContent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AIChatEditorUnknownPowerItem(uuid=$uuid, isSentBySelf=$isSentBySelf, message=$message, rawContent=$rawContent)"
}
