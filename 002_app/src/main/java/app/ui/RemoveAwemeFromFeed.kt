/*
 * Removes every feed entry for one video id when invoked with the feed state. It first removes
 * matching AwemeItem5 rows from the view model. It then deletes the id from ExploreMetadataCache's
 * current list and saves it, and finally strips the id from the aweme lists inside recommend-topic
 * cards.
 */
package app.ui

import android.os.Build
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.explore.data.ExploreMetadataCache
import com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel
import kotlin.jvm.internal.AwS399S0200000_34_I1

class RemoveAwemeFromFeed(
    val viewModel: ExploreFeedListViewModel,
    val aid: String?
) : Function1<ExploreFeedState, Unit> {
    override fun invoke(feedState: ExploreFeedState) {
        val items = feedState.adapter.items ?: return
        val indexesToRemove = mutableListOf<Int>()
        for (i in items.indices) {
            val item = ListProtector.get(items, i)
            val itemAid = if (item is AwemeItem5) {
                item.aweme?.aid
            } else null
            if (itemAid == aid) {
                // Each index is inserted at the front, so the list ends up in descending order.
                // Matches at 1 and 4 give [4, 1], and removing 4 first keeps index 1 valid.
                ListProtector.add(indexesToRemove, 0, i)
            }
        }
        for (j in indexesToRemove.indices) {
            viewModel.listRemoveItemAt(ListProtector.get(indexesToRemove, j))
        }

        // 同步删除 ExploreMetadataCache 中缓存的该 aid
        if (aid != null) {
            try {
                val currentList = ExploreMetadataCache.currentList
                if (currentList != null) {
                    // removeIf needs API level 24, so older devices take the firstOrNull path,
                    // which removes one matching entry.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        currentList.items?.removeIf { it.aweme?.aid == aid }
                    } else {
                        currentList.items?.firstOrNull { it.aweme?.aid == aid }?.let {
                            currentList.items?.remove(it)
                        }
                    }
                    // The edited list is saved back without prefetch, and it is flushed
                    // immediately only when idle preloading is enabled.
                    ExploreMetadataCache.saveExploreAwemeList(PrefetchType.NO_PREFETCH.value, currentList)
                    if (IdlePreloadConfigs.isEnabled()) {
                        ExploreMetadataCache.flushExploreAwemeList()
                    }
                }
            } catch (e: Throwable) { /* best-effort */ }
        }

        // Remove the aid from the topic lists of recommend-topic items.
        removeAwemeFromTopics(viewModel, aid)
    }

    private fun removeAwemeFromTopics(model: ExploreFeedListViewModel, targetAid: String?) {
        // The topic cleanup runs only when custom feeds are enabled and a concrete id is given.
        if (!ExploreFeatureGate.isCustomFeedEnabled() || targetAid == null) return
        // One flag is shared across every item visited through withState.
        val ref = BooleanRef()
        val removeFromTopic = RemoveAwemeFromTopics(ref, model, targetAid)
        val rule = AwS399S0200000_34_I1(model, removeFromTopic, 122)
        model.withState(rule)
    }
}
