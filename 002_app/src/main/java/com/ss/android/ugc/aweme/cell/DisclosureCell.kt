/*
 * Binds a DisclosureItem to a row whose trailing accessory shows either a loading spinner or a
 * custom view or text with an optional indicator. The spinner is built hidden in createAccessory
 * and is attached to the accessory only during a loading bind. getDisplayedLoadingView prefers a
 * loading view supplied by the item. Each bind clears the icon before the base bind, then applies
 * the item's icons, background color and insets to the row with id dti.
 */
package com.ss.android.ugc.aweme.cell

import shared.CellAccessory
import shared.CellRowView
import shared.Dimens
import shared.DisclosureItem
import shared.IconModel
import shared.PixelMath
import shared.ViewAccessory
import shared.ViewInsets
import shared.ViewUtils

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.tux.status.loading.TuxSpinner

import online.lihon.tiktok.R

class DisclosureCell : TuxCell<DisclosureItem>() {

    /**
     * Built in createAccessory and used whenever the bound item has no loading view of its own.
     */
    lateinit var loadingView: TuxSpinner

    override fun createAccessory(context: Context): CellAccessory {
        loadingView = TuxSpinner(context).apply {
            setTuxAnim(R.raw.icon_spinner_thin, R.attr.a2d)
            ViewUtils.applyLayoutParams(
                this,
                FrameLayout.LayoutParams(PixelMath.round(Dimens.toPx(12)), PixelMath.round(Dimens.toPx(12))).apply {
                    gravity = Gravity.CENTER
                }
            )
        }.apply {
            ViewUtils.setVisibility(this, View.GONE)
        }
        return ViewAccessory(context, null).apply {
            // Taps on the accessory are forwarded to the row, so they reach the row's own click
            // handling.
            setAccessoryClickListener { itemView.performClick() }
        }
    }

    override fun onBindItemView(item: DisclosureItem) {
        // Both calls clear the icon, so a recycled row does not keep the previous item's icon
        // unless this item sets one.
        itemView.findViewById<CellRowView>(R.id.dti).setIcon { null }
        itemView.findViewById<CellRowView>(R.id.dti).setIcon(null as IconModel?)
        super.onBindItemView(item)
        if (item.isLoading) {
            (getDisplayedLoadingView().parent as? ViewGroup)?.let {
                ViewUtils.removeFromParent(getDisplayedLoadingView(), it)
            }
            (accessory as ViewAccessory?)?.setAccessoryView(getDisplayedLoadingView())
            (accessory as ViewAccessory?)?.setIndicatorVisible(false)
            ViewUtils.applyVisibility(View.VISIBLE, getDisplayedLoadingView())
        } else {
            ViewUtils.applyVisibility(View.GONE, getDisplayedLoadingView())
            // Falls back to the text when there is no custom view or no accessory to hold it.
            item.accessoryView?.let {
                (it.parent as? ViewGroup)?.let { parent ->
                    ViewUtils.removeFromParent(it, parent)
                }
                (accessory as ViewAccessory?)?.setAccessoryView(it)
            } ?: run {
                (accessory as ViewAccessory?)?.setAccessoryText(item.accessoryText)
                (accessory as ViewAccessory?)?.setAccessoryView(null)
            }
            (accessory as ViewAccessory?)?.setIndicatorVisible(item.showIndicator)
            // The alert badge is updated only on the non-loading path.
            itemView.findViewById<CellRowView>(R.id.dti).showAlertBadge = item.showAlertBadge

        }
        item.icon?.let { icon ->
            itemView.findViewById<CellRowView>(R.id.dti).setIcon {
                icon
            }
        }
        // iconUrl is applied after icon, so when both are set the URL's setIcon call is made last.
        item.iconUrl?.let { iconUrl ->
            itemView.findViewById<CellRowView>(R.id.dti).setIcon {
                iconUrl
            }
        }
        item.backgroundColor?.let {
            itemView.findViewById<View>(R.id.dti)?.setBackgroundColor(it)
        }
        itemView.findViewById<View>(R.id.dti)?.let {
            ViewInsets.apply(it, item.startInset, null, item.endInset, null, false, 26)
        }
    }

    fun getDisplayedLoadingView(): View {
        // Re-evaluated on every call, so it follows the current item: the item's own view if it
        // has one, and the cell's spinner when there is no item or the item has none.
        return (getItem() as DisclosureItem?)?.loadingView ?: loadingView
    }
}
