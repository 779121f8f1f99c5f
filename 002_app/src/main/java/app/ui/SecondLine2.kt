/*
 * Holds optional text and display type; toString prints both, nulls included.
 */
package app.ui

data class SecondLine(
    val text: String? = null,
    val displayType: String? = null
) {
    override fun toString(): String {
        return "SecondLine(text=$text, displayType=$displayType)"
    }
}
