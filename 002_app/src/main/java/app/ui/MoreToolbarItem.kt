package app.ui

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveHostSettingsUIConfig
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveToolbarMoreConfig
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AFwS180S0000000_17_I1
import kotlin.jvm.internal.AwS382S0200000_17_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import online.lihon.tiktok.R

class MoreToolbarItem : ToolbarItemBase {
    var anchorView: View? = null
    var channel: DataChannel? = null
    var owner: LifecycleOwner? = null
    var shown: Boolean = false
    var isAnchor: Boolean = false

    override val layoutAttr: Int
        get() = if (LiveHostSettingsUIConfig.v1()) {
            R.attr.e4e
        } else if (LiveHostSettingsUIConfig.v2()) {
            R.attr.e4f
        } else if (LiveToolbarMoreConfig.enableInteractionPanelOptimizeByLine()) {
            R.attr.dxa
        } else {
            R.attr.ddd
        }

    override val titleRes: Int
        get() = 2131843337

    override fun onShow() {
        if (shown) return
        shown = true
        ToolbarTracker.trackShow(channel)
    }

    override fun onHide() {
    }

    override fun onClick(view: View) {
        showDisabledToast(view, "more", null, channel, isAnchor, 0)
    }

    override fun bindView(view: View?, owner: LifecycleOwner, channel: DataChannel?) {
        this.channel = channel
        anchorView = view
        this.owner = owner
        isAnchor = channel?.get(UserIsAnchorChannel::class.java) ?: false
        val room = channel?.get(RoomChannel::class.java)
        val version = room?.cppVersion ?: 0
        val room2 = channel?.get(RoomChannel::class.java)
        val authStatus = room2?.roomAuthStatus
        val anchorLevelPermission = authStatus?.anchorLevelPermission
        val goodyBag = anchorLevelPermission?.goodyBag ?: 1
        anchorView?.let {
            val cppLockIcon = it.findViewById<AlphaViewWrapper>(R.id.zdf)
            when (version) {
                2 -> {
                    if (goodyBag == 0 && cppLockIcon != null) {
                        ViewUtils.setVisibility(cppLockIcon, View.VISIBLE)
                        cppLockIcon.loadImage("tiktok_live_broadcast_demand_4", "ttlive_ic_cpp_lock_v3.png", ImageView.ScaleType.CENTER_CROP, null)
                    }
                }
                else -> {
                    val service = ServiceLocator7.getService(IBroadcastService::class.java)
                    service.disableFunctionAccordingLevel(null, AFwS180S0000000_17_I1.`get$arr$`(131), AwS551S0100000_17_I1(this, 849), null, null, null)
                }
            }
        }
    }

    override fun onDataChannelChanged(channel: DataChannel) {
    }

    override fun showDisabledToast(
        view: View?,
        action: String,
        weakReference: WeakReference<LinkMicPage>?,
        channel: DataChannel?,
        isAnchor: Boolean,
        moreVisibleNum: Int
    ) {
        ToolbarTracker.trackClick(channel)
        if (ViewUtils4.isTryMode(channel)) {
            ToastUtils.showWithParams(ParamsBundle().apply {
                this.dataChannel = channel
                eventName = "pm_liveTryMode_tryModePage_goodyBagToast"
                messageRes = 2131843909
                enabled = true
            })
        } else {
            ServiceLocator7.getService(IBroadcastService::class.java).disableFunctionAccordingLevel(channel, AFwS180S0000000_17_I1.`get$arr$`(129), AwS382S0200000_17_I1(channel, action, weakReference, 75), AFwS180S0000000_17_I1.`get$arr$`(130), ResourceUtils.getString(2131843337), true, weakReference, true)
        }
    }
}
