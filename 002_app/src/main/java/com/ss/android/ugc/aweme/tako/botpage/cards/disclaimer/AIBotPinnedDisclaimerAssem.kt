/*
 * Shows a pinned AI-bot disclaimer line whose text, color and trailing link depend on the bot UI
 * ability found in the assem's scope. All work happens once in onViewCreated. The binding hooks
 * are empty, so rebinding never changes the text. The message view model is read only for CSI
 * bots, to fetch the link target.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.disclaimer

import android.view.View
import app.ui.AbilityLocator
import app.ui.AssemBindable
import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LinkTextUtils
import app.ui.SugConfig2
import app.ui.TextViewIcons
import app.ui.VMParams
import app.ui.ViewHolder2
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoAIBotUIAbility
import online.lihon.tiktok.R

class AIBotPinnedDisclaimerAssem : ReusedUISlotAssem<AIBotPinnedDisclaimerAssem>(), AssemBindable {

    /**
     * Caches the located ability when lazyMode is zero or positive. A null lookup is not cached,
     * so the search repeats on each access until an ability is found.
     */
    var cachedBotAbility: ITakoAIBotUIAbility? = null
    var disclaimerView: TuxTextView? = null
    val lazyMode: Int = FeatureFlags52.lazyMode
    val botAbilityLazy = if (lazyMode < 0) LazyFactory.create {
        AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoAIBotUIAbility::class.java, null)
    } else null
    private val messageViewModel: MessageViewModel by run {
        val vmClass = MessageViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.scopeOf(this, vmClass),
            VMParams.INSTANCE,
            DslBuilderHolder.DEFAULT,
            { vmClass.java.name },
            SugConfig2.DEFAULT,
            null,
            true
        )
    }

    val botAbility: ITakoAIBotUIAbility?
        get() = if (lazyMode < 0) {
            botAbilityLazy?.value as ITakoAIBotUIAbility?
        } else {
            cachedBotAbility ?: (
                AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoAIBotUIAbility::class.java, null).also {
                    cachedBotAbility = it
                }
            )
        }

    override fun onPreBind() {}

    override fun onItemChanged(item: Any?) {}

    override fun isBindable(item: Any?): Boolean = true

    override fun onBindPayloads(holder: ViewHolder2, payloads: List<*>) {}

    override fun getLayoutId(): Int = R.layout.fqt

    override fun onBind(item: Any?) {}

    override fun onViewCreated(view: View) {
        disclaimerView = view.findViewById(R.id.g7y)
        // let runs even when the ability or its botInfo is null, and that null case takes the
        // non-CSI string.
        botAbility?.botInfo.let {
            if (it?.isCsiBot() == true) {
                disclaimerView?.text = context?.getString(2131830901)
            } else {
                disclaimerView?.text = context?.getString(2131851478)
            }
        }
        // The text color changes only when the ability supplies a color id; otherwise the layout's
        // color stays.
        botAbility?.colorResId?.let { color ->
            disclaimerView?.setTextColor(color)
        }
        // CSI bots get a link appended to the text, with its target taken from the enter params'
        // csiBotData aboutSchema. Other bots pass null for all four icon slots to
        // TextViewIcons.setIcons.
        if (botAbility?.botInfo?.isCsiBot() == true) {
            disclaimerView?.let {
                val learnMoreUrl = messageViewModel.enterParams?.csiBotData?.aboutSchema ?: ""
                LinkTextUtils.appendLink(it, 82, learnMoreUrl, R.attr.a2c, 1)
            }
        } else {
            disclaimerView?.let {
                TextViewIcons.setIcons(it, null, null, null, null, 15)
            }
        }
    }

    override fun unBind() {}
}
