/*
 * Radio-style settings row: it builds a CheckAccessory labelled with the item's text and wired to
 * a listener, then mirrors the item's checked flag on each bind.
 */
package com.ss.android.ugc.aweme.cell

import app.ui.RadioCellItem
import app.ui.CheckAccessory
import app.ui.ToggleAccessory

import android.content.Context

import kotlin.jvm.internal.AwS527S0100000_24_I1

class RadioCell : TuxCell<RadioCellItem, ToggleAccessory>() {
    override fun createAccessory(context: Context): ToggleAccessory {
        var b: ToggleAccessory = CheckAccessory(context)
        return b.run {
            // The nullable cast lets this run with no item bound yet, which gives a null label.
            setText((item as RadioCellItem?)?.text)
            setListener(AwS527S0100000_24_I1(this@RadioCell, 1468))
            this
        }
    }

    override fun onBindItemView(data: RadioCellItem) {
        super.onBindItemView(data)
        accessory?.setChecked(data.checked)
    }
}
