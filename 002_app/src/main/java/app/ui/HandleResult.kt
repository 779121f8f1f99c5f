/*
 * Outcome flags for an event; fuseResult is marked @Transient.
 */
package app.ui

data class HandleResult(
    var isFilter: Boolean = false,
    val isReport: Boolean = false,
    var isModify: Boolean = false,
    var isFuse: Boolean = false,
    @Transient var fuseResult: Any? = null
)
