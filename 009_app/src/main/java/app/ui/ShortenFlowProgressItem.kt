/*
 * Wraps a ShortenFlowStatus as a list item whose equality and hash depend only on that status.
 */
package app.ui

class ShortenFlowProgressItem(
    val status: ShortenFlowStatus
) : ListItem2 {

    override fun toString() = buildString {
        append("ShortenFlowProgressItemV2(")
        append("status=")
        append(status)
        append(')')
    }

    override fun hashCode(): Int {
        return status.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShortenFlowProgressItem) return false
        if (status != other.status) return false
        return true
    }

    /**
     * Items match when their statuses have the same runtime class. A new value of the same status
     * class is reported as a content change, while a change of class makes the entry a different
     * item.
     */
    override fun areItemTheSame(u: ListItem2): Boolean {
        return u is ShortenFlowProgressItem && status::class.java == u.status::class.java
    }

    override fun areContentsTheSame(u: ListItem2): Boolean {
        return u == this
    }

    override fun getChangePayload(u: ListItem2): Any? {
        return null
    }
}
