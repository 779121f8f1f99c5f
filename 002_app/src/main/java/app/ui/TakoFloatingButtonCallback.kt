package app.ui

import com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui.BaseTakoFloatingButtonAssem
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AwS10S0000001_33_I1

class TakoFloatingButtonCallback(val assem: BaseTakoFloatingButtonAssem) : PanelMoveListener {
    override fun onSettle(x: PanelMoveEvent) {
        val data = assem.obtainViewModel()
        val yOffset = if (x.showButton) { data.offsetY + x.offset } else data.offsetX
        val scale = if (x.showButton) { data.bottomPadding } else 0f

        data.setStateImmediate(AwS10S0000001_33_I1(yOffset, 4))
        data.setStateImmediate(AwS10S0000001_33_I1(scale, 3))
        data.animating = x.showButton

        if (TakoToolTipGate.isTakoEnabled()) {
            if (x.showButton) {
                data.setExpanded(true)
            } else {
                data.setExpanded(false)
            }
        }

        if (TakoGuideExperiment.isEnabled() && x.showButton && SearchGuideHelper.shouldShowGuide()) {
            data.setStateImmediate(AFwS207S0000000_33_I1.`get$arr$`(536))
        }
        if (TakoGuideExperiment.isEnabled() && !x.showButton) {
            data.setStateImmediate(AFwS207S0000000_33_I1.`get$arr$`(535))
        }

        data.pendingExpand = false
    }

    override fun onPrepare(x: PanelMoveEvent) {
        val data = assem.obtainViewModel()
        data.pendingExpand = true
        data.lastAlpha = if (x.showButton) { data.offsetY + x.offset } else data.offsetX
        data.scale = if (x.showButton) { data.bottomPadding } else 0f
        data.animating = x.showButton

        if (TakoGuideExperiment.isEnabled() && !x.showButton) {
            data.setStateImmediate(AFwS207S0000000_33_I1.`get$arr$`(535))
        }

        if (TakoToolTipGate.isTakoEnabled()) {
            if (x.showButton) {
                data.setExpanded(true)
            } else {
                data.setExpanded(false)
            }
        }
    }

    override fun onStart(startYEndBottomPadding: PanelMoveEvent) {
        assem.prepareMove()
        val data = assem.obtainViewModel()
        val startTranslationY = assem.buttonView?.translationY ?: 0f
        val endTranslationY = assem.buttonView?.translationX ?: 0f
        val showButtonFlag = startYEndBottomPadding.showButton
        data.startAlpha = if (showButtonFlag) -startTranslationY else data.offsetX
        data.endAlpha = if (showButtonFlag) -endTranslationY else 0f
    }

    override fun onProgress(p: Float) {
        val data = assem.obtainViewModel()
        val lastAlpha = data.startAlpha * (1 - p) + data.lastAlpha * p
        val scale = data.endAlpha * (1 - p) + data.scale * p
        data.setStateImmediate(AwS10S0000001_33_I1(lastAlpha, 4))
        data.setStateImmediate(AwS10S0000001_33_I1(scale, 3))
    }
}
