/*
 * Shows a playbook banner in the go-live preview. Tapping it asks the data channel to open the
 * playbook flow, and the widget keeps the latest active playbook from ActivePlaybookChannel.
 * onShow and onHide act as a pair around PlaybookBannerOthersCanShowChannel: showing the banner
 * disables that channel and hiding it enables it again, so other banners are held back only while
 * this one is visible.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.playbook

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AnimatedTextView
import app.ui.AvatarImageView4
import app.ui.DataChannelBus
import app.ui.EventFactory
import app.ui.InteractSource
import app.ui.SourceParams
import app.ui.ViewUtils
import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.live.liveinteract.multiguestv3.playbook.ActivePlaybookChannel
import com.bytedance.android.livesdk.broadcast.interaction.event.MultiGuestShowPlaybookEvent
import com.bytedance.android.livesdk.dataChannel.PlaybookBannerOthersCanShowChannel
import com.bytedance.android.livesdk.userservice.UserService
import online.lihon.tiktok.R
import webcast.data.multi_guest_play.Playbook

class PlaybookBannerWidget : PreviewWidget() {
    var bannerView: AvatarImageView4? = null
    var titleView: AnimatedTextView? = null
    var descView: AnimatedTextView? = null
    var playbook: Playbook? = null
    /**
     * Guards the show event so it is sent at most once per widget instance, however many times the
     * banner is shown again.
     */
    var hasShownBanner = false

    override fun isCollapsible() = false
    override fun getLayoutId() = R.layout.gtb

    override fun updateLayoutForLiveMode() {
        super.updateLayoutForLiveMode()
        bannerView = view?.findViewById(R.id.meu)
        titleView = view?.findViewById(R.id.tv_playbook_title)
        descView = view?.findViewById(R.id.tv_playbook_desc)

        // The click listener is bound to the whole root view, so a tap anywhere on the banner
        // posts the same MultiGuestShowPlaybookEvent that PreviewPlaybookWidget posts on click.
        view?.let {
            ViewUtils.bindClickListener(View.OnClickListener {
                dataChannel?.post(MultiGuestShowPlaybookEvent::class.java, SourceParams("go_live", InteractSource.INTERACT))
            }, it)
        }

        // Keeps only the most recent value from the channel, overwriting any earlier playbook.
        dataChannel.observe(this, ActivePlaybookChannel::class.java) { playbook = it }
    }

    override fun onHide() {
        DataChannelBus.enable(PlaybookBannerOthersCanShowChannel::class)
    }

    override fun onShow() {
        if (!hasShownBanner) {
            hasShownBanner = true
            // The anchor id is read through safe calls on the current user, so it is null when the
            // user service has no user.
            EventFactory.create("livesdk_takepage_playbook_banner_show").addParam(
                UserService.getInstance().user()?.getUser()?.id,
                "anchor_id"
            ).send()
        }
        // While the banner is visible, other banners must not show
        DataChannelBus.disable(PlaybookBannerOthersCanShowChannel::class)
    }

    override fun onStateChanged(owner: LifecycleOwner?, event: Lifecycle.Event?) {
        super.onStateChanged(owner, event)
    }

}
