/*
 * Filters toolbar clicks with ClickDebouncer2, then resets the toolbar item of the clicked type
 * through the EditToolbarView that provider returns.
 */
package app.ui

import app.legacy.StickerConfig2

class ToolbarActionGate(val provider: () -> EditToolbarView) : ActionFilter {
    override fun shouldHandle(event: ClickEvent8, item: StickerConfig2): Boolean {
        // AUTO_ENHANCE uses only the 300 check on the clicked view. Any other action passes when
        // the named 1000 check passes; otherwise SAVE_LOCAL falls back to the 300 check and the
        // rest to the default check.
        return when (item.data) {
            ActionType.AUTO_ENHANCE ->
                ClickDebouncer2.check(300, event.clickedView)
            else ->
                ClickDebouncer2.checkNamed(1_000, ClickDebouncer2.defaultKey, "PhotoEditToolbarListViewAdapter") ||
                    if (item.data == ActionType.SAVE_LOCAL) {
                        ClickDebouncer2.check(300, event.clickedView)
                    } else {
                        ClickDebouncer2.checkDefault(event.clickedView)
                    }
        }
    }

    override fun onRelease(
        event: ClickEvent8,
        flag: Boolean,
        item: StickerConfig2
    ) {
    }

    override fun onClickAction(
        event: ClickEvent8,
        flag: Boolean,
        item: StickerConfig2
    ) {
        // provider is invoked on every click, so the view is fetched afresh each time.
        provider.invoke().resetItem(item.data.type)
    }
}
