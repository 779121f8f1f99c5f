/*
 * Describes one image search card built from a FusionBlock, and derives its layout name, media
 * lists, content type and template data from that block. Equality and hash use the constructor
 * values plus subItemIndex. Item identity can switch to the block's business key under the
 * fixPovUiFlicker setting. Content type and data are computed once, on first read.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class ImageCardItem(
    override val fusionBlock: FusionBlock,
    override val isPage: Boolean,
    override val multiSummaryIndex: Int?,
    override val subTitle: String? = null,
    override val startLabelIndex: Int = 0,
    override var asyncRender: Boolean = true,
    override var topSpaceDP: Float? = null,
    override var bottomSpaceDP: Float? = null,
    val animInfo: AnimInfo? = null,
): FusionBlockCardItem, LayoutAssemContract, FeedItem {

    override var cardIndex = 0

    /**
     * Always 0, yet it is compared in equals and mixed into hashCode.
     */
    val subItemIndex: Int get()= 0

    /**
     * Taken fresh from IdGenerator for each instance and left out of equals.
     */
    override val itemId: String = IdGenerator.nextId().toString()

    /**
     * Runs after itemId is set and before layoutName and the media lists are computed.
     */
    init{
        ExperimentInitializer.ensureInitialized()
    }

    /**
     * Detail pages use the block's detailLayoutName, and every other case uses layoutName.
     */
    override val layoutName: String = if (isPage) {
        fusionBlock.detailLayoutName
    } else {
        fusionBlock.layoutName
    }

    override val videoList: List<Aweme> = fusionBlock.getSubVideos() ?: emptyList()

    override val imageList: List<AwemeItem> = fusionBlock.getSubImages()?.map{
        AwemeItem(ImageConfig5(it.imageWidth,it.imageHeight),it.imageUrl?:"")
    } ?: emptyList()

    /**
     * Builds a new CacheStrategy on each read rather than storing one.
     */
    override val preloadConfig: CacheStrategy
        get() = CacheStrategyFactory.create(mapOf("preload_scene" to "search_top1_nimble"))

    override val contentType: Int
        get() = contentTypeLazy.value

    /**
     * Evaluated at most once, on the first read of contentType, from layoutName.
     */
    private val contentTypeLazy: Lazy<Int> = lazy {
        contentType { layoutName }
    }

    override val data: Map<String, Any?>
        get() = dataLazy.value

    /**
     * Computed on first read and then kept, so later reads return the same map.
     */
    private val dataLazy: Lazy<Map<String, Any?>> = lazy {
        data {
            mapOf(
                "template_data" to fusionBlock.templateData
            )
        }
    }

    /**
     * Only update contents when all properties are the same
     */
    override fun areContentsTheSame(other: ListItem3): Boolean = other == this

    // Compares by business key when the flicker fix is on and both keys are present
    override fun areItemTheSame(other: ListItem3): Boolean =
        if (SettingsHolder5.get().fixPovUiFlicker) {
            // With the setting on, two items whose keys are both "k1" match. If either key is null
            // or empty, or other is not an ImageCardItem, the result comes from ItemIdComparator.
            fusionBlock.bizUniqueKey.let { selfKey ->
                val otherKey = (other as? ImageCardItem)?.fusionBlock?.bizUniqueKey
                if (selfKey.isNullOrEmpty() || otherKey.isNullOrEmpty()) {
                    ItemIdComparator.isSameItem(this, other)
                }else{
                    selfKey == otherKey
                }
            }
        } else {
            ItemIdComparator.isSameItem(this, other)
        }

    /**
     * Leaves out cardIndex, itemId and every derived value, so two items built from equal inputs
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageCardItem) return false
        if (fusionBlock != other.fusionBlock) return false
        if (isPage != other.isPage) return false
        if (multiSummaryIndex != other.multiSummaryIndex) return false
        if (subTitle != other.subTitle) return false
        if (startLabelIndex != other.startLabelIndex) return false
        if (asyncRender != other.asyncRender) return false
        if (subItemIndex != other.subItemIndex) return false
        if (topSpaceDP != other.topSpaceDP) return false
        if (bottomSpaceDP != other.bottomSpaceDP) return false
        if (animInfo != other.animInfo) return false
        return true
    }

    /**
     * Mixes exactly the fields that equals compares, multiplying by 31 at each step, so equal
     * items get equal hashes.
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
        result = 31 * result + animInfo.hashCode()
        return result
    }

    override fun toString(): String =
        buildString {
            append("Top1NimbleCardItem(")
            append("fusionBlock=$fusionBlock, ")
            append("isPage=$isPage, ")
            append("multiSummaryIndex=$multiSummaryIndex, ")
            append("subTitle=$subTitle, ")
            append("startLabelIndex=$startLabelIndex, ")
            append("asyncRender=$asyncRender, ")
            append("subItemIndex=$subItemIndex, ")
            append("topSpaceDP=$topSpaceDP, ")
            append("bottomSpaceDP=$bottomSpaceDP, ")
            append("animInfo=$animInfo")
            append(")")
        }

    /**
     * Returns no payload for any pair.
     */
    override fun getChangePayload(other: ListItem3): Any? =  null
}
