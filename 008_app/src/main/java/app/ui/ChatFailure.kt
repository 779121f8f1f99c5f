/*
 * Terminal chat event for a failed stream, carrying its message and code.
 */
package app.ui

internal data class ChatFailure(
    val message: String,
    val errorCode: Int,
) : ChatEvent {
    override fun toString(): String = "Failure(message=$message, errorCode=$errorCode)"
}
