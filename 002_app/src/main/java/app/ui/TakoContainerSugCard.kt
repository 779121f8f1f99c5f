package app.ui

import android.content.Context
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS158S0000000_33_I1

/**
 * TakoContainerSug 卡片：提供 Assem、持有 TakoCardAbility 的 Holder 以及卡片 View。
 */
class TakoContainerSugCard(context: NimbleTemplateContext) : NimbleCardBase<View>(context) {

    override fun getAssemProvider(): Function0<ReusedUIAssem<*>> =
        AFwS158S0000000_33_I1.`get$arr$`(361)

    override fun createHolder(): PowerItemHolder {
        val ability = AbilityLocator.locate(getContext(), TakoCardAbility::class.java, null)
        return ContainerSugHolder(ability)
    }

    override fun createView(context: Context): View = TakoViewFactory.createContainerSugView(context)
}
