/*
 * List item for a markdown card with surrounding videos, whose comparison methods rest on
 * equality. equals and hashCode cover every constructor value plus the fixed isPage and
 * staticMessage flags, while itemId is left out. areItemTheSame matches cards by
 * multiSummaryIndex, and areContentsTheSame requires full equality. Only isVisible and the two
 * spacing fields can change after construction.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class SurroundedCardItem : MarkDownItem, SpaceAdjustable, CardSizable {
    override val content: String? // 卡片正文
    override val displayLine: Int?
    override val subTitle: String?
    override var isVisible: Boolean = false // 卡片是否可见
    override var topSpaceDP: Float? = null // 上间距
    override var bottomSpaceDP: Float? = null // 下间距
    val snippet: String?
    val multiSummaryIndex: Int?
    val isPage: Boolean
    val isShowSubTitle: Boolean
    val cardVersionId: Long // 版本id
    val surroundSpec: SurroundSpec
    val surroundAwemeList: List<Aweme>?
    val surroundedVideoIds: List<String>?
    val surroundExclusionFrame: List<Int>?
    val itemId = idGenerator.toString()
    /**
     * Always false, yet still compared in equals and hashCode.
     */
    val staticMessage: Boolean
        get() = false

    constructor(
        content: String? = null,
        displayLine: Int? = null,
        showSubTitle: Boolean = true,
        multiSummaryIndex: Int? = null,
        subTitle: String? = null,
        snippet: String? = null,
        topSpaceDP: Float? = null,
        bottomSpaceDP: Float? = null,
        cardVersionId: Long = 0L,
        surroundSpec: SurroundSpec = CardLayoutType.DEFAULT,
        surroundAwemeList: List<Aweme>? = null,
        surroundedVideoIds: List<String>? = null,
        surroundExclusionFrame: List<Int>? = null,
    ) {
        // Called before any field is set on each construction.
        ExperimentInitializer.ensureInit()
        this.content = content
        this.displayLine = displayLine
        // Fixed to false for every instance, so isPage never distinguishes two items.
        isPage = false
        isShowSubTitle = showSubTitle
        this.multiSummaryIndex = multiSummaryIndex
        this.subTitle = subTitle
        this.snippet = snippet
        this.topSpaceDP = topSpaceDP
        this.bottomSpaceDP = bottomSpaceDP
        this.cardVersionId = cardVersionId
        this.surroundSpec = surroundSpec
        this.surroundAwemeList = surroundAwemeList
        this.surroundedVideoIds = surroundedVideoIds
        this.surroundExclusionFrame = surroundExclusionFrame
    }

    override fun getSurroundConfig(): CacheStrategy2 = DocChecker.getDefault()

    fun hasSurround(): Boolean = false

    /**
     * Follows the first entry of surroundAwemeList to its video cover URL list and returns the
     * first non-null, non-empty URL; any missing link in that chain, or a list holding only empty
     * URLs, yields null.
     */
    fun getCoverUrl(): String? {
        val awemeList = surroundAwemeList ?: return null
        val firstAweme = ListUtils3.firstOrNull(awemeList) as Aweme? ?: return null
        val urlList = firstAweme.video?.cover?.urlList ?: return null
        for (urlItem in urlList) {
            if (!urlItem.isNullOrEmpty()) {
                return urlItem
            }
        }
        return null
    }

    fun areContentsTheSame(item: ListItem2): Boolean {
        // Passes only when item equals this under equals, which already includes cardVersionId,
        // and is a SurroundedCardItem.
        if (item != this || item !is SurroundedCardItem || item.cardVersionId != cardVersionId) {
            return false
        }

        return true
    }

    fun areItemTheSame(item: ListItem2): Boolean {
        // Two cards that both have a null multiSummaryIndex count as the same item, and so do two
        // cards that both have index 2, whatever their content.
        return if (item is SurroundedCardItem && multiSummaryIndex == item.multiSummaryIndex) true else false
    }

    fun getChangePayload(item: ListItem2): Any? {

        // Null for every pair, so no partial-change payload is offered.
        return null
    }

    fun getSpaceDPAt(i: Int): Float? {
        // Null for any index i.
        return null
    }

    override fun hashCode(): Int {
        // Each line adds one field's hash and multiplies by 31, with null fields adding 0; the
        // last field is added without a final multiply. The fields match those in equals, so equal
        // items hash alike.
        var result = (content?.hashCode() ?: 0) * 31
        result = (result + (displayLine?.hashCode() ?: 0)) * 31
        result = (result + isPage.hashCode()) * 31
        result = (result + isShowSubTitle.hashCode()) * 31
        result = (result + (multiSummaryIndex?.hashCode() ?: 0)) * 31
        result = (result + (subTitle?.hashCode() ?: 0)) * 31
        result = (result + (snippet?.hashCode() ?: 0)) * 31
        result = (result + (topSpaceDP?.hashCode() ?: 0)) * 31
        result = (result + (bottomSpaceDP?.hashCode() ?: 0)) * 31
        result = (result + cardVersionId.hashCode()) * 31
        result = (result + staticMessage.hashCode()) * 31
        result = (result + surroundSpec.hashCode()) * 31
        result = (result + (surroundAwemeList?.hashCode() ?: 0)) * 31
        result = (result + (surroundedVideoIds?.hashCode() ?: 0)) * 31
        return result + (surroundExclusionFrame?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        // Compares the same fields as hashCode in the same order and returns false at the first
        // difference; lists compare element by element through List equality.
        if (this === other) {
            return true
        } else if (other !is SurroundedCardItem) {
            return false
        } else {
            if (content != other.content) {
                return false
            }
            if (displayLine != other.displayLine) {
                return false
            }
            if (isPage != other.isPage) {
                return false
            }
            val showSubTitle = isShowSubTitle
            if (showSubTitle != other.isShowSubTitle) {
                return false
            }
            if (multiSummaryIndex != other.multiSummaryIndex) {
                return false
            }
            if (subTitle != other.subTitle) {
                return false
            }
            if (snippet != other.snippet) {
                return false
            }
            if (topSpaceDP != other.topSpaceDP) {
                return false
            }
            if (bottomSpaceDP != other.bottomSpaceDP) {
                return false
            }
            if (cardVersionId != other.cardVersionId) {
                return false
            }
            if (staticMessage != other.staticMessage) {
                return false
            }
            if (surroundSpec != other.surroundSpec) {
                return false
            }
            if (surroundAwemeList != other.surroundAwemeList) {
                return false
            }
            if (surroundedVideoIds != other.surroundedVideoIds) {
                return false
            }
            return if (surroundExclusionFrame != other.surroundExclusionFrame) {
                false
            } else true
        }
    }

    /**
     * The text is labelled VisualSearchSurroundableMarkDownItem rather than with the class name,
     * and it omits itemId and isVisible.
     */
    override fun toString(): String =
        "VisualSearchSurroundableMarkDownItem(content=$content, displayLine=$displayLine, isPage=$isPage, showSubTitle=$isShowSubTitle, multiSummaryIndex=$multiSummaryIndex, subTitle=$subTitle, snippet=$snippet, topSpaceDP=$topSpaceDP, bottomSpaceDP=$bottomSpaceDP, cardVersionId=$cardVersionId, isStaticMessage=$staticMessage, surroundSpec=$surroundSpec, surroundAwemeList=$surroundAwemeList, surroundedVideoIds=$surroundedVideoIds, surroundExclusionFrame=$surroundExclusionFrame)"
}
