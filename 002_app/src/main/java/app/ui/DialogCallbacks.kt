/*
 * Groups a dialog's callbacks, each defaulting to a no-op; only the var slots can be replaced
 * after construction.
 */
package app.ui

import android.widget.TextView

class DialogCallbacks {
    var onItemClick: (questionId: String, optionIndex: Int) -> Unit = { _, _ -> }
    val onClose: () -> Unit = { }
    var onItemLongClick: (questionId: String, optionIndex: Int) -> Unit = { _, _ -> }
    var onRetry: () -> Unit = { }
    val onTextStyled: (TextView, Boolean) -> Unit = { _, _ -> }
}
