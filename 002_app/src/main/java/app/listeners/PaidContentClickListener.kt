/*
 * Routes a debounced click on paid content views to one of three static handlers, chosen by
 * branch. The handlers cast the untyped item, holder and context fields to the types their branch
 * expects. The title handler reports the click with playback index and duration, then opens the
 * series detail. The watch handler resolves a series schema and may hand the current player to the
 * AdStateManager singleton. It then opens a route carrying anchor, source, panel and tracking
 * parameters. The collab handler opens the collab anchor when an activity can be found, and
 * reports the anchor click.
 */
package app.listeners

import android.content.Context
import android.view.View
import app.ui.AdStateManager
import app.ui.AwemeUtils
import app.ui.CollabAnchorInfo
import app.ui.CollabAnchorView
import app.ui.CollabTracker
import app.ui.ContextUtils
import app.ui.DebouncedClickListener2
import app.ui.FragmentUtils3
import app.ui.MiniDramaInfoConverter
import app.ui.PaidContentTracker
import app.ui.PlayerManager2
import app.ui.SeriesLinkResolver
import app.ui.SeriesReporter
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.model.DramaExtraTrackingParams
import com.ss.android.ugc.aweme.series.commonfeed.component.bottombanner.SeriesInteractBottomBannerAssem
import com.ss.android.ugc.aweme.series.commonfeed.holder.PaidContentImmersiveViewHolder
import com.ss.android.ugc.aweme.service.ICollabEventTrackingService

/**
 * Click listener shared by the paid content views; [branch] selects the handler.
 */
open class PaidContentClickListener(item: Any?, holder: Any?, context: Any?, branch: Int) : DebouncedClickListener2() {
    /**
     * Branch 0 expects Aweme, PaidContentImmersiveViewHolder and Context. Branch 1 expects
     * VideoItemParams, SeriesInteractBottomBannerAssem and a View whose context starts the route.
     * Branch 2 expects a nullable Aweme, CollabAnchorView and a nullable CollabAnchorInfo.
     */
    var item: Any? = item
    var holder: Any? = holder
    var context: Any? = context
    val branch: Int = branch

