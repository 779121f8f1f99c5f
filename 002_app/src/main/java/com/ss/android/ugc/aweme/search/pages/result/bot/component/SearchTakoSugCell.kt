/*
 * Provides a power-list cell whose reusable slot is a SearchTakoSugAssem. onCreateItemView lets
 * the base class build the view, then adds a listener that clears the cell's two ability
 * references when the view is detached from the window. The cell also holds the same
 * mode-dependent lazy ability lookups as the assem.
 */
package com.ss.android.ugc.aweme.search.pages.result.bot.component

import app.AbilityLoadMode
import app.AbilityLocator
import app.LazyFactory

import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.ext_power_list.AssemPowerCell
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter.SearchTakoSugListComponent.ISearchTakoSugListAbility

class SearchTakoSugCell : AssemPowerCell() {

    /**
     * Each call returns a new assem instance.
     */
    override fun createAssem(): ReusedUISlotAssem<*> {
        return SearchTakoSugAssem()
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val v = super.onCreateItemView(parent)
        // Attaching does nothing. Detaching sets both ability fields to null, so they stay null
        // until something assigns them again.
        v.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {}

            override fun onViewDetachedFromWindow(view: View) {
                takoCardAbility = null
                sugListAbility = null
            }
        })
        return v
    }

    @JvmField
    var takoCardAbility: SearchTakoCardAbility? = null

    @JvmField
    var sugListAbility: ISearchTakoSugListAbility? = null

    // A negative mode resolves the abilities through the lazy values below
    @JvmField
    val abilityMode = AbilityLoadMode.mode

    @JvmField
    val lazyTakoCardAbility = if (abilityMode < 0) {
        LazyFactory.create {
            AbilityLocator.find(AbilityLocator.hostOf(this), SearchTakoCardAbility::class.java, null)
        }
    } else {
        null
    }

    @JvmField
    val lazySugListAbility = if (abilityMode < 0) {
        LazyFactory.create {
            AbilityLocator.find(AbilityLocator.hostOf(this), ISearchTakoSugListAbility::class.java, null)
        }
    } else {
        null
    }
}
