/*
 * Describes one text search card built from a FusionBlock, and derives its layout name, media
 * lists and content type from that block. Equality and hash cover the constructor values plus
 * subItemIndex. Item identity can switch to the block's business key under the fixPovUiFlicker
 * setting. Content type is computed once, on first read.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class TextCardItem(
    override val fusionBlock: FusionBlock,
    override val isPage: Boolean,
    override val multiSummaryIndex: Int?,
    override val subTitle: String? = null,
    override val startLabelIndex: Int = 0,
    override var asyncRender: Boolean = true,
    override var topSpaceDP: Float? = null,
    override var bottomSpaceDP: Float? = null,

    ): FusionBlockCardItem {
    /**
     * Mutable and left out of equals and hashCode, so changing it does not change item equality.
     */
    override var cardIndex = 0

    /**
     * Fresh per instance from IdGenerator and not compared by equals.
     */
    override val itemId: String = IdGenerator.nextId().toString()

    /**
     * Runs after itemId is assigned and before layoutName and the media lists are derived.
     */
    init{
        ExperimentInitializer.ensureInitialized()
    }

    override val layoutName: String = if (isPage) {
        fusionBlock.detailLayoutName
    } else {
        fusionBlock.layoutName
    }
    /**
     * Always 0, yet it is compared in equals and mixed into hashCode.
     */
    val subItemIndex: Int get()=0

    override val videoList: List<Aweme> = fusionBlock.getSubVideos() ?: emptyList()

    /**
     * Each sub-image becomes an AwemeItem that carries its width, height and URL. A null sub-image
     * list yields an empty list.
     */
    override val imageList: List<AwemeItem> = fusionBlock.getSubImages()?.map{
        AwemeItem(ImageConfig5(it.imageWidth,it.imageHeight),it.imageUrl?:"")
    } ?: emptyList()

    /**
     * Builds a new CacheStrategy on every read, tagged with this card's preload scene.
     */
    override val preloadConfig: CacheStrategy
        get() = CacheStrategyFactory.create(mapOf("preload_scene" to "search_nimble"))

    override val contentType: Int
        get() = contentTypeLazy.value

    /**
     * Evaluated once, on the first read of contentType, from layoutName.
     */
    private val contentTypeLazy: Lazy<Int> = lazy {
        contentType { layoutName }
    }


    /**
     * Only update contents when all properties are the same
     */
    override fun areContentsTheSame(other: ListItem3): Boolean = other == this

    // Compares by business key when the flicker fix is on and both keys are present
    override fun areItemTheSame(other: ListItem3): Boolean =
        if (SettingsHolder5.get().fixPovUiFlicker) {
            // With the setting on, keys "k1" and "k1" give true, and "k1" and "k2" give false. If
            // either key is null or empty, or other is not a TextCardItem, the result comes from
            // ItemIdComparator.
            fusionBlock.bizUniqueKey.let { selfKey ->
                val otherKey = (other as? TextCardItem)?.fusionBlock?.bizUniqueKey
                if (selfKey.isNullOrEmpty() || otherKey.isNullOrEmpty()) {
                    ItemIdComparator.isSameItem(this, other)
                }else{
                    selfKey == otherKey
                }
            }
        } else {
            ItemIdComparator.isSameItem(this, other)
        }

    override fun getChangePayload(other: ListItem3): Any? =  null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextCardItem) return false
        if (fusionBlock != other.fusionBlock) return false
        if (isPage != other.isPage) return false
        if (multiSummaryIndex != other.multiSummaryIndex) return false
        if (subTitle != other.subTitle) return false
        if (startLabelIndex != other.startLabelIndex) return false
        if (asyncRender != other.asyncRender) return false
        if (subItemIndex != other.subItemIndex) return false
        if (topSpaceDP != other.topSpaceDP) return false
        if (bottomSpaceDP != other.bottomSpaceDP) return false
        return true
    }

    /**
     * Uses the same nine values as equals, so equal items always hash alike.
     */
    override fun hashCode(): Int {
        var result = fusionBlock.hashCode()
        result = 31 * result + isPage.hashCode()
        result = 31 * result + multiSummaryIndex.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + startLabelIndex.hashCode()
        result = 31 * result + asyncRender.hashCode()
        result = 31 * result + subItemIndex.hashCode()
        result = 31 * result + topSpaceDP.hashCode()
        result = 31 * result + bottomSpaceDP.hashCode()
        return result
    }

    override fun toString(): String =
        buildString {
            append("SearchNimbleCardItem(")
            append("fusionBlock=$fusionBlock, ")
            append("isPage=$isPage, ")
            append("multiSummaryIndex=$multiSummaryIndex, ")
            append("subTitle=$subTitle, ")
            append("startLabelIndex=$startLabelIndex, ")
            append("asyncRender=$asyncRender, ")
            append("subItemIndex=$subItemIndex, ")
            append("topSpaceDP=$topSpaceDP, ")
            append("bottomSpaceDP=$bottomSpaceDP")
            append(")")
        }
}
