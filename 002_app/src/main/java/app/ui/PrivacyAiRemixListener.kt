/*
 * Forwards changed items to the AI remix component through postToModel.
 */
package app.ui

class PrivacyAiRemixListener(
    private val ownerOwner: PrivacyAiRemixComponent
): PrivacyOptionsListener {
    override fun onItemsChanged(items: List<PublishItem>) {
        ownerOwner.postToModel { ownerOwner.updatePrivacyItems(items) }
    }
}
