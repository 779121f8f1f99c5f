/*
 * Shows the "more" tile in the share panel: a magnifying-glass icon over a 40dp round background
 * with a 0.5dp stroke. The icon drawable is rebuilt on every bind and does not depend on the bound
 * item. Clicks on the root layout and attaching to the window are passed to the
 * IContactActionAbility found through the cell's fragment scope, as in the head cell.
 */
package com.ss.android.ugc.aweme.internalshare.impl.refactor.cell

import app.ui.AbilityLocator
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import app.ui.LayoutInflaterUtils
import app.ui.ListItem2
import app.ui.MoreCellItem
import app.ui.RtlUtils
import app.ui.TuxIconParams
import app.ui.ViewUtils
import abilityscope.FragmentScopes

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.IContactActionAbility

import online.lihon.tiktok.R

class SharePanelMoreVerticalPowerCell : AbsSharePanelPowerCell() {
    val rootView by lazy { itemView.findViewById<RelativeLayout>(R.id.dk8) }
    val iconView by lazy { itemView.findViewById<TuxIconView>(R.id.dk6) }
    val contentView by lazy { itemView.findViewById<View>(R.id.dk7) }

    override fun getLayoutId(): Int {
        return R.layout.cw9
    }

    override fun onBindItemView(item: ListItem2) {
        // Both drawables are built fresh each bind from theme attributes of the icon's context.
        with(iconView) {
            val ctx = context
            val ripple = TuxIconParams().apply {
                iconRes = R.raw.icon_magnifying_glass_fill
                // The glyph is 20dp square, half the 40dp background.
                width = DimenUtils.roundToInt(DpConverter.dp(20))
                height = DimenUtils.roundToInt(DpConverter.dp(20))
                colorAttr = R.attr.a2a
            }.build(ctx)
            val bg = GradientDrawableBuilder().apply {
                colorAttr = R.attr.c6
                cornerRadius = DpConverter.dp(24)
                width = DimenUtils.roundToInt(DpConverter.dp(40))
                height = DimenUtils.roundToInt(DpConverter.dp(40))
                strokeColorAttr = R.attr.nq
                strokeWidth = DimenUtils.roundToInt(DpConverter.dp(0.5))
            }.build(ctx)
            // RtlUtils.layer joins the glyph and background into the single drawable that the icon
            // view shows.
            setImageDrawable(RtlUtils.layer(ripple, bg))
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        // Inflates the same layout that getLayoutId returns.
        return LayoutInflaterUtils.inflate(parent.context, R.layout.cw9, parent, false)
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // Returns early when no item is bound.
        val item = item as MoreCellItem? ?: return
        val scope = FragmentScopes.of(this) ?: return
        val actionAbility = AbilityLocator.find(scope, IContactActionAbility::class.java, null)
        actionAbility?.onItemAttached(item)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        ViewUtils.bindRootClickListener(rootView, View.OnClickListener {
            // A click does nothing unless a MoreCellItem is bound, a fragment scope is found and
            // the ability exists.
            val item = this@SharePanelMoreVerticalPowerCell.item as? MoreCellItem ?: return@OnClickListener
            val scope = FragmentScopes.of(this@SharePanelMoreVerticalPowerCell) ?: return@OnClickListener
            val ability = AbilityLocator.find(scope, IContactActionAbility::class.java, null)
            ability?.onItemClick(item)
        })
    }
}
