/*
 * Shows one emoji with its count inside a rounded outlined pill, and switches it between a plain
 * state and a reaction state in which the outline fades out and a divider appears. The list first
 * creates the view, which finds the child views and installs one background drawable per cell.
 * Binds then set the text and call updateReactionState, which changes that same drawable's stroke
 * instead of replacing it. Partial binds use payload flags to redo only the parts that changed.
 * The stroke colour, its alpha, the background and the ability are resolved once per cell, through
 * lazies or fields chosen by a mode fixed at construction.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell

import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AttrResolver
import app.ui.CellLazyConfig
import app.ui.ColorUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EmojiLongClickListener
import app.ui.EmojiPayload
import app.ui.FormatOptions
import app.ui.GradientDrawableBuilder
import app.ui.InterpolatorFactory
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils
import app.ui.NumberFormatter
import app.ui.NumberStyle
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScopedCell
import app.ui.ViewUtils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinFragmentScope
import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinEmojiItem
import com.ss.android.ugc.aweme.inbox.bulletin.scope.BulletinEmojiCellScope
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility

import online.lihon.tiktok.R

import scopes.FragmentScopes

class BulletinEmojiCell : PowerCell<BulletinEmojiItem>(), ScopedCell, ScopeProvider {

    var _commonAbility: BulletinCommonAbility? = null

    var _backgroundDrawable: GradientDrawable? = null

    var _viewModelStore: ViewModelStore? = null

    var _longClickEnabled: Boolean? = null

    var _strokeAlpha: Int? = null

    var _emojiView: TuxTextView? = null

    var _countView: TuxTextView? = null

    var _dividerView: View? = null

    var _emojiContainer: ViewGroup? = null

    // A negative mode keeps the values below in lazies; otherwise they are cached in fields on first use.
    val lazyMode = CellLazyConfig.mode

    val viewModelStoreLazy: LazyValue<ViewModelStore>? = if (lazyMode < 0) LazyFactory.create { ViewModelStore() } else null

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

    val _longClickEnabledLazy: LazyValue<Boolean>? = if (lazyMode < 0) LazyFactory.create { commonAbility != null } else null

    /**
     * Read from the item view's theme; strokeAlpha and both backgrounds depend on it, so none of
     * them may be read before itemView exists.
     */
    val _strokeColorLazy: LazyValue<Int> = LazyFactory.create {
        AttrResolver.resolveColor(R.attr.a0q, itemView.context)
    }

    /**
     * Holds the alpha of the theme outline colour, which the plain state restores after a reaction
     * has faded the stroke to zero.
     */
    val _alphaLazy: LazyValue<Int>? = if (lazyMode < 0) LazyFactory.create { Color.alpha(strokeColor) } else null

    val _backgroundDrawableLazy: LazyValue<GradientDrawable>? = if (lazyMode < 0) {
        LazyFactory.create {
            val builder = GradientDrawableBuilder()
            builder.cornerRadius = DpConverter.dp(14)
            builder.strokeWidth = DimenUtils.dp(DpConverter.dp(1))
            builder.strokeColor = strokeColor
            builder.build(itemView.context) as GradientDrawable
        }
    } else {
        null
    }

    /**
     * The divider gets its own outline with the same shape but a different theme colour attribute,
     * built once per cell.
     */
    val _dividerDrawableLazy: LazyValue<Drawable> = LazyFactory.create {
        val builder = GradientDrawableBuilder()
        builder.cornerRadius = DpConverter.dp(14)
        builder.strokeWidth = DimenUtils.dp(DpConverter.dp(1))
        builder.strokeColor = AttrResolver.resolveColor(R.attr.a00, itemView.context)
        builder.build(itemView.context)
    }

    override fun getAbilityHost(): AbilityHost? = FragmentScopes.findHost(this)

    override fun getViewModelStoreOwner(): ViewModelStoreOwner = _viewModelStoreOwnerLazy.value

    /**
     * The count is always formatted; unlike the comment entry cell, zero gets no special text.
     */
    fun bindCount(item: BulletinEmojiItem) {
        val countText = NumberFormatter.format(item.count, FormatOptions(null, NumberStyle.COMPACT, null, 13), 0, null, 28)
        _countView?.text = countText
    }

    /**
     * Cells are recycled, so both branches set the divider alpha and the stroke alpha explicitly;
     * skipping either would carry one item's look onto the next.
     */
    fun updateReactionState(item: BulletinEmojiItem) {
        if (item.isReaction) {
            _dividerView?.let { divider ->
                if (item.needsAnimation) {
                    // Cleared before the animation starts, so a later rebind of the same item
                    // shows the reaction state at once instead of replaying the fade.
                    item.needsAnimation = false
                    // The divider starts fully transparent so that the fade-in begins from
                    // nothing.
                    ViewUtils.setViewAlpha(divider, 0.0f)

                    val dividerAnimator = ObjectAnimator.ofFloat(_dividerView, "alpha", 0.0f, 1.0f)
                    dividerAnimator.duration = 150L
                    dividerAnimator.interpolator = InterpolatorFactory.create()

                    val containerAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
                    containerAnimator.duration = 150L
                    containerAnimator.addUpdateListener { animation ->
                        // Fades the border out while the reaction highlight fades in.
                        val fraction = animation.animatedValue as Float
                        // Worked example: with a theme alpha of 128, a fraction of 0.5 gives (128
                        // * 0.5).toInt() = 64, and a fraction of 1 gives 0.
                        backgroundDrawable?.setStroke(
                            DimenUtils.dp(DpConverter.dp(1)),
                            ColorUtils.withAlpha(strokeColor, (strokeAlpha * (1.0f - fraction)).toInt())
                        )
                    }

                    val set = AnimatorSet()
                    set.playTogether(dividerAnimator)
                    set.playTogether(containerAnimator)
                    set.duration = 200L
                    set.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // Pins the divider at full opacity once the set ends.
                            _dividerView?.let { ViewUtils.setViewAlpha(it, 1.0f) }
                        }
                    })
                    set.start()
                } else {
                    ViewUtils.setViewAlpha(divider, 1.0f)
                }
            }

            // The reaction end state, a fully transparent stroke, is written straight away; when
            // animating, the update listener then rewrites the stroke on each frame until it also
            // reaches zero.
            backgroundDrawable?.let { drawable ->
                drawable.setStroke(DimenUtils.dp(DpConverter.dp(1)), ColorUtils.withAlpha(strokeColor, 0))
            }
        } else {
            // Plain state: the divider is hidden and the outline returns to the theme alpha.
            _dividerView?.let { divider -> ViewUtils.setViewAlpha(divider, 0.0f) }
            backgroundDrawable?.let { drawable ->
                drawable.setStroke(DimenUtils.dp(DpConverter.dp(1)), ColorUtils.withAlpha(strokeColor, strokeAlpha))
            }
        }
    }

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

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(BulletinFragmentScope::class.java, BulletinEmojiCellScope::class.java))
    }

    /**
     * In field mode the alpha is computed once and kept; for example, a theme colour of 0x80FFFFFF
     * yields 128.
     */
    val strokeAlpha: Int
        get() {
            if (lazyMode < 0) {
                return _alphaLazy!!.value
            }
            var alpha = _strokeAlpha
            if (alpha == null) {
                alpha = Color.alpha(strokeColor)
                _strokeAlpha = alpha
            }
            return alpha
        }

    /**
     * One drawable per cell: onItemViewCreated sets it as the item background and
     * updateReactionState changes its stroke, so changes show without setting the background
     * again.
     */
    val backgroundDrawable: GradientDrawable?
        get() {
            if (lazyMode < 0) {
                return _backgroundDrawableLazy!!.value
            }
            var drawable = _backgroundDrawable
            if (drawable == null) {
                val builder = GradientDrawableBuilder()
                builder.cornerRadius = DpConverter.dp(14)
                builder.strokeWidth = DimenUtils.dp(DpConverter.dp(1))
                builder.strokeColor = strokeColor
                drawable = builder.build(itemView.context) as GradientDrawable
                _backgroundDrawable = drawable
            }
            return drawable
        }

    val strokeColor: Int
        get() = _strokeColorLazy.value

    override fun getLayoutId() = R.layout.a7g

    override fun getParentScopes(): List<Class<*>> {
        val list = mutableListOf<Class<*>>()
        list.add(BulletinFragmentScope::class.java)
        list.add(BulletinEmojiCellScope::class.java)
        return list
    }

    /**
     * A full bind sets the emoji, the count and the reaction state in that order, and the last
     * step may start the fade animation.
     */
    override fun onBindItemView(item: BulletinEmojiItem) {
        super.onBindItemView(item)
        _emojiView?.text = item.emoji
        bindCount(item)
        updateReactionState(item)
    }

    override fun onBindItemView(item: BulletinEmojiItem, payloads: List<Any>) {
        super.onBindItemView(item, payloads)
        // Only the first payload counts, and its flags are independent, so one payload can refresh
        // any mix of emoji, count and reaction state.
        val payload = ListUtils.getOrNull(0, payloads)
        if (payload is EmojiPayload) {
            if (payload.emojiChanged) {
                _emojiView?.text = item.emoji
            }
            if (payload.countChanged) {
                bindCount(item)
            }
            if (payload.reactionChanged) {
                updateReactionState(item)
            }
        }
    }

    /**
     * Runs before any bind; every use of the views found here is null-checked, so a layout that
     * lacks one of them just skips that part.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        _emojiView = itemView.findViewById(R.id.hdb)
        _countView = itemView.findViewById(R.id.hdc)
        _emojiContainer = itemView.findViewById(R.id.hda)
        _dividerView = itemView.findViewById(R.id.hd7)
        itemView.background = backgroundDrawable
        _dividerView?.background = _dividerDrawableLazy.value

        // The click passes the cell itself to the ability, and the long-click listener is built
        // around the cell as well; both are attached once per created view.
        ViewUtils.bindClickListener(View.OnClickListener { commonAbility?.onEmojiClick(this) }, itemView)
        itemView.setOnLongClickListener(EmojiLongClickListener(this))
    }

}
