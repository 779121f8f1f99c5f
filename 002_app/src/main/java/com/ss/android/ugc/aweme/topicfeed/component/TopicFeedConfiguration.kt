/*
 * Registers a panel binder for each configured component and claims only panel contexts whose page
 * name is exactly "Topic"; a null context never matches.
 */
package com.ss.android.ugc.aweme.topicfeed.component

import app.ui.PanelBinderLambda
import app.ui.PanelBindings
import app.ui.PanelContext

import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent
import com.ss.android.ugc.feed.platform.panel.CommonPanelConfiguration

class TopicFeedConfiguration : CommonPanelConfiguration() {

    override fun configure(component: BasePanelUIComponent) {
        PanelBindings.registerBinding(component, PanelBinderLambda(component))
    }

    override fun matches(panelContext: PanelContext?) = panelContext?.pageName == "Topic"
}
