/*
 * Click handler for one emoji in a QuickDMEntranceAssem. It follows the same flow as
 * QuickDmEmojiClickListener: it records usage, then either logs analytics for story quick
 * entrances or counts taps per index and stops after the third. It then starts the send animations
 * and clears click bindings on the entrance ability. Unlike that listener, it also passes the hash
 * code of the assem's hosting fragment to the animation call, and it builds its completion object
 * with 1514 instead of 1515.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.assem.sharer.VideoExposeSharerInformationVM
import com.ss.android.ugc.aweme.feed.assem.story.QuickDMEntranceAssem
import com.ss.android.ugc.aweme.im.service.service.IQuickDmService
import kotlin.jvm.internal.AwS529S0100000_26_I1

class QuickDmEmojiClickListenerLegacy(
    val assem: QuickDMEntranceAssem,
    val emojiId: String,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val payload: String
        // This runs before the tap limit is checked, so even rejected taps are recorded in
        // EmojiCache.
        EmojiCache.getInstance().recordUsage(this.emojiId)
        if (this.assem.getEntranceType() == ChatEntranceType.TYPE_STORY_QUICK_ENTRANCE) {
            payload = this.assem.buildEmojiPayload(this.emojiId)
            val service = this.assem.getImService()
            if (service != null) {
                val quickReplyAnalytics = service.getQuickReplyAnalytics()
                if (quickReplyAnalytics != null) {
                    // A null content id becomes "". The sharer view model is read twice, once for
                    // the share source and once for the sharer id.
                    val contentId = this.assem.contentId ?: ""
                    val properties = QuickDMEntranceAssem.delegatedProperties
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
            // This is the assem's own map, so the count survives between taps. It keeps growing on
            // rejected taps, for example 4, 5, 6, and is never reset here.
            val clickCounts = this.assem.getClickCounts()
            val currentCount = this.assem.getClickCounts()[this.index] ?: 0
            clickCounts[this.index] = currentCount + 1
            val updatedCount = this.assem.getClickCounts()[this.index]
            // Only the first three taps on the same emoji are sent
            if (updatedCount != null && updatedCount > 3) {
                return
            }
            payload = this.assem.buildEmojiPayload(this.emojiId)
            this.assem.refreshAfterSend()
        }
        val quickDmService: IQuickDmService = IMServiceProvider.getInstance().getQuickDmService()
        val fragmentHolder = this.assem.getHierarchyData().fragmentHolder
        val fragment: Fragment? = fragmentHolder?.fragment
        // Null when there is no fragment holder or it holds no fragment; otherwise it is the
        // fragment's hashCode.
        val fragmentHash: Int? = if (fragmentHolder != null && fragment != null) fragment.hashCode() else null
        quickDmService.onQuickReplyEmojiSendAnimations(
            v,
            payload,
            fragmentHash,
            AwS529S0100000_26_I1(this.assem, 1514)
        )
        ExperimentManager.service.getEntranceAbility().bindClick(v, null, null)
    }
}
