/*
 * View holder for a voucher row inflated from its layout under the parent, keeping the action
 * listener, an action callback and the title, subtitle and icon views found at construction.
 */
package app.ui

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import online.lihon.tiktok.R

class VoucherViewHolder(
    parent: ViewGroup,
    actionListener: VoucherActionProvider,
    val action: () -> Unit,
) : BaseViewHolder6<BalanceItem>(R.layout.gys, parent) {

    val actionListener: RechargePanelListener = actionListener

    val titleView = itemView.findViewById<TextView>(R.id.hmu)
    val subtitleView = itemView.findViewById<TextView>(R.id.hm9)
    val iconView = itemView.findViewById<ImageView>(R.id.hlz)


}
