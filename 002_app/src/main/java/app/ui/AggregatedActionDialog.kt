/*
 * Opens an action sheet for one item, with its content built by aggregatedActionDialogContent from
 * the item, type and callbacks.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * 操作弹窗入口（@Composable）
 */
@Composable
fun AggregatedActionDialog(
    item: ActionDialogModel,
    type: ActionDialogType?,
    onView: () -> Unit,
    onDelete: () -> Unit
) {
    // Keyed on onDelete, so the wrapping lambda is rebuilt only when a different onDelete is
    // passed in.
    val actionDialog = remember(onDelete) {
        { onDelete() }
    }
    SheetHost.ActionSheet(
        actionDialog,
        SheetProperties(true, 2),
        {
            aggregatedActionDialogContent(item, type, onView, onDelete)
        }
    )
}
