/*
 * Attaches a LiveSingleFeedComponent to panels whose context tab name is "Live", the tag
 * LiveTabProtocol uses; a null context never matches.
 */
package com.ss.android.ugc.aweme.toptab.component

import app.ui.PanelContext
import app.ui.applyGlobal

import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent
import com.ss.android.ugc.feed.platform.panel.CommonPanelConfiguration

class LiveSingleFeedConfiguration : CommonPanelConfiguration() {
    override fun matchesTab(panelContext: PanelContext?): Boolean {
        return panelContext?.tabName == "Live"
    }

    override fun configure(component: BasePanelUIComponent) {
        component.applyGlobal { LiveSingleFeedComponent() }
    }
}
