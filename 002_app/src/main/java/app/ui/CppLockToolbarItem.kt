package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AFwS180S0000000_17_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import online.lihon.tiktok.R

class CppLockToolbarItem(val channel: DataChannel) : LiveToolbarCallbacks {
    var buttonHolder: ButtonHolder? = null

    override fun onClick(view: View) {
        ToolbarTracker.trackClick(channel)
        if (ViewUtils4.isTryMode(channel)) {
            ToastUtils.showResId(2131843909)
        }
        ServiceLocator7.getService(IBroadcastService::class.java).disableFunctionAccordingLevel(channel, AFwS180S0000000_17_I1.`get$arr$`(133), AwS551S0100000_17_I1(this, 851), AFwS180S0000000_17_I1.`get$arr$`(134), ResourceUtils.getString(2131843337), true)
    }

    override fun onItemClicked(holder: ButtonHolder, channel: DataChannel?) {
        buttonHolder = holder
        val room = this.channel.get(RoomChannel::class.java)
        val version = room?.cppVersion ?: 0
        val room2 = this.channel.get(RoomChannel::class.java)
        val authStatus = room2?.roomAuthStatus
        val anchorLevelPermission = authStatus?.anchorLevelPermission
        val goodyBag = anchorLevelPermission?.goodyBag ?: 1
        this.buttonHolder?.let { h ->
            val iconView = h.findViewById<LiveIconView>(R.id.zdj)
            val nameText = h.findViewById<TextView>(R.id.ze9)
            val cppLockIcon = h.findViewById<AlphaViewWrapper>(R.id.zdf)
            if (version == 2 && goodyBag == 0) {
                buttonHolder?.let { holder ->
                    holder.context?.let { context ->
                        AttrResolver.resolveAttr(R.attr.a2a, context)?.let { color ->
                            iconView?.setIcon(R.drawable.er6)
                            nameText?.setTextColor(color)
                        }
                    }
                }
                if (cppLockIcon != null) {
                    ViewUtils.setVisibility(cppLockIcon, View.VISIBLE)
                    cppLockIcon.loadImage("tiktok_live_broadcast_demand_4", "ttlive_ic_cpp_lock_v3.png", ImageView.ScaleType.CENTER_CROP, null)
                }
            } else {
                buttonHolder?.let { holder ->
                    holder.context?.let { context ->
                        AttrResolver.resolveAttr(R.attr.a2a, context)?.let { color ->
                            iconView?.setIcon(R.drawable.er6)
                            nameText?.setTextColor(color)
                        }
                    }
                }
                if (version != 2) {
                    ServiceLocator7.getService(IBroadcastService::class.java).disableFunctionAccordingLevel(null, AFwS180S0000000_17_I1.`get$arr$`(132), AwS551S0100000_17_I1(this, 850), null, null, null)
                }
            }
        }
        channel?.get(UserIsAnchorChannel::class.java)
        channel?.get(RoomChannel::class.java)
        ToolbarTracker.trackShow(channel)
    }

    override fun onItemAction(holder: ButtonHolder, channel: DataChannel) {
    }

    override fun onTrackExposure() {
    }

    override fun isAnimating(): Boolean {
        return true
    }

    override fun getDurationMs(): Long {
        return 500L
    }

    override fun bindChannel(channel: DataChannel?) {
    }

    override fun updateData(data: DataChannel) {
    }

    override fun canShow(): Boolean {
        return false
    }

    override fun setMuted(muted: Boolean) {
    }

    override fun onViewTouched(view: View): Boolean {
        return false
    }

    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun onRelease() {
    }

    override fun onRefresh() {
    }
}
