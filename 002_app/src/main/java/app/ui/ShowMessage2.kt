/*
 * Error code with optional server prompt; toString prints the name ShowMessage.
 */
package app.ui

data class ShowMessage2(val message: PromptErrorCode, val serverPrompt: String?): MessageSource5 {
    override fun toString(): String = "ShowMessage(message=$message, serverPrompt=$serverPrompt)"
}
