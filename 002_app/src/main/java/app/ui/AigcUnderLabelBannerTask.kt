/*
 * Applies a Boolean outcome to the item's AIGC and moderation fields, then dispatches a banner
 * state event from the main dispatcher inside the assem's lifecycle scope. A true outcome takes
 * its own path that runs a follow-up callback after the dispatch and returns early. Every other
 * case, including a null item, falls through to a single plain dispatch.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerProtocol
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.aigc.AIGCUnderLabelBannerAssem
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AigcUnderLabelBannerTask(val protocol: FeedCommonBannerProtocol, val assem: AIGCUnderLabelBannerAssem) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        val aweme = protocol.itemParams.aweme
        if (aweme != null) {
            if (result) {
                aweme.aigcInfo?.setAIGCLabelType(1)
                aweme.moderationAigcInfo?.setCreatorGuidanceStatus(2)
                aweme.moderationAigcInfo?.setModerationUserLabelStatus(10)
                val param = EventParamFactory.create(11, "Feed", null, "aigc_underlabel_banner")
                val onDispatched = AwS537S0100000_34_I1(assem, 930)
                assem.lifecycleScope.launch(Dispatchers.Main.immediate) {
                    assem.dispatchState(param)
                    onDispatched.invoke()
                }
                // Returning here keeps the shared dispatch below from firing a second event.
                return
            } else {
                aweme.moderationAigcInfo?.setCreatorGuidanceStatus(2)
            }
        }
        val param = EventParamFactory.create(11, "Feed", null, "aigc_underlabel_banner")
        assem.lifecycleScope.launch(Dispatchers.Main.immediate) {
            assem.dispatchState(param)
        }
    }
}
