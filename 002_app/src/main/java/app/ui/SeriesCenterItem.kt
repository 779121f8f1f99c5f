/*
 * Wraps a short-drama overview as a series center row with a random client id made at
 * construction, so two items built from the same overview are never the same row. Identity, equals
 * and hashCode all combine the collection id with the client id. Content checks add the title, the
 * counts, the labels, the index and the insertion flags, and no change payload is given.
 */
package app.ui

import com.ss.android.ugc.aweme.minidrama.common.component.model.ShortDramaOverview
import java.util.UUID

class SeriesCenterItem(
    val model: ShortDramaOverview,
    val itemIndex: Int,
    val sessionId: String
) : ListItem2 {

    /**
     * This field, isForcedInsertion, showPersonalizedTag and forcedInsertionFrom keep these
     * initial values in every instance, so their comparisons below always match.
     */
    val isSafe: Boolean = false
    /**
     * A new id is made per instance, so rebuilding items for the same data yields rows the differ
     * treats as different.
     */
    val clientId: String = UUID.randomUUID().toString()
    val isForcedInsertion: Boolean = false
    val showPersonalizedTag: Boolean = false
    val forcedInsertionFrom: String? = null

    override fun areItemTheSame(other: ListItem2): Boolean {
        return if (other is SeriesCenterItem) {
            other.model.collectionId == model.collectionId && other.clientId == clientId
        } else other == this
    }

    override fun areContentsTheSame(other: ListItem2): Boolean {
        return if (other is SeriesCenterItem) {
            // Unlike HistoryListItem, itemIndex is compared here, so a shift in position counts as
            // a content change.
            other.clientId == clientId
                    && other.model.collectionId == model.collectionId
                    && other.model.title == model.title
                    && other.model.numWatched == model.numWatched
                    && other.model.numVideos == model.numVideos
                    && other.model.labelNew == model.labelNew
                    && other.itemIndex == itemIndex
                    && other.model.labelHot == model.labelHot
                    && other.isForcedInsertion == isForcedInsertion
                    && other.showPersonalizedTag == showPersonalizedTag
                    && other.forcedInsertionFrom == forcedInsertionFrom
        } else other == this
    }

    override fun getChangePayload(other: ListItem2): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (other is SeriesCenterItem) {
            return other.model.collectionId == model.collectionId
                    && other.clientId == clientId
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // Combines the two fields that equals compares, using the 31 multiplier; a null collection
        // id contributes 0.
        return (model.collectionId?.hashCode() ?: 0) * 31 + clientId.hashCode()
    }

    override fun toString(): String {
        return "SeriesCenterItem(" +
                "clientId=" +
                "$clientId, " +
                "model=$model, " +
                "itemIndex=" +
                "$itemIndex, " +
                "sessionId=" +
                "$sessionId, " +
                "isSafe=" +
                "$isSafe, " +
                "isForcedInsertion=" +
                "$isForcedInsertion, " +
                "showPersonalizedTag=" +
                "$showPersonalizedTag, " +
                "forcedInsertionFrom=" +
                "$forcedInsertionFrom" +
                ")"
    }

}
