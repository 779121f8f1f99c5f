/*
 * Fills one list cell for the case where no refund option is shown. It inflates the layout, casts
 * the bound item to EmptyRefundItem, and copies its title, subtitle and button texts into the
 * views. It then attaches an action listener to the button, built from this cell and the item.
 */
package com.ss.android.ugc.aweme.pipo.cashier.refund.embedded.vo

import app.ui.ActionButton
import app.ui.DimenUtils
import app.ui.DisplayMode
import app.ui.EmptyRefundItem
import app.ui.ListItem2
import app.ui.RtlUtils
import app.ui.ViewUtils
import Y.ACListenerS113S0200000_32_I1
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.ies.powerlist.PowerCell
import online.lihon.tiktok.R

class EmptyRefundCashierCell : PowerCell() {
    override fun onCreateItemView(parent: ViewGroup): View {
        return inflateItemView(parent, R.layout.e1w)
    }

    override fun onBindItemView(listItem: ListItem2) {
        // Binding any other ListItem2 type here throws ClassCastException.
        val item = listItem as EmptyRefundItem
        super.onBindItemView(item)

        // Only MAIN mode sets the 20 dp top margin; other modes keep whatever margin the view
        // already has.
        if (item.displayMode == DisplayMode.MAIN) {
            RtlUtils.setMargins(itemView, top = DimenUtils.dp(20))
        }
        (itemView.findViewById(R.id.rbk) as TextView).text = item.titleText
        (itemView.findViewById(R.id.rbj) as TextView).text = item.subtitleText
        (itemView.findViewById(R.id.rbi) as TextView).text = item.buttonText
        ViewUtils.bindActionListener(
            itemView.findViewById(R.id.rbi) as ActionButton,
            ACListenerS113S0200000_32_I1(this, item, 20)
        )
    }
}
