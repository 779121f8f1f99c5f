/*
 * Shows one address row with a title, subtitle and switch, and keeps the switch in step with the
 * add-card view model's defaultChecked flag. Each bind copies the flag into the switch, then
 * listens for toggles and writes them back.
 */
package com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.elements.vh

import app.ui.AddressItem
import app.ui.BillingAddressItemView
import app.ui.DimenUtils
import app.ui.ViewPaddingConfig
import app.ui.ViewPaddingHelper

import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.CCDCAddCardViewModel

class CCDCDefaultBillingAddressSwitchViewHolder : PowerCell<AddressItem>() {
    /**
     * The flag lives in the view model rather than in this holder, so a recycled row shows the
     * current value.
     */
    private val viewModel by assemViewModel(CCDCAddCardViewModel::class)

    override fun onBindItemView(data: AddressItem) {
        super.onBindItemView(data)
        val view = itemView
        // onCreateItemView always builds this view type, so the check passes for rows this holder
        // creates.
        if (view is BillingAddressItemView) {
            ViewPaddingHelper.applyPadding(
                view,
                ViewPaddingConfig(
                    DimenUtils.dpToPxInt(12),
                    DimenUtils.dpToPxInt(16),
                    DimenUtils.dpToPxInt(16),
                    48,
                    true,
                    232
                )
            )
            // A null title or subtitle becomes empty text, which clears text left over from a
            // previously bound item.
            view.title.text = data.title.orEmpty()
            view.subtitle.text = data.subtitle.orEmpty()
            // Detach the listener so restoring the checked state does not report a user change
            view.switchView.setOnCheckedChangeListener(null)
            view.switchView.isChecked = viewModel.defaultChecked
            view.switchView.setOnCheckedChangeListener { _, isChecked ->
                viewModel.defaultChecked = isChecked
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return BillingAddressItemView(parent.context)
    }
}
