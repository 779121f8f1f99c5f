/*
 * When the action fires, binds the item's id (empty if null) on the owner's adapter, then binds a
 * click on beforeEdit's current value.
 */
package app.ui

import kotlin.jvm.internal.AwS550S0100000_16_I1

class GalleryClickAction(
    val owner: GalleryHost,
    private val item: GalleryItem
) :
    CallbackHolderRetry {
    override fun onAction() {
        owner.adapter?.bindItem(item.itemId.orEmpty(), owner, owner.activityDelegate?.rootView)
        owner.beforeEdit.value?.bindClick(ViewClickOptions(), AwS550S0100000_16_I1(item, 968))
    }
}
