/*
 * Shows a single view produced by the item model's factory inside a full-width, wrap-content
 * FrameLayout. Each bind first removes whatever the container held from a previous bind.
 */
package com.ss.android.ugc.aweme.relation.usercard.impl.cell

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.ies.powerlist.PowerCell
import common.FixedCellItem
import app.ui.ListItem2
import common.ViewUtils

class FixedCell : PowerCell() {
    override fun onCreateItemView(parent: ViewGroup): View {
        return FrameLayout(parent.context).also {
            ViewUtils.applyLayoutParams(it, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))
        }
    }

    override fun onBindItemView(item: ListItem2) {
        val params = item as FixedCellItem
        super.onBindItemView(params)
        // If itemView is not a ViewGroup, the bind stops here and no content is added.
        val view = itemView as? ViewGroup ?: return
        ViewUtils.removeAllChildren(view)
        // The factory may return a view that is already attached somewhere, so its current parent
        // is checked before adding it.
        val content = params.model.factory(view.context)
        val parent = content.parent as? ViewGroup
        if (parent != null) {
            // A view that already has this container as its parent is not added again. Any other
            // parent is detached first, because Android throws when a view that still has a parent
            // is added elsewhere.
            if (parent != view) {
                ViewUtils.detachFrom(content, parent)
                view.addView(content)
            }
        } else {
            view.addView(content)
        }
    }

}
