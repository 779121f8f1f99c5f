/*
 * Adds ExploreCardPlayAttributionComponentFactory to the panel registry at order 0, and only for
 * panels whose scene is exactly "DETAIL".
 */
package com.ss.android.ugc.aweme.mob

import app.ui.ExploreCardPlayAttributionComponentFactory
import app.ui.PanelComponentRegistry
import app.ui.PanelContext
import com.ss.android.ugc.feed.platform.panel.IPanelComponentRegistrar

class ExploreCardPlayAttributionComponentRegistrar : IPanelComponentRegistrar {
    override fun registerComponents(registry: PanelComponentRegistry) {
        registry.add(ExploreCardPlayAttributionComponentFactory())
    }

    override fun getOrder(): Int {
        return 0
    }

    override fun isApplicable(panelContext: PanelContext): Boolean {
        // The comparison is case-sensitive, so any other scene string skips this registrar
        // entirely.
        return panelContext.scene == "DETAIL"
    }
}
