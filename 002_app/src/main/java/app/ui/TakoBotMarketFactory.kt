/*
 * Builds a TakoBotMarketCard from the template context when the name matches; release has no state
 * to free.
 */
package app.ui

import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext

/**
 * NimbleCard 工厂：根据 CardName 决定是否由本工厂负责创建 Card，
 * 不提供 Assem 组件。
 */
class TakoBotMarketFactory : NimbleCardFactory {
    /**
     * Exact, case-sensitive match; every other name is rejected.
     */
    override fun accepts(cardName: String): Boolean = cardName == "TakoBotMarket"

    override fun createCard(context: NimbleTemplateContext): JsonRewriter =
        TakoBotMarketCard(context)

    override fun getAssemComponent(): AssemComponent? = null

    override fun release() {}
}
