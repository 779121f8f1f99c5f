package com.bytedance.android.livesdk.adminsetting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import common.ColorUtils3
import app.ui.DataChannelProvider
import app.ui.EventFactory
import common.ImageLoader2
import app.ui.LazyFactory2
import common.LazyValue
import app.ui.PlaybookButtonHolder
import common.ResourceUtils
import common.SheetActionListener
import app.ui.SheetConfig4
import app.ui.SheetTab
import common.ThemeHelper
import common.TitleBarConfig
import common.ViewUtils
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import kotlin.jvm.internal.AFwS138S0000000_17_I1
import online.lihon.tiktok.R
import Y.ACListenerS144S0100000_17_I1

class MarkViewerNotionFragment : LiveSheetFragment() {
    val newUiEnabled: LazyValue = LazyFactory2.create(AFwS138S0000000_17_I1.`get$arr$`(43))

    override fun getSheetTheme(context: Context): Int {
        return if (isNewUiEnabled()) {
            ThemeHelper.resolve(context)
        } else {
            ColorUtils3.getThemeAttr(R.attr.f2b, context)
        }
    }

    override fun createTitleBar(): TitleBarConfig? {
        if (isNewUiEnabled()) {
            return TitleBarConfig().also { c ->
                c.setButtons(
                    arrayListOf(
                        PlaybookButtonHolder(
                            ResourceUtils.getString(2131855502),
                            R.style.a7m,
                            SheetActionListener(this, 9)
                        )
                    )
                )
            }
        }

        return null
    }

    override fun getSheetOptions(context: Context): SheetOptions? {
        return null
    }

    override fun createSheetConfig(): SheetConfig4? {
        if (isNewUiEnabled()) {
            return SheetConfig4().also { e ->
                e.hasDivider = false
                e.tabs = arrayListOf(
                    SheetTab(
                        R.attr.esq,
                        ACListenerS144S0100000_17_I1(this, 96)
                    )
                )
            }
        }

        return null
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return if (isNewUiEnabled()) {
            ViewUtils.inflate(inflater, R.layout.hv_, container, false)
        } else {
            ViewUtils.inflate(inflater, R.layout.hv9, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isNewUiEnabled()) {
            ImageLoader2.load(view.findViewById(R.id.lxd), "tiktok_live_broadcast_demand_7", "ttlive_mark_viewer_notion.png")
        }
        reportGuideEvent("show")
    }

    fun isNewUiEnabled(): Boolean {
        return newUiEnabled.value as Boolean
    }

    fun reportGuideEvent(actionType: String) {
        val sender = EventFactory.create("livesdk_anchor_mark_viewer_guide_sheet")
        sender.setChannel(DataChannelProvider.getDataChannel(this))
        sender.addParam(actionType, "action_type")
        sender.setStreamingType((DataChannelProvider.getDataChannel(this)?.get(LiveModeChannel::class.java) as LiveMode?)?.logStreamingType)
        sender.addParam(arguments?.getString("enter_from"), "enter_from_page")
        sender.send()
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KSEhICHELIOSEgLTE4ICE0ZggtOyQFISA7LD0dJzElJiEVOiQrJCo9PA=="
    }
}
