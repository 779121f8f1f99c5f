/*
 * Declares the fans club tool in the broadcast preview. On load it shows or hides itself through
 * canShowFansClub, using the current room creation info, and isToolVisible reports isShowing. On
 * init it binds the FANS_CLUB_ENTRANCE_DIRECT red dot to the hf4 view and registers a listener
 * with the manager from RedDotFactory. A click binds the fans channel through IFansClubService and
 * clears that red dot. Construction calls preload on the AssetDownloader instance.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget

import X.AssetDownloader
import X.RedDotFactory
import X.RedDotListener
import X.RedDotManager
import X.RedDotType
import X.ServiceLocator
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.broadcast.model.RoomCreateInfo
import com.bytedance.android.live.uikit.reddot.bindRedDot
import com.bytedance.android.live.uikit.reddot.clearRedDot
import com.bytedance.android.livesdk.broadcast.preview.base.PreviewToolWidget
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.livesetting.subscription.LivePcsTurnOffSubSetting
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdkapi.host.IHostAppContext
import online.lihon.tiktok.R

open class PreviewFansClubWidget : PreviewToolWidget() {

    val iconAttrRes = R.attr.dyz

    val textAttrRes = R.attr.f2h

    /**
     * Created in init and declared nullable; when it is null, onInit registers no listener.
     */
    val redDotManager: RedDotManager?

    init {
        AssetDownloader.getInstance().preload()
        redDotManager = RedDotFactory.create()
    }

    override fun onLoad() {
        super.onLoad()
        dataChannel.get(RoomCreateInfoChannel::class.java)
        if (canShowFansClub(
                dataChannel.get(RoomCreateInfoChannel::class.java) as RoomCreateInfo?
            )
        ) {
            show()
        } else {
            hide()
        }
    }

    final override fun isToolVisible(): Boolean = isShowing()

    final override fun onInit() {
        super.onInit()

        val redDotType = RedDotType.FANS_CLUB_ENTRANCE_DIRECT

        bindRedDot(view?.findViewById<View>(R.id.hf4), this, this, redDotType) { }

        val manager = redDotManager
        if (manager != null) {
            manager.register(RedDotListener(this))
        }
    }

    final override fun getTextResId(): Int = 2131854153

    final override fun getTextAttrRes(): Int = textAttrRes

    final override fun getIconAttrRes(): Int = iconAttrRes

    override fun onClick(paramView: View) {
        ServiceLocator.get(IFansClubService::class.java)
            .bindFansChannel(dataChannel, context)
        clearRedDot(RedDotType.FANS_CLUB_ENTRANCE_DIRECT)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    companion object {
        @JvmStatic
        fun canShowFansClub(roomCreateInfo: RoomCreateInfo?): Boolean {
            if (ServiceLocator.get(IHostAppContext::class.java).isCoin()) {
                return false
            }
            if (LivePcsTurnOffSubSetting.turnOffSub() && ServiceLocator.get(
                    IHostAppContext::class.java
                ).isM2()
            ) {
                return false
            }
            if (roomCreateInfo?.fanClubInfo?.fanClubPermission == false) {
                return false
            }
            if (!ServiceLocator.get(IFansClubService::class.java).isSubSplitActive(
                    User.subSplitStatus
                )
            ) {
                return false
            }
            return true
        }
    }
}
