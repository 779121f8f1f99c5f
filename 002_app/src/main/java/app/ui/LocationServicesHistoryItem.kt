/*
 * A list item compared purely by data-class equality for both identity and contents, never
 * yielding a change payload.
 */
package app.ui

data class LocationServicesHistoryItem(val placeholder: Boolean = true) : ListItem2 {

    override fun areItemTheSame(other: ListItem2): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: ListItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: ListItem2): Any? {
        return null
    }
}
