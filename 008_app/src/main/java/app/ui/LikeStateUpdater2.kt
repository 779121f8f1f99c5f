/*
 * Passes a DiggEvent's count and state to the like view model, but only when its aid matches the
 * assem's BubbleItem. A null event is ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.nows.interaction.assem.NowLikeAssem

/**
 * 点赞功能更新
 */
class LikeStateUpdater2 : Function2<NowLikeAssem, DiggEvent?, Unit> {

    override fun invoke(
        assem: NowLikeAssem,
        diggEvent: DiggEvent?,
    ) {
        if (diggEvent == null) return
        val bubbleItem = (assem.contentHolder as ItemHolder?)?.item as BubbleItem
        // 更新点赞状态
        if (bubbleItem.aweme.aid == diggEvent.aid) {
            assem.likeViewModel().updateDigg(diggEvent.diggCount, diggEvent.diggState)
        }
    }
}
