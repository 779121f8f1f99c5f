/*
 * List cell for one item of the top-1 card's sliding row. onCreateItemView inflates the layout and
 * keeps the icon, title and container views. onBindItemView restyles them by theme and wires the
 * click, and onViewAttachedToWindow passes the bound item to Top1CardSlidingViewAbility. The
 * ability comes from a lazy holder when cascadePreset is negative; otherwise it is found in the
 * fragment scope and cached.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.slidingview.ui

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import common.AbilityLocator
import common.BackgroundBuilder
import common.DimensionUtils
import common.FeatureFlags
import common.IconDrawableBuilder
import common.LazyFactory
import common.LazyValue
import common.ListItem
import app.ui.SlidingAbilityEvent
import common.ThemeTokens
import app.ui.ViewAlphaUtils
import common.ViewUtils
import common.ViewVisibility
import kotlin.jvm.internal.AwS527S0100000_24_I1
import online.lihon.tiktok.R
import scopes.FragmentScopes
import ecommerce.clicklisteners.AjS486S0200000_24_I1

class SearchTop1SlidingViewCell : PowerCell() {

    var slidingAbility: Top1CardSlidingViewAbility? = null
    var iconView: TuxIconView? = null
    var titleView: TuxTextView? = null
    var containerView: LinearLayoutCompat? = null
    /**
     * This value is read once at construction, so an existing cell always stays on the same lookup
     * path, lazy holder or scope.
     */
    val presetMode: Int = FeatureFlags.cascadePreset

    val lazyAbility: LazyValue<*>? =
        if (presetMode < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 674)) else null

    /**
     * A negative presetMode means the constructor created the lazy holder, so the non-null
     * assertion holds. On the other path, a null lookup result is not cached, so the next call
     * tries the scope again.
     */
    fun resolveAbility(): Top1CardSlidingViewAbility? {
        if (presetMode < 0) {
            return lazyAbility!!.value as Top1CardSlidingViewAbility?
        }
        // 缓存从作用域中查找到的Ability
        var ability = slidingAbility
        if (ability == null) {
            val scope = FragmentScopes.of(this)
            ability = if (scope != null) {
                AbilityLocator.find(scope, Top1CardSlidingViewAbility::class.java, null)
            } else {
                null
            }
            slidingAbility = ability
        }
        return ability
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // If the item is null, or no ability can be resolved, the callback is skipped.
        val cellItem = item as SlidingAbilityEvent?
        if (cellItem != null) {
            resolveAbility()?.onItemAttached(cellItem)
        }
    }

    override fun onBindItemView(listItem: ListItem) {
        val event = listItem as SlidingAbilityEvent
        super.onBindItemView(event)
        val textColor: Int
        val contentColor: Int
        // Whether the HIGHLIGHT_CERULEAN token is null picks the attribute pair. The title takes
        // the first attribute of the pair and the container fill takes the second.
        if (ThemeTokens.HIGHLIGHT_CERULEAN == null) {
            textColor = R.attr.a1s
            contentColor = R.attr.a14
        } else {
            textColor = R.attr.a2c
            contentColor = R.attr.a0q
        }
        IconDrawableBuilder()

        iconView?.let { ViewVisibility.gone(it) }

        titleView?.let {
            // Clearing the text stops a recycled cell from showing the previous item's title.
            it.text = null
            it.setTextColorRes(textColor)
        }

        val container: View? = containerView
        if (container != null) {
            val builder = BackgroundBuilder()
            builder.fillColor = contentColor
            builder.cornerRadius = DimensionUtils.dp(10)
            container.background = builder.build(itemView.context)
        }

        containerView?.let { ViewAlphaUtils.apply(it, DimensionUtils.dp(10)) }

        ViewUtils.setOnClick(AjS486S0200000_24_I1(this, event, 1), itemView)
    }

    override fun onCreateItemView(group: ViewGroup): View {
        val view = inflateItemView(group, R.layout.f_8)
        iconView = view.findViewById(R.id.mlw)
        titleView = view.findViewById(R.id.tv_top1_sliding_cell)
        containerView = view.findViewById(R.id.zf_)
        return view
    }

}