    companion object {
        @JvmStatic
        fun onTitleClick(listener: PaidContentClickListener, view: View) {
            val aweme = listener.item as Aweme
            val playDuration = (listener.holder as PaidContentImmersiveViewHolder).getPlayDuration()
            val playbackIndex = (listener.holder as PaidContentImmersiveViewHolder).getPlaybackIndex()
            // The click is reported before the detail page opens, using the holder's playback
            // values at that moment.
            PaidContentTracker.reportClick(playbackIndex, playDuration, aweme, "title")
            (listener.holder as PaidContentImmersiveViewHolder).openSeriesDetail(listener.context as Context, "below_tap_to_watch",
                "ad_title", MiniDramaInfoConverter.getTrackExtra(listener.item as Aweme))
        }

        @JvmStatic
        fun onWatchClick(listener: PaidContentClickListener, view: View) {
            val item = listener.item as VideoItemParams
            // Without a schema, the click does nothing: nothing is recorded and no route opens.
            val schema = SeriesLinkResolver.getSchema(item.aweme) ?: return
            val id = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                UriProtector.parse(schema), "id")
            // The schema's "id" query parameter is compared with this video's aid to tell whether
            // the banner leads back to the same video.
            val isSameAweme = item.aweme.aid == id

            // The current player is handed over only when the banner leads to this video or to its series
            val useSharePlayer: String = if (!isSameAweme && !AwemeUtils.isSeriesAweme(item.aweme)) {
                ""
            } else if (FragmentUtils3.getHostFragment(listener.holder as SeriesInteractBottomBannerAssem) != null) {
                // The player, hand-over time and aid are stored together, and only when a host
                // fragment exists; without one, use_share_player is "".
                AdStateManager.getInstance().sharedPlayer = PlayerManager2.getSharedPlayer()
                AdStateManager.getInstance().shareTime = System.currentTimeMillis()
                AdStateManager.getInstance().shareAid = item.aweme.aid
                "1"
            } else {
                ""
            }

            // For an outer feed video, the type is the event type plus "_outerfeed":
            // "homepage_hot" gives "homepage_hot_outerfeed". Otherwise it is "".
            val isAd = AwemeUtils.isOuterFeed(item.aweme)
            val type: String = if (isAd) "${item.mEventType}_outerfeed" else ""
            SeriesReporter.record(item.aweme)
            // The route starts from the context of the view held in the listener's context field.
            val smartRoute: SmartRoute = SmartRouter.buildRoute((listener.context as View).context, schema)
            smartRoute.withParam("is_from_bottom_banner", true)
            smartRoute.withParam("is_intro_or_preview", item.aweme.isPaidContent)
            smartRoute.withParam("enter_from", item.mEventType)
            smartRoute.withParam("anchor_group_id", item.aweme.groupId)
            smartRoute.withParam("anchor_video_id", item.aweme.aid)
            smartRoute.withParam("anchor_author_id", item.aweme.getAuthorUid())
            // should_hide_video_list and root_scene are fixed values, whatever the video.
            smartRoute.withParam("should_hide_video_list", "1")
            smartRoute.withParam("use_share_player", useSharePlayer)
            smartRoute.withParam("root_scene", "2")
            smartRoute.withParam("is_limited_free", item.aweme.mPaidContentInfo?.isLimitedFreeShortDrama() ?: false)
            smartRoute.withParam("source_video_id", item.aweme.aid)
            smartRoute.withParam("source_group_id", item.aweme.groupId)
            smartRoute.withParam("source_author_id", item.aweme.getAuthorUid())
            smartRoute.withParam("source_video_type", MiniDramaInfoConverter.getVideoType(item.aweme))
            smartRoute.withParam("log_extra", MiniDramaInfoConverter.getLogExtra(item.aweme))
            smartRoute.withParam("series_feed_type", MiniDramaInfoConverter.getSeriesFeedType(item.aweme, item.mEventType))
            // Mini drama info is derived separately for each of the three panel parameters.
            // Without paid content info, all three are null.
            smartRoute.withParam("free_tag_text",
                item.aweme.mPaidContentInfo?.let { MiniDramaInfoConverter.getMiniDramaInfo(it) }?.innerFeedPanelFreeTagText)
            smartRoute.withParam("inner_feed_panel_title",
                item.aweme.mPaidContentInfo?.let { MiniDramaInfoConverter.getMiniDramaInfo(it) }?.innerFeedPanelTitle)
            smartRoute.withParam("inner_feed_panel_desc",
                item.aweme.mPaidContentInfo?.let { MiniDramaInfoConverter.getMiniDramaInfo(it) }?.innerFeedPanelDesc)
            smartRoute.withParam("component_preload_scene", "bottom_banner")
            smartRoute.withParam("cover_url", item.aweme.mPaidContentInfo?.coverUrl)
            smartRoute.withParam("collection_name", item.aweme.mPaidContentInfo?.collectionName)
            // Arguments are positional. Only the second (isAd), third (type) and fourth (series
            // source) vary; the other three are always false.
            smartRoute.withParam("drama_extra_tracking_params", DramaExtraTrackingParams(
                false,
                isAd,
                type,
                AwemeUtils.getSeriesSource(item.aweme),
                false,
                false
            ).toJson())
            // The id parameter is added only for series videos, and a null aid becomes "".
            if (AwemeUtils.isSeriesAweme(item.aweme)) {
                smartRoute.withParam("id", item.aweme.aid.orEmpty())
            }
            if (MiniDramaInfoConverter.isResumeEntrance(item.aweme)) {
                smartRoute.withParam("series_enter_entrance", "resume_banner")
            }
            // The route opens only after every parameter has been set.
            smartRoute.open()
        }

        @JvmStatic
        fun onCollabAnchorClick(listener: PaidContentClickListener, view: View) {
            (listener.item as Aweme?)?.let {
                // The anchor opens only when the item is non-null and an activity is found for the
                // anchor view's context. A missing anchor info gives an anchor id of "".
                ContextUtils.findActivity((listener.holder as CollabAnchorView).context)?.let { activity ->
                    val anchorId = (listener.context as CollabAnchorInfo?)?.anchorId.orEmpty()
                    val aweme = listener.item as Aweme
                    CollabTracker.instance.openCollabAnchor(anchorId, activity, aweme, CollabAnchorView.getAnchorType(aweme), null, "")
                }
            }
            // Reporting runs whether or not the anchor opened. A null item or null info reports ""
            // for the missing ids.
            val service: ICollabEventTrackingService = CollabTracker.instance.getTrackingService()
            service.reportCollabAnchor(
                (listener.context as CollabAnchorInfo?)?.anchorId.orEmpty(),
                (listener.item as Aweme?)?.getAuthorUid().orEmpty(),
                (listener.item as Aweme?)?.aid.orEmpty(),
                CollabAnchorView.getAnchorType(listener.item as Aweme?),
                false
            )
        }
    }

    /**
     * Final, so subclasses cannot bypass the branch dispatch.
     */
    final override fun onClick(view: View) {
        when (branch) {
            0 -> onTitleClick(this, view)
            1 -> onWatchClick(this, view)
            2 -> onCollabAnchorClick(this, view)
            else -> super.onClick(view)
        }
    }
}
