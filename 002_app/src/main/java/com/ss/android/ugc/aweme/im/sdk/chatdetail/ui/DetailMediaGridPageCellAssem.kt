/*
 * A reusable assem that hosts one page of the media grid pager. Its only data work is onBind,
 * which publishes a ChatSettings holding the item's tab type; DetailMediaGridContentAssem reads
 * that parameter type to pick its tab. Ability binding is delegated to AbilityHelper.
 * ChatDetailPageScope is declared as both its parent scope and its own scope, and most lifecycle
 * hooks are left empty.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.ui

import android.view.View
import app.ui.AbilityBinder
import app.ui.AbilityHelper
import app.ui.AbilityLoadListener
import app.ui.AssemBindable
import app.ui.AssemParams
import app.ui.ChatSettings
import app.ui.MediaGridItem
import app.ui.PowerItemHolder
import app.ui.ScopeChecker
import app.ui.ScopeHolder
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.fragment.ChatDetailPageScope
import java.util.ArrayList
import online.lihon.tiktok.R

class DetailMediaGridPageCellAssem : ReusedUISlotAssem<DetailMediaGridPageCellAssem>(), AssemBindable,
    AbilityBinder, ScopeHolder {

    override fun onViewRecycled() {}

    override fun onPreBind(item: Any?) {}

    /**
     * It accepts every item, including null.
     */
    override fun canBind(item: Any?): Boolean = true

    override fun bindAbility(ability: Any, abilityClass: Class<*>) {
        AbilityHelper.bind(this, ability, abilityClass)
    }

    override fun checkParentScope() {
        // This requires a ChatDetailPageScope among the enclosing scopes.
        ScopeChecker.check(this, arrayOf<Class<*>>(ChatDetailPageScope::class.java))
    }

    override fun onBindWithPayloads(item: PowerItemHolder, payloads: List<*>) {
        // Payloads are ignored, so a partial update performs a full rebind.
        onBind(item)
    }

    override fun getLayoutResId(): Int = R.layout.cs1

    /**
     * It returns null for every class, so this assem offers no abilities of its own.
     */
    override fun getAbility(abilityClass: Class<*>): Any? = null

    /**
     * Each call builds a new one-element list.
     */
    override fun getParentScopes(): List<*> {
        val list = ArrayList<Class<*>>()
        list.add(ChatDetailPageScope::class.java)
        return list
    }

    override fun getScopes(): List<*> {
        val list = ArrayList<Class<*>>()
        list.add(ChatDetailPageScope::class.java)
        return list
    }

    override fun onBind(item: Any?) {
        // A null item passes a null tab type into ChatSettings.
        val mediaGridItem = item as MediaGridItem?
        AssemParams.update(this, null) { ChatSettings(mediaGridItem?.tabType) }
    }

    override fun onViewCreated(view: View) {}

    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {}

    override fun unBind() {}

    override fun unbindAbility(ability: Any, abilityClass: Class<*>) {
        AbilityHelper.unbind(this, ability, abilityClass)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {}
}
