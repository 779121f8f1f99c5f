/*
 * Describes a visual search try-on card as a diffable list item with a fixed layout, rendered
 * through a binder that receives the item.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

data class VisualSearchTryOnCardItem constructor(
    val searchMixFeed: SearchMixFeed,
    val title: String?,
    val subTitle: String?,
    val buttonText: String?,
    val query: String?,
    val highQualityImageUrl: UrlModel?,
    val highQualityImageUri: String?,
    val modelImageUrl: String?,
    val location: Long?,
    val tagName: String?,
    val enterMethod: String,
    val enterFromChannel: String
) : DiffableItem {

    override val renderHolder: BindingHolder = BindingHolder(TryOnCardBinder(this))

    /**
     * Identity comes from the feed's incremental id, so two items for the same feed are the same
     * item even when their texts differ.
     */
    val itemKey: String = "visual_search_try_on_card:${searchMixFeed.retrieveIncrementalId()}"

    /**
     * Compares only display fields; searchMixFeed, highQualityImageUrl, enterMethod and
     * enterFromChannel are ignored, and any other item type is never equal.
     */
    override fun areContentsTheSame(other: ListItem2): Boolean {
        if (other is VisualSearchTryOnCardItem) {
            if (title == other.title && subTitle == other.subTitle &&
                    buttonText == other.buttonText && query == other.query &&
                    highQualityImageUri == other.highQualityImageUri && modelImageUrl == other.modelImageUrl &&
                    location == other.location && tagName == other.tagName) {
                return true
            }
        }
        return false
    }

    override fun areItemTheSame(other: ListItem2): Boolean =
            other is VisualSearchTryOnCardItem && itemKey == other.itemKey

    override fun hasFixedLayout(): Boolean = true

    override fun getChangePayload(other: ListItem2): Any? = null
}
