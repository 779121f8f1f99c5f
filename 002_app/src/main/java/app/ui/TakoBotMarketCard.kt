package app.ui

import android.content.Context
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS147S0000000_25_I1

/**
 * TakoBotMarket 卡片：提供 Assem、持有 TakoCardAbility 的 Holder 以及卡片 View。
 */
class TakoBotMarketCard(context: NimbleTemplateContext) : NimbleCardBase<View>(context) {

    override fun getAssemProvider(): Function0<ReusedUIAssem<*>> =
        AFwS147S0000000_25_I1.`get$arr$`(577)

    override fun createHolder(): PowerItemHolder {
        val ability = AbilityLocator.locate(getContext(), TakoCardAbility::class.java, null)
        return BotMarketHolder(ability)
    }

    override fun createView(context: Context): View = TakoViewFactory.createBotMarketView(context)
}
