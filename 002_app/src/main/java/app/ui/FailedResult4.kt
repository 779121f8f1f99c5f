/*
 * Failure case of Response2 that carries only an error, shown by toString.
 */
package app.ui

data class FailedResult4<T, ERR>(
    val error: ERR
): Response2<T, ERR>() {
    override fun toString(): String = "Failed(error=$error)"
}
