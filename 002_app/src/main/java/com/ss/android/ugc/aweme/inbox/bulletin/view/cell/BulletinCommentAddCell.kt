/*
 * Binds the add-comment row of a bulletin comment list. It tints a 16 dp ellipsis icon and the
 * label text, and installs an empty click listener on the row. When the item has a style color,
 * the colors come from a resolved theme color. Otherwise they come from a theme attribute chosen
 * by the creator flag and the style type.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell

import android.widget.TextView
import app.ui.AttrResolver
import app.ui.BulletinCommentAddItem
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ThemeUtils
import app.ui.TuxIconParams
import app.ui.ViewUtils
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

internal class BulletinCommentAddCell : BulletinCommentBaseCell<BulletinCommentAddItem>() {
    override val layoutId: Int
        get() = R.layout.a7c

    override fun onBindItemView(cellItem: BulletinCommentAddItem) {
        var textRes = R.attr.a2d
        // resolvedColor is true only if the item has a style color, the a2d attribute resolves in
        // the themed context and the label view exists. If any of these is missing it falls back
        // to false, and the attribute-based path below runs instead.
        val resolvedColor = cellItem.styleModel?.color?.let {
            val textColor = AttrResolver.resolveColor(R.attr.a2d, ThemeUtils.themed(itemView.context, true)) ?: return@let null
            itemView.findViewById<TuxIconView>(R.id.ejv)?.let { iconView ->
                val iconParams = TuxIconParams()
                iconParams.width = DimenUtils.toPixels(DpConverter.dp(16))
                iconParams.height = DimenUtils.toPixels(DpConverter.dp(16))
                iconParams.iconRes = R.raw.icon_bubble_ellipsis_right
                iconParams.color = textColor
                iconView.setTuxIcon(iconParams)
            }

            itemView.findViewById<TextView>(R.id.enn)?.let { textView ->
                textView.setTextColor(textColor)
                true
            }
        } ?: false

        if (resolvedColor) return
        // Creators viewing a text-styled item get the a03 attribute, and every other case keeps
        // a2d.
        if (isCommonFlagEnabled && cellItem.styleType == "text") {
            textRes = R.attr.a03
        }

        itemView.findViewById<TuxIconView>(R.id.ejv)?.let { iconView ->
            val iconParams = TuxIconParams()
            iconParams.width = DimenUtils.toPixels(DpConverter.dp(16))
            iconParams.height = DimenUtils.toPixels(DpConverter.dp(16))
            iconParams.iconRes = R.raw.icon_bubble_ellipsis_right
            iconParams.colorRes = textRes
            iconView.setTuxIcon(iconParams)
        }

        itemView.findViewById<TuxTextView>(R.id.enn)?.setTextColorRes(textRes)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        ViewUtils.setOnClickListener({ }, itemView)
    }
}
