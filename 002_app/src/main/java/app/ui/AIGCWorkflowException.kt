/*
 * Defines an exception that carries an integer error code, with a report string built from its
 * message and cause.
 */
package app.ui

class AIGCWorkflowException @JvmOverloads constructor(
    val errorCode: Int,
    message: String = "",
    cause: Throwable? = null
) : Exception(message, cause) {

    companion object

    fun reportMessage(): String {
        val base = message ?: ""
        val causeText = cause?.message ?: ""
        // A cause message equal to the exception's own message is not repeated.
        val hassuffix = causeText.isNotEmpty() && causeText != base
        val suffix = when {
            hassuffix -> cause!!.javaClass.simpleName + ":" + causeText
            base.isEmpty() -> cause?.javaClass?.simpleName
            else -> null
        }
        // For message "Timeout" with cause IOException("reset") this gives "Timeout;
        // IOException:reset"; with no message and no cause it falls back to the class's simple
        // name.
        return when {
            suffix != null && base.isNotEmpty() -> "$base; $suffix"
            base.isNotEmpty() -> base
            suffix != null -> suffix
            else -> AIGCWorkflowException::class.java.simpleName
        }
    }
}
