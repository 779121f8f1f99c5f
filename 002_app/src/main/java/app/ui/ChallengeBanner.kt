/*
 * Presents the gift-challenge progress banner. shouldShow first requires the selected gift to
 * appear in the challenge stage data. It then shows the banner only when shouldShowBanner rejects
 * the request's own banner, that is, when the gift is locked, the status is outside 1–3, or there
 * is no lynx extra text. createView binds the palette and progress and registers at most one
 * observer on GiftChallengeBannerChannel, which re-lays out the view. onHide removes that observer
 * and clears the field, so the next createView subscribes again.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.GiftChallengeBannerChannel
import com.bytedance.android.livesdk.gift.model.GiftChallengeProgress
import com.bytedance.android.livesdk.model.GiftPanelBanner
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R

class ChallengeBanner(
    view: View,
    val lifecycleOwner: LifecycleOwner?,
    val dataChannel: DataChannel?
) : BannerPresenterBase<ChallengeBannerView>(view, R.id.jcg, R.id.jbt, ChallengeBannerView::class.java) {

    override val bannerType: BannerType5 = BannerType5.CHALLENGE
    /**
     * Holds the registered observer; non-null means subscribed. It must be the same instance later
     * passed to removeObserver.
     */
    var stageListener: ((Any?) -> Unit)? = null

    override fun onHide() {
        // The observer is removed only when a data channel exists, but the field is cleared either
        // way.
        stageListener?.takeIf {
            dataChannel != null
        }?.let {
            dataChannel!!.removeObserver(lifecycleOwner, 
                GiftChallengeBannerChannel::class.java, it)
        }
        stageListener = null
    }

    override fun shouldShow(request: BannerRequest): Boolean {
        val repository = request.repository
        val giftList = request.giftList
        
        val stageData = giftList?.giftsInfo?.giftChallengeProgress?.stageData
        // Empty or missing stage data gives false. The match uses the current gift item's id, not
        // request.giftId.
        val matchingStage = stageData?.takeIf { it.isNotEmpty() }?.any { data ->
            val currentGiftItem = request.giftItem
            data.giftId == currentGiftItem?.getGiftId()
        } ?: false

        if (matchingStage) {
            val gift = repository.findGiftById(request.giftId)
            val isLocked = gift?.giftSubInfo?.mLock == true
            var banner = request.banner

            // Builds the stage ids from the repository's progress, which may differ from the gift
            // list's progress used above.
            val stageIds = repository.getGiftChallengeProgress()?.stageData?.map { 
                it.giftId 
            }
            val containsCurrentGift = stageIds?.contains(request.giftId) == true

            // For example, with status 2, an unlocked gift and lynx extra "x", shouldShowBanner is
            // true, so the banner stays and shouldShow returns false. With a locked gift, it
            // returns true.
            if (containsCurrentGift && !shouldShowBanner(request.banner, repository.getGiftChallengeProgress(), isLocked)) {
                banner = null
            }

            return !shouldShowBanner(banner, repository.getGiftChallengeProgress(), isLocked)
        }

        return false
    }

    override fun createView(request: BannerRequest, info: BannerBindInfo, options: BannerBindOptions): View? {
        val challengeView = getView()
        if (challengeView == null) {
            return null
        } else {
            challengeView.setPalette(request.palette)
            // Subscribe once to the challenge banner channel
            if (dataChannel != null && lifecycleOwner != null && stageListener == null) {
                // Reads getView() when fired instead of capturing challengeView.
                val listener: (Any?) -> Unit = { getView()?.requestLayout() }
                stageListener = listener
                dataChannel.observe(lifecycleOwner, GiftChallengeBannerChannel::class.java, listener)
            }

            val progress = request.repository.getGiftChallengeProgress()
            val panel = request.panel
            // Animates only when the panel is a GiftPanelLeaf with pendingFlag set and the
            // selected gift has changed.
            val shouldShowAnimation = panel is GiftPanelLeaf && 
                (panel as GiftPanelLeaf).pendingFlag && 
                request.previousGiftItem != request.giftItem
            
            challengeView.showProgress(request.giftId, progress, shouldShowAnimation)
            return challengeView
        }
    }

    companion object {
        fun shouldShowBanner(banner: GiftPanelBanner?, progress: GiftChallengeProgress?, 
                            isLocked: Boolean): Boolean {
            // A locked gift is rejected whatever the status or banner.
            if (isLocked) {
                return false
            }

            // Only statuses 1, 2 and 3 pass; null progress fails.
            val isStatusValid = progress != null && (progress.status == 1 || 
                                                     progress.status == 2 || 
                                                     progress.status == 3)
            if (!isStatusValid) {
                return false
            }

            // Requires lynx extra text that is both non-null and non-empty.
            val hasValidBanner = banner?.bannerLynxExtra != null && 
                                (banner.bannerLynxExtra?.length ?: 0) > 0
            return hasValidBanner
        }
    }
}
