/*
 * Binds an ExposeItem to a row and installs an ExposeCellDelegate on the item view once it is
 * created. The accessory forwards taps to the row. It shows either the item's own view, or its
 * text and style. Then the indicator, the alert badge, and the optional background, tag and icon
 * URL are applied to the row with id dti.
 */
package com.ss.android.ugc.aweme.cell

import shared.CellAccessory
import shared.CellRowView
import shared.ExposeCellDelegate
import shared.ExposeItem
import shared.ViewAccessory
import shared.ViewDelegateHelper
import shared.ViewUtils

import android.content.Context
import android.view.View
import android.view.ViewGroup

import online.lihon.tiktok.R

class ExposeCell : TuxCell<ExposeItem>() {

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        ViewDelegateHelper.install(itemView, ExposeCellDelegate(this))
    }

    override fun createAccessory(context: Context): CellAccessory {
        return ViewAccessory(context, null).apply {
            setAccessoryClickListener { itemView.performClick() }
        }
    }

    override fun onBindItemView(item: ExposeItem) {
        super.onBindItemView(item)
        // Falls back to the text when there is no custom view or no accessory to hold it.
        item.accessoryView?.let {
            (it.parent as? ViewGroup)?.let { parent ->
                ViewUtils.removeFromParent(it, parent)
            }
            (accessory as ViewAccessory?)?.setAccessoryView(it)
        } ?: run {
            (accessory as ViewAccessory?)?.setAccessoryText(item.accessoryText)
            (accessory as ViewAccessory?)?.run {
                accessoryStyle = item.accessoryStyle
            }
            (accessory as ViewAccessory?)?.setAccessoryView(null)
        }
        (accessory as ViewAccessory?)?.setIndicatorVisible(item.showIndicator)
        itemView.findViewById<CellRowView>(R.id.dti).showAlertBadge = item.showAlertBadge
        // Background, tag and icon URL change only when the item provides them; otherwise the row
        // keeps what it already had.
        item.background?.let {
            itemView.findViewById<View>(R.id.dti).background = it
        }
        item.rowTag?.let {
            itemView.findViewById<View>(R.id.dti).setTag(it)
        }
        item.iconUrl?.let { iconUrl ->
            itemView.findViewById<CellRowView>(R.id.dti).setIcon {
                iconUrl
            }
        }
    }
}
