/*
 * Successful event result that holds the produced events; isSuccess is always true, and toString
 * prints the event list.
 */
package app.ui

public data class SuccessResult12(
    val events: List<ResultEvent>
) : EventResult() {

    override fun isSuccess(): Boolean {
        return true
    }

    override fun toString(): String {
        return "Success(events=$events)"
    }
}
