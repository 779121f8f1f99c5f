/*
 * List cell that shows a share action as a button. It caches the button view once the item view
 * exists, sets the button's text and text color from a SugItemSpec on each bind, sends clicks on
 * the whole row to the item's handler and gives the item a callback that invalidates the button.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.action.cell

import android.view.View
import android.view.ViewGroup
import common.ButtonView
import common.ListItem
import app.ui.SugItemSpec
import common.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import online.lihon.tiktok.R

class TakoButtonActionCell : PowerCell<ListItem>() {
    @JvmField
    var button: ButtonView? = null

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.getInflater(parent.context), R.layout.fxo, parent, false)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // Looked up once per item view. If the id is absent it stays null and binds skip text and
        // color.
        button = itemView.findViewById(R.id.a3z)
    }

    override fun onBindItemView(item: ListItem) {
        item as SugItemSpec
        button?.also { view ->
            item.titleRes?.also {
                view.text = itemView.context.getString(it)
            }
            item.titleTextColor?.also {
                view.setTextColorRes(it)
            }
        }

        // The click is set on itemView, not on button.
        ViewUtils.setOnClick(View.OnClickListener {
            item.onActionClick?.invoke(it)
        }, itemView)

        item.onBindCallback?.invoke {
            button?.invalidate()
        }
    }
}
