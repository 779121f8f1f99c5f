/*
 * Renders a time label between chat messages. onViewCreated finds the time text and styles the
 * tips view through StringResolver13, passing whether the context ability reports an active
 * fragment and whether the chat UI is immersive. Each flag is false when its ability is missing.
 * onBind writes the TimeCardData text, forces the label visible and applies the UI ability's time
 * color when one is given.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.time

import android.view.View
import shared.AbilityLocator
import shared.AssemBindable
import app.ui.FeatureFlags52
import shared.LazyFactory
import shared.LazyValue
import app.ui.StringResolver13
import shared.TimeCardData
import app.ui.ViewHolder2
import shared.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoAIBotUIAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import online.lihon.tiktok.R

open class TakoMsgTimeAssem : ReusedUISlotAssem<TakoMsgTimeAssem>(), AssemBindable {

    final override val layoutId: Int get() = R.layout.fug

    /**
     * Assigned in onViewCreated; an onBind that runs before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var timeView: TuxTextView

    private var cachedUiAbility: ITakoAIBotUIAbility? = null

    // A negative mode resolves the ability lazily, otherwise it is looked up once and cached
    private val abilityMode: Int = FeatureFlags52.lazyAbilityMode

    private val lazyUiAbility: LazyValue<ITakoAIBotUIAbility?>? = if (abilityMode < 0) {
        LazyFactory.create {
            AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoAIBotUIAbility::class.java, null)
        }
    } else {
        null
    }

    private val uiAbility: ITakoAIBotUIAbility?
        get() {
            if (abilityMode < 0) {
                return lazyUiAbility!!.value
            }
            var ability = cachedUiAbility
            if (ability == null) {
                ability = AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoAIBotUIAbility::class.java, null)
                cachedUiAbility = ability
            }
            return ability
        }

    final override fun onRecycled() {}

    final override fun onAttached(item: Any?) {}

    final override fun isBindable(item: Any?): Boolean = true

    /**
     * Payloads are ignored and the whole card rebinds.
     */
    final override fun onBindWithPayloads(item: ViewHolder2, payloads: List<Any?>) {
        onBind(item)
    }

    final override fun onViewCreated(view: View) {
        timeView = view.findViewById(R.id.pcf)

        val tipsView: View? = view.findViewById(R.id.n1v)
        StringResolver13.bindTimeStyle(
            tipsView,
            AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
                ?.hasActiveFragment() == true,
            AbilityLocator.find(AbilityLocator.scopeOf(this), TakoChatUIAbility::class.java, null)
                ?.isImmersive() == true
        )
    }

    final override fun onBind(data: Any?) {
        // Only a TimeCardData may arrive here; any other value, null included, makes the cast
        // throw.
        val cardData = data as TimeCardData

        timeView.text = cardData.text
        ViewUtils.changeVisibility(timeView, View.VISIBLE)

        // With no ability or no color, the current text color stays, and on a recycled view that
        // may be a color set by an earlier bind.
        uiAbility?.timeTextColor()?.let { color ->
            timeView.setTextColor(color)
        }
    }

    final override fun unBind() {}
}
