/*
 * Builds a ToolbarEvent from the items, a copy of the arranged items and the config, and chooses
 * its start index. It then reports the event to the view model through onStateChange and returns
 * that same event.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.edit.uiview.EditToolbarViewModel

suspend fun toolbarState(
    items: List<ToolbarItem2>,
    arrangedItems: Collection<ToolbarItem2>,
    model: EditToolbarViewModel,
    params: ToolbarConfig
): ToolbarEvent {
    TraceLogger.begin("EditToolbarViewModel@1eb1.toolbarState$2$2$1")
    val list = ArrayList(arrangedItems)
    // For example, a baseIndex of 10 with 4 items gives 7.
    val defaultStartIndex = model.itemProvider.baseIndex - (items.size - 1)
    var index = -1

    // Find the first anchor item
    for (i in list.indices) {
        if (list[i].id == ToolbarItemId.ANCHOR) {
            index = i
            break
        }
    }

    // The anchor's position replaces the default only when an anchor exists and the list is no
    // longer than the default index. With 5 arranged items, an anchor at 2 and a default of 7, the
    // start is 2; with no anchor, index stays -1 and 7 is kept.
    val resolvedStartIndex = if (list.size <= defaultStartIndex && index >= 0) index else defaultStartIndex
    val state = ToolbarEvent(
        params.layout,
        items,
        list,
        ToolbarItemClickLambda(model),
        resolvedStartIndex,
        model.getToolbarPadding(),
        params.showDivider,
        params.isCompact,
        params.iconSize,
        params.theme,
        ToolbarItemLongPressLambda(model)
    )

    model.onStateChange(state)
    TraceLogger.end("EditToolbarViewModel@1eb1.toolbarState$2$2$1")
    return state
}
