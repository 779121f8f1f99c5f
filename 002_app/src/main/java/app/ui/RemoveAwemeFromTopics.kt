/*
 * Strips one video id from the topics of a recommend-topic card. Only the first four topics are
 * examined, and each loses at most one matching entry. Matching topics are rebuilt as copies with
 * the shortened list, and the card is replaced in the view model when the shared flag is set.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.explore.data.ExploreCustomTopicStruct
import com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel

class RemoveAwemeFromTopics(
    val removedFlag: BooleanRef,
    val viewModel: ExploreFeedListViewModel,
    val aid: String?
) : Function2<Int, DiffableItem5, Unit> {
    override fun invoke(imageIndex: Int, item: DiffableItem5) {
        if (item !is RecommendTopicItem) return
        val originalTopics = item.interestsList
        // The interests list and each aweme list are copied rather than edited, so the old item
        // keeps its contents and the diff can detect the change.
        val updatedTopics = ArrayList(originalTopics)
        for (i in 0 until 4) {
            if (i !in updatedTopics.indices) continue
            val topic = ListProtector.get(updatedTopics, i) as ExploreCustomTopicStruct
            val awemeList = topic.topicAwemes ?: continue
            val newAwemes = ArrayList(awemeList)
            for ((idx, aweme) in newAwemes.withIndex()) {
                if (aweme.getAid() == aid) {
                    if (idx in newAwemes.indices) {
                        removedFlag.element = true
                        ListProtector.remove(newAwemes, idx)
                        val updated = topic.copy(
                            topic.topicId,
                            topic.topicName,
                            topic.relatedItemsCount,
                            newAwemes
                        )
                        ListProtector.set(updatedTopics, i, updated)
                    }
                    // Only the first matching entry in a topic is removed.
                    break
                }
            }
        }
        // The flag is never cleared in this class, so once it is set by one item, every later item
        // visited with the same instance is also rewritten.
        if (removedFlag.element) {
            viewModel.listSetItemAt(imageIndex, RecommendTopicItem.withInterests(item, updatedTopics))
        }
    }
}
