/*
 * Presenter for random-effect gift banners, built on BannerPresenterBase with ids tph and tpg and
 * the RandomGiftBannerView class. shouldShow resolves the gift's GiftRandomEffectInfo and stores
 * it in randomEffectInfo. createView reads only that stored value, so shouldShow must run for the
 * same request first. createView fills the view from the info's panel banner, routes clicks to
 * GiftBannerClickAction and may report a travel-entrance show event.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.model.GiftRandomEffectInfo
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R

class RandomGiftBannerPresenter(
    @JvmField val context: Context?,
    view: View?,
    @JvmField val dataChannel: DataChannel?,
) : BannerPresenterBase<RandomGiftBannerView>(
    view,
    R.id.tph,
    R.id.tpg,
    RandomGiftBannerView::class.java
) {

    /**
     * State handed from shouldShow to createView, replaced on every shouldShow call, including
     * with null.
     */
    @JvmField
    var randomEffectInfo: GiftRandomEffectInfo? = null

    override val bannerType: BannerType5
        get() = BannerType5.RANDOM

    override fun shouldShow(request: BannerRequest): Boolean {
        val gift = request.item
        // Info on Gift content is preferred. Otherwise, including Gift content with null info, the
        // gift is looked up by giftId in GiftManager. A gift that is not found, or has no info,
        // leaves null and shouldShow returns false.
        var info: GiftRandomEffectInfo? = null
        if (gift != null) {
            val content = gift.content
            if (content is Gift && content.randomEffectInfo != null) {
                info = content.randomEffectInfo
            } else {
                GiftManager.Companion.getInstance().findGiftById(gift.giftId)?.let {
                    info = it.randomEffectInfo
                }
            }
        }
        randomEffectInfo = info
        return info != null
    }

    override fun createView(
        request: BannerRequest,
        bindInfo: BannerBindInfo,
        bindOptions: BannerBindOptions,
    ): View? {
        // Without a view nothing is bound and null is returned.
        val bannerView = getView() ?: return null
        bannerView.setPalette(request.palette)
        randomEffectInfo?.let { info ->
            val panelBanner = info.randomGiftPanelBanner
            if (panelBanner != null) {
                val displayText = panelBanner.displayText
                // A null or blank display text returns the view with only the palette applied,
                // with no data and no click listener.
                if (displayText == null || displayText.isBlank()) return bannerView
                bannerView.setData(panelBanner)
                val giftId = request.giftId
                bannerView.setBannerClickListener {
                    GiftBannerClickAction.handle(giftId, this, panelBanner)
                }
                val leaf = request.baseLeaf
                // The event needs a GiftPanelLeaf with showTravelEntrance and an item that differs
                // from previousItem, so reselecting the same item does not report again. Each
                // param call passes the value first and the key second.
                if (leaf is GiftPanelLeaf &&
                    leaf.showTravelEntrance &&
                    request.previousItem != request.item
                ) {
                    val event = EventFactory.create("travel_gift_entrance_show")
                    event.begin()
                    event.param(AnchorUtil.isAnchor(), "is_anchor")
                    event.param(GiftConfigHolder.instance.guideFrom, "guide_from")
                    event.param(
                        UserService.getInstance().user()
                            .getCurrentUserId().toString(), "user_id"
                    )
                    event.param(giftId, "gift_id")
                    event.report()
                }
            }
        }
        return bannerView
    }
}
