package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

/**
 * Data model for a single item in the series profile grid.
 *
 * @param collectionId The collection (series) ID.
 * @param collectionCover Cover image model.
 * @param epNum Episode number.
 * @param showLastWatch Whether to display "last watched" indicator.
 * @param videoItem Associated video data for this collection.
 * @param firstUnlockVideoId Video ID of the first unlocked episode.
 */
class SeriesProfileCellItem(
    @JvmField val collectionId: Long,
    @JvmField val collectionCover: UrlModel?,
    @JvmField val epNum: Int,
    @JvmField val showLastWatch: Boolean,
    @JvmField val videoItem: SeriesProfileVideoItem?,
    @JvmField val firstUnlockVideoId: Long,
) : ListItem {

    /**
     * Checks whether two cell items represent the same logical content by
     * comparing episode number, collection ID, cover URL, and last-watch flag.
     */
    override fun areContentsTheSame(other: ListItem): Boolean {
        // An item of another type falls back to that item's own equality check against this one.
        if (other !is SeriesProfileCellItem) {
            return other == this
        }

        // The cover is compared by URI only. videoItem and firstUnlockVideoId are not compared, so
        // a change limited to them counts as the same content.
        return other.epNum == this.epNum &&
            other.collectionId == this.collectionId &&
            other.collectionCover?.getUri() == this.collectionCover?.getUri() &&
            other.showLastWatch == this.showLastWatch
    }

    /**
     * Checks whether two cell items refer to the same collection by
     * comparing [collectionId] and [epNum].
     */
    override fun areItemTheSame(other: ListItem): Boolean {
        if (other !is SeriesProfileCellItem) {
            return other == this
        }

        return other.collectionId == this.collectionId &&
            other.epNum == this.epNum
    }

    /**
     * Identity is collectionId plus epNum, the same pair used by areItemTheSame and hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is SeriesProfileCellItem) {
            return super.equals(other)
        }
        return other.collectionId == this.collectionId &&
                   other.epNum == this.epNum
    }

    /**
     * No partial-change payload is ever produced.
     */
    override fun getChangePayload(other: ListItem): Any? = null

    override fun hashCode(): Int {
        // Equal items share a hash because only collectionId and epNum feed it. For example, id 5
        // with epNum 3 gives longHash(5) + 3.
        return ViewUtils.longHash(this.collectionId) + this.epNum
    }

    override fun toString(): String {
        return "SeriesProfileCellItem(collectionId=$collectionId," +
               " collectionCover=$collectionCover," +
               " epNum=$epNum, showLastWatch=$showLastWatch," +
               " videoItem=$videoItem," +
               " firstUnlockVideoId=$firstUnlockVideoId)"
    }
}
