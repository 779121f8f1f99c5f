/*
 * Event carrying a status string and an isSender flag, printed compactly by toString.
 */
package app.ui

data class FloatButtonShowEvent(
    val status: String,
    val isSender: Boolean
) : BaseEvent() {

    override fun toString(): String {
        return "FloatButtonShow(status=$status, isSender=$isSender)"
    }
}
