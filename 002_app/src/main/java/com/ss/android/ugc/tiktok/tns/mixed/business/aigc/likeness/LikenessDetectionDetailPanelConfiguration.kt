/*
 * Applies only to panel contexts tagged "DETAIL_LIKENESS_DETECTION", and for those it loads assems
 * into the component with a new state holder.
 */
package com.ss.android.ugc.tiktok.tns.mixed.business.aigc.likeness

import app.ui.AssemLoader
import app.ui.AssemStateHolder
import app.ui.PanelContext
import com.ss.android.ugc.aweme.detail.component.DetailPanelConfiguration
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent

class LikenessDetectionDetailPanelConfiguration : DetailPanelConfiguration() {

    /**
     * Delegates to matches, so both checks always agree.
     */
    override fun isApplicable(panelContext: PanelContext): Boolean {
        return matches(panelContext)
    }

    override fun matches(panelContext: PanelContext): Boolean {
        return panelContext.tag == "DETAIL_LIKENESS_DETECTION"
    }

    override fun configure(component: BasePanelUIComponent) {
        AssemLoader.load(component, AssemStateHolder(component))
    }

}
