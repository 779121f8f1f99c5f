/*
 * Runs when the nearby tab is chosen. With location permission it loads the nearby feed right
 * away. Without it, the fragment shows a GPS state and, once only, inflates a background with a
 * loading image and the user's avatar. It then asks GpsHelper to request the live feed. The
 * fragment's landingState records the path taken: "0" granted, "1" not granted, "2" request
 * accepted, "3" request refused. Every exit ends the trace span opened at the start.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import com.bytedance.android.feed.api.TopLiveSkylightVisibilityChannel
import com.bytedance.android.livesdk.feed.skylight.CommonSkylightDataManager
import com.bytedance.android.livesdkapi.host.IHostUser
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.aweme.live.root.tab.nearby.LiveNearbyPageFragment
import online.lihon.tiktok.R

suspend fun nearbyChosen(fragment: LiveNearbyPageFragment) {
    // Each return below must call the matching end, or the span stays open.
    TraceLogger.begin("LiveNearbyPageFragment@975a.onChosen\$1")
    // Without a page config there is nothing to check permission against, so the handler exits
    // early.
    val activity = fragment.liveRoomPage?.pageConfig ?: run {
        TraceLogger.end("LiveNearbyPageFragment@975a.onChosen\$1")
        return
    }
    if (GpsHelper.isGranted(activity)) {
        fragment.landingState = "0"
        fragment.loadNearbyFeed()
        fragment.showContent()
        TraceLogger.end("LiveNearbyPageFragment@975a.onChosen\$1")
        return
    }
    fragment.landingState = "1"
    Logger13.info("LiveNearbyPageFragment", "showGpsBackground")
    fragment.showGpsState()
    fragment.hideDefaultViews()
    // Inflates only when attached and neither the stub nor the background exists, so choosing the
    // tab again does not add a second layout.
    if (fragment.attached && fragment.gpsViewStub == null && fragment.gpsBackground == null) {
        val context = fragment.context
        if (context != null) {
            val inflater = ViewUtils.inflater(LayoutInflaterHelper.wrap(context))
            fragment.gpsBackground = inflater?.let {
                ViewUtils.inflate(it, R.layout.dk7, fragment.rootContainer, true)
            }?.findViewById(R.id.nr5)
            fragment.gpsBackground?.let { view ->
                ViewUtils.bindClickListener(NearbyClickHandler.instance, view)
            }
            fragment.gpsBackground?.let { view ->
                view.findViewById<View>(R.id.nr6)?.let {
                    ImageLoader2.load(
                        it,
                        ResourceConfig.get("tiktok_live_interaction_resource", "tiktok_live_interaction_demand_11"),
                        "ttlive_skylight_nearby_loading_empty_bg_v2.png",
                    )
                }
            }
            // Avatar falls back to f4h when the user has no thumb, no URL list, or an empty or
            // null first URL.
            fragment.gpsBackground?.let { view ->
                val avatarView = view.findViewById<ImageView>(R.id.nr7)
                avatarView?.let {
                    val user = ServiceLocator7.get(IHostUser::class.java).curUser
                    val avatarThumb = user?.avatarThumb
                    if (avatarThumb != null) {
                        val urlList = ImageUrlExtractor.extract(avatarThumb)
                        if (urlList != null) {
                            val firstImageUrl = ListUtils3.first(urlList)
                            if (firstImageUrl != null && firstImageUrl.length != 0) {
                                ImageLoader3.get().setUrl(firstImageUrl).into(it)
                            } else {
                                it.setImageResource(R.drawable.f4h)
                            }
                        } else {
                            it.setImageResource(R.drawable.f4h)
                        }
                    } else {
                        it.setImageResource(R.drawable.f4h)
                    }
                }
            }
        }
    }
    // Uses the player's enter config, or else the current global enter config when there is no
    // player controller.
    val config = fragment.playerController?.enterConfig() ?: EventCenter4.instance.current().mEnterRoomConfig
    // A missing merge tag is sent as an empty string.
    val mergeTag = config.mRoomsData.enterFromMerge ?: ""
    val requestResult = GpsHelper.requestLiveFeed(activity, mergeTag, "nearby_tab_live_feed")
    // On refusal, loading is hidden, playback stops and the skylight is made visible.
    if (!requestResult) {
        fragment.hideLoading()
        fragment.landingState = "3"
        fragment.playerController?.stopPlayback()
        DataChannelGlobal.instance.put(TopLiveSkylightVisibilityChannel::class.java, true)
        TraceLogger.end("LiveNearbyPageFragment@975a.onChosen\$1")
        return
    }
    fragment.hideLoading()
    fragment.landingState = "2"
    val dataManager = SkylightUtils.instance()
    // Skylight refresh is skipped when no data manager is available; the feed still loads.
    if (dataManager != null) {
        val refreshType = LiveEnterType.IMMEDIATELY_ENTER_REFRESH
        val callback = NearbyRefreshCallback(fragment)
        (dataManager as CommonSkylightDataManager).requestRefresh(callback, refreshType)
    }
    fragment.loadNearbyFeed()
    fragment.showContent()
    TraceLogger.end("LiveNearbyPageFragment@975a.onChosen\$1")
}
