/*
 * Removes one topic, matched on both id and name, from a recommend-topic card. A card with four or
 * fewer topics is removed entirely. Otherwise the topic at index 4 is moved into the removed slot,
 * so [A,B,C,D,E,F] with B removed becomes [A,E,C,D,F].
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel

class RemoveTopicFromFeed(
    val viewModel: ExploreFeedListViewModel,
    val topicId: Long,
    val topicName: String
) : Function2<Int, DiffableItem5, Unit> {
    override fun invoke(itemIndex: Int, item: DiffableItem5) {
        if (item !is RecommendTopicItem) return
        val interests = item.interestsList
        val updated = ArrayList(interests)
        for ((idx, topic) in updated.withIndex()) {
            // Only the first topic that matches is handled, because every branch inside returns.
            if (topic.topicId == topicId && topic.topicName == topicName) {
                if (idx !in updated.indices) return
                if (updated.size <= 4) {
                    viewModel.listRemoveItemAt(itemIndex)
                    return
                }
                val replacement = ListProtector.remove(updated, 4)
                ListProtector.set(updated, idx, replacement)
                viewModel.listSetItemAt(itemIndex, RecommendTopicItem.withInterests(item, updated))
                return
            }
        }
    }
}
