/*
 * Failure outcome of a media operation, carrying only a reason string.
 */
package app.ui

data class ErrorState14(
    val reason: String
) : MediaResult {

    override fun toString(): String = "Error(reason=$reason)"
}
