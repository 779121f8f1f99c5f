/*
 * Holds chat-list content text together with an optional activity status level, with equality and
 * hashing over both fields and a string form labelled VOActivityStatusContentType.
 */
package app.ui

data class ActivityStatusContentType(
    override var content: CharSequence,
    val activityStatusLevel: ActivityStatusLevel?
) : ContentType {
    override fun toString(): String {
        return "VOActivityStatusContentType(content=$content, activityStatusLevel=$activityStatusLevel)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityStatusContentType) return false

        if (content != other.content) return false
        if (activityStatusLevel != other.activityStatusLevel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        // A null level contributes 0, so two instances with equal content and null levels hash
        // alike.
        result = 31 * result + (activityStatusLevel?.hashCode() ?: 0)
        return result
    }

}
