/*
 * Serves cards named exactly "TakoLinkFlow": createCard wraps the template context in a
 * TakoLinkFlowCard, and the Assem component comes from the TakoLinkFlowAssem class through
 * ClassRefs.assemOf; release is a no-op.
 */
package app.ui

import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext
import com.ss.android.ugc.aweme.tako.botpage.components.linkflow.TakoLinkFlowAssem

/**
 * NimbleCard 工厂：根据 CardName 决定是否由本工厂负责创建 Card，
 * 并提供对应的 Assem 组件。
 */
class TakoLinkFlowFactory : NimbleCardFactory {
    override fun accepts(cardName: String): Boolean = cardName == "TakoLinkFlow"

    override fun createCard(context: NimbleTemplateContext): JsonRewriter =
        TakoLinkFlowCard(context)

    override fun getAssemComponent(): AssemComponent = ClassRefs.assemOf(TakoLinkFlowAssem::class.java)

    override fun release() {}
}
