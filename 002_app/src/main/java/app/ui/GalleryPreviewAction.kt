/*
 * When the action fires, binds the item's id (empty if null) on the viewer model, then binds a
 * click on the sticker view's current value.
 */
package app.ui

import kotlin.jvm.internal.AwS550S0100000_16_I1

class GalleryPreviewAction(
    val owner: GalleryViewModelHolder,
    private val item: GalleryItem
) :
    CallbackHolderRetry {
    override fun onAction() {
        owner.viewerModel?.bindItem(item.itemId.orEmpty(), owner, owner.adapter?.rootView)
        owner.animTextStickerView.value?.bindClick(ViewClickOptions(), AwS550S0100000_16_I1(item, 586))
    }

}
