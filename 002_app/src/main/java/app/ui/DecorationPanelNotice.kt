/*
 * Fixed notice with a constant id and string resource id; equality and hash use both fields, so
 * any two instances are equal.
 */
package app.ui

class DecorationPanelNotice {
    val id: String = "shared_bg_unavailable"
    val messageRes: Int = 2131855847

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DecorationPanelNotice) return false

        if (id != other.id) return false
        if (messageRes != other.messageRes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + messageRes
        return result
    }

    override fun toString(): String {
        return "DecorationPanelNotice(id=$id, messageRes=$messageRes)"
    }


}
