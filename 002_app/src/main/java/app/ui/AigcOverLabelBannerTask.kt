/*
 * Reacts to a Boolean outcome for the item in the banner protocol's params by rewriting its AIGC
 * and moderation fields; a true outcome also looks up the bottom label container ability on this
 * assem's host and makes the AIGC bottom label's view visible. A state event is dispatched at the
 * end of every call.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.FeedCommonBannerProtocol
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.aigc.AIGCOverLabelBannerAssem
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.VideoBottomLabelContainerAbility
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.label.AIGCBottomLabelTriggerAssem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AigcOverLabelBannerTask(val protocol: FeedCommonBannerProtocol, val assem: AIGCOverLabelBannerAssem) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        val aweme = protocol.itemParams.aweme
        if (aweme != null) {
            if (result) {
                aweme.aigcInfo?.setAIGCLabelType(0)
                aweme.moderationAigcInfo?.setCreatorGuidanceStatus(2)
                aweme.moderationAigcInfo?.setModerationUserLabelStatus(101)
                // Any failure in the lookup is swallowed so the state dispatch below still runs.
                try {
                    val ability = AbilityLocator.locate(
                        AbilityLocator.hostOf(assem),
                        VideoBottomLabelContainerAbility::class.java,
                        null
                    )
                    if (ability != null) {
                        val protocol = ability.priorityList.firstOrNull {
                            it.componentId() == "bottom_tag_container_bottom_label_aigc"
                        }
                        // The view change is posted on the main dispatcher, running at once when
                        // already on the main thread, within this assem's lifecycle scope.
                        if (protocol != null && protocol is AIGCBottomLabelTriggerAssem) {
                            val view = protocol.view4
                            assem.lifecycleScope.launch(Dispatchers.Main.immediate) {
                                ViewUtils2.applyVisibility(0, view)
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            } else {
                aweme.moderationAigcInfo?.setCreatorGuidanceStatus(2)
            }
        }
        // Runs synchronously for a null item and for both outcomes, unlike the under-label task,
        // which dispatches from a coroutine.
        assem.dispatchState(EventParamFactory.create(11, "Feed", null, "aigc_overlabel_banner"))
    }
}
