/*
 * Shows a multi co-host banner only while an inviter is present in the data channel, with a
 * two-slot avatar stack whose first slot holds the current user's avatar. The close icon hides the
 * banner, and every show or hide is announced on MultiCoHostOffliveBannerVisibilityChannel.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget

import app.ui.AvatarStackView
import app.ui.AvatarStacking
import app.ui.ChannelNotifier
import app.ui.ImageUrlExtractor
import app.ui.ListUtils3
import app.ui.ViewUtils

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.broadcast.MultiCoHostOffliveInviterUserChannel
import com.bytedance.android.livesdk.dataChannel.MultiCoHostOffliveBannerVisibilityChannel
import com.bytedance.android.livesdk.userservice.UserService

import online.lihon.tiktok.R

class PreviewMultiCoHostOffliveBannerWidget : PreviewWidget() {
    override fun getLayoutId(): Int = R.layout.hqz

    @Suppress("LongMethod")
    override fun initWidget() {
        super.initWidget()
        // Starts hidden until an inviter arrives on the channel.
        hide()

        view?.findViewById<LiveIconView>(R.id.e_h)?.let {
            ViewUtils.setOnClick(it, View.OnClickListener { hide() })
        }
        val stackView = view?.findViewById<AvatarStackView>(R.id.bwg)?.apply {
            // Two slots with the last one drawn on top; only slot 0 is bound here.
            this.setTotalCount(2)
            this.setStacking(AvatarStacking.LAST_ON_TOP)
            // bind creator imageModel
            UserService
                .getInstance()
                .user()
                .getCurrentUser()
                .avatarThumb
                ?.let {
                    // Avatar thumb gives a URL list, from which one URL is picked; a null at any
                    // step skips binding, so slot 0 stays empty.
                    ImageUrlExtractor.extract(it)
                }
                ?.let {
                    ListUtils3.pickItem(it)
                }
                ?.let { url ->
                    this.bind(0, url, "")
                }
        }
        // A null inviter hides the banner; the stack view must also have been found for it to
        // show.
        dataChannel?.observe(
            this,
            MultiCoHostOffliveInviterUserChannel::class.java
        ) { inviter ->
            if (stackView != null && inviter != null) show() else hide()
        }
    }

    /**
     * The visibility notifications mirror hide and show so that other parts can react to the
     * banner.
     */
    override fun onHide() {
        ChannelNotifier.notifyHidden(MultiCoHostOffliveBannerVisibilityChannel::class)
    }

    override fun onShow() {
        ChannelNotifier.notifyShown(MultiCoHostOffliveBannerVisibilityChannel::class)
    }

    override fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event?) {
        super.onStateChanged(source, event)
    }
}
