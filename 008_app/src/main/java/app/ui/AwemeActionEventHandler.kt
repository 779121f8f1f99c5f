/*
 * Removes a post from NowPostManager when a NowPostEvent with action 1 carries the same aid as the
 * BubbleItem resolved from the assem.
 */
package app.ui

import com.ss.android.ugc.aweme.nows.feed.ui.NowPostBaseCellAssem

/**
 * 事件处理器
 */
class AwemeActionEventHandler(
    private val assem: NowPostBaseCellAssem,
) : Function1<NowPostEvent, Unit> {

    override fun invoke(event: NowPostEvent) {
        val bubbleItem = ParamsResolver.resolve(assem) as BubbleItem

        // Any other action value, or an aid from another post, leaves everything unchanged.
        val isDeleted = event.aid == bubbleItem.aweme.aid
                && event.action == 1
        if (isDeleted) {
            NowPostManager.instance.removePost((ParamsResolver.resolve(assem) as BubbleItem).aweme)
        }
    }

}
