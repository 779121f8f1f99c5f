/*
 * Handles a NowPostEvent for a collection list, but only when AwemeUtils.isSelf holds for the
 * list's CollectionListItem. For action 1, the post with the event's aid is dropped from the
 * collect content, its counts and digests, and the list model. If the list ends up empty, the
 * author's posts are cleared from NowPostManager. Otherwise the list is refreshed through
 * CollectionRefreshCallback.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.nows.feed.ui.other.collection.NowOtherCollectionListAssem

/**
 * 刷新收藏列表数据并更新Assem状态
 */
class CollectionItemRemover(private val assem: NowOtherCollectionListAssem) :
    Function1<NowPostEvent, Unit> {

    override fun invoke(event: NowPostEvent) {
        if (!AwemeUtils.isSelf((ParamsResolver.resolve(assem) as CollectionListItem).aweme)) return

        val aid = event.aid
        if (event.action == 1) {
            val model = assem.listViewModel()

            // 对应的Item
            val index = model.pageData.collectContent.items.indexOfFirst {
                (it as BubbleItem).aweme.aid == aid
            }
            // An aid not found in items skips the removal but still falls through to the refresh
            // below.
            if (index >= 0) {
                // 删除数据
                val collectContent = model.pageData.collectContent
                collectContent.collecterCount -= 1
                collectContent.allCount -= 1
                collectContent.items =
                    collectContent.items.filter { (it as BubbleItem).aweme.aid != aid }
                // itemDigests loses the entry at the index found in items before filtering, so the
                // two lists stay aligned only if they share the same order.
                collectContent.itemDigests.removeAt(index)
                // 更新State
                model.setState(DecrementOffsetReducer())
                // 删除Item
                var collecterCount = model.listGetAll()?.size ?: 0
                val listItem = model.listGetAll()?.firstOrNull {
                    (it as BubbleItem).aweme.aid == aid
                }
                // collecterCount is the list size before removal. For example, 3 items with a
                // match leave 2 and the list refreshes, while 1 item with a match leaves 0, which
                // clears the author's posts and skips the refresh.
                if (listItem != null) {
                    model.listRemoveItem(listItem)
                    collecterCount -= 1
                }
                // 列表为空时
                if (collecterCount <= 0) {
                    // A null result from listGetAll also counts as empty and reaches this point.
                    NowPostManager.instance.removeAuthorPosts(
                        (ParamsResolver.resolve(assem) as CollectionListItem).aweme.authorUid
                    )
                    return
                }
            }

            VmAccessors.withState(
                assem.listViewModel(),
                CollectionRefreshCallback(assem)
            )
        }
    }

}
