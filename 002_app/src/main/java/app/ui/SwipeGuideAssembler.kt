package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.ecommerce.ug.mixfeed.config.ECMixFeedExperiment
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent
import kotlin.jvm.internal.AFwS205S0000000_32_I1

class SwipeGuideAssembler(
    val guideComponent: BasePanelUIComponent
) : Function1<Assembler, Unit> {

    override fun invoke(receiver: Assembler) {
        val config = ECMixFeedExperiment.configLazy.value
        val showGuide = config.showSwipeGuide
        if (showGuide) {
            receiver.registerLazyAssem(guideComponent, AFwS205S0000000_32_I1.`get$arr$`(0xc2))
        }
    }
}
