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
import app.ui.ServiceLocator7
import app.ui.ViewCompositionStrategies
import app.ui.ViewCompositionStrategy2
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings
import kotlin.jvm.internal.AFwS139S0000000_18_I1
import kotlin.jvm.internal.AwS583S0100000_18_I1
import online.lihon.tiktok.R

class AutoAcceptRequestOptionChooseDialog : LiveSheetFragment() {

    val pageState: LazyValue = LazyFactory.create(AFwS139S0000000_18_I1.`get$arr$`(60))
    var liveContext: AnchorPanelContext? = null
    var isFirstShow = false
    
    override fun onCreateSheetView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategies.DEFAULT)
        ComposeHost.setContent(
            this,
            ViewCompositionStrategy2.Auto,
            ComposableLambda(true, 448139961, AwS583S0100000_18_I1(this@AutoAcceptRequestOptionChooseDialog, 14))
        )
    }

    fun mapAutoApproveOption(settings: MultiLiveAnchorPanelSettings?): Int {
        if (ServiceLocator7.getService(IInteractService::class.java).isChannelReady(liveContext?.dataChannel)) {
            return 1
        }
        return when (settings?.multiGuestApplyAutoApprove) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else -> 0
        }
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElLjo2OzE6emE+KSwiZyHELIOS49Ky0jO2EgLTE4ICE0ZjN+Zz8yJiAgZw4mPCoNKiw2ODEeLD4mLTY4Bj8nISoiCic8JzYpDSYyJCor"
    }
    
    override fun getBackgroundColor(context: Context): Int = ColorUtils3.resolveAttr(R.attr.f2v, context)
}
