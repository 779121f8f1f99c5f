/*
 * Chooses the panel setup for panels whose context name is "Landscape": isMatch makes that test,
 * and configure attaches a LandscapePanelConfigurator to the host's lifecycle.
 */
package com.ss.android.ugc.aweme.feed.landscape.component.configuration

import app.ui.AssemHost
import app.ui.LandscapePanelConfigurator
import app.ui.LifecycleBinder
import app.ui.PanelContext
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent
import com.ss.android.ugc.feed.platform.panel.IPanelConfigurationProtocol

class LandscapeFeedPanelConfiguration : IPanelConfigurationProtocol {

    override fun configure(component: AssemHost) {
        // The cast throws ClassCastException if the host is not a BasePanelUIComponent.
        val panelComponent = component as BasePanelUIComponent
        LifecycleBinder.attach(panelComponent, LandscapePanelConfigurator(panelComponent))
    }

    override fun isMatch(context: PanelContext): Boolean {
        return context.panelName == "Landscape"
    }

}
