/*
 * Wraps a short-drama overview as a row in the history list and supplies the identity and content
 * checks a list differ calls. Row identity is the collection id plus the scene. Content adds the
 * title, the two counts and the labels. equals and hashCode use the collection id alone, so two
 * rows from different scenes are equal as objects yet distinct rows to the differ.
 */
package app.ui

import com.ss.android.ugc.aweme.minidrama.common.component.model.ShortDramaOverview

class HistoryListItem(
    val overview: ShortDramaOverview,
    val itemIndex: Int,
    val sessionId: String,
    val fromScene: String
) : ListItem2 {

    override fun areItemTheSame(other: ListItem2): Boolean {
        return if (other is HistoryListItem) {
            other.overview.collectionId == overview.collectionId && other.fromScene == fromScene
        } else other == this
    }

    /**
     * itemIndex and sessionId are not compared, so a row whose index alone changed is reported as
     * unchanged content.
     */
    override fun areContentsTheSame(other: ListItem2): Boolean {
        return if (other is HistoryListItem) {
            other.overview.collectionId == overview.collectionId &&
                    other.overview.title == overview.title &&
                    other.overview.numWatched == overview.numWatched &&
                    other.overview.numVideos == overview.numVideos &&
                    other.overview.labelNew == overview.labelNew &&
                    other.overview.labelHot == overview.labelHot &&
                    other.fromScene == fromScene
        } else other == this
    }

    override fun getChangePayload(other: ListItem2): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (other is HistoryListItem) {
            return other.overview.collectionId == overview.collectionId
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // A null collection id hashes to 0; hashing only the id keeps this consistent with equals,
        // which compares only the id.
        return overview.collectionId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "HistoryListItem(model=$overview, itemIndex=$itemIndex, sessionId=$sessionId, fromScene=$fromScene)"
    }

}
