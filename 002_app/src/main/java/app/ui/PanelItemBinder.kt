/*
 * Feeds panel items to the base list binder, with a selection handler built from the same resolver
 * and callbacks. On each bind it looks up the item's toolbar entry, reports it as shown, and lets
 * a bindable build flag attach to the container view. Items without an entry stop after the base
 * bind.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import app.legacy.StickerConfig2
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

/**
 * Binds panel items to the UI.
 */
class PanelItemBinder(
    lifecycleOwner: LifecycleOwner,
    val context: ShortVideoContext,
    val resolver: ItemStore3,
    onReset: (() -> Unit)?,
    panelItems: List<StickerConfig2?>,
    onItemReady: (ToolbarItem3) -> Unit
) : Dimens(
    lifecycleOwner = lifecycleOwner,
    items = panelItems,
    itemSelectionHandler = ItemSelectionHandler2(
        resolver = resolver,
        onReset = onReset,
        onItemReady = onItemReady,
        context = context
    )
) {

    override fun onBind(item: StickerConfig2) {
        super.onBind(item)
        val toolbarItem = resolver.findItem(item.itemData.type) ?: return
        DebugToolbar.reportItemShow(context, toolbarItem)
        val buildFlag = toolbarItem.buildFlag
        if (buildFlag !is BindableBuildFlag) return
        buildFlag.bind(getContainerView(), toolbarItem)
    }
}
