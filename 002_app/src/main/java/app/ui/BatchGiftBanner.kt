/*
 * Presents the batch-gifting banner. For a gift item whose content is a Gift, it fills a recycler
 * list with one entry per selectable batch count. When this view was not already the last banner
 * shown, it also raises the visibility flag on the data channel and sends a show event carrying
 * time, gift and extra parameters. onHide lowers that flag again, so the channel reads true only
 * between a fresh show and a hide. The banner reports itself persistent, and shouldShow accepts
 * every request.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdk.BatchBannerVisibilityChannel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.LinkedList
import online.lihon.tiktok.R
import org.json.JSONObject

class BatchGiftBanner(
    view: View,
    val dataChannel: DataChannel?
) : BannerPresenterBase<BatchBannerView>(view, R.id.bzg, R.id.bzf, BatchBannerView::class.java) {
    override val bannerType: BannerType5 = BannerType5.BATCH_PACKAGE
    val persistent = true

    override fun isPersistent(): Boolean {
        return persistent
    }

    override fun onHide() {
        dataChannel?.put(BatchBannerVisibilityChannel::class.java, false)
    }

    /**
     * Returns null only when the base class has no view. Otherwise it returns the batch view, even
     * when the content is not a Gift and nothing gets bound.
     */
    override fun createView(request: BannerRequest, info: BannerBindInfo, options: BannerBindOptions): View? {
        val batchView = getView()
        if (batchView == null) {
            return null
        } else {
            val giftItem = request.giftItem
            val content = giftItem?.content
            if (giftItem != null && content is Gift) {
                val gift = content as Gift
                // Prefers the badge image and falls back to the icon image. When both are null,
                // the count list is left as it was, but the show logic below still runs.
                val image = giftItem.badgeImage ?: giftItem.getIconImageModel()

                image?.let {
                    val giftId = giftItem.getGiftId()
                    val diamondCount = gift.diamondCount
                    val name = gift.name
                    val batchGiftInfo = gift.batchGiftInfo
                    // Missing batch info yields an empty list, so the adapter receives no entries.
                    val availableCounts: List<Number> = batchGiftInfo?.availableCounts ?: emptyList<Number>()
                    // A new adapter is built on every call and replaces whatever the recycler held
                    // before.
                    val adapter = BatchCountAdapter(batchView.adapterCallback)
                    
                    batchView.recyclerView?.adapter = adapter
                    val items = LinkedList<CancelEvent2>()

                    // One entry per selectable batch count, priced at count * diamonds
                    giftId?.let { id ->
                        for (count in availableCounts) {
                            // For example, counts [1, 10, 99] with diamondCount 5 give entries
                            // priced 5, 50 and 495.
                            val longCount = count.toLong()
                            items.addLast(
                                CancelEvent2(id, image, longCount.toInt(), name, diamondCount * longCount)
                            )
                        }
                    }

                    adapter.submitList(items)
                }
                
                // Any options other than StringBannerExtra give an empty trigger reason.
                val lynxExtra = (options as? StringBannerExtra)?.text ?: ""
                
                // Skipped when this view is already the last banner, so rebinding the same banner
                // neither re-raises the flag nor repeats the show event.
                if (request.lastBannerView != batchView) {
                    dataChannel?.put(BatchBannerVisibilityChannel::class.java, true)
                    batchView.setTriggerReason(lynxExtra)
                    
                    val tracker = GiftSendTracker.instance

                    val giftId = giftItem.getGiftId()
                    val params = JSONObject()
                    val obj = JSONObject()
                    val obj2 = JSONObject()
                    
                    val clockAnchor = Clock2.currentTime()
                    val systemTime = System.currentTimeMillis()
                    
                    // Time parameters go into params and obj2 first, then gift parameters, then
                    // extra parameters into obj. All three objects are added to the event only
                    // after trackShow.
                    GiftLogBuilder.appendTimeParams(params, obj2, clockAnchor, systemTime)
                    
                    // If the id is unknown, the gift parameters are skipped, but the extra
                    // parameters are still appended with a null gift.
                    val giftLogicLive = GiftManager.getInstance().findGiftById(giftId)
                    giftLogicLive?.let { gift ->
                        GiftLogBuilder.appendGiftParams(gift, 0L, params, obj2)
                    }
                    
                    GiftLogBuilder.appendExtraParams(params, obj, giftLogicLive)
                    
                    val eventBuilder = EventFactory.create("gift_panel_batch_gifting_bar_show")
                    tracker.trackShow(eventBuilder, giftId, tracker.sourceFlag, lynxExtra)

                    eventBuilder.addParams(params)
                    eventBuilder.addParams(obj2)
                    eventBuilder.addParams(obj)
                    eventBuilder.send()
                }
            }

            return batchView
        }
    }

    override fun shouldShow(request: BannerRequest): Boolean {
        return true
    }
}
