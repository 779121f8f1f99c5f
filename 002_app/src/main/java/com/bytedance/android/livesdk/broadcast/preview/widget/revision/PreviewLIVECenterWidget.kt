/*
 * Shows the live center entry in the top-right corner of the preview page from the first container
 * item of type 3, and opens the live center when openLiveCenter is called. onInit binds the text
 * and icon views, subscribes to two channel events and one global event, and posts a callback 1000
 * ms later. onLoad calls updateTopRightContainer and applies a uniform style based on the live
 * mode. openLiveCenter uses the item's schema or, when there is none, builds a fallback URL from
 * local settings; it then reports the click.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget.revision

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.ChannelLogger
import app.ui.LiveCenterSwitchMap
import app.ui.ServiceLocator7
import app.ui.StyledTextView
import app.ui.TrackExtraReporter
import app.ui.UniformStyleHelper
import app.ui.UrlHelper2
import app.ui.ViewUtils
import app.ui.ViewUtils4
import kotlin.jvm.internal.AwS551S0100000_17_I1
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.broadcast.api.PreviewLiveTabCapsuleColorThemeChangeEvent
import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.livesdk.broadcast.schema.PreviewSchemaOpenPanelEvent
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewUniformStyleABSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenter50FollowerDisplay
import com.bytedance.android.livesdk.livesetting.broadcast.OptLiveCenterInLiveTakePageSchema
import com.bytedance.android.livesdk.livesetting.broadcast.SecondPageCodeCacheABSetting
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.host.IHostTux
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.icon.TuxIconView
import online.lihon.tiktok.R
import webcast.data.LiveGoLivePageContainer
import webcast.data.TopRightContainerComponent

class PreviewLIVECenterWidget : PreviewWidget() {

    var iconView: TuxIconView? = null
    var textView: StyledTextView? = null

    var topRightComponent: TopRightContainerComponent? = null

    /**
     * Resolved for the current channel by ChannelLogger.findPageContainer. When it is null,
     * updateTopRightContainer returns without changing visibility.
     */
    var pageContainers: Map<Int, LiveGoLivePageContainer>? = null

    /**
     * The style applied when the live mode maps to 2.
     */
    var defaultStyle = 0

    /**
     * Returns live_center only when the LiveCenter50FollowerDisplay setting is enabled.
     */
    override fun getEntranceKey(): String {
        return if (LiveCenter50FollowerDisplay.enable()) "live_center" else ""
    }

    override fun getLayoutId(): Int {
        return R.layout.iah
    }

    override fun onStateChanged(source: LifecycleOwner?, event: Lifecycle.Event?) {
        super.onStateChanged(source, event)
    }

    override fun onLoad() {
        super.onLoad()
        updateTopRightContainer()

        //  端上统一
        if (AnchorPreviewUniformStyleABSetting.enable()) {
            getView()?.let {
                // A null mode maps to -1, which applies style 0. A mapped 1 gives style 1, and a
                // mapped 2 gives defaultStyle.
                val mode = dataChannel?.get(LiveModeChannel::class.java) as LiveMode?
                when (if (mode != null) LiveCenterSwitchMap.liveMode[mode.ordinal] else -1) {
                    1 -> UniformStyleHelper.applyStyle(1, it, "PreviewCampaignCenterWidget", false)
                    2 -> UniformStyleHelper.applyStyle(defaultStyle, it, "PreviewCampaignCenterWidget", false)
                    else -> UniformStyleHelper.applyStyle(0, it, "PreviewCampaignCenterWidget", false)
                }
            }
        }
    }

    override fun onInit() {
        super.onInit()
        textView = findViewById(R.id.z_t)
        iconView = findViewById(R.id.tux_icon)
        //  监听数据变化
        dataChannel?.apply {
            observe(this@PreviewLIVECenterWidget,
                RoomCreateInfoChannel::class.java,
                AwS551S0100000_17_I1(this@PreviewLIVECenterWidget, 446))

            observe(this@PreviewLIVECenterWidget,
                PreviewLiveTabCapsuleColorThemeChangeEvent::class.java,
                AwS551S0100000_17_I1(this@PreviewLIVECenterWidget, 447))
        }

        // A global event subscription, unlike the two channel-scoped observers above.
        DataChannelGlobal.instance.observeGlobalEvent<PreviewSchemaOpenPanelEvent>(this@PreviewLIVECenterWidget,
            this@PreviewLIVECenterWidget,
            PreviewSchemaOpenPanelEvent::class.java,
            AwS551S0100000_17_I1(this@PreviewLIVECenterWidget, 448)
        )
        getView()?.apply {
            ViewUtils4.postDelayed(
                1000L,
                this,
                AwS551S0100000_17_I1(this@PreviewLIVECenterWidget, 449)
            )
        }
    }

    /**
     * Returns at once when no container resolves, leaving visibility as it was. A container
     * without a type-3 item hides the widget.
     */
    fun updateTopRightContainer() {
        val container = pageContainers?.let {
            ChannelLogger.findPageContainer(dataChannel, it)
        } ?: return

        val topRightContainerItem = container.topRightContainer?.firstOrNull {
            it.type == 3

        }

        topRightComponent = topRightContainerItem
        if (topRightContainerItem == null) {
            hide()
            return
        }

        // Tracking is reported on each update that finds the item, before the icon and text are
        // set.
        TrackExtraReporter.report(dataChannel, topRightContainerItem.trackExtra)

        val component = topRightComponent
        if (component != null) {
            // Skips the remote icon load when the normalized url equals "IconHousePlayFill".
            if (UrlHelper2.normalize(component.tuxUrl) != "IconHousePlayFill") {
                ServiceLocator7.getService(IHostTux::class.java).loadIcon(iconView, component.tuxUrl, context, false)
            }
        } else hide()

        topRightComponent?.let {
            // Empty text hides the label with GONE, so the label takes no space.
            if (!TextUtils.isEmpty(it.text)) {
                textView?.let { view -> ViewUtils.setVisibility(view, View.VISIBLE) }
                textView?.text = it.text
            } else
                textView?.let { view -> ViewUtils.setVisibility(view, View.GONE) }
        }

        //  通知 banner view
        container.topRightBannerContainer?.takeIf {
            // Publishes this view as the banner anchor only when the banner targets item type 3.
            it.targetTopRightContainerItemType == 3
        }?.let {
            dataChannel?.put(PreviewBannerAnchorViewChannel::class.java, getView())
        }
    }

    /**
     * Query parameter names used when building the fallback live center URL.
     */
    private val KEY_CODE_CACHE = "enable_code_cache"
    private val KEY_TEXTMESSAGE = "is_textmessage"
    private val KEY_CLICK_TIME = "click_time"
    fun openLiveCenter() {

        val schema = topRightComponent?.schema
        // Falls back to the local URL when there is no item or when its schema is null or empty,
        // as happens when openLiveCenter runs before updateTopRightContainer has found an item.
        if (topRightComponent == null || schema.isNullOrEmpty()) {

            // The URL adds the current time in milliseconds, is_textmessage=0, and
            // enable_code_cache set to 1 or 0 by the code-cache experiment.
            val urlBuilder =
                UriProtector.parse(OptLiveCenterInLiveTakePageSchema.value).buildUpon()
                    .appendQueryParameter(KEY_CLICK_TIME, System.currentTimeMillis().toString())
                    .appendQueryParameter(KEY_TEXTMESSAGE, "0")
                    .appendQueryParameter(KEY_CODE_CACHE, if (SecondPageCodeCacheABSetting.isMatch()) "1" else "0")

            ServiceLocator7.getService(IActionHandlerService::class.java).handle(context, urlBuilder.build().toString()) // 无后台下发, 从本地配置中取 schema
        } else {
            // Uses the item's own schema as it is, without the extra query parameters.
            ServiceLocator7.getService(IActionHandlerService::class.java).handle(context, schema)
        }

        //  上报
        TrackExtraReporter.reportClick(dataChannel, topRightComponent?.trackExtra)
    }
}
