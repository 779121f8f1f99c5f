/*
 * Click handler for one emoji in a QuickDMEntranceAssemV2. It records the emoji's use and builds a
 * payload through the assem. It then hands the tapped view and the payload to the quick DM
 * service, which plays the send animations. Story quick entrances log an analytics event, while
 * other entrance types count taps per index instead. Finally it calls bindClick with null handlers
 * on the experiment's entrance ability.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.assem.sharer.VideoExposeSharerInformationVM
import com.ss.android.ugc.aweme.feed.assem.story.QuickDMEntranceAssemV2
import kotlin.jvm.internal.AwS529S0100000_26_I1

class QuickDmEmojiClickListener(
    val assem: QuickDMEntranceAssemV2,
    val emojiId: String,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val payload: String
        // Usage is recorded before any branch, so a tap rejected by the limit below still counts
        // in EmojiCache.
        EmojiCache.getInstance().recordUsage(this.emojiId)
        if (this.assem.getEntranceType() == ChatEntranceType.TYPE_STORY_QUICK_ENTRANCE) {
            payload = this.assem.buildEmojiPayload(this.emojiId)
            val service = this.assem.getImService()
            if (service != null) {
                val quickReplyAnalytics = service.getQuickReplyAnalytics()
                if (quickReplyAnalytics != null) {
                    // A missing content id is logged as an empty string; the sharer id and share
                    // source both come from the sharer info view model.
                    val contentId = this.assem.contentId ?: ""
                    val properties = QuickDMEntranceAssemV2.delegatedProperties
                    val shareFrom = (this.assem.sharerInfoDelegate.getValue(this.assem, properties[0])
                            as VideoExposeSharerInformationVM).getShareFrom()
                    quickReplyAnalytics.logEmojiSend(
                        (this.assem.sharerInfoDelegate.getValue(this.assem, properties[0])
                                as VideoExposeSharerInformationVM).getSharerId(),
                        contentId,
                        "emoji",
                        shareFrom
                    )
                }
            }
        } else {
            val clickCounts = this.assem.getClickCounts()
            val currentCount = this.assem.getClickCounts()[this.index] ?: 0
            // The counter starts at 0 when absent, so the first tap stores 1. A fourth tap stores
            // 4 and returns before any payload or animation.
            clickCounts[this.index] = currentCount + 1
            val updatedCount = this.assem.getClickCounts()[this.index]
            // Only the first three taps on the same emoji are sent
            if (updatedCount != null && updatedCount > 3) {
                return
            }
            payload = this.assem.buildEmojiPayload(this.emojiId)
            this.assem.refreshAfterSend()
        }
        IMServiceProvider.getInstance().getQuickDmService()
            .onQuickReplyEmojiSendAnimations(v, payload, null, AwS529S0100000_26_I1(this.assem, 1515))
        ExperimentManager.service.getEntranceAbility().bindClick(v, null, null)
    }
}
