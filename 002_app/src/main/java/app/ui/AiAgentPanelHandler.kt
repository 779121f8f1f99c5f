/*
 * Decides whether the AI agent panel appears for a feed item and, when shown, loads its assembly
 * into the host fragment's FrameLayout container.
 */
package app.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.ad.panel.TitlePanelAgentAssem

/**
 * AI Agent 面板 Handler
 *
 * 条件：AI Agent 标签非空，且 aweme 的标签中包含该标签。
 */
class AiAgentPanelHandler : TaggedPanelHandler {

    override val tag = PanelTag.AI_AGENT

    override fun shouldShow(context: PanelContext): Boolean {
        val aweme = context.commonParam.aweme
        val agentTag = TitlePanelAgentAssem.aiAgentTag
        // Checked before extraction, so a blank tag hides the panel without reading the item's
        // tags at all.
        if (agentTag.isBlank()) return false
        return AwemeTagsExtractor.extract(aweme).contains(agentTag)
    }

    override fun attachPanel(panelHost: PanelHost, container: ViewGroup) {
        // The container must be a FrameLayout, because any other ViewGroup makes this cast throw.
        val host = container as FrameLayout
        val fragment = panelHost.fragment
        AssemLoader.load(fragment) {
            add(TitlePanelAgentAssem(host)).viaVM()
        }
    }
}
