/*
 * Wraps markdown data and optional surround data as a list row, deriving diff and exposure keys
 * from the fusion block. areItemTheSame compares buildItemKey results. areContentsTheSame checks
 * markdown, surround, page flag and both exposure keys. It then compares the first valid image URL
 * when both sides use an image surround, and otherwise the cover URI or image list.
 * findFirstValidImage and pickImageUrl feed both the exposure key and that image comparison.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData

/**
 * The generated equals and hashCode use every constructor property, itemId included, but not the
 * ratio fields declared in the body.
 */
data class Top1SurroundableMarkdownItem(
    private val markdownData: NimbleMarkdownData,

    val surround: app.ui.Viewed? = null,
    val imageList: List<AwemeItem2> = emptyList(),
    val coverUri: String? = null,
    val surroundAweme: com.ss.android.ugc.aweme.feed.model.Aweme? = null,
    val flattenAwemeListSize: Int? = null,
    val isPage: Boolean,
    val rawFusionBlock: FusionBlock,
    val exposureKey: String = "",
    val itemId: String = IdGenerator2.getInstance().toString(),

    val multiSummaryIndex: Int? = null,
    val asyncRender: Boolean = false,
    val cacheStrategy: CacheStrategy2? = null,
) : SurroundableItem, ListItem2, ImageListItem, CardSizeable {

    override fun getMarkdownData(): NimbleMarkdownData {
        return markdownData
    }

    /**
     * Layout ratios start null and change only through the setters.
     */
    private var topRatio: Float? = null
    private var bottomRatio: Float? = null

    override fun getTopRatio() = topRatio
    override fun getBottomRatio() = bottomRatio

    override fun isSticky(): Boolean {
        return false
    }

    override fun getRatioAt(index: Int): Float? {
        return null
    }

    override fun setTopRatio(topRatio: Float?) {
        this.topRatio = topRatio
    }

    override fun setBottomRatio(bottomRatio: Float?) {
        this.bottomRatio = bottomRatio
    }

    override fun areItemTheSame(other: ListItem2): Boolean {
        return other is Top1SurroundableMarkdownItem && buildItemKey() == other.buildItemKey()
    }

    override fun areContentsTheSame(other: ListItem2): Boolean {
        if (other !is Top1SurroundableMarkdownItem) return false
        if (markdownData != other.markdownData) return false
        if (surround != other.surround) return false
        if (isPage != other.isPage) return false
        if (exposureKey != other.exposureKey) return false
        // The derived key also changes when the first image URL, block identity or summary index
        // changes.
        if (buildExposureKey() != other.buildExposureKey()) return false

        // Image URLs are compared only when both sides use ImageSurroundType; otherwise a and b
        // stay null and the cover or list comparison decides.
        val bothImageSurround =
            surround?.cardBase is ImageSurroundType && other.surround?.cardBase is ImageSurroundType
        val a = if (bothImageSurround) findFirstValidImage()?.pickImageUrl() else null
        val b = if (bothImageSurround) other.findFirstValidImage()?.pickImageUrl() else null
        // If either side has a URL, the outcome is settled here: "u" against null is false, and
        // "u" against "u" is true even if the image lists differ.
        if (a != null || b != null) return a == b

        // 两边都无有效图片时，按封面或图片列表比较
        val same = if (coverUri != null && other.coverUri != null) coverUri == other.coverUri
        else imageList == other.imageList

        return same
    }

    override fun getChangePayload(other: ListItem2): Any? {
        return null
    }

    /**
     * Returns null when there is no valid image, no URL or no block identity. Example: exposureKey
     * "k", no biz key, blockId 12 and originalUrl "a.png?w=1" give "k|12|a.png".
     */
    fun buildExposureKey(): String? {
        val firstValidImage = findFirstValidImage() ?: return null
        val url = firstValidImage.pickImageUrl() ?: return null

        // Falls back from a non-empty biz key to blockId, then to multiSummaryIndex.
        val block = rawFusionBlock.bizUniqueKey?.takeIf { it.isNotEmpty() }
            ?: rawFusionBlock.blockId?.toString()
            ?: multiSummaryIndex?.toString()
            ?: return null

        return "$exposureKey|${block}|$url"
    }

    /**
     * Only the first sub-image is examined. If its type is not 100 or its URL is blank, the result
     * is null even when later images would qualify.
     */
    fun findFirstValidImage(): ImageData? {
        if (surround?.cardBase !is ImageSurroundType) return null
        val list = rawFusionBlock.subImages.orEmpty()
        return list.firstOrNull()?.takeIf { it.type == 100 && !it.imageUrl.isNullOrBlank() }
    }

    fun buildItemKey(): String {
        rawFusionBlock.bizUniqueKey?.takeIf { it.isNotEmpty() }?.let { return "biz:$it" }
        // Without a blockId the key uses the cover URI, else the layout name plus the hash of the
        // markdown text, where null text counts as 0.
        if (rawFusionBlock.blockId == null) {
            return coverUri?.let { "cover:$it" }
                ?: "md:${rawFusionBlock.layoutName.orEmpty()}:${markdownData.text?.hashCode() ?: 0}"
        }
        return "block:${rawFusionBlock.blockId}"
    }

    companion object {
        /**
         * Takes the first non-blank URL among originalUrl, the aigc url and the aigc thumbnail,
         * with its query removed.
         */
        fun ImageData.pickImageUrl(): String? {
            return this.originalUrl.stripQuery()
                ?: this.aigcImage?.url.stripQuery()
                ?: this.aigcImage?.thumbnailUrl.stripQuery()
        }

        /**
         * Null or blank gives null; otherwise keeps the text before the first "?", or the whole
         * string if there is none.
         */
        fun String?.stripQuery(): String? = this?.takeIf { it.isNotBlank() }?.substringBefore("?")
    }
}
