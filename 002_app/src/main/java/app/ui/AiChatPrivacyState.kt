/*
 * Holds the chat history switch, a flag for a pending switch update and an optional toast event.
 */
package app.ui

data class AiChatPrivacyState(
    val userChatHistorySwitch: Boolean = false,
    val switchUpdating: Boolean = false,
    val toastEvent: ValueHolder5<Int>? = null,
) : ViewState
