/*
 * Relays item changes to the content reuse component on its model queue.
 */
package app.ui

class PrivacyContentReuseListener(
    private val ownerOwner: PrivacyContentReuseComponent
): PrivacyOptionsListener {
    override fun onItemsChanged(items: List<PublishItem>) {
        ownerOwner.postToModel { ownerOwner.updatePrivacyItems(items) }
    }
}
