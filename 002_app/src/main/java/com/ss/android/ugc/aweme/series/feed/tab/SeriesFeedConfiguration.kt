/*
 * Panel configuration matched to the panel type "Series". configure always runs the common layout
 * assembler. Only for root panels, and only when the root panel switch is on, it also attaches a
 * feed listener and registers a callback.
 */
package com.ss.android.ugc.aweme.series.feed.tab

import X.FeedPanelListener
import X.LifecycleBinder
import X.PanelAssemblerInit
import X.PanelCallback
import X.PanelContext
import X.PanelRegistrar
import com.ss.android.ugc.aweme.minidrama.ab.IDramaLLPConfigService
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent
import com.ss.android.ugc.feed.platform.panel.CommonPanelConfiguration
import com.ss.android.ugc.feed.platform.panel.RootPanelComponent

/**
 * 短剧 tab 的面板配置。
 */
class SeriesFeedConfiguration : CommonPanelConfiguration() {
    override fun configure(ui: BasePanelUIComponent) {
        // 统一 ui 布局装配
        LifecycleBinder.assemble(ui, PanelAssemblerInit(ui))

        // 开关打开时为根面板注册监听与回调
        if (IDramaLLPConfigService.instance.isRootPanelOptEnabled() && ui is RootPanelComponent) {
            val listener = FeedPanelListener()
            // If rootListener is null the listener is not added, but the callback below is still
            // registered.
            ui.rootListener?.add(listener)
            PanelRegistrar.register(ui, PanelCallback())
        }
    }

    override fun isMatch(context: PanelContext?) = context?.panelType == "Series"
}
