/*
 * Styles the contact list of a long-press share panel and otherwise stays passive as a contact
 * interceptor. It binds into ContactAssemScope and answers name-based ability lookups with itself.
 * Once its parent is set, it notifies AbilityLocator so other assems can find it.
 * SharePanelContactListAssem reaches it through its interceptor lookup and hands it the list view.
 * setupRecyclerView then lays that list out vertically with side margins, a background and top
 * padding. It never intercepts contacts and ignores contact changes.
 */
package com.ss.android.ugc.aweme.internalshare.impl.refactor.assem

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.Ability
import app.ui.AbilityBinder
import app.ui.AbilityBinder2
import app.ui.AbilityHelper
import app.ui.AbilityHost3
import app.ui.AbilityLoadListener
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AssemLoader
import app.ui.BulletinRecyclerView
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.PaddingUtils
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.internalshare.impl.refactor.ContactAssemScope
import com.ss.android.ugc.aweme.internalshare.impl.refactor.ability.IContactInterceptorAbility
import online.lihon.tiktok.R

class LongPressContactRootAssem : UISlotAssem(), IContactInterceptorAbility, AbilityProvider, AbilityHost3,
    AbilityBinder {
    override fun onContactsChanged(contacts: List<IMContact>) { }

    /**
     * Always false, so this slot never takes over contact handling; its visible effect comes from
     * setupRecyclerView.
     */
    override fun shouldInterceptContact(): Boolean {
        return false
    }

    override fun bindAbility(interfaceClz: Any, impl: Class<*>) {
        AbilityHelper.bindAbility(this, interfaceClz, impl)
    }

    override fun checkParentScope() {
        // Requires the parent to belong to ContactAssemScope, the same single scope that
        // getParentScopes and getScopes return.
        AbilityBinder2.checkParentScope(this, arrayOf<Class<*>>(ContactAssemScope::class.java))
    }

    override fun onSearchBound() {

    }

    /**
     * Lookups by class always return null; name lookups go through provideAbility instead.
     */
    override fun getAbility(clz: Class<*>): Any? {
        return null
    }

    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf(ContactAssemScope::class.java)
    }

    override fun getScopes(): List<Class<*>> {
        return arrayListOf(ContactAssemScope::class.java)
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun bindView(view: View) {
        super.bindView(view)
        // Loads with an empty callback, so nothing extra runs once loading finishes.
        AssemLoader.load(this) { }
    }

    override fun onParentSet() {
        // Explicitly picks UISlotAssem's implementation, then notifies AbilityLocator so this
        // ability becomes findable from its parent.
        super<UISlotAssem>.onParentSet()
        AbilityLocator.notifyParentSet(this)
    }

    override fun provideAbility(name: String): Ability? {
        // Matches the requested name by hash code only: the one matching hash gets this object,
        // and every other name gets null.
        if (name.hashCode() != -1827325618) {
            return null
        }
        return this
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {

    }

    override fun unbindAbility(interfaceClz: Any, impl: Class<*>) {
        AbilityHelper.unbindAbility(this, interfaceClz, impl)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {

    }

    override fun getLayoutId(): Int {
        return R.layout.cwe
    }

    /**
     * Called with the contact list from SharePanelContactListAssem.onViewCreated, after its cells
     * and list config are already set.
     */
    override fun setupRecyclerView(recyclerView: BulletinRecyclerView) {
        recyclerView.isNestedScrollingEnabled = true
        // Vertical, non-reversed list. recycleChildrenOnDetach hands children back to the recycled
        // view pool when the list detaches, which matters when that pool is shared between panels.
        recyclerView.layoutManager = LinearLayoutManager(getContext_2(), LinearLayoutManager.VERTICAL, false).apply {
            recycleChildrenOnDetach = true
        }
        (recyclerView.layoutParams as ViewGroup.MarginLayoutParams).run {
            // 8dp is converted to pixels and rounded; at a density of 2.625 that gives 8 × 2.625 =
            // 21 px per side.
            leftMargin = DimensionUtils.roundToInt(DensityUtils.dpToPx(8))
            rightMargin = DimensionUtils.roundToInt(DensityUtils.dpToPx(8))
            ViewUtils.setLayoutParams(recyclerView, this)
        }
        recyclerView.setBackgroundResource(R.drawable.cd8)
        // Only the top padding changes, to 4dp in pixels; left, right and bottom are passed as 0.
        PaddingUtils.updatePadding(recyclerView, 0, DimensionUtils.roundToInt(DensityUtils.dpToPx(4)), 0, 0, 16)
    }
}
