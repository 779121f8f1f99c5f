/*
 * Holds the four callbacks the text edit fragment fires for keyboard, cursor, text and dismiss
 * events.
 */
package app.ui

class TextStickerEditCallbacks(
    val onStateChange: (KeyboardVisibilityEvent) -> Unit,
    val onCursorVisible: (Boolean) -> Unit,
    val onTextChanged: (String) -> Unit,
    val onDismiss: (Unit) -> Unit
)
