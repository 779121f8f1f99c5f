/*
 * Error page status that carries a message; toString prints Error(msg=…).
 */
package app.ui

data class ErrorState3(
    val message: String
) : PageState() {

    override fun toString(): String = "Error(msg=$message)"
}
