/*
 * Base for settings rows built on one shared layout. createItemView inflates the row, attaches
 * whatever accessory a subclass returns and picks a background color. onBindItemView then copies
 * the model's title, subtitle, icon, state and extras into the row's AccessoryHost on every bind.
 */
package com.ss.android.ugc.aweme.cell

import app.ui.ViewUtils
import app.ui.AttrResolver
import app.ui.AccessoryHost
import app.ui.Accessory
import app.ui.CellModel3

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.bytedance.tux.sheet.sheet.TuxSheet

import kotlin.jvm.internal.AwS527S0100000_24_I1

import online.lihon.tiktok.R

open class TuxCell<T : CellModel3, S : Accessory> : BaseCell<T>() {
    var accessory : S? = null
    override fun createItemView(group: ViewGroup): View {
        val itemView = ViewUtils.inflate(ViewUtils.getLayoutInflater(group.context), R.layout.aca, group, false)

        accessory = createAccessory(group.context)
        // When an accessory exists, the inflated root is cast to AccessoryHost, and that cast
        // throws if the layout root is not one.
        accessory?.let { (itemView as AccessoryHost).setAccessory(it) }
        accessory?.setCallback(AwS527S0100000_24_I1(this@TuxCell, 33))

        // Cells inside a sheet use the sheet background attribute
        itemView.context.run {
            // findFragment throws when the group has no fragment; runCatching turns that into
            // null, so such rows get a0b like rows outside a sheet. If the attribute does not
            // resolve, no background is set.
            val resourceId = if (runCatching { FragmentManager.findFragment<Fragment>(group) }.getOrNull() is TuxSheet) R.attr.a27 else R.attr.a0b
            AttrResolver.resolveAttr(resourceId, this)
        }?.apply(itemView::setBackgroundColor)
        return itemView
    }

    /**
     * Returning null means no accessory is attached and no callback is set.
     */
    open fun createAccessory(context: Context): S? {
        return null
    }

    override fun onBindItemView(data: T) {
        super.onBindItemView(data)
        val accessoryHost = itemView.findViewById<AccessoryHost>(R.id.dti)
        accessoryHost.setVariant(data.variant())
        accessoryHost.setTitle(data.title())
        // An explicit subTitle wins over fallbackSubtitle(), and a null max-line count below
        // leaves the host's setting unchanged.
        accessoryHost.setSubtitle(data.subTitle ?: data.fallbackSubtitle())
        val maxLines = data.subtitleMaxLines()
        if (maxLines != null) {
            accessoryHost.setSubTitleMaxLines(maxLines)
        }
        data.icon()?.apply(accessoryHost::setIcon)
        accessoryHost.setCellEnabled(data.cellEnabled())
        accessoryHost.setWithSeparator(data.withSeparator())
        accessoryHost.setLoading(data.loading())
        accessoryHost.setExtras(data.primaryExtra(), data.secondaryExtra())
    }
}
