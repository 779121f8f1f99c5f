/*
 * Configures detail panels keyed DETAIL_SERIES_INNER_FEED, since matchesPanelKey delegates to
 * isSeriesInnerFeed. configure binds a lifecycle listener to every component it receives. When
 * DramaLlpFlag is enabled and the component is the root panel, it also registers a
 * SeriesPipListener on the panel listener.
 */
package com.ss.android.ugc.aweme.series.innerfeed

import app.ui.AssemClass
import app.ui.ComponentLifecycleListener
import app.ui.DramaLlpFlag
import app.ui.LifecycleBinder
import app.ui.PanelContext
import app.ui.PipServiceHolder
import app.ui.SeriesPipListener
import com.ss.android.ugc.aweme.detail.component.DetailPanelConfiguration
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent
import com.ss.android.ugc.feed.platform.panel.RootPanelComponent

class SeriesInnerFeedConfiguration : DetailPanelConfiguration() {

    override fun isSeriesInnerFeed(panelContext: PanelContext): Boolean {
        return panelContext.key == "DETAIL_SERIES_INNER_FEED"
    }

    override fun matchesPanelKey(panelContext: PanelContext): Boolean =
        isSeriesInnerFeed(panelContext)

    override fun configure(component: BasePanelUIComponent<*>) {
        LifecycleBinder.bind(component, ComponentLifecycleListener(component))

        if (DramaLlpFlag.isEnabled() && component is RootPanelComponent) {
            // The safe cast yields null when the held service is not an AssemClass, and the
            // listener is still built with that null.
            val pipComponent = PipServiceHolder.INSTANCE.value.service as? AssemClass
            val seriesPipListener = SeriesPipListener(pipComponent)

            // If the root component has no panelListener, the registration is skipped.
            component.panelListener?.register(seriesPipListener)
        }
    }
}
