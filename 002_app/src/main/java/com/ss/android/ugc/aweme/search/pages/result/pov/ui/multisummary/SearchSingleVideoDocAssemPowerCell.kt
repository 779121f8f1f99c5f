/*
 * Puts the video document assem into a list cell. For the PlayerAbility class, the cell keeps the
 * bound ability in buildFlag and returns it from getAbility. A lookup for any other class, or for
 * null, gets null. Binding and unbinding update that field first and then always forward the call
 * to AbilityBinder, so both sides see the same ability. The cell's own scope and its required
 * parent scope are both SearchPlayerScope, and checkParentScope checks that parent. Listener
 * registration does nothing. Related views are linked once the item view is created.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.scope.SearchPlayerScope
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchUltimateInflateBaseCell
import kotlin.jvm.internal.AwS528S0100000_25_I1
import shared.AbilityBinder
import shared.AbilityLoadListener
import shared.AbilityProvider
import app.ui.PlayerAbility
import shared.RelatedViewBinder
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import shared.SlotContext
import app.ui.VideoDocCellModel

class SearchSingleVideoDocAssemPowerCell: SearchUltimateInflateBaseCell<VideoDocCellModel>(), AbilityProvider, ScopeProvider {

    var buildFlag: PlayerAbility? = null

    override fun getAbility(clazz: Class<*>?): Any? {
        return when(clazz) {
            PlayerAbility::class.java -> buildFlag
            else -> null
        }
    }

    override fun getScopes(): List<Class<*>> {
        return arrayListOf(SearchPlayerScope::class.java)
    }

    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf(SearchPlayerScope::class.java)
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(SearchPlayerScope::class.java))
    }

    override fun createAssem(): ReusedUISlotAssem<out SlotContext> {
        // Each call builds a new video document assem.
        return SearchSingleVideoDocAssem()
    }

    override fun bindAbility(ability: Any?, clazz: Class<*>?) {
        when(clazz) {
            PlayerAbility::class.java -> buildFlag = ability as PlayerAbility?
        }
        AbilityBinder.bindTo(this, ability, clazz)
    }

    override fun unbindAbility(ability: Any?, clazz: Class<*>?) {
        when(clazz) {
            // Unbinding clears the field before forwarding, so getAbility returns null right
            // afterwards.
            PlayerAbility::class.java -> buildFlag = null
        }
        AbilityBinder.unbindFrom(this, ability, clazz)
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        RelatedViewBinder.bind(itemView, this, AwS528S0100000_25_I1(this, 1672))
    }
}
