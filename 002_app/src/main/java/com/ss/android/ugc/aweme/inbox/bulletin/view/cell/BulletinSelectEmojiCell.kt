/*
 * Shows one emoji as text in the bulletin emoji selection sheet, valid only under
 * BulletinSelectEmojiSheetScope. onItemViewCreated sets the text size and attaches click and
 * long-click listeners once per inflated view. onBindItemView then only swaps the emoji text for
 * each item.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell

import app.ui.AbilityHost
import app.ui.BulletinSelectEmojiItem
import app.ui.EmojiLongClickListener
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.ListItem2
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScopedCell
import app.ui.ViewUtils
import scopes.FragmentScopes

import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.scope.BulletinSelectEmojiSheetScope

class BulletinSelectEmojiCell : PowerCell(), ScopeProvider, ScopedCell {

    override fun getLayoutId() = online.lihon.tiktok.R.layout.a8d

    var viewModelStore: ViewModelStore? = null
    val lookupMode = FeatureFlags52.lookupMode
    val fallbackLazy = if (lookupMode < 0) LazyFactory.create { ViewModelStore() } else null
    val storeOwnerLazy = LazyFactory.create {
        // The store is created on first request and reused afterwards, so view models from
        // getViewModelStoreOwner share one store per cell.
        ViewModelStoreOwner { viewModelStore ?: ViewModelStore().also { viewModelStore = it } }
    }

    override fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return storeOwnerLazy.value as ViewModelStoreOwner
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf(BulletinSelectEmojiSheetScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> = arrayListOf(BulletinSelectEmojiSheetScope::class.java)

    override fun getScope(): AbilityHost? = FragmentScopes.of(this)

    override fun onBindItemView(item: ListItem2) {
        // The cast throws ClassCastException for any other item type.
        val emojiItem = item as BulletinSelectEmojiItem
        super.onBindItemView(emojiItem)
        // If the layout lacks this view, the bind does nothing.
        itemView.findViewById<TextView>(online.lihon.tiktok.R.id.w8o)?.let {
            it.text = emojiItem.text
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        itemView.findViewById<TuxTextView>(online.lihon.tiktok.R.id.w8o)?.let {
            it.setTextSizeDp(EMOJI_SIZE)
            // The click handler has an empty body, so a tap does nothing here. A long press hands
            // the cell and the text view to EmojiLongClickListener.
            ViewUtils.bindOnClick(it, View.OnClickListener { })
            it.setOnLongClickListener(EmojiLongClickListener(this, it))
        }
    }

    companion object {
        /**
         * The size is in dp. BulletinSelectEmojiPopupCell also uses it, so both emoji cells render
         * text at 34dp.
         */
        const val EMOJI_SIZE = 34f
    }
}
