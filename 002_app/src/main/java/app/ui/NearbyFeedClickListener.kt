/*
 * Handles a tap on a nearby card. It blocks repeat taps, then records the card index and a fresh
 * session id. When the inner feed is enabled, it seeds that feed with the tapped item and preloads
 * it. It then opens either the photo post-mode page or the video detail route, and both paths
 * build the same tracking token from the card index, cover image and city/rank/session
 * pass-through data. Afterwards it stores the POI name fold state on the card state and reports
 * the click on a background executor, and it clears the loading flag 500 ms later.
 */
package app.ui

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.addParamsToNearbyDoubleColumnEventTrack
import com.ss.android.ugc.aweme.feed.model.getEnterpriseType
import com.ss.android.ugc.aweme.feed.model.getFromGroupId
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.model.PhotoModeIngressEtData
import com.ss.android.ugc.aweme.model.PostModeDetailParams
import com.ss.android.ugc.aweme.model.PostModeEntranceMechanism
import com.ss.android.ugc.nearby.feedcard.NearbyFeedCellAssem
import com.ss.android.ugc.nearby.feedcard.vm.NearbyFeedInnerSharedViewModel
import com.ss.android.ugc.nearby.feedcard.vm.NearbyFeedSharedViewModel
import com.ss.android.ugc.nearby.quality.preload.NearbyInnerFeedPreloader
import java.util.concurrent.ThreadLocalRandom
import org.json.JSONObject

/**
 * The 300 ms debounce comes from the parent class; the view model's loading flag adds a second
 * guard that spans the whole navigation.
 */
