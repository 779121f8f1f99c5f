package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.aigc.AIGCUnderLabelBannerAssem
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.VideoBottomLabelContainerAbility
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.label.AIGCBottomLabelTriggerAssem
import kotlin.jvm.internal.AFwS159S0000000_34_I1
import kotlinx.coroutines.CoroutineScope

class AigcBottomLabelViewStateCoroutine(val ability: VideoBottomLabelContainerAbility, val assem: AIGCBottomLabelTriggerAssem, val assem1: AIGCUnderLabelBannerAssem, val view: View) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): Any? {
        val traceTag = "AIGCUnderLabelBannerAssem@796f.updateAIGCBottomLabelViewState$1"
        TraceLogger.begin(traceTag)
        val view = ability.protocol.labelView
        if (assem.canBind(AssemItemHelper.getItem(assem1) as VideoItemParams)) {
            assem.onBind(AssemItemHelper.getItem(assem1) as VideoItemParams)
        } else {
            assem.resetState(assem, AFwS159S0000000_34_I1.`get$arr$`(291), AFwS159S0000000_34_I1.`get$arr$`(292))
        }
        if (this.view.visibility == 0) {
            ViewUtils2.applyVisibility(0, view)
        }
        TraceLogger.end(traceTag)
        return Unit
    }
}
