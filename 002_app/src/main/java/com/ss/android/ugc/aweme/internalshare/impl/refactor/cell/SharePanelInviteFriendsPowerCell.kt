/*
 * Shows the invite-friends tile in the share panel. Its size, icon background and title style are
 * set once at creation from the panel's cell config. Binding registers the item with the binder
 * and dims the tile when the item is blocked or disabled. A "payload_ui_state" payload reapplies
 * only that dimming.
 */
package com.ss.android.ugc.aweme.internalshare.impl.refactor.cell

import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.GradientDrawableBuilder
import app.ui.InviteFriendsCellItem
import app.ui.InviteFriendsClick
import app.ui.InviteFriendsClickListener
import app.ui.ListItem2
import app.ui.ShareCellConfig
import app.ui.ViewUtils

import android.widget.LinearLayout

import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView

import online.lihon.tiktok.R

class SharePanelInviteFriendsPowerCell : AbsSharePanelPowerCell() {

    val iconView by lazy { itemView.findViewById<TuxIconView>(R.id.iwq) }
    val titleView by lazy { itemView.findViewById<TuxTextView>(R.id.iwu) }

    override fun onItemViewCreated() {
        super.onItemViewCreated()

        // adjust size, color
        val config = sharePanelSource?.cellConfig ?: ShareCellConfig()
        val cellStyle = config.cellStyle
        if (cellStyle != null) {
            // With a cellStyle, container width, icon box and icon size all come from it.
            itemView.layoutParams.width = cellStyle.containerWidth
            iconView.layoutParams.width = cellStyle.iconLayoutSize
            iconView.layoutParams.height = cellStyle.iconLayoutSize

            iconView.setIconHeight(cellStyle.iconSize)
            iconView.setIconWidth(cellStyle.iconSize)
            iconView.background = GradientDrawableBuilder().apply {
                // Corner radius is taken from iconSize, not from iconLayoutSize.
                cornerRadius = cellStyle.iconSize.toFloat()
                colorAttr = R.attr.a3e
            }.build(itemView.context)
            val titleLayoutParams = titleView.layoutParams
            var params: LinearLayout.LayoutParams? = null
            // The 8dp top margin is applied only to LinearLayout params; otherwise params stays
            // null when passed on.
            if (titleLayoutParams is LinearLayout.LayoutParams) {
                titleLayoutParams.topMargin = DimenUtils.roundToInt(DpConverter.dp(8))
                params = titleLayoutParams
            }
            ViewUtils.applyLayoutParams(titleView, params)
            val titleTuxFont = cellStyle.titleTuxFont
            if (titleTuxFont != null) {
                titleView.setTuxFont(titleTuxFont)
            }
        } else {
            iconView.background = GradientDrawableBuilder().apply {
                // Without a cellStyle, the icon keeps its layout size and gets a 24dp-radius
                // background.
                cornerRadius = DpConverter.dp(24)
                colorAttr = R.attr.a3e
            }.build(itemView.context)
        }
        iconView.setTintColorRes(R.attr.er)
        // 字体颜色
        val titleColor = cellStyle?.titleColor
        if (titleColor != null) {
            titleView.setTextColor(titleColor)
        }

        titleView.maxLines = config.maxLines
        titleView.text = itemView.context.getString(2131849500)

        // The click handler is bound once at creation and receives this cell.
        ViewUtils.bindClickListener(InviteFriendsClick(this), itemView)
    }

    override fun getLayoutId(): Int {
        return R.layout.cop
    }

    override fun onBindItemView(item: ListItem2) {
        item as InviteFriendsCellItem
        // A new InviteFriendsClickListener is passed to the binder on every full bind.
        sharePanelBinder.bind(item.contact, "SHARE_PANEL", InviteFriendsClickListener())
        updateEnabledState(item)
    }

    override fun onBindItemView(
        item: ListItem2,
        payloads: MutableList<Any>
    ) {
        item as InviteFriendsCellItem
        if (payloads.isNotEmpty()) {
            // A non-String last payload returns at once; Strings other than "payload_ui_state" are
            // ignored.
            when (payloads.last() as? String ?: return) {
                "payload_ui_state" -> {
                    updateEnabledState(item)
                }
            }
        }
    }

    fun updateEnabledState(item: InviteFriendsCellItem) {
        val state = item.state
        val blocked = state.restriction.blocked
        // Blocked or disabled gives alpha 0.34 on both icon and title; only enabled and unblocked
        // gives 1.
        val min = if (blocked || !state.enabled) 0.34f else 1f
        ViewUtils.setIconAlpha(iconView, min)
        ViewUtils.setTextAlpha(titleView, min)
    }

    override fun isAggregation(): Boolean = true
}
