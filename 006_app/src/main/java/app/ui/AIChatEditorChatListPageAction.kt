/*
 * Bundles the chat list page's callbacks for back navigation, item long presses and item display.
 */
package app.ui

import android.view.View

data class AIChatEditorChatListPageAction(
    val onBackClick: () -> Unit,
    val onItemLongClick: (anchorView: View, longClickType: Int, itemType: Int, itemId: String) -> Unit,
    val onItemShow: (bindData: ResultWrapper3) -> Unit,
)
