/*
 * Renders one option in a pop-up emoji picker: either an emoji text view or a framed button,
 * chosen by whether the item's itemId matches the EMOJI kind. Tapping the emoji text passes the
 * view to the common ability's handleViewTouched, and tapping the frame asks the ability to show
 * the emoji keyboard. The ability is found through the cell's ability host, either through a lazy
 * or through a cached field, depending on a scope mode read once at construction. Partial binds
 * with a BulletinPopSelectEmojiPayload can refresh the emoji text, the visibility state, or both.
 * The cell also supplies its own ViewModelStoreOwner, whose store is created on first use.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell

import abilities.AbilityHosts
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility
import common.AbilityBinder
import common.AbilityHost
import common.AbilityLocator
import common.BackgroundBuilder
import app.ui.BulletinPopEmojiKind
import app.ui.BulletinPopSelectEmojiItem
import app.ui.BulletinPopSelectEmojiPayload
import common.Dimens
import common.ParentScopes
import common.ScopeConfig
import common.ScopedViewModelOwner
import common.ViewHider
import common.ViewHooks
import app.ui.ViewVisibility
import online.lihon.tiktok.R

class BulletinPopSelectEmojiCell : PowerCell<BulletinPopSelectEmojiItem>(), ScopedViewModelOwner, AbilityBinder {
    private var ability: BulletinCommonAbility? = null
    /**
     * Created on the first request made through the owner lambda below and reused after that.
     */
    private var cachedViewModelStore: ViewModelStore? = null

    // A negative mode resolves the ability through a lazy instead of the cached field.
    private val scopeMode = ScopeConfig.mode
    private val scopeAbilityLazy: Lazy<Class<BulletinCommonAbility>>? = if (scopeMode < 0) lazy {
        BulletinCommonAbility::class.java
    } else null
    private val viewModelStoreOwnerLazy: Lazy<ViewModelStoreOwner> = lazy {
        ViewModelStoreOwner {
            cachedViewModelStore ?: ViewModelStore().also { cachedViewModelStore = it }
        }
    }
    private val commonAbilityLazy: Lazy<BulletinCommonAbility?>? = if (scopeMode < 0) lazy {
        AbilityHosts.of(this)?.let { AbilityLocator.find(it, BulletinCommonAbility::class.java, null) }
    } else null

    override val hostScope: AbilityHost?
        get() = AbilityHosts.of(this)

    override val viewModelStoreOwner: ViewModelStoreOwner
        get() = viewModelStoreOwnerLazy.value

    private fun bindEmojiState(item: BulletinPopSelectEmojiItem) {
        // For the EMOJI kind the text view gets the emoji and the frame is hidden; for any other
        // itemId the text view is hidden instead. A hidden view keeps its old content.
        if (item.itemId == BulletinPopEmojiKind.EMOJI.type) {
            itemView.findViewById<TextView>(R.id.she)?.let {
                it.text = item.emoji
                ViewVisibility.set(0, it)
            }
            itemView.findViewById<View>(R.id.shd)?.let { ViewHider.hide(it) }
        } else {
            itemView.findViewById<View>(R.id.shd)?.let { ViewVisibility.set(0, it) }
            itemView.findViewById<View>(R.id.she)?.let { ViewHider.hide(it) }
        }
    }

    fun getCommonAbility(): BulletinCommonAbility? {
        if (scopeMode < 0) {
            // The !! holds because commonAbilityLazy is non-null exactly when scopeMode is
            // negative, and scopeMode does not change after construction.
            return commonAbilityLazy!!.value
        }
        var current = ability
        // A failed lookup leaves the field null, so the next call searches the host again.
        if (current == null) {
            current = AbilityHosts.of(this)?.let { AbilityLocator.find(it, BulletinCommonAbility::class.java, null) }
            ability = current
        }
        return current
    }

    override fun checkParentScope() {
        ParentScopes.check(this, arrayOf<Class<*>>(BulletinFragmentScope::class.java))
    }

    override fun onBindItemView(item: BulletinPopSelectEmojiItem) {
        super.onBindItemView(item)
        bindEmojiState(item)
    }

    override fun onBindItemView(item: BulletinPopSelectEmojiItem, list: List<Any>) {
        super.onBindItemView(item, list)
        // Only the first payload entry is inspected; anything else returns after the superclass
        // bind. With updateEmoji alone, the text changes but visibility is left as it was.
        val payload = list.getOrNull(0) as? BulletinPopSelectEmojiPayload ?: return
        if (payload.updateEmoji) {
            itemView.findViewById<TextView>(R.id.she)?.let {
                it.text = item.emoji
            }
        }
        if (payload.updateState) {
            bindEmojiState(item)
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        itemView.findViewById<TuxTextView>(R.id.she)?.let {
            ViewHooks.setTextClickListener(it, View.OnClickListener { v ->
                getCommonAbility()?.handleViewTouched(v)
            })
        }
        itemView.findViewById<FrameLayout>(R.id.shd)?.let {
            val builder = BackgroundBuilder()
            // The builder is given a stroke color attribute and a width of 16 dp, and the
            // background is built against the item view's context.
            builder.strokeColorAttr = R.attr.a0q
            builder.width = Dimens.dp(16)
            it.background = builder.build(itemView.context)
            ViewHooks.setFrameClickListener(it, View.OnClickListener {
                getCommonAbility()?.showEmojiKeyboard()
            })
        }
    }

    override val parentScopes: MutableList<Class<*>>
        get() = mutableListOf(
            BulletinFragmentScope::class.java
        )
    override val layoutId: Int
        get() = R.layout.a7l
}
