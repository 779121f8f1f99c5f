/*
 * Binds the ship-to bar row of the delivery panel. onBind picks the destination text, styles the
 * title by whether that text is the placeholder, and sets up the action link. The title, action
 * and container views are looked up by id once and then cached in the nullable fields, so later
 * binds reuse them. Clicks on the title (in the placeholder case only) and on the action both go
 * to the shared DeliveryPanelViewModel's showAddressSelectPage.
 */
package com.ss.android.ugc.aweme.ecommerce.us.logistic.module.shipto

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.ShipToInfo
import app.ui.TextStyles
import app.ui.ViewEnabler
import app.ui.isNotNullOrEmpty
import app.ui.setTypeFace
import app.ui.visible
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vh.ShipToBarHolder
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel
import online.lihon.tiktok.R

class USShipToBarVH (group:ViewGroup):ShipToBarHolder(group, R.layout.b2n, 2){
    @JvmField
    var container:ConstraintLayout? = null
    @JvmField
    var titleView:TuxTextView? = null
    @JvmField
    var actionView:TuxTextView? = null
    val viewModel by viewModelLazy(kClass = DeliveryPanelViewModel::class,null,null,DeliveryPanelViewModel::class)

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    override fun onBind(shipToInfo: ShipToInfo) {
        ViewEnabler.setEnabled(itemView, true)
        // The container is cached after the first lookup. If the id is not found, container stays
        // null and the visible() call is skipped.
        val container = this.container ?: itemView?.findViewById<ConstraintLayout>(R.id.w9a)?.also { this.container = it }
        container?.visible()
        // The text is chosen in this order: a non-empty dispatchTo text, then the address text,
        // then the regions joined with ", " (["A", "B"] gives "A, B"), then the placeholder
        // string.
        val toText = if (shipToInfo.dispatchTo?.text.isNotNullOrEmpty()) {
            shipToInfo.dispatchTo?.text
        } else {
            var addressText = ""
            val hint = itemView.context.getString(R.string.edr)
            shipToInfo.withAddressText { addressText = it }
            shipToInfo.withRegions { regions ->
                if (addressText.isEmpty()) {
                    addressText = regions.joinToString(", ")
                }
            }
            // Fall back to the placeholder when no address text was produced
            if (addressText.isEmpty()) hint else addressText
        }
        // The placeholder is detected by string equality, so a dispatchTo text equal to it also
        // takes this branch.
        if (toText == itemView.context.getString(R.string.edr)) {
            getTitleView()?.setOnClickListener { viewModel.showAddressSelectPage() }
            getTitleView()?.setTextColorRes(R.attr.a2i)
        } else {
            getTitleView()?.setTypeFace(TextStyles.DEFAULT)
            getTitleView()?.setTextColorRes(R.attr.a2a)
        }
        getTitleView()?.text = toText

        getActionView()?.setOnClickListener { viewModel.showAddressSelectPage() }
        getActionView()?.isClickable = clickable
        getActionView()?.visibility = if (!clickable) View.GONE else View.VISIBLE
        getActionView()?.text= itemView.context.getString(R.string.easl)
    }

    /**
     * Resolves the view under containerView and caches it. If nothing is found it returns null and
     * caches nothing, so the lookup runs again on the next call.
     */
    fun getActionView():TuxTextView? {
        return this.actionView ?: containerView?.findViewById<TuxTextView>(R.id.h2f)?.also { this.actionView = it }
    }

    fun getTitleView():TuxTextView? {
        return this.titleView ?: containerView?.findViewById<TuxTextView>(R.id.w9x)?.also { this.titleView = it }
    }
}
