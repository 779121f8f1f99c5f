/*
 * Shows an emoji action button: the whole row gets a rounded outline, and a tap on the icon calls
 * the shared ability's emoji-action handler. There is no bind step, so all setup happens once when
 * the view is created. The ability and the view-model store are resolved once per cell, through
 * lazies or nullable fields, depending on a mode read once at construction. The !! dereferences
 * below depend on that mode staying fixed, because each lazy exists only when the mode is
 * negative.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell

import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AttrResolver
import app.ui.CellLazyConfig
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EmojiActionItem
import app.ui.GradientDrawableBuilder
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScopedCell
import app.ui.ViewUtils

import android.view.View

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.scope.BulletinEmojiCellScope
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility

import online.lihon.tiktok.R

import scopes.FragmentScopes

class BulletinEmojiActionCell : PowerCell<EmojiActionItem>(), ScopedCell, ScopeProvider {

    var _commonAbility: BulletinCommonAbility? = null

    var _viewModelStore: ViewModelStore? = null

    var _iconView: TuxIconView? = null

    // A negative mode keeps the values below in lazies; otherwise they are cached in fields on first use.
    val lazyMode = CellLazyConfig.mode

    /**
     * Non-null exactly when lazyMode is negative, which is the only case in which the owner below
     * dereferences it.
     */
    val viewModelStoreLazy: LazyValue<ViewModelStore>? = if (lazyMode < 0) LazyFactory.create { ViewModelStore() } else null

    val _viewModelStoreOwnerLazy: LazyValue<ViewModelStoreOwner> = LazyFactory.create {
        ViewModelStoreOwner {
            if (lazyMode < 0) {
                viewModelStoreLazy!!.value
            } else {
                // In field mode the first request creates the store and later requests return the
                // same one.
                _viewModelStore ?: ViewModelStore().also { _viewModelStore = it }
            }
        }
    }

    val _commonAbilityLazy: LazyValue<BulletinCommonAbility?>? = if (lazyMode < 0) {
        LazyFactory.create {
            FragmentScopes.findHost(this)?.let { AbilityLocator.locate(it, BulletinCommonAbility::class.java, null) }
        }
    } else {
        null
    }

    override fun getAbilityHost(): AbilityHost? = FragmentScopes.findHost(this)

    override fun getViewModelStoreOwner(): ViewModelStoreOwner = _viewModelStoreOwnerLazy.value

    /**
     * Field mode remembers only a found ability; a null result is looked up again on the next
     * read.
     */
    val commonAbility: BulletinCommonAbility?
        get() {
            if (lazyMode < 0) {
                return _commonAbilityLazy!!.value
            }
            var ability = _commonAbility
            if (ability == null) {
                val host = FragmentScopes.findHost(this)
                ability = if (host != null) AbilityLocator.locate(host, BulletinCommonAbility::class.java, null) else null
                _commonAbility = ability
            }
            return ability
        }

    /**
     * Must name the same two scopes that getParentScopes returns.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(BulletinFragmentScope::class.java, BulletinEmojiCellScope::class.java))
    }

    override fun getLayoutId() = R.layout.a7h

    override fun getParentScopes(): List<Class<*>> {
        val list = mutableListOf<Class<*>>()
        list.add(BulletinFragmentScope::class.java)
        list.add(BulletinEmojiCellScope::class.java)
        return list
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()

        _iconView = itemView.findViewById(R.id.hd6)
        val view = itemView

        // Unlike the other cells, this outline is not kept in a field or lazy but built anew for
        // each created view: 14 dp corners and a 1 dp stroke in the theme outline colour.
        val builder = GradientDrawableBuilder()
        builder.cornerRadius = DpConverter.dp(14)
        builder.strokeWidth = DimenUtils.dp(DpConverter.dp(1))
        builder.strokeColor = AttrResolver.resolveColor(R.attr.a0q, itemView.context)

        view.background = builder.build(itemView.context)
        // Only the icon is clickable, not the whole row, and a layout without the icon view gets
        // no listener; the ability is read when the click happens.
        _iconView?.let { ViewUtils.bindListener(it, View.OnClickListener { commonAbility?.onEmojiActionClick() }) }
    }

}
