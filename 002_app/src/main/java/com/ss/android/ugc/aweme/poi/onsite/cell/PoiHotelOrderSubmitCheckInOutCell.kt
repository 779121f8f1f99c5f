/*
 * Shows a stay's check-in and check-out details by copying five text fields from the bound item's
 * display data into the matching views of the cell's layout.
 */
package com.ss.android.ugc.aweme.poi.onsite.cell

import app.ui.CheckInOutCellItem
import app.ui.ViewBindingDelegate
import app.ui.getValue

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.tiktok.poi.databinding.PoiHotelOrderSubmitCheckInOutCellBinding

import kotlin.jvm.internal.AwS559S0100000_25_I1

import online.lihon.tiktok.R

class PoiHotelOrderSubmitCheckInOutCell : PowerCell<CheckInOutCellItem>() {

    val binding: PoiHotelOrderSubmitCheckInOutCellBinding by ViewBindingDelegate<PoiHotelOrderSubmitCheckInOutCellBinding>(
        AwS559S0100000_25_I1(this, 334)
    )

    override fun getLayoutId(): Int = R.layout.`e7v`

    override fun onBindItemView(item: CheckInOutCellItem) {
        super.onBindItemView(item)
        val dataDisplay = item.display
        // A null display or null field sets empty text, so a recycled cell never keeps the
        // previous item's dates or times.
        binding.checkinDateView.text = dataDisplay?.checkinDate ?: ""
        binding.checkinAfterView.text = dataDisplay?.checkinAfter ?: ""
        binding.lengthOfStayView.text = dataDisplay?.lengthOfStay ?: ""
        binding.checkoutDateView.text = dataDisplay?.checkoutDate ?: ""
        binding.checkoutBeforeView.text = dataDisplay?.checkoutBefore ?: ""
    }
}
