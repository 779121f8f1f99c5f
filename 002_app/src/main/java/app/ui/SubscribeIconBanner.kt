/*
 * Binds the panel banner model from the request into a GiftBannerView, opens the model's schema
 * URL on click, and sends a subscribe-icon show event. canShow requires a panel banner, and
 * createView reads it again; when it is null, createView only returns the view. The event is sent
 * only when the panel leaf is exposed and the request's item differs from its previous item.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting
import com.bytedance.ies.sdk.datachannel.DataChannel

/**
 * 礼物面板 TAB banner，展示 GiftPanelBanner 内容并上报关注入口曝光。
 */
internal class SubscribeIconBanner(
    private val context: Context,
    view: View,
    private val channel: DataChannel,
) : BannerItem {

    override val bannerType: BannerType = BannerType.TAB

    private val lazyView = lazy { view as GiftBannerView }

    override val isDismissible: Boolean = false

    override val isSticky: Boolean = false

    override val view: BannerView get() = lazyView.value

    override fun canShow(request: BannerRequest): Boolean =
        request.panelBanner != null

    override fun createView(request: BannerRequest, bindInfo: BannerBindInfo, bindOptions: BannerBindOptions): View {
        val bannerModel = request.panelBanner
        // Computed from the data channel on each call, before it is known whether an event will be
        // sent.
        val userType = if (ViewUtils4.isAnchor(channel)) "anchor" else "user"
        bannerModel?.let {
            lazyView.value.setPalette(request.palette)
            lazyView.value.setData(it)
            // Captured at bind time; each createView installs a new listener with its own URL.
            val schemaUrl = it.schemaUrl
            ViewHelper.setOnClickListener(lazyView.value, View.OnClickListener {
                SchemaHandler.open(context, schemaUrl)
            })

            val leaf = request.leafState
            if (leaf is GiftPanelLeaf && leaf.isExposed) {
                if (request.previousItem != request.item) {
                    // 当前礼物与上次不同时才上报曝光
                    val event = EventFactory.create("livesdk_subscribe_icon_show")
                    event.setChannel(channel)
                    event.addParam("gift_bar", "show_entrance")
                    event.addParam(userType, "user_type")
                    SubscribeEventTracker.appendRoomParams(event, channel)
                    // Event names listed by the buried-field setting drop common and room fields
                    // and go through sendReduced; all others are sent in full.
                    if (!BuriedFieldReductionSetting.isBuriedField(event.getEventName())) {
                        event.send()
                    } else {
                        event.reduceCommonFields()
                        event.reduceRoomFields()
                        event.sendReduced()
                    }
                }
            }
        }
        return lazyView.value
    }

    override fun onBannerChanged(previous: BannerItem, itemView: View, request: BannerRequest) {}

    override fun onHide() {}

    override fun onShow() {}

    override fun onDestroy() {}
}
