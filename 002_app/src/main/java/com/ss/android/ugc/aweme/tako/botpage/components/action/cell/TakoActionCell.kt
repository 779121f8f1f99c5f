/*
 * List cell for one share action. It creates a row with a rounded background, then binds title
 * text, title color, icon and icon size from an ActionCellItem and sends clicks to the item's
 * handler. The bind callback lets the item trigger a later icon refresh.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.action.cell

import android.view.View
import android.view.ViewGroup
import common.ActionCellItem
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import common.ListItem
import common.MathUtils
import common.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class TakoActionCell : PowerCell<ListItem>() {
    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.getInflater(parent.context), R.layout.fxi, parent, false).also {
            it.findViewById<View>(R.id.a5_).also { view ->
                view.background = GradientDrawableBuilder().apply {
                    colorRes = R.attr.a0q
                    // Radius is computed from 200 through DpConverter.dp.
                    radius = DpConverter.dp(200)
                }.build(parent.context)
            }
        }
    }

    override fun onBindItemView(item: ListItem) {
        // Any ListItem other than ActionCellItem throws ClassCastException here.
        item as ActionCellItem
        itemView.findViewById<TuxTextView>(R.id.a5r)?.apply {
            // A null titleRes or titleTextColor leaves a recycled row's earlier text or color in
            // place.
            item.titleRes?.also {
                text = itemView.context.getString(it)
            }
            item.titleTextColor?.also {
                setTextColorRes(it)
            }
        }
        itemView.findViewById<TuxIconView>(R.id.a59).also {
            it.setTuxIcon(item.iconParams)
            (it.layoutParams as ViewGroup.LayoutParams).also { params ->
                params.height = MathUtils.round(DpConverter.dp(item.iconHeight))
                params.width = MathUtils.round(DpConverter.dp(item.iconWidth))
                ViewUtils.applyLayoutParams(it, params)
            }
        }

        // The listener is reset on each bind, so a recycled row calls the current item's handler.
        ViewUtils.setOnClick(View.OnClickListener {
            item.onActionClick?.invoke(it)
        }, itemView)

        // The callback receives a lambda that reapplies the item's iconParams, so the item can
        // refresh the icon after changing them.
        item.onBindCallback?.invoke {
            itemView.findViewById<TuxIconView>(R.id.a59).setTuxIcon(item.iconParams)
        }
    }
}
