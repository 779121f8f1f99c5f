/*
 * Shows the live-pro banner in the broadcast preview. It uses the new style only when
 * BannerStyle.isNewStyle() and supportsNewStyle() are both true. onInit hides the widget, finds
 * its views, and reads the settings. It then subscribes to room-creation info (sticky) and to
 * live-mode changes. bindBanner fills the image and title from a LiveProInfo. onShow and onHide
 * subscribe to and unsubscribe from LiveProNotifyBannerChannel on DataChannelBus, so that
 * subscription is active only while the widget is shown.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.livepro

import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AlphaViewWrapper
import app.ui.BannerSettings2
import app.ui.BannerStyle
import app.ui.DataChannelBus
import app.ui.ImageLoader3
import app.ui.ImageRequestBuilder3
import app.ui.StyledTextView
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.LiveProNotifyBannerChannel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.message.proto.LiveProInfo
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AwS382S0200000_17_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import online.lihon.tiktok.R

class PreviewLiveProNotifyWidget : PreviewWidget() {
    @JvmField
    var titleView: StyledTextView? = null
    @JvmField
    var bannerImage: AlphaViewWrapper? = null
    /**
     * From paddingStartSetting, truncated to Int, or 0 when null; maxWidth takes paddingEndSetting
     * the same way.
     */
    @JvmField
    var minWidth: Int = 0
    @JvmField
    var maxWidth: Int = 0

    /**
     * hasBanner, bannerShown and liveModeActive start false, and lastState starts at 0.
     */
    @JvmField
    var hasBanner = false
    @JvmField
    var lastState = 0
    @JvmField
    var bannerShown = false

    @JvmField
    var liveModeActive = false

    @JvmField
    var pendingUrl = ""

    override fun getLayoutId(): Int {
        // For example, with isNewStyle true and supportsNewStyle false, the old layout is used;
        // onInit then also sets the old background and bindBanner skips the radius.
        return if (BannerStyle.isNewStyle() && supportsNewStyle()) {
            R.layout.live_pro_notify_new_banner_home
        } else {
            R.layout.live_pro_notify_banner_home
        }
    }

    override fun onInit() {
        super.onInit()
        // Hidden before the views are looked up; display later depends on onShow.
        hide()

        titleView = view?.findViewById(R.id.live_pro_title)
        bannerImage = view?.findViewById(R.id.live_pro_banner)

        minWidth = (BannerSettings2.paddingStartSetting.get() as Double?)?.toInt() ?: 0
        maxWidth = (BannerSettings2.paddingEndSetting.get() as Double?)?.toInt() ?: 0

        // This is the exact negation of the getLayoutId condition, so the drawable background is
        // applied exactly when the old layout was inflated.
        if (!BannerStyle.isNewStyle() || !supportsNewStyle()) {
            view?.setBackgroundResource(R.drawable.live_pro_notify_bg)
        }

        findViewById<LiveIconView>(R.id.live_pro_close)?.let { iconView ->
            ViewUtils.setViewVisibility(iconView, 0)
            // The close icon is made visible (0) and given the handler at index 407, throttled
            // with 500L.
            ViewUtils4.setThrottledClickListener(500L, iconView, AwS551S0100000_17_I1(this, 407))
        }

        dataChannel?.apply {
            obUiSticky(
                this@PreviewLiveProNotifyWidget, RoomCreateInfoChannel::class.java,
                AwS551S0100000_17_I1(this@PreviewLiveProNotifyWidget, 408)
            )
            // Live-mode changes use a plain obUi subscription (handler 409), unlike the sticky
            // room-info one (handler 408).
            obUi(
                this@PreviewLiveProNotifyWidget, LiveModeChannel::class.java,
                AwS551S0100000_17_I1(this@PreviewLiveProNotifyWidget, 409)
            )
        }
    }

    fun bindBanner(liveProInfo: LiveProInfo?) {
        // A null info returns without touching the views or the listener.
        val liveProItem = liveProInfo ?: return

        val request: ImageRequestBuilder3 = ImageLoader3.create()
        val urls = liveProItem.banner?.urls
        // Requests the first banner URL, or a null URL when the banner or its urls are null.
        request.setUrl(if (urls != null) ListProtector.get(urls, 0) as String? else null)
        if (BannerStyle.isNewStyle() && supportsNewStyle()) {
            request.setRadius(12f)
        }
        request.setScaleType(ImageView.ScaleType.CENTER_CROP)
        request.into(bannerImage)

        titleView?.setText(liveProItem.banner?.imageContent?.name)
        contentView?.let {
            // The listener captures this liveProItem with index 31, and each bind replaces the
            // previous listener.
            ViewUtils4.setThrottledClickListener(500L, it, AwS382S0200000_17_I1(this, liveProItem, 31))
        }
    }

    override fun onShow() {
        // Paired with onHide, so each show and hide adds or removes the channel subscription once.
        DataChannelBus.subscribe(LiveProNotifyBannerChannel::class)
    }

    override fun onHide() {
        DataChannelBus.unSubscribe(LiveProNotifyBannerChannel::class)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

}
