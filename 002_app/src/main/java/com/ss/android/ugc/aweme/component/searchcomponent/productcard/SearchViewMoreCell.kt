/*
 * Shows a "view more" tile at the end of the product cards. Binding sets the text, fixes the
 * container at 80dp wide and full parent height, draws a 1dp rounded border with a 4dp top margin,
 * and wires a click that sends a SearchViewMoreAction with the item's groupId to the host when the
 * item's event sink is a SearchCardHost.
 */
package com.ss.android.ugc.aweme.component.searchcomponent.productcard

import app.ui.ActionWrapper
import app.ui.AttrColorResolver
import app.ui.ComponentViewBinder
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.LayoutInflaterUtils
import app.ui.SearchCardHost
import app.ui.SearchViewMoreAction
import app.ui.ViewMoreItem
import app.ui.ViewUtils
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import online.lihon.tiktok.R

/**
 * "查看更多" 入口 Cell — PowerList 版本。
 */
class SearchViewMoreCell : PowerCell<ViewMoreItem>() {
    var container: ViewGroup? = null
    var viewMoreText: com.bytedance.tux.input.TuxTextView? = null

    override fun onCreateItemView(parent: ViewGroup): View {
        return LayoutInflaterUtils.inflate(parent.context, R.layout.q3, parent, false)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        container = itemView?.findViewById(R.id.iyt)
        viewMoreText = itemView?.findViewById(R.id.view_more)
    }

    override fun onBindItemView(item: ViewMoreItem) {
        super.onBindItemView(item)

        viewMoreText?.let { tv ->
            tv.text = item.text
        }

        // Layout config
        container?.let { c ->
            val mlp = c.layoutParams as ViewGroup.LayoutParams
            mlp.width = DimenUtils.dpToPx(
                DpConverter.dp(80)
            )
            mlp.height = ViewGroup.LayoutParams.MATCH_PARENT
            ViewUtils.setLayoutParams(c, mlp)
        }

        // Border
        val borderDrawable = GradientDrawable()
        // The radius takes DpConverter.dp's result directly, while the stroke width goes through
        // dpToPx.
        borderDrawable.cornerRadius = DpConverter.dp(4)
        borderDrawable.setStroke(
            DimenUtils.dpToPx(DpConverter.dp(1)),
            AttrColorResolver.getAttrColor(R.attr.a0p, context)
        )
        // A new border drawable is created on every bind and replaces the container's background.
        container?.background = borderDrawable

        // Add topMargin
        container?.let { c ->
            ComponentViewBinder.setMarginTop(c, DpConverter.dp(4))
        }

        // Click
        container?.let { c ->
            ViewUtils.setClickListener(c, View.OnClickListener {
                // The host is resolved from the bound item when the click happens. If the sink is
                // not a SearchCardHost the click does nothing; otherwise the host is both the
                // dispatcher and the target.
                val host = item.eventSink as? SearchCardHost
                if (host != null) {
                    host.dispatch(ActionWrapper(SearchViewMoreAction(item.groupId)), host)
                }
            })
        }
    }
}
