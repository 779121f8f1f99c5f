/*
 * Shows one emoji in the selection sheet as a fixed-width item and reports each tap to both a view
 * model and the sheet ability. onItemViewCreated sets the width, adds a rounded pressed highlight,
 * reuses the emoji size from BulletinSelectEmojiCell and installs the click handler.
 * onBindItemView only sets the text. The sheet ability is reached either through a lazy or through
 * a caching getter, chosen by lookupMode, which is read once at construction.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell

import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.BulletinSelectEmojiItem
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags52
import app.ui.GradientDrawableBuilder
import app.ui.LazyFactory
import app.ui.ListItem2
import app.ui.Reflection
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScopedCell
import app.ui.ViewModelKeyProvider
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import scopes.FragmentScopes

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.scope.BulletinSelectEmojiSheetScope
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinEmojiViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinSelectEmojiSheetAbility

class BulletinSelectEmojiPopupCell : PowerCell(), ScopeProvider, ScopedCell {

    override fun getLayoutId() = online.lihon.tiktok.R.layout.a8d

    /**
     * This field is filled by getEmojiSheetAbility when lookupMode is zero or above. It stays null
     * after a failed lookup, so the lookup is retried on the next call.
     */
    var cachedEmojiSheetAbility: BulletinSelectEmojiSheetAbility? = null
    var viewModelStore: ViewModelStore? = null
    val lookupMode = FeatureFlags52.lookupMode
    val fallbackLazy = if (lookupMode < 0) LazyFactory.create { ViewModelStore() } else null
    val storeOwnerLazy = LazyFactory.create {
        // The store is created on first request and reused afterwards, giving one store per cell.
        ViewModelStoreOwner { viewModelStore ?: ViewModelStore().also { viewModelStore = it } }
    }

    override fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return storeOwnerLazy.value as ViewModelStoreOwner
    }

    val emojiSheetAbilityLazy = if (lookupMode < 0) LazyFactory.create {
        FragmentScopes.of(this)?.let { AbilityLocator.find(it, BulletinSelectEmojiSheetAbility::class.java, null) }
    } else null
    /**
     * The store-owner argument is getViewModelStoreOwner, so the emoji view model lives in this
     * cell's own store.
     */
    val emojiViewModelLazy = ViewModelLazy2(
        Reflection.kotlinClass(BulletinEmojiViewModel::class.java),
        { getViewModelStoreOwner() },
        AssemVMFactory(),
        ViewModelOwnerProvider.ownerOf(this),
        ViewModelKeyProvider.keyOf(this),
        { it },
        null,
        null,
        null
    )

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf(BulletinSelectEmojiSheetScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> = arrayListOf(BulletinSelectEmojiSheetScope::class.java)

    override fun getScope(): AbilityHost? = FragmentScopes.of(this)

    fun getEmojiSheetAbility(): BulletinSelectEmojiSheetAbility? {
        // Below zero, the lazy is read; it exists only in that mode, so the !! holds. Otherwise
        // the cache is used, and null is returned while no scope or ability can be found.
        return if (lookupMode < 0) emojiSheetAbilityLazy!!.value as BulletinSelectEmojiSheetAbility? else cachedEmojiSheetAbility ?: let {
            FragmentScopes.of(this)?.let {
                AbilityLocator.find(it, BulletinSelectEmojiSheetAbility::class.java, null)
            }.also {
                cachedEmojiSheetAbility = it
            }
        }
    }

    override fun onBindItemView(item: ListItem2) {
        val emojiItem = item as BulletinSelectEmojiItem
        super.onBindItemView(emojiItem)
        itemView.findViewById<TextView>(online.lihon.tiktok.R.id.w8o)?.let {
            it.text = emojiItem.text
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        val layoutParams = itemView.layoutParams
        // The item width is forced to 60dp whatever the layout declares. The height is left
        // unchanged.
        layoutParams.width = DimenUtils.toIntPx(DpConverter.dpToPx(60))
        ViewUtils.setLayoutParams(itemView, layoutParams)

        itemView.findViewById<TuxTextView>(online.lihon.tiktok.R.id.w8o)?.let {
            val selectorDrawable = StateListDrawable()
            val checkedColor = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a0q, it.context)
            // If the attribute does not resolve to a color, no foreground is set and presses show
            // no highlight.
            if (checkedColor != null) {
                // Pressed-state mask with rounded corners
                val builder = GradientDrawableBuilder()
                builder.colorAttr = online.lihon.tiktok.R.attr.a0q
                builder.topLeftRadius = DpConverter.dpToPx(28)
                builder.topRightRadius = DpConverter.dpToPx(28)
                builder.bottomLeftRadius = DpConverter.dpToPx(28)
                builder.bottomRightRadius = DpConverter.dpToPx(28)
                val pressedDrawable: Drawable = builder.build(it.context)
                // The pressed entry must be added before the empty state set. StateListDrawable
                // uses the first matching entry and an empty set matches every state, so the
                // reverse order would never show the mask.
                selectorDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
                // The default state is a fully transparent color, so nothing is drawn over the
                // emoji unless it is pressed.
                selectorDrawable.addState(intArrayOf(), ColorDrawable(0))
                it.foreground = selectorDrawable
            }
            it.setTextSizeDp(BulletinSelectEmojiCell.EMOJI_SIZE)
            // The handler is installed once per created view but reads the text at tap time, so it
            // reports whichever emoji is currently bound.
            ViewUtils.bindOnClick(it, View.OnClickListener { clicked ->
                if (clicked is TuxTextView) {
                    // The view model is updated before the ability is notified. If no ability is
                    // found, only the view model learns of the tap.
                    val text = clicked.text.toString()
                    (emojiViewModelLazy.value as BulletinEmojiViewModel).setSelectEmojiText(text)
                    getEmojiSheetAbility()?.onEmojiClicked(text)
                }
            })
        }
    }
}
