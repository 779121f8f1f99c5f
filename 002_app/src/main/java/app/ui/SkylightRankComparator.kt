/*
 * Orders top-list entries by rank, highest first, by finding each compared object's skylight item
 * through its entityId and asking the repo's rank calculator for that item's rank.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.widget.multi.InboxHorizontalTopListCombinePod
import com.ss.android.ugc.aweme.bean.MixRankSkylightItem

class SkylightRankComparator<T>(
    val pod: InboxHorizontalTopListCombinePod?,
    val podUpdater: MixRankPodUpdater,
    val repoName: String?,
) : Comparator<Any> {

    private fun List<MixRankSkylightItem>.calculate(entityId: Any?): MixRankSkylightItem? {
        // Linear search returning the first item whose entityId equals the argument, or null.
        return this.find { skylightItem ->
            skylightItem.entityId == entityId
        }
    }

    override fun compare(o1: Any?, o2: Any?): Int {
        // The second argument's rank comes first, so higher ranks sort first.
        val rank1 = pod?.mixRankSkylightData?.skylightItems?.calculate(o2)?.let {
            SkylightRepo.instance.getRankCalculator()
                .getRank(it.bizData?.skylightStory?.aweme, it.bizGroup, repoName.orEmpty())
        } ?: Int.MAX_VALUE
        val rank2 = pod?.mixRankSkylightData?.skylightItems?.calculate(o1)?.let {
            SkylightRepo.instance.getRankCalculator()
                .getRank(it.bizData?.skylightStory?.aweme, it.bizGroup, repoName.orEmpty())
        } ?: Int.MAX_VALUE

        // E.g. o1 rank 3 and o2 rank 8 give compareValues(8, 3) > 0, so o2 goes first.
        return compareValues(rank1, rank2)
    }
}
