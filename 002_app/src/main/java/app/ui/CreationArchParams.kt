/*
 * Holds a trigger type and resource id; DEFAULT has both empty.
 */
package app.ui

data class CreationArchParams(
    val triggerType: String = "",
    val resourceId: String = ""
) {
    companion object {
        val DEFAULT = CreationArchParams()
    }
}
