/*
 * Opens the paid mini-drama detail page when the bound view is shown, through a listener that
 * extends DebouncedClickListener with a 300 ms interval. It picks which episode to open, and may
 * hand the current player to DramaSharePlayerRecord so the detail page can reuse it. It then
 * builds the routing parameters, records the enter event, opens SeriesDetailRouter and calls
 * InnerFeedRecommendAssem.isRecommend. Nothing after the drama helper call runs when aweme is
 * null.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.appdiff.IEndDramaRecommendAppDiffService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PaidContentMiniDramaInfo
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.series.innerfeed.recommend.InnerFeedRecommendAssem
import org.json.JSONObject

class InnerFeedDramaEnterTask(
    val recommendAssem: InnerFeedRecommendAssem,
    val aweme: Aweme?,
    val dramaInfo: PaidContentMiniDramaInfo?,
    val from: String?
): DebouncedClickListener(300L) {

    override fun onViewShown(view: View?) {
        view ?: return
        // The drama helper is told about the enter before the aweme null check, so it runs even
        // when no page is opened.
        IEndDramaRecommendAppDiffService.get().getDramaHelper().onEnterDrama()

        //打开短剧详情页
        if (aweme != null) {
            val aid = aweme.aid
            val collectionId = aweme.mPaidContentInfo?.paidCollectionId
            val category = aweme.mPaidContentInfo?.category
            // An explicit episode wins; otherwise this video is used unless the last watched one is resumed or it is an intro
            val targetVideoId = if (!dramaInfo?.jumpEpisodeVideoId.isNullOrEmpty()) {
                dramaInfo?.jumpEpisodeVideoId
            } else if (dramaInfo?.isJumpLastWatch != true) {
                // This compares with false, so a null isPaidCollectionIntro gives null, the same
                // as an intro. Example: no jump id, isJumpLastWatch false and
                // isPaidCollectionIntro false gives aid.
                if (aweme.mPaidContentInfo?.isPaidCollectionIntro == false) aid else null
            } else {
                null
            }
            // The result is "1" whenever the target is this video, even if no activity is found
            // and no player is recorded.
            val useSharePlayer = if (targetVideoId == aid) {
                if (findActivity(recommendAssem) != null) {
                    // The player, enter time and aid are written together, so the record describes
                    // the video being opened.
                    DramaSharePlayerRecord.getInstance().player = PlayerHelper.currentPlayer()
                    DramaSharePlayerRecord.getInstance().enterTime = System.currentTimeMillis()
                    DramaSharePlayerRecord.getInstance().aid = aweme.aid
                }
                "1"
            } else {
                ""
            }
            recommendAssem.contentView.context
            val isLimitedFree = aweme.mPaidContentInfo?.isLimitedFreeShortDrama
            // logExtra stays "" when dramaInfo has no logExtra or when the text is not valid JSON,
            // because runCatching turns the parse error into null.
            var logExtra: Any = ""
            dramaInfo?.logExtra?.let { extra ->
                runCatching { JsonHelper.toLogExtra(JSONObject(extra)) }.getOrNull()?.let { logExtra = it }
            }
            val params = mapOf(
                "use_share_player" to useSharePlayer,
                "id" to (targetVideoId ?: ""),
                "is_intro_or_preview" to aweme.isPaidContent,
                "is_from_drama_component" to true,
                "root_scene" to "2",
                "source_video_id" to aweme.aid,
                "source_author_id" to aweme.getAuthorUid(),
                "source_video_type" to (SeriesLogHelper.getVideoType(aweme) ?: ""),
                "log_extra" to logExtra,
                "free_tag_text" to dramaInfo?.innerFeedPanelFreeTagText,
                "inner_feed_panel_title" to dramaInfo?.innerFeedPanelTitle,
                "inner_feed_panel_desc" to dramaInfo?.innerFeedPanelDesc,
                "should_open_selection_panel" to true,
                "series_feed_type" to SeriesLogHelper.getSeriesFeedType(aweme, from),
            )
            IEndDramaRecommendAppDiffService.get().getEventTracker().trackEnter()
            SeriesDetailRouter.open(from, collectionId, category, isLimitedFree, params, false, "", false)
            InnerFeedRecommendAssem.isRecommend(
                aweme,
                from,
                false,
            )
        }
    }
}
