/*
 * Binds one address-form row shown as a cell with a switch accessory, mapping the item's string
 * value "1" to checked and any other string to unchecked. Whether the row is enabled depends on
 * its position, since the row at itemCount - 1 is disabled. Each bind fires a switch event with
 * the current checked state and installs a new checked listener holding the state, the holder and
 * the cell, so later toggles act on the latest bind.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AccessoryHolder
import app.ui.InputItemState
import app.ui.SwitchAccessory
import app.ui.SwitchCheckedListener
import app.ui.SwitchClickEvent
import app.ui.ViewInflater
import app.ui.fireTagged
import app.ui.isEnableWhen
import app.ui.isEnabled
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.ClientConfig
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import online.lihon.tiktok.R

open class SwitchInputItemViewHolder(
    val itemCount: Int,
    parent: ViewGroup
) :
    BaseViewHolder(ViewInflater.inflate(parent.context, R.layout.ajx, parent)) {

    val viewModel: AddressEditViewModel by lazy { findViewModel(AddressEditViewModel::class) }

    override fun onBind(newState: InputItemState) {
        super.onBind(newState)

        // itemCount - 1 is the last adapter position; e.g. itemCount 5 disables only the row at
        // position 4.
        itemView.isEnableWhen(layoutPosition != itemCount - 1)

        val cellView = itemView as AccessoryHolder
        cellView.setTitle(newState.config.title)
        cellView.setSubtitle(newState.config.hint)

        val config: ClientConfig? = viewModel.clientConfig
        // Font 102 is applied to the za1 text only when the client config's ui style passes
        // isEnabled.
        if (config?.uiStyle.isEnabled()) {
            cellView.findViewById<TuxTextView>(R.id.za1)?.setTuxFont(102)
        }

        val accessory = cellView.accessory as SwitchAccessory
        val value = newState.value
        // Non-string values leave the accessory's previous checked state as it was.
        if (value is String) {
            accessory.isChecked = value == "1"
        }
        cellView.fireTagged(SwitchClickEvent()) {
            fireSwitchEvent(accessory.isChecked)
        }
        accessory.setOnCheckedListener(SwitchCheckedListener(accessory, newState, this, cellView))

        // Items that are not visible lose the background and click handling of dtl, and the cell
        // is disabled.
        if (!newState.visible) {
            itemView.findViewById<ConstraintLayout>(R.id.dtl).background = null
            itemView.findViewById<View>(R.id.dtl).setOnClickListener {}
            (itemView as AccessoryHolder).setCellEnabled(false)
        }
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
