/*
 * Wraps a finished response as a ResultBase, printed as Completed(response=...).
 */
package app.ui

data class CompletedResult(override val response: ResponseHolder<*>?) : ResultBase() {
    override fun toString(): String = "Completed(response=$response)"
}
