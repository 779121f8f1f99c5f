/*
 * Applies a comment-count change to a comment assem. For a non-null event of type 14 whose param
 * equals the held BubbleItem's aid, it writes the count into the aweme statistics and then pushes
 * a NowCommentUpdater state.
 */
package app.ui

import com.ss.android.ugc.aweme.nows.interaction.assem.NowCommentAssem

/**
 * 评论Assem UI更新
 */
class CommentCountUpdater : Function2<NowCommentAssem, VideoEvent?, Unit> {

    override fun invoke(
        assem: NowCommentAssem,
        event: VideoEvent?,
    ) {
        if (event != null && event.type == 14) {
            val bubbleItem = (assem.contentHolder as ItemHolder?)?.item as BubbleItem
            if (event.param == bubbleItem.aweme.aid) {
                // 更新Aweme
                bubbleItem.aweme.statistics.commentCount = event.count
                // 更新State
                val vm = assem.commentViewModel()
                val awemeData = bubbleItem.aweme
                vm.setState(NowCommentUpdater(vm, awemeData))
            }
        }
    }

}
