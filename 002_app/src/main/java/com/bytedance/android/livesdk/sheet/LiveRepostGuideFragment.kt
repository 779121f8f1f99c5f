package com.bytedance.android.livesdk.sheet

import app.ui.DataChannelProvider
import app.ui.EventFactory
import common.GuideData
import common.ImageLoader
import common.LazyFactory
import common.LazyValue
import app.ui.ResourceConfig
import app.ui.RoomUtils
import common.ViewUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.keva.Keva

import kotlin.jvm.internal.AFwS140S0000000_19_I1

import online.lihon.tiktok.R

class LiveRepostGuideFragment(val guideData: GuideData, val panelSource: String, val extraParams: Map<String, String>?) :
    LiveSheetFragment() {


    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ViewUtils.inflate(inflater, R.layout.hua, container, /* attachToRoot = */ false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        val openProfileButton = view.findViewById<View>(R.id.ucn)
        ViewUtils.setClickListener(View.OnClickListener {
            openHostProfile()
        }, openProfileButton)
        
        val goToShareButton = view.findViewById<View>(R.id.ucm)
        ViewUtils.setClickListener(View.OnClickListener {
            openOwnPlayerCenter()
        }, goToShareButton)
        
        // 设置背景图片
        val bgImage = view.findViewById<View?>(R.id.ucp)
        bgImage?.let {
            ImageLoader.loadImage(
                it,
                ResourceConfig.getUrl(
                    Constants.RESOURCE_TYPE,
                    Constants.REPOST_GUIDE_BG
                ),
                Constants.REPOST_GUIDE_BG_DEFAULT
            )
        }
        
        // 上报面板展示事件
        val event = EventFactory.create(Constants.PANEL_SHOW).apply {
            addParam(
                panelSource,
                Constants.PANEL_SOURCE
            )
            if (extraParams != null) {
                addParams(extraParams)
            } else {
                val dataChannel = DataChannelProvider.getDataChannel(this@LiveRepostGuideFragment)
                val room = RoomUtils.getRoom(dataChannel)
                val roomOwner = room?.owner
                val followInfo = roomOwner?.followInfo
                val followStatus: Long = if (room != null && roomOwner != null && followInfo != null) {
                    followInfo.followStatus
                } else {
                    0L
                }
                addParam(
                    followStatus.toString(),
                    Constants.FOLLOW_STATUS
                )
                addParam(
                    UserService.getInstance().user().currentUserId,
                    Constants.USER_ID
                )
                appendDataChannel(dataChannel)
            }
        }
        event.report()
    }

    private fun openHostProfile() {
        reportPanelClick("visit")
        dismiss()
    }

    private fun openOwnPlayerCenter() {
        reportPanelClick("post")
        dismiss()
    }
    
    fun reportPanelClick(action: String) {
        val event = EventFactory.create(Constants.PANEL_CLICK).apply {
            addParam(
                panelSource,
                Constants.PANEL_SOURCE
            )
            addParam(action, Constants.ACTION)
            if (extraParams != null) {
                addParams(extraParams)
            } else {
                val dataChannel = DataChannelProvider.getDataChannel(this@LiveRepostGuideFragment)
                val room = RoomUtils.getRoom(dataChannel)
                val roomOwner = room?.owner
                val followInfo = roomOwner?.followInfo
                val followStatus: Long = if (room != null && roomOwner != null && followInfo != null) {
                    followInfo.followStatus
                } else {
                    0L
                }
                addParam(
                    followStatus.toString(),
                    Constants.FOLLOW_STATUS
                )
                addParam(
                    UserService.getInstance().user().currentUserId,
                    Constants.USER_ID
                )
                appendDataChannel(dataChannel)
            }
        }
        event.report()
    }

    companion object {
        @JvmField
        val kevaCache: LazyValue<Keva> = LazyFactory.create<Keva>(AFwS140S0000000_19_I1.`get$arr$`(42))
        
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9HELIOSOy0pLDt9BCw6LB02OCo/PQgmISEpDz0yLygpJzs="
    }
    
    object Constants {
        const val RESOURCE_TYPE = "tiktok_live_interaction_resource"
        const val REPOST_GUIDE_BG = "tiktok_live_interaction_demand_11"
        const val REPOST_GUIDE_BG_DEFAULT = "ttlive_repost_guide_bg.png"
        const val PANEL_SHOW = "livesdk_repost_educate_panel_show"
        const val PANEL_CLICK = "livesdk_repost_educate_panel_click"
        const val PANEL_SOURCE = "panel_source"
        const val FOLLOW_STATUS = "follow_status"
        const val USER_ID = "user_id"
        const val ACTION = "action"

    }
}
