/*
 * Reacts to a list of pending aids. For each entry equal to the cell's BubbleItem aid, it rebuilds
 * the cell state through LiveDataReducer, using the holder's item, the cell view model and its
 * current postStatus.
 */
package app.ui

import com.ss.android.ugc.aweme.nows.feed.ui.NowPostBaseCellAssem

/**
 * Assem State更新器 (pendingAidList更新)
 */
class PendingAidStateUpdater(
    private val assem: NowPostBaseCellAssem,
) : Function1<List<String>, Unit> {

    override fun invoke(pendingAidList: List<String>) {
        // An empty list does nothing, and a repeated matching aid applies the reducer once per
        // occurrence.
        pendingAidList.forEach { aid ->
            val bubbleItem = ParamsResolver.resolve(assem) as BubbleItem

            // 匹配当前Item的aid
            if (aid == bubbleItem.aweme.aid) {
                // 更新状态
                val reviewPassedCell = assem.cellViewModel()
                // The nullable cast lets a missing holder pass null to the reducer instead of
                // throwing.
                val cellItem = (assem.contentHolder as ItemHolder?)?.item as BubbleItem?
                val postStatus = reviewPassedCell.getState().postStatus
                reviewPassedCell.setState(
                    LiveDataReducer(
                        cellItem,
                        reviewPassedCell,
                        postStatus,
                    )
                )
            }
        }
    }

}
