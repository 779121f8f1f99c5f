/*
 * Failure outcome of a story action, carrying its ErrorInfo.
 */
package app.ui

data class StoryAbort(val error: ErrorInfo) : StoryResult {
    override fun toString(): String = "Abort(error=$error)"
}
