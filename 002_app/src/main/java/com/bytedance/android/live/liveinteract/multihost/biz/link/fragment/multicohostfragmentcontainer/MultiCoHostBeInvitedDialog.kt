/*
 * Hosts MultiCoHostBeInvitedFragment in a sheet the user cannot drag, cancel, or close by touching
 * outside. createContentView builds an empty SheetContentView with a fresh id and records it in
 * containerId. onViewCreated then places the lazily created fragment into that id at once.
 * Dismissing the sheet removes the "cohost_be_invited_panel" entry from
 * CombinedInviterHelper.combinedInvitedPanelMap.
 */
package com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.multicohostfragmentcontainer

import app.ui.BeInvitedStateHolder
import app.ui.CombinedInviterHelper
import app.ui.SheetConfig
import app.ui.SheetContentView
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostInviteePanelHeightFixSetting
import com.bytedance.ies.sdk.datachannel.DataChannel

class MultiCoHostBeInvitedDialog(
    dataChannel: DataChannel,
    vm: BeInvitedStateHolder
) : LiveSheetFragment() {
    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyImJDElISAgPGsuIDV9JCwiImE1OiHELIOSQrJCo9PGshPCMnISYjISAgPCM+KCg+LSs4KiA9PCQlJyohZgg5JTs6CyoEJjwnCiAFJzk6PCAoDSYyJCor"
    }

    override fun getPanelHeightMode(): Int = 2

    @JvmField
    val contentFragment = lazy { MultiCoHostBeInvitedFragment(vm, dataChannel) }

    @JvmField
    var containerId: Int? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 定义一个容器，用于承载fragment
        val contentView = SheetContentView(inflater.context)
        // A generated id lets the fragment transaction target this view. The layout params -1, -1
        // are MATCH_PARENT for width and height.
        contentView.id = View.generateViewId()
        contentView.layoutParams = ViewGroup.LayoutParams(-1, -1)


        // Must be set here, because onViewCreated reads it right after this view is created.
        containerId = contentView.id
        return contentView
    }

    override fun createToolbarConfig(): SheetConfig? {
        // Returns no toolbar config, unlike the collection, history and setting dialogs.
        return null
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no container id was recorded, the content fragment is never added.
        val container = containerId ?: return
        parentFragmentManager.beginTransaction().run {
            replace(container, contentFragment.value)
            // commitNow attaches the fragment synchronously, before this callback returns.
            commitNow()
        }
    }


    override fun onSheetDismissed(dismissType: Int) {
        CombinedInviterHelper.combinedInvitedPanelMap.remove("cohost_be_invited_panel")
    }

    override fun createSheetOptions(context: Context): SheetOptions {
        return SheetOptions().apply {
            draggable = false
            canceledOnTouchOutside = false
            cancelable = false
            // The fix mode follows LiveCohostInviteePanelHeightFixSetting: 5 when it is enabled,
            // otherwise 3.
            this.setFixMode(
                if (LiveCohostInviteePanelHeightFixSetting.isEnable())
                    5 else 3,
                null
            )
        }
    }
}