class NearbyFeedClickListener(
    private val aweme: Aweme,
    private val cell: NearbyFeedItem,
    private val assem: NearbyFeedCellAssem
) : DebouncedClickListener(300L) {

    override fun onClick(view: View?) {
        if (view == null) return
        ClickState.clicked = true
        // The loading flag is set here and cleared only by the delayed runnable at the end, so
        // taps within about 500 ms of an accepted click return early even after the debounce
        // window. ClickState.clicked is set before this check, so ignored taps still mark it.
        if (assem.cellViewModel().loadingFlag) return
        assem.cellViewModel().loadingFlag = true
        assem.cellViewModel().cancelPendingJob()

        LocationEnterTracker.cardIndex = assem.adjustedCardIndex
        // Reading the value forces the shared view model to be created now; the result itself is
        // discarded.
        assem.sharedVmLazy.value
        // The mask clears the sign bit so the id is never negative, e.g. an XOR result of -5
        // becomes Long.MAX_VALUE - 4.
        LocationEnterTracker.sessionId =
            (System.currentTimeMillis() xor ThreadLocalRandom.current().nextLong()) and 0x7fffffffffffffffL

        // ── Seed the inner feed with the clicked card ──
        if (NearbyInnerFeedFlag.isEnabled()) {
            // The cast throws if the inner view model is of another type.
            val vm = assem.innerVmLazy.value as NearbyFeedInnerSharedViewModel
            val initialItems: List<FeedListItem>? = listOf(cell)
            // The inner feed starts from a cached page holding only the tapped cell. Its item list
            // is cleared before that cell is added, so earlier inner-feed items do not survive a
            // new click, and the cast assumes the list is an ArrayList.
            vm.pageResult = CachedData(initialItems, true)
            (vm.items as ArrayList<FeedListItem>).clear()
            // initialItems is listOf(cell), so item is the tapped cell itself.
            val item = initialItems?.firstOrNull() as? NearbyFeedItem
            if (item != null) {
                if (item.pending) {
                    // Only pending placeholder items get a pendingSince timestamp.
                    vm.pendingSince = ClockUtils.now()
                }
                (vm.items as ArrayList<FeedListItem>).add(item)
                // Append entry params to the event track
                item.aweme?.let { a ->
                    val nearbyInfo = a.nearbyInfo
                    // The nearby info is replaced by the result of adding the entry params for
                    // source "0"; a null nearbyInfo stays null.
                    a.nearbyInfo = nearbyInfo?.addParamsToNearbyDoubleColumnEventTrack(
                        LocationEnterTracker.withSource("0")
                    )
                }
            }
            // The refresh runs after the list is filled so the inner feed shows the seeded item.
            vm.manualListRefresh()

            // Replace the placeholder with the real item once it is in the shared feed
            if (cell.pending) {
                val aid = cell.aweme.aid
                val shared = assem.sharedVmLazy.value as NearbyFeedSharedViewModel
                val replaceAction: (NearbyFeedItem) -> Unit = { injected ->
                    assem.replaceInnerVmItem(injected)
                }
                val filterId = shared.currentFilter?.feeds
                // Looks for the same aid among the feeds of the shared view model's current
                // filter; a missing filter or feed list yields null.
                val existing: NearbyFeedItem? = filterId?.filterIsInstance<NearbyFeedItem>()?.find { it.aweme.aid == aid }
                // A loaded, non-pending match replaces the inner item at once. Otherwise the aid
                // and callback are parked on the shared view model so the replacement can run when
                // that item arrives. Only one aid/callback pair is held there, so a later click
                // overwrites it.
                if (existing != null && !existing.pending) {
                    replaceAction(existing)
                } else {
                    shared.pendingAid = aid
                    shared.pendingCallback = replaceAction
                }
            }

            // Preload the inner feed
            PreloadRegistry.currentPreloader()?.let { preloader ->
                preloader.preload(
                    Bundle().apply {
                        putLong("key_entrance_id", CastLongProtector.parseLong(aweme.aid))
                    },
                    NearbyInnerFeedPreloader::class.java
                )
            }
        }

        // ── Enter detail page — PostMode routing ──
        val usePostMode = PhotoModeFlag.lazyFlag.value as Boolean && aweme.isPhotoMode()
        // Post mode is used only when its flag is on and the item is in photo mode; everything
        // else goes to the video detail route.
        if (usePostMode) {
            enterPostMode()
        } else {
            enterVideoDetailPage()
        }

        // ── Record the POI name fold state and report the click ──
        assem.cardState?.let { state ->
            assem.unusedPosition = PoiNameHelper.foldState(assem.poiNameView)
            // The fold state is written to both the assem and the card state, and the report below
            // reads it from the card state.
            state.poiNameFolded = assem.unusedPosition
            StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder()
                    .append("mob click,index = ").append(assem.adjustedCardIndex)
                    .append(",isPoiNameFolded = ").append(state.poiNameFolded)
            )
            // The page finder is resolved on the click thread; only the report itself runs on the
            // background executor.
            val pageFinder = PageFinder.via(AssemPageHelper.pageHost(assem))
            BackgroundExecutors.executor().execute { LocationEnterTracker.reportCardClick(state, pageFinder) }
        }

        // ── Reset loading after 500ms ──
        HandlerHook.viewPostDelay(assem.cellRootView(), Runnable { assem.cellViewModel().loadingFlag = false }, 500L)
    }

    /**
     * Sets the fixed event type "homepage_nearby" and page type 7 on VideoItemParams, then reads
     * them back into a positional PostModeDetailParams together with volume, mute state and the
     * tracking token. Returns without launching when the cell has no view.
     */
    private fun enterPostMode() {
        val cellView = assem.cellView ?: return
        val videoItemParams = VideoItemParams()
        videoItemParams.setAweme(aweme)
        videoItemParams.setEventType("homepage_nearby")
        videoItemParams.setPageType(7)
        videoItemParams.setEnterMethodValue("")

        // The ingress data holds the event type, the current volume and the elapsedRealtime at
        // click time.
        val photoTabExtraData = PhotoModeIngressEtData(
            videoItemParams.mEventType,
            VolumeController.currentVolumeLevel(),
            SystemClock.elapsedRealtime()
        )

        // The BCM text is the fixed prefix plus the card index, e.g. index 3 gives
        // "c81061.d2808_i3".
        val bcmParams = StringBuilderUtils.toText(
            StringBuilderUtils.newBuilder()
                .append("c81061.d2808_i").append(assem.adjustedCardIndex)
        )
        val btmParams = PageFinder.via(assem.coverImage)
        val bcmParams2 = BcmParams()
        // Any exception while building the pass-through JSON is swallowed. Because the JSON is
        // attached last, bcmParams2 then carries no pass-through entry. A null city id is written
        // as an empty string.
        runCatching {
            val passThrough = JSONObject()
            val cityId = NearbyCityHelper.cityId()
            passThrough.put("nearby_tab_city_id", cityId ?: "")
            passThrough.put("nearby_rank", assem.adjustedCardIndex.toString())
            passThrough.put("nearby_inner_session_id", NearbySessionManager.instance.innerSessionId().toString())
            bcmParams2.put("local_service_pass_through_params", passThrough)
        }
        // The token may be null; the post-mode params substitute an empty string.
        val token = BtmTokenBuilder.build(bcmParams, btmParams, bcmParams2)

        val aid = videoItemParams.aweme.aid
        val eventType = videoItemParams.mEventType
        val pageType = videoItemParams.mPageType
        val fromGroupId = videoItemParams.aweme.getFromGroupId()
        val enterMethodValue = videoItemParams.mEnterMethodValue
        val startMuted = VolumeController.isMutedNow()

        val postModeParams = PostModeDetailParams(
            eventType, "NEARBY", aid, 0, 0, null, null, 0, 0, eventType, pageType, fromGroupId,
            enterMethodValue, false, photoTabExtraData, false, true, null,
            PostModeEntranceMechanism.NEARBY_CARD, true, false, false, null, startMuted, 0, 0, false, false,
            null, null, null, null, null, null, null, true, false, null, null, null, null, null, null, null, null,
            false, 0, false, false, false, false, false, token ?: "", false, false, false
        )

        // Nothing is launched when no activity is found for the view's context, and the loading
        // flag is still cleared by the delayed reset.
        val activity = ActivityFinder.findActivity(cellView.context)
        if (activity != null) {
            // The caller tag combines a fixed prefix with the assem's hash code.
            FeatureToggles.instance.launchPostMode(
                activity, videoItemParams, postModeParams,
                "NearbyFeedCell_" + assem.hashCode(),
                null, null, AssemActivityHelper.startingActivity(assem),
                null
            )
        }
    }

    /**
     * Opens the "//aweme/detail" route with the same tracking token as post mode, plus id,
     * referrer, page type 7, video type 70, source and enterprise type. The token is passed even
     * when null.
     */
    private fun enterVideoDetailPage() {
        val bcmParams = StringBuilderUtils.toText(
            StringBuilderUtils.newBuilder()
                .append("c81061.d2808_i").append(assem.adjustedCardIndex)
        )
        val btmParams = PageFinder.via(assem.coverImage)
        val bcmParams2 = BcmParams()
        runCatching {
            val passThrough = JSONObject()
            val cityId = NearbyCityHelper.cityId()
            passThrough.put("nearby_tab_city_id", cityId ?: "")
            passThrough.put("nearby_rank", assem.adjustedCardIndex.toString())
            passThrough.put("nearby_inner_session_id", NearbySessionManager.instance.innerSessionId().toString())
            bcmParams2.put("local_service_pass_through_params", passThrough)
        }
        val token = BtmTokenBuilder.build(bcmParams, btmParams, bcmParams2)

        // The source follows the same inner-feed flag that decided whether onClick seeded the
        // inner feed.
        val sourceType = if (NearbyInnerFeedFlag.isEnabled()) "NEARBY_FEED_INNER" else "NEARBY_FEED_DOUBLE_COLUMN"

        StringBuilderUtils.toText(
            StringBuilderUtils.newBuilder().append("enterVideoDetailPage videoFrom=").append(sourceType)
        )

        val builder = SmartRouter.buildRoute(assem.cellContext, "//aweme/detail")
        builder.withParam("id", aweme.aid)
        builder.withParam("refer", "homepage_nearby")
        builder.withParam("page_type", 7)
        builder.withParam("video_from", sourceType)
        builder.withParam("video_type", 70)
        builder.withParam("profile_enterprise_type", aweme.getEnterpriseType())
        builder.withParam("source_btm_token", token)

        // use_saf is set to 2 only when the flag is on and the host activity implements
        // BackPressHandler.
        if (SafFlag.lazyFlag.value as Boolean) {
            val hostContext = assem.cellContext?.let { ActivityFinder.findActivity(it) }
            if (hostContext is BackPressHandler) {
                builder.withParam("use_saf", 2)
            }
        }

        // ── Seek progress from memory cache, reset when the user changes ──
        val aid = aweme.aid
        // Seek progress is keyed by "userId_aid", e.g. user 42 with aid "7" gives "42_7". The map
        // is cleared whenever the current user differs from the cached one, so progress stored for
        // a previous user is dropped. This step is skipped for a null or empty aid.
        if (SeekProgressFlag.lazyFlag.value as Boolean && !aid.isNullOrEmpty()) {
            val curUserId = (AccountServices.userService() as IUserService).getCurUserId()
            if (curUserId != SeekProgressCache.currentUserId) {
                SeekProgressCache.progressMap.clear()
                SeekProgressCache.currentUserId = curUserId
            }
            val progress = SeekProgressCache.progressMap[
                StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(curUserId).append('_').append(aid))
            ]
            // No seek extra is added when the cache has no entry for this key.
            if (progress != null) {
                builder.withParam("extra_seek_progress", progress.toFloat())
            }
        }

        builder.open()
    }
}
