/*
 * Matches cards named exactly "TakoInteraction", builds a TakoInteractionCard, and asks
 * TakoInteractionAssemFactory.create() for the Assem component on every call, since the getter
 * stores nothing; release is empty.
 */
package app.ui

import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext

/**
 * NimbleCard 工厂：根据 CardName 决定是否由本工厂负责创建 Card，
 * 并提供对应的 Assem 组件。
 */
class TakoInteractionFactory : NimbleCardFactory {
    override fun getAssemComponent(): AssemComponent = TakoInteractionAssemFactory.create()

    override fun accepts(cardName: String): Boolean = cardName == "TakoInteraction"

    override fun createCard(context: NimbleTemplateContext): JsonRewriter =
        TakoInteractionCard(context)

    override fun release() {
    }
}
