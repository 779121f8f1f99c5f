/*
 * Binds a BulletinSettingNewEntryItem to a row with a title, an optional new tag, start and end
 * padding and a rounded container, all driven by the item and its uiConfig. Views are looked up
 * once when the row is created and reused on every bind. Clickability is set again on each bind
 * from clickEnabled.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell.setting

import app.ui.BulletinSettingNewEntryItem
import app.ui.GradientDrawableBuilder
import app.ui.IconResolver2
import app.ui.ViewListenerUtils
import app.ui.ViewUtils
import app.ui.resetPadding
import app.ui.toPx
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.tag.TuxTag
import online.lihon.tiktok.R

class BulletinSettingNewEntryCell : PowerCell<BulletinSettingNewEntryItem>() {
    var container: ConstraintLayout? = null
    var titleView: TuxTextView? = null
    var tag: TuxTag? = null

    override fun onCreateItemView(parent: ViewGroup): View =
        ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.a8l, parent, false).apply {
            container = findViewById(R.id.dtl)
            titleView = findViewById(R.id.tv_title)
            tag = findViewById(R.id.y7u)
        }

    override fun onBindItemView(item: BulletinSettingNewEntryItem) {
        super.onBindItemView(item)

        titleView?.text = item.title

        tag?.let {
            ViewUtils.setVisibility(it, if (item.needShowNewTag) View.VISIBLE else View.GONE)
        }

        // A missing uiConfig or a missing margin gives 0 on that side.
        itemView.resetPadding(marginStart = item.uiConfig?.marginStart ?: 0, marginEnd = item.uiConfig?.marginEnd ?: 0)
        container?.let {
            it.background = GradientDrawableBuilder().apply {
                backgroundColorAttr = R.attr.a08
                topLeftRadius = item.uiConfig?.cornerTopLeft?.toPx()
                topRightRadius = item.uiConfig?.cornerTopRight?.toPx()
                bottomLeftRadius = item.uiConfig?.cornerBottomLeft?.toPx()
                bottomRightRadius = item.uiConfig?.cornerBottomRight?.toPx()
            }.build(it.context)
        }

        // Unlike the radii above, these corner values are passed without toPx, with 0 for any
        // missing value.
        container?.let {
            IconResolver2.setMargins(
                it,
                item.uiConfig?.cornerTopLeft ?: 0,
                item.uiConfig?.cornerTopRight ?: 0,
                item.uiConfig?.cornerBottomLeft ?: 0,
                item.uiConfig?.cornerBottomRight ?: 0,
            )
        }

        // Both branches set the listener because a list cell can be rebound to a different item.
        // The disabled branch clears the listener and marks the row not clickable, and a null
        // action makes a click do nothing.
        if (item.clickEnabled) {
            ViewUtils.bindClickListener({ item.action?.invoke() }, itemView)
        } else {
            ViewUtils.bindClickListener(null, itemView)
            itemView.isClickable = false
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        ViewListenerUtils.expandClickRegion(itemView) {
        }
    }
}
