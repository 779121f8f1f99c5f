/*
 * Renders a LiveToolsItem as a titled row whose accessory is a prompt control, with padding and a
 * rounded container taken from the item's uiConfig. Binding stores the item and its uiConfig in
 * fields first, and the padding, background and margin steps all read that stored config. The
 * profile view model is resolved lazily, keyed by this cell.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell.setting

import app.ui.AccessoryHolder
import app.ui.AssemViewModelFactory
import app.ui.ClickHandler5
import app.ui.GradientDrawableBuilder
import app.ui.IconResolver2
import app.ui.LiveToolsItem
import app.ui.PromptCellAccessory
import app.ui.ViewModelHostProvider
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import app.ui.resetPadding
import app.ui.toPx
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import online.lihon.tiktok.R

class BulletinSettingParentCell : PowerCell<LiveToolsItem>() {
    val viewModel: BulletinProfileViewModel by run {
        val keyProducer = { this }
        val viewModelClass = BulletinProfileViewModel::class
        val argumentsAcceptor = { }
        ViewModelLazy2(
            viewModelClass, keyProducer, AssemViewModelFactory(), ViewModelOwnerProvider.ownerOf(this),
            ViewModelHostProvider.hostOf(this), argumentsAcceptor, null, null, null,
        )
    }
    private var accessoryHolder: AccessoryHolder? = null
    private var toolsItem: LiveToolsItem? = null
    private var uiConfig: ClickHandler5? = null
    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.a7t, parent, false).apply {
            accessoryHolder = findViewById(R.id.txCell)
        }
    }

    override fun onBindItemView(item: LiveToolsItem) {
        super.onBindItemView(item)

        // Stored before any styling so the steps below use the config of the item being bound
        // rather than an earlier one.
        this.toolsItem = item
        this.uiConfig = item.uiConfig

        accessoryHolder?.let { holder ->
            holder.setTitle(item.title)
            // A new PromptCellAccessory replaces the holder's accessory on every bind.
            holder.accessory = PromptCellAccessory(holder.context, null).also {
                it.setListener {
                }
            }
        }

        itemView.resetPadding(marginStart = uiConfig?.marginStart ?: 0, marginEnd = uiConfig?.marginEnd ?: 0)

        // The container is looked up inside the accessory holder. If the holder or the view is
        // missing, this background step is skipped, and so is the margin step below.
        accessoryHolder?.findViewById<View>(R.id.dtl)?.let { container ->
            container.background = GradientDrawableBuilder().apply {
                backgroundColorAttr = R.attr.a08
                topLeftRadius = uiConfig?.cornerTopLeft?.toPx()
                topRightRadius = uiConfig?.cornerTopRight?.toPx()
                bottomLeftRadius = uiConfig?.cornerBottomLeft?.toPx()
                bottomRightRadius = uiConfig?.cornerBottomRight?.toPx()
            }.build(container.context)
        }

        // Corner values go in without toPx, and a null config gives 0 for every corner.
        accessoryHolder?.findViewById<View>(R.id.dtl)?.let { container ->
            IconResolver2.setMargins(
                container,
                uiConfig?.cornerTopLeft ?: 0,
                uiConfig?.cornerTopRight ?: 0,
                uiConfig?.cornerBottomLeft ?: 0,
                uiConfig?.cornerBottomRight ?: 0,
            )
        }
    }
}
