/*
 * Declares the layout for the suggestion Lynx card and exposes the context ability to other code.
 * The ability is resolved lazily when the flag mode is negative, and otherwise looked up on access
 * and kept once found. onViewCreated only starts AssemUtils.launch for this assem.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.sug

import android.view.View
import shared.AbilityLocator
import app.ui.AssemUtils
import app.ui.FeatureFlags52
import shared.LazyFactory
import shared.LazyValue
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import online.lihon.tiktok.R

class TakoSugLynxCardAssem : ReusedUISlotAssem<TakoSugLynxCardAssem>() {

    override val layoutId: Int get() = R.layout.fua

    private var cachedContextAbility: ITakoContextAbility? = null

    // A negative mode resolves the ability lazily, otherwise it is looked up once and cached
    private val abilityMode: Int = FeatureFlags52.lazyAbilityMode

    private val lazyContextAbility: LazyValue<ITakoContextAbility?>? = if (abilityMode < 0) {
        LazyFactory.create {
            AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
        }
    } else {
        null
    }

    /**
     * Public, unlike the copies in the other cards; in cached mode a null result is looked up
     * again on every access.
     */
    val contextAbility: ITakoContextAbility?
        get() {
            if (abilityMode < 0) {
                return lazyContextAbility!!.value
            }
            var ability = cachedContextAbility
            if (ability == null) {
                ability = AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
                cachedContextAbility = ability
            }
            return ability
        }


    override fun onViewCreated(view: View) {
        AssemUtils.launch(this, null) {
        }
    }
}
