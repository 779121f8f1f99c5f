/*
 * Shows the live-pro banner in game preview. onInit hides the banner and finds its title and image
 * views. It reads two padding settings, adds a close icon, and subscribes to room-creation info.
 * bindBanner fills the views from a LiveProInfo and makes the content clickable.
 * BannerStyle.isNewStyle() chooses the layout, the background and the image corner radius. show()
 * lets the base class display the banner only when canShow is true and either hasBanner or
 * isLiveMode is true.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.livepro

import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AlphaViewWrapper
import app.ui.BannerSettings2
import app.ui.BannerStyle
import app.ui.ImageLoader3
import app.ui.ImageRequestBuilder3
import app.ui.StyledTextView
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.live.broadcast.banner.BannerWidget
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.message.proto.LiveProInfo
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AwS382S0200000_17_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import online.lihon.tiktok.R

class GamePreviewLiveProNotifyWidget : BannerWidget() {
    /**
     * Returns bannerTag, "live_pro_gamer".
     */
    override fun getTag(): String {
        return bannerTag
    }

    /**
     * Starts false, so show() does nothing until it is set true.
     */
    @JvmField
    var canShow = false

    @JvmField
    var titleView: StyledTextView? = null
    @JvmField
    var bannerImage: AlphaViewWrapper? = null
    /**
     * From paddingStartSetting, truncated toward zero (12.7 becomes 12); 0 when the setting is
     * null. paddingEnd works the same way.
     */
    @JvmField
    var paddingStart: Int = 0
    @JvmField
    var paddingEnd: Int = 0

    @JvmField
    var lastState = 0

    @JvmField
    var hasBanner = false
    @JvmField
    var isLiveMode = false

    @JvmField
    var pendingUrl = ""

    @JvmField
    val bannerTag = "live_pro_gamer"

    override fun onInit() {
        super.onInit()
        // Starts hidden; later display goes through the show() gate.
        setBannerVisible(false)
        titleView = view?.findViewById(R.id.live_pro_title)
        bannerImage = view?.findViewById(R.id.live_pro_banner)

        paddingStart = (BannerSettings2.paddingStartSetting.get() as Double?)?.toInt() ?: 0
        paddingEnd = (BannerSettings2.paddingEndSetting.get() as Double?)?.toInt() ?: 0

        // Only the old style gets this drawable background; the new-style layout keeps its own.
        if (!BannerStyle.isNewStyle()) {
            view?.setBackgroundResource(R.drawable.live_pro_notify_bg)
        }

        findViewById<LiveIconView>(R.id.live_pro_close)?.let { iconView ->
            ViewUtils.setViewVisibility(iconView, 0)
            // The close icon is made visible (0) and given a click handler at index 405, throttled
            // with an interval of 500L.
            ViewUtils4.setThrottledClickListener(500L, iconView, AwS551S0100000_17_I1(this, 405))
        }

        // dataChannel may be null, in which case nothing is registered; otherwise the handler at
        // index 406 receives RoomCreateInfoChannel values on a sticky subscription.
        dataChannel?.obUiSticky(
            this@GamePreviewLiveProNotifyWidget, RoomCreateInfoChannel::class.java,
            AwS551S0100000_17_I1(this@GamePreviewLiveProNotifyWidget, 406)
        )
    }

    fun bindBanner(liveProInfo: LiveProInfo?) {
        // A null info returns at once, leaving the image, the title and the click listener as they
        // were.
        val liveProItem = liveProInfo ?: return

        val request: ImageRequestBuilder3 = ImageLoader3.create()
        val urls = liveProItem.banner?.urls
        // Requests the first banner URL, or a null URL when the banner or its urls are null.
        request.setUrl(if (urls != null) ListProtector.get(urls, 0) as String? else null)
        if (BannerStyle.isNewStyle()) {
            // The 12f radius is applied only in new style, matching the new-style layout.
            request.setRadius(12f)
        }
        request.setScaleType(ImageView.ScaleType.CENTER_CROP)
        request.into(bannerImage)
        titleView?.setText(liveProItem.banner?.imageContent?.name)
        contentView?.let {
            // The listener captures this liveProItem, so each bind replaces the previous one.
            ViewUtils4.setThrottledClickListener(500L, it, AwS382S0200000_17_I1(this, liveProItem, 30))
        }
    }


    override fun getLayoutId(): Int {
        return if (BannerStyle.isNewStyle()) {
            R.layout.live_pro_notify_new_banner_home
        } else {
            R.layout.live_pro_notify_banner_home
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun show() {
        // For example, canShow true, hasBanner false and isLiveMode true shows the banner, while
        // canShow false blocks it whatever the other two are.
        if (canShow && (hasBanner || isLiveMode)) {
            super.show()
        }
    }

}
