/*
 * Reacts to selection and click events from a panel list by resolving the matching toolbar item
 * and caching it, then driving its state listener and build flag. Both paths call the reset
 * callback first and hand deselection to the build flag. Only clicks report to the toolbar
 * reporter and record the toolbar click source.
 */
package app.ui

import app.legacy.StickerConfig2
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

/**
 * Handles item selection for panel items.
 */
class ItemSelectionHandler2(
    val resolver: ItemStore3,
    val onReset: (() -> Unit)?,
    val onItemReady: (ToolbarItem3) -> Unit,
    val context: ShortVideoContext
) : ItemSelectionListener {

    /**
     * Cache for the current toolbar item.
     */
    var cachedItem: ToolbarItem3? = null

    override fun shouldShowItem(event: ClickEvent8, item: StickerConfig2): Boolean {
        // Intentionally empty: required by interface but no-op for this implementation.
        return false
    }

    override fun onItemSelected(event: ClickEvent8, isSelected: Boolean, item: StickerConfig2) {
        onReset?.invoke()

        // The cache is filled on the first lookup that succeeds and is never cleared, so later
        // events reuse that item without looking it up again.
        val toolbarItem = cachedItem
            ?: resolver.findItem(item.itemData.type)
                ?.also { cachedItem = it }
        if (!isSelected) {
            if (toolbarItem != null) {
                toolbarItem.buildFlag?.onDeselect(toolbarItem)
            }
            return
        }

        if (toolbarItem == null) return

        toolbarItem.stateListener?.onStateChanged(event.position)
        val buildFlag = toolbarItem.buildFlag ?: return
        buildFlag.onSelect()

        // needsNotify is cleared after the callback, so the ready callback runs once until
        // something sets the flag again.
        if (toolbarItem.needsNotify) {
            onItemReady(toolbarItem)
            toolbarItem.needsNotify = false
        }
    }

    override fun onItemClicked(event: ClickEvent8, isSelected: Boolean, item: StickerConfig2) {
        onReset?.invoke()

        val toolbarItem =
            cachedItem
                ?: resolver.findItem(item.itemData.type)
                    ?.also { cachedItem = it }

        if (!isSelected) {
            if (toolbarItem != null) {
                toolbarItem.buildFlag?.onDeselect(toolbarItem)
            }
            return
        }

        // Every selected click except one tagged flash is reported, even when no toolbar item
        // resolves.
        if (item.itemData.itemTag != "flash") {
            ToolbarServiceProvider.getInstance().getToolbarReporter().reportItemClick(context, item.itemData.itemTag)
        }
        if (toolbarItem == null) return

        toolbarItem.stateListener?.onStateChanged(event.position)
        val buildFlag = toolbarItem.buildFlag ?: return
        ClickSourceRecorder.record(ClickSource.TOOL_BAR)
        buildFlag.onClick(event.view, toolbarItem)
        if (toolbarItem.needsNotify) {
            onItemReady(toolbarItem)
            toolbarItem.needsNotify = false
        }
    }
}
