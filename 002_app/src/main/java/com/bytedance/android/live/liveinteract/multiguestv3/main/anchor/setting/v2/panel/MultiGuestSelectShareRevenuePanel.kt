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
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ResourceUtils
import app.ui.ScopedLinkInjector
import app.ui.FeatureFlags52
import app.ui.SheetConfig4
import app.ui.ViewCompositionStrategies
import app.ui.ViewCompositionStrategy2
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import kotlin.jvm.internal.AFwS139S0000000_18_I1
import kotlin.jvm.internal.AwS583S0100000_18_I1
import online.lihon.tiktok.R

class MultiGuestSelectShareRevenuePanel : LiveSheetFragment() {

    var liveContext: AnchorPanelContext? = null
    val depInject: Int = FeatureFlags52.VALUE
    // The page state is only created when the flag value is negative
    val pageState: LazyValue? = if (depInject < 0) LazyFactory.create(AFwS139S0000000_18_I1.`get$arr$`(62)) else null
    var revenueItems: List<*>? = null
    val multiGuestDataHolder = ScopedLinkInjector.DEFAULT.getInstance("MULTI_GUEST_DATA_HOLDER") as MultiGuestDataHolder?
    var isDraggable = false

    override fun onCreateSheetView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategies.DEFAULT)
            ComposeHost.setContent(
                this,
                ViewCompositionStrategy2.Auto,
                ComposableLambda(true, 3684089, AwS583S0100000_18_I1(this@MultiGuestSelectShareRevenuePanel, 16))
            )
        }


    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZyHELIOS49Ky0jO2EgLTE4ICE0ZjN+Zz8yJiAgZwImJDElDjo2OzEfLCM2KzEfIS4hLRcpPyo9PSAcKCE2JA=="
    }

    override fun getBackgroundColor(context: Context): Int = ColorUtils3.resolveAttr(R.attr.f2v, context)
    
    override fun getSheetConfig(): SheetConfig4? = null

    override fun createSheetOptions(context: Context): SheetOptions = SheetOptions().apply {
        draggable = false
        setMode(3, null)
        cornerRadius = ResourceUtils.dpToPx(26f).toInt()
    }
}
