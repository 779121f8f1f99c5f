/*
 * Represents a photo block from a FusionBlock as a list row, turning its sub-images into
 * AwemeItem2 entries. Diffing identity comes from buildItemKey, and the content check compares
 * config, images, page flag and block. Top and bottom ratios are mutable layout state that only
 * the setters change; they sit outside equality and diffing.
 */
package app.ui

class Top1PhotoListItem(
    val photoConfig: PhotoConfig,
    val isPage: Boolean,
    val rawFusionBlock: FusionBlock,
    val multiSummaryIndex: Int?,
) : ListItem2, ImageListItem, CardSizeable {

    /**
     * Taken from IdGenerator2 at construction; it takes part in equals and hashCode but not in the
     * diff key or the content check.
     */
    val itemId: String = IdGenerator2.getInstance().toString()

    private var topRatio: Float? = null
    private var bottomRatio: Float? = null

    override fun getTopRatio() = topRatio
    override fun getBottomRatio() = bottomRatio

    /**
     * Each sub-image maps to one AwemeItem2 carrying its width and height; a null URL becomes
     * empty, and null subImages gives an empty list.
     */
    val imageList: List<AwemeItem2> = rawFusionBlock.subImages?.map {
        AwemeItem2(
            imageConfig = ImageConfig5(
                width = it.imageWidth,
                height = it.imageHeight,
            ),
            imageUrl = it.imageUrl.orEmpty(),
        )
    } ?: emptyList()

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

    /**
     * Two items from blocks with the same biz key count as the same row even when their other
     * fields differ.
     */
    override fun areItemTheSame(other: ListItem2): Boolean {
        return other is Top1PhotoListItem && buildItemKey() == other.buildItemKey()
    }

    /**
     * itemId and multiSummaryIndex are left out, so items differing only in those count as
     * unchanged.
     */
    override fun areContentsTheSame(other: ListItem2): Boolean {
        return other is Top1PhotoListItem && photoConfig == other.photoConfig && imageList == other.imageList &&
                isPage == other.isPage && rawFusionBlock == other.rawFusionBlock
    }

    override fun getChangePayload(other: ListItem2): Any? {
        return null
    }

    /**
     * Examples: biz key "abc" gives "biz:abc" whatever the blockId; an empty biz key with blockId
     * 7 gives "block:7"; no biz key, no blockId, layout "grid" and three sub-images gives
     * "photo:grid:3".
     */
    fun buildItemKey(): String {
        // 1) 业务唯一键
        rawFusionBlock.bizUniqueKey?.takeIf { it.isNotEmpty() }?.let { return "biz:$it" }

        // 2) 无blockId时的兜底：用布局名 + 图片数量
        if (rawFusionBlock.blockId == null) {
            // Blocks without a blockId that share a layout name and image count produce the same
            // key.
            return "photo:${rawFusionBlock.layoutName.orEmpty()}:${rawFusionBlock.subImages?.size ?: 0}"
        }

        return "block:${rawFusionBlock.blockId}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Top1PhotoListItem) return false
        if (photoConfig != other.photoConfig) return false
        if (isPage != other.isPage) return false
        if (rawFusionBlock != other.rawFusionBlock) return false
        if (itemId != other.itemId) return false
        if (multiSummaryIndex != other.multiSummaryIndex) return false
        return true
    }

    /**
     * Combines the same five fields as equals with the usual multiplier of 31, so equal items hash
     * alike; a null index contributes 0.
     */
    override fun hashCode(): Int {
        var result = photoConfig.hashCode()
        result = 31 * result + isPage.hashCode()
        result = 31 * result + rawFusionBlock.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + (multiSummaryIndex?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Top1PhotoListItem(photoConfig=$photoConfig, isPage=$isPage, rawFusionBlock=$rawFusionBlock, " +
                "itemId=$itemId, multiSummaryIndex=$multiSummaryIndex)"
    }
}
