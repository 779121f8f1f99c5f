/*
 * Serves cards named exactly "TakoSourceReference": createCard wraps the context in a
 * TakoSourceReferenceCard, while the Assem component is resolved from TakoReferenceAssem, whose
 * class name differs from the card name, through ClassRefs.assemOf.
 */
package app.ui

import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext
import com.ss.android.ugc.aweme.tako.botpage.components.source.TakoReferenceAssem

/**
 * NimbleCard 工厂：根据 CardName 决定是否由本工厂负责创建 Card，
 * 并提供对应的 Assem 组件。
 */
class TakoSourceReferenceFactory : NimbleCardFactory {
    override fun accepts(cardName: String): Boolean = cardName == "TakoSourceReference"

    override fun createCard(context: NimbleTemplateContext): JsonRewriter =
        TakoSourceReferenceCard(context)

    override fun getAssemComponent(): AssemComponent = ClassRefs.assemOf(TakoReferenceAssem::class.java)

    override fun release() {}
}
