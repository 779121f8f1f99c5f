/*
 * A bottom sheet that offers four coin amounts and draws them with Compose.
 * MultiGuestSetCustomCoinsAmountDialog creates it, sets liveContext and selectedIndex, and then
 * shows it, so both fields are set before onCreateSheetView runs. The composed content comes from
 * the lambda built in onCreateSheetView, which receives this dialog.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.v2.panel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.ui.AnchorPanelContext
import app.ui.ColorUtils3
import app.ui.ComposableLambda
import app.ui.ComposeHost
import app.ui.ListUtils
import app.ui.MultiGuestSettingOptionItem
import app.ui.ResourceUtils
import app.ui.ViewCompositionStrategies
import app.ui.ViewCompositionStrategy2
import app.ui.ViewUtils
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import kotlin.jvm.internal.AwS583S0100000_18_I1
import online.lihon.tiktok.R

class PrioritizeCoinsAmountChooseDialog : LiveSheetFragment() {

    var liveContext: AnchorPanelContext? = null
    /**
     * Indexes into amountOptions and stays -1 unless the opening dialog assigns a value; index 0
     * is the 1-coin option and index 3 the 50-coin option.
     */
    var selectedIndex: Int = -1
    var isSelectionLocked = false
    /**
     * Built in the order 1, 5, 10, 50. Each label fills the plural string picked for that count
     * with the same number, so the third entry uses 10 for both the plural form and the formatted
     * value, and carries 10 as its amount.
     */
    val amountOptions: List<MultiGuestSettingOptionItem> = ListUtils.listOf(MultiGuestSettingOptionItem(ViewUtils.format(
        ResourceUtils.getQuantityString(2131755615, 1), 1), 1),
        MultiGuestSettingOptionItem(ViewUtils.format(
            ResourceUtils.getQuantityString(2131755615, 5), 5), 5),
        MultiGuestSettingOptionItem(ViewUtils.format(
            ResourceUtils.getQuantityString(2131755615, 10), 10), 10),
        MultiGuestSettingOptionItem(ViewUtils.format(
            ResourceUtils.getQuantityString(2131755615, 50), 50), 50))
    
    override fun onCreateSheetView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategies.DEFAULT)
        ComposeHost.setContent(
            this,
            ViewCompositionStrategy2.Auto,
            ComposableLambda(true, -256113607, AwS583S0100000_18_I1(this@PrioritizeCoinsAmountChooseDialog, 18))
        )
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZyHELIOS49Ky0jO2EgLTE4ICE0ZjN+Zz8yJiAgZx8hISo+IDs6MiAPJiY9OwQhJjo9PAYkJiAgLQElKCM8Lw=="
    }
    
    /**
     * The background colour is resolved from a theme attribute in the given context, the same
     * attribute that MultiGuestSetCustomCoinsAmountDialog uses.
     */
    override fun getBackgroundColor(context: Context): Int = ColorUtils3.resolveAttr(R.attr.f2v, context)
}
