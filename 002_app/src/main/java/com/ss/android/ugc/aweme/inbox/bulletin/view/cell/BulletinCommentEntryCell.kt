/*
 * Shows a comment-entry row: the comment count, a rounded outlined badge, an optional tooltip, and
 * a click that hands the bound item to the shared ability. The list first creates the view, where
 * onItemViewCreated finds the child views and builds the badge background, and then binds items
 * either fully or with a payload. The ability, the view-model store and the badge drawable are
 * each resolved once per cell. They come from lazies or from nullable fields, depending on a mode
 * read once at construction. The last bound item is kept so that the click listener, attached only
 * once, reports whichever item the cell currently shows.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell

import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AttrResolver
import app.ui.CellLazyConfig
import app.ui.CommentEntryItem
import app.ui.CommentPayload
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FormatOptions
import app.ui.GradientDrawableBuilder
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils
import app.ui.NumberFormatter
import app.ui.NumberStyle
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScopedCell
import app.ui.TooltipAnchor
import app.ui.TooltipType
import app.ui.ViewUtils

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.scope.BulletinEmojiCellScope
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinTooltipAbility

import online.lihon.tiktok.R

import scopes.FragmentScopes

class BulletinCommentEntryCell : PowerCell<CommentEntryItem>(), ScopedCell, ScopeProvider {

    // ==================== Ability ====================

    var _commonAbility: BulletinCommonAbility? = null

    // ==================== Drawable ====================

    var _backgroundDrawable: GradientDrawable? = null

    /**
     * Field-mode backing for the store that getViewModelStoreOwner hands out; it is created on the
     * first request and then reused for this cell.
     */
    var _viewModelStore: ViewModelStore? = null

    // ==================== View ====================

    var _commentCountView: TuxTextView? = null

    var _badgeView: View? = null

    /**
     * Set on every full and partial bind; the click listener reads it at click time and passes
     * null if a click arrives before the first bind.
     */
    var _entryModel: CommentEntryItem? = null

    // A negative mode keeps the values below in lazies; otherwise they are cached in fields on first use.
    val lazyMode = CellLazyConfig.mode

    /**
     * lazyMode is a val fixed at construction, so this lazy is non-null exactly when the lazy
     * branches below dereference it with !!.
     */
    val viewModelStoreLazy: LazyValue<ViewModelStore>? = if (lazyMode < 0) LazyFactory.create { ViewModelStore() } else null

    /**
     * The owner is built once; each time its store is requested it picks the lazy or the field by
     * the same mode, so both paths give one store per cell.
     */
    val _viewModelStoreOwnerLazy: LazyValue<ViewModelStoreOwner> = LazyFactory.create {
        ViewModelStoreOwner {
            if (lazyMode < 0) {
                viewModelStoreLazy!!.value
            } else {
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

    /**
     * Resolved from the item view's theme in both modes, so it must not be read before itemView
     * exists.
     */
    val _strokeColorLazy: LazyValue<Int> = LazyFactory.create {
        AttrResolver.resolveColor(R.attr.a0q, itemView.context)
    }

    /**
     * Same recipe as the field-mode branch in onItemViewCreated: 14 dp corners and a 1 dp stroke
     * in the theme outline colour.
     */
    val _backgroundDrawableLazy: LazyValue<GradientDrawable>? = if (lazyMode < 0) {
        LazyFactory.create {
            val builder = GradientDrawableBuilder()
            builder.cornerRadius = DpConverter.dp(14)
            builder.strokeWidth = DimenUtils.dp(DpConverter.dp(1))
            builder.strokeColor = _strokeColorLazy.value
            builder.build(itemView.context) as GradientDrawable
        }
    } else {
        null
    }

    override fun getAbilityHost(): AbilityHost? = FragmentScopes.findHost(this)

    override fun getViewModelStoreOwner(): ViewModelStoreOwner = _viewModelStoreOwnerLazy.value

    /**
     * In field mode a failed lookup leaves the field null, so the next read searches the host
     * again; only a found ability is remembered.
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
     * With no count view nothing is written. A hidden count, or a count of zero or below such as 0
     * or -1, shows a fixed string resource instead; a count of 5 goes through the compact number
     * formatter.
     */
    fun bindCommentCount(item: CommentEntryItem) {
        val view = _commentCountView ?: return
        val countText = if (!item.isCountVisible || item.commentCount <= 0) {
            itemView.context.getString(R.string.eee)
        } else {
            NumberFormatter.format(item.commentCount, FormatOptions(null, NumberStyle.COMPACT, null, 13), 0, null, 28)
        }
        view.text = countText
    }

    /**
     * Checks the same two parent scopes that getParentScopes lists, so the two must stay in step.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(BulletinFragmentScope::class.java, BulletinEmojiCellScope::class.java))
    }

    override fun getLayoutId() = R.layout.a7e

    /**
     * A fresh list is built on each call, so a caller can change it without affecting the cell.
     */
    override fun getParentScopes(): List<Class<*>> {
        val list = mutableListOf<Class<*>>()
        list.add(BulletinFragmentScope::class.java)
        list.add(BulletinEmojiCellScope::class.java)
        return list
    }

    override fun onBindItemView(item: CommentEntryItem) {
        super.onBindItemView(item)
        _entryModel = item
        bindCommentCount(item)

        val view = itemView
        val host = FragmentScopes.findHost(this)
        // The tooltip ability is looked up on every full bind and never cached; with no host or no
        // ability, every tooltip call below is skipped.
        val bulletinTooltipAbility = if (host != null) AbilityLocator.locate(host, BulletinTooltipAbility::class.java, null) else null
        val m = _entryModel

        if (m != null) {
            val cAbility = commonAbility
            // The tooltip is wanted only when the shared ability exists and enables it and the
            // item asks for it; a missing ability counts as disabled.
            val shouldShowTooltip = (cAbility?.isTooltipEnabled() == true && m.showTooltip)

            if (shouldShowTooltip) {
                val hasShown = commonAbility?.hasShownTooltip() ?: false
                // Once the ability reports that the tooltip was already shown, the tooltip is
                // dismissed instead of shown again.
                if (!hasShown) {
                    val anchor = TooltipAnchor(view)
                    bulletinTooltipAbility?.showTooltip(TooltipType.COMMENT_ENTRY_TOOLTIP, anchor)
                } else {
                    bulletinTooltipAbility?.dismissTooltip(TooltipType.COMMENT_ENTRY_TOOLTIP)
                }
            } else {
                bulletinTooltipAbility?.dismissTooltip(TooltipType.COMMENT_ENTRY_TOOLTIP)
            }
        }
    }

    /**
     * A partial bind never re-decides the tooltip; it only stores the item and may refresh the
     * count.
     */
    override fun onBindItemView(item: CommentEntryItem, payloads: List<Any>) {
        super.onBindItemView(item, payloads)
        _entryModel = item

        // Only the first payload is examined; an empty list or a payload of another type leaves
        // the views unchanged.
        val payload = ListUtils.getOrNull(0, payloads)
        if (payload is CommentPayload) {
            // A status change can switch between the number and the fixed string, so it rebinds
            // the count just as a count change does.
            if (payload.countChanged || payload.statusChanged) {
                bindCommentCount(item)
            }
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        _commentCountView = itemView.findViewById(R.id.eji)
        val view = itemView.findViewById<View>(R.id.ejf)
        _badgeView = view
        // A layout without the badge view gets no background, and in field mode the drawable is
        // then never built.
        if (view != null) {
            val background: Drawable?
            if (lazyMode < 0) {
                background = _backgroundDrawableLazy!!.value
            } else {
                // Field mode builds the drawable on the first view creation and keeps it for the
                // life of the cell.
                var drawable = _backgroundDrawable
                if (drawable == null) {
                    val builder = GradientDrawableBuilder()
                    builder.cornerRadius = DpConverter.dp(14)
                    builder.strokeWidth = DimenUtils.dp(DpConverter.dp(1))
                    builder.strokeColor = _strokeColorLazy.value
                    drawable = builder.build(itemView.context) as GradientDrawable
                    _backgroundDrawable = drawable
                }
                background = drawable
            }
            view.background = background
        }

        // Bound once rather than on each bind; the lambda reads commonAbility and _entryModel only
        // when clicked, so it follows rebinding.
        ViewUtils.bindClickListener(View.OnClickListener { commonAbility?.onCommentEntryClick(_entryModel) }, itemView)
    }

}
