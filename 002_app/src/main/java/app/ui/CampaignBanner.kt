/*
 * Decides whether the campaign progress banner is shown, and binds it to the room's active
 * campaign progress. shouldShow needs the gift's series to be enabled and an active entry for the
 * room at the current time. createView finds that progress, caches it in campaignProgress, binds
 * it and sets the campaign page URL. It also registers one listener for CampaignProgressChannel
 * updates. The listener and the owner it was registered with are stored as a pair so that
 * unregisterProgressListener can remove exactly that registration. release calls
 * unregisterProgressListener.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.CampaignProgressChannel
import com.bytedance.android.livesdk.gift.model.GiftCampaignProgress
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS213S0300000_22_I1
import online.lihon.tiktok.R

class CampaignBanner(
    view: View,
    private val owner: LifecycleOwner?,
    private val channel: DataChannel?
) : BannerPresenterBase<CampaignBannerView>(view, R.id.di5, R.id.dhl, CampaignBannerView::class.java) {

    override val bannerType: BannerType5 = BannerType5.CAMPAIGN

    private var campaignProgress: GiftCampaignProgress? = null
    private var progressListener: AwS213S0300000_22_I1? = null
    /**
     * Kept with progressListener so that removeObserver gets the same owner that observe was
     * given.
     */
    private var listenerOwner: LifecycleOwner? = null

    override fun release() {
        unregisterProgressListener()
    }

    /**
     * Can be called repeatedly. With no listener it only clears both fields, and it clears them
     * even when channel is null.
     */
    fun unregisterProgressListener() {
        progressListener?.let { listener ->
            channel?.removeObserver(listenerOwner, CampaignProgressChannel::class.java, listener)
        }
        progressListener = null
        listenerOwner = null
    }

    override fun shouldShow(request: BannerRequest): Boolean {
        val isEnabled = request.gift?.seriesInfo?.enabled == true
        if (!isEnabled) {
            return false
        }
        return findActiveProgress(request, request.roomId, Clock.now()) != null
    }

    fun findActiveProgress(
        request: BannerRequest,
        roomId: Long,
        now: Long
    ): GiftCampaignProgress? {
        // Candidates are checked in this order: the cached progress, then the request's gift list
        // result, then the holder's result. The first one with an active entry wins, and null
        // entries are skipped.
        val progresses = listOf(
            campaignProgress,
            request.giftListResult?.giftsInfo?.giftCampaignProgress,
            request.giftListHolder.giftListResult?.giftsInfo?.giftCampaignProgress
        )
        for (progress in progresses) {
            // With a roomId of zero or less, no candidate is checked and the result is null.
            if (progress != null && roomId > 0L) {
                val info = CampaignUrlBuilder.findActiveEntry(progress, roomId, now)
                if (info != null) {
                    return progress
                }
            }
        }
        return null
    }

    override fun createView(
        request: BannerRequest,
        bindInfo: BannerBindInfo,
        options: BannerBindOptions
    ): View? {
        val view = getView() ?: return null
        request.gift ?: return null

        val roomId = request.roomId
        // One timestamp is shared by the lookup, the bind and the URL, so they all judge the same
        // active entry.
        val now = Clock.now()
        val activeProgress = findActiveProgress(request, roomId, now)
            ?: return null

        // The progress is cached before binding, so it stays cached even when bindProgress fails.
        campaignProgress = activeProgress
        val success = view.bindProgress(activeProgress, roomId, now)
        if (!success) {
            unregisterProgressListener()
            return null
        }

        // The old listener is removed before a new one is added, so at most one is registered at a
        // time.
        unregisterProgressListener()
        val currentOwner = owner
        // Without a channel or an owner, the banner is still returned but gets no live progress
        // updates.
        if (channel != null && currentOwner != null) {
            val newListener = AwS213S0300000_22_I1(this, request, bindInfo, 14)
            progressListener = newListener
            listenerOwner = currentOwner
            channel.observe(currentOwner, CampaignProgressChannel::class.java, newListener)
        }

        view.setCampaignPageUrl(CampaignUrlBuilder.buildPageUrl(activeProgress, roomId, now))
        return view
    }
}
