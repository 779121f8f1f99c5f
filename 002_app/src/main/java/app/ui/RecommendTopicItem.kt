/*
 * List model for one recommend-topic card, built for RecyclerView diffing. The id and request id
 * identify the card. The interests list is its content and drives partial updates. For example,
 * two items with the same id and requestId but different interest lists are the same item with
 * changed contents. getChangePayload then returns the new list, so the view can rebind just the
 * topics.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreCustomTopicStruct

class RecommendTopicItem(
    val interestsList: List<ExploreCustomTopicStruct>,
    val id: Long,
    val isFirstScreen: Boolean,
    val requestId: String
) : DiffableItem5() {
    companion object {
        /**
         * Builds a copy that keeps id, isFirstScreen and requestId and swaps in the given list;
         * removal code uses it so the diff sees a content change on the same item.
         */
        fun withInterests(
            item: RecommendTopicItem,
            newInterests: List<ExploreCustomTopicStruct>
        ): RecommendTopicItem {
            return RecommendTopicItem(
                newInterests,
                item.id,
                item.isFirstScreen,
                item.requestId
            )
        }
    }

    /**
     * isFirstScreen is not compared here, so a change to that flag alone is not treated as a
     * content change.
     */
    override fun areContentsTheSame(other: ListItem2): Boolean {
        if (other !is RecommendTopicItem) return false
        return id == other.id &&
            interestsList == other.interestsList &&
            requestId == other.requestId
    }

    override fun areItemTheSame(other: ListItem2): Boolean {
        if (other !is RecommendTopicItem) return false
        return id == other.id && requestId == other.requestId
    }

    /**
     * Unlike the diff checks, equals and hashCode cover all four fields, including isFirstScreen.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendTopicItem) return false
        if (id != other.id) return false
        if (requestId != other.requestId) return false
        if (isFirstScreen != other.isFirstScreen) return false
        if (interestsList != other.interestsList) return false
        return true
    }

    override fun getChangePayload(other: ListItem2): Any? {
        if (other !is RecommendTopicItem) return null
        return if (other.interestsList != interestsList) {
            // The payload carries the other item's list, which is the new state during a diff.
            InterestsChangePayload(other.interestsList)
        } else {
            null
        }
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + requestId.hashCode()
        result = result * 31 + isFirstScreen.hashCode()
        result = result * 31 + interestsList.hashCode()
        return result
    }

    override fun toString(): String {
        // The builder is taken from a shared pool and handed back by release, which also yields
        // the string.
        val sb = StringBuilderUtils.acquire()
        sb.append("ExploreRecommendTopicItem(")
        sb.append("id=").append(id)
        sb.append(", requestId=").append(requestId)
        sb.append(", isFirstScreen=").append(isFirstScreen)
        sb.append(", interestsList=$interestsList")
        sb.append(')')
        return StringBuilderUtils.release(sb)
    }
}
