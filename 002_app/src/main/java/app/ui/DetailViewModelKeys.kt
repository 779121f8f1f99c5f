/*
 * Maps a feed parameter to the key and class of a detail page's shared view model, with the kind
 * set at construction choosing one of sixteen builders. Many builders join a fixed prefix with
 * values from the feed parameter, such as extras, the play list id or the source activity hash.
 * Pages with differing values therefore get differing keys, while other builders return a fixed
 * key. Kinds outside 0 to 15 yield null, and the story archive builder may also yield null when
 * its flag routes the lookup to a pluggable service.
 */
package app.ui

import com.ss.android.ugc.aweme.detail.jsb.JSBVideoDetailShareVM
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.footnote.detail.viewmodel.FootNoteFeedListVM
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.PlaylistConsumptionViewModel
import com.ss.android.ugc.aweme.music.assem.list.cell.spotlight.detail.vm.SpotlightProfileDetailShareVM
import com.ss.android.ugc.aweme.music.fanspotlight.profilemusictab.detail.vm.FanSpotlightProfileDetailShareVM
import com.ss.android.ugc.aweme.offlinemode.viewmodel.OfflineModeListVM
import com.ss.android.ugc.aweme.repostfeed.viewmodel.RepostFeedDetailViewModel
import com.ss.android.ugc.aweme.series.innerfeed.viewmodel.SeriesInnerFeedViewModel
import com.ss.android.ugc.aweme.story.archive.StoryArchListViewModel
import com.ss.android.ugc.aweme.story.archive2.IStoryArchiveV2Service
import com.ss.android.ugc.aweme.topic.book.detail.vm.BookVideoListVM
import com.ss.android.ugc.aweme.topic.movie.detail.vm.MovieVideoListVM
import com.ss.android.ugc.aweme.upvote.detail.reposttab.RepostListViewModel
import com.ss.android.ugc.aweme.vibefeed.feed.VibeDetailSharedVM
import com.ss.android.ugc.aweme.vibefeed.feed.viewmodel.VibeFeedDiggDetailListVM

/**
 * Resolves the detail view model key and class for a feed param; [kind] selects the detail page type.
 */
class DetailViewModelKeys(
    val kind: Int,
) : ViewModelKeyProvider3 {

    /**
     * Returns null for any kind outside 0 to 15. Kind 10 may also return null.
     */
    override fun resolveViewModel(
        feedParam: FeedParam,
    ): Pair<String, Class<out BaseDetailShareVM<*, *, *>>>? {
        return when (kind) {
            0 -> jsbVideoDetailKey(this, feedParam)
            1 -> footNoteFeedListKey(this, feedParam)
            2 -> playlistConsumptionKey(this, feedParam)
            3 -> playlistConsumptionKeyFallback(this, feedParam)
            4 -> playlistConsumptionKeyDefault(this, feedParam)
            5 -> spotlightProfileDetailKey(this, feedParam)
            6 -> fanSpotlightProfileDetailKey(this, feedParam)
            7 -> offlineModeVideoListKey(this, feedParam)
            8 -> repostFeedDetailKey(this, feedParam)
            9 -> seriesInnerFeedVideoListKey(this, feedParam)
            10 -> storyArchiveListKey(this, feedParam)
            11 -> bookVideoListKey(this, feedParam)
            12 -> movieVideoListKey(this, feedParam)
            13 -> repostListKey(this, feedParam)
            14 -> shareVibeFeedKey(this, feedParam)
            15 -> vibeFeedDiggDetailListKey(this, feedParam)
            else -> null
        }
    }
}

/**
 * The key is the feed source, an underscore, then the nav arg model's key. StringBuilder appends a
 * null as the text "null", so from "feed" with no nav arg model gives "feed_null".
 */
private fun jsbVideoDetailKey(self: DetailViewModelKeys, feedParam: FeedParam): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
    val key: String = StringBuilder().apply {
            append(feedParam.from)
            append('_')
            append(feedParam.getNavArgModel()?.jsbVideoDetailKey)
        }.toString()
    return Pair(key, JSBVideoDetailShareVM::class.java)
}

/**
 * Every call returns the same fixed key, whatever the feed parameter holds.
 */
private fun footNoteFeedListKey(self: DetailViewModelKeys, feedParam: FeedParam): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
    return Pair("footnote_feed_list_vm_key", FootNoteFeedListVM::class.java)
}

/**
 * When ExperimentFlags11 is enabled, the pair comes from the pluggable archive service and is null
 * when that lookup yields null. Otherwise a fixed key is used.
 */
private fun storyArchiveListKey(self: DetailViewModelKeys, feedParam: FeedParam): Pair<String, Class<out BaseDetailShareVM<*, *, *>>>? {
    if (ExperimentFlags11.isEnabled()) return pluggableSpi(IStoryArchiveV2Service::class.java)?.detailViewModelPair(feedParam)
    return Pair("story_arch_list", StoryArchListViewModel::class.java)
}

/**
 * Joins the prefix, book id and page id without separators. A missing extra appends "null", so
 * book id "12" with no page id gives "BOOK_VIDEO_LIST_VM_KEY12null". A non-String extra throws at
 * the cast.
 */
private fun bookVideoListKey(self: DetailViewModelKeys, feedParam: FeedParam): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
    val key: String = StringBuilder().apply {
            append("BOOK_VIDEO_LIST_VM_KEY")
            append(feedParam.getExtra()["book_id"] as String?)
            append(feedParam.getExtra()["page_id"] as String?)
        }.toString()
    return Pair(key, BookVideoListVM::class.java)
}

/**
 * Joins the prefix, movie id and page id the same way as the book key, so a missing id also
 * appends "null".
 */
private fun movieVideoListKey(self: DetailViewModelKeys, feedParam: FeedParam): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
    val key: String = StringBuilder().apply {
            append("MOVIE_VIDEO_LIST_VM_KEY")
            append(feedParam.getExtra()["movie_id"] as String?)
            append(feedParam.getExtra()["page_id"] as String?)
        }.toString()
    return Pair(key, MovieVideoListVM::class.java)
}

/**
 * RepostReporter builds the key from the event type and the source activity hash code.
 */
private fun repostListKey(self: DetailViewModelKeys, feedParam: FeedParam): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
    val key: String = RepostReporter.viewModelKey(feedParam.getEventType(), feedParam.getFromActivityHashCode())
    return Pair(key, RepostListViewModel::class.java)
}

private fun shareVibeFeedKey(self: DetailViewModelKeys, feedParam: FeedParam): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
    return Pair("share_vibe_feed_vm_key", VibeDetailSharedVM::class.java)
}

private fun vibeFeedDiggDetailListKey(self: DetailViewModelKeys, feedParam: FeedParam): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
    return Pair("VIBE_FEED_LIST_KEY", VibeFeedDiggDetailListVM::class.java)
}

/**
 * Keys by play list id, and a missing id becomes the empty string, so every such page shares one
 * key.
 */
private fun playlistConsumptionKey(self: DetailViewModelKeys, feedParam: FeedParam): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
    val key: String = feedParam.getPlayListId() ?: ""
    return Pair(key, PlaylistConsumptionViewModel::class.java)
}

/**
 * Uses the same key rule and view model class as kind 2.
 */
private fun playlistConsumptionKeyFallback(self: DetailViewModelKeys, feedParam: FeedParam): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
    val key: String = feedParam.getPlayListId() ?: ""
    return Pair(key, PlaylistConsumptionViewModel::class.java)
}

/**
 * Uses the same key rule and view model class as kind 2.
 */
private fun playlistConsumptionKeyDefault(self: DetailViewModelKeys, feedParam: FeedParam): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
    val key: String = feedParam.getPlayListId() ?: ""
    return Pair(key, PlaylistConsumptionViewModel::class.java)
}

/**
 * A missing extra or a null parse result falls back to 0 before the factory builds the key.
 */
private fun spotlightProfileDetailKey(self: DetailViewModelKeys, feedParam: FeedParam): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
    val id = (feedParam.getExtra()["spotlight_profile_detail_extra_key"] as String?)?.parseIntOrNull()
    val key = SpotlightKeyFactory.createKey(id ?: 0)
    return Pair(key, SpotlightProfileDetailShareVM::class.java)
}

/**
 * Follows the same rule as the spotlight key, reading a different extra and using a different
 * factory.
 */
private fun fanSpotlightProfileDetailKey(self: DetailViewModelKeys, feedParam: FeedParam): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
    val id = (feedParam.getExtra()["fan_spotlighted_extra_key"] as String?)?.parseIntOrNull()
    val key = FanSpotlightKeyFactory.createKey(id ?: 0)
    return Pair(key, FanSpotlightProfileDetailShareVM::class.java)
}

/**
 * The suffix comes from a static field on OfflineModeListVM, not from the feed parameter passed
 * in.
 */
private fun offlineModeVideoListKey(self: DetailViewModelKeys, feedParam: FeedParam): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
    val key: String = StringBuilder().apply {
            append("offline_mode_video_list_vm_key")
            append(OfflineModeListVM.mOfflineModeArgFromFeedParam)
        }.toString()
    return Pair(key, OfflineModeListVM::class.java)
}

/**
 * Keys per source activity, so hash 42 gives "repost_feed_detail_vm_42".
 */
private fun repostFeedDetailKey(self: DetailViewModelKeys, feedParam: FeedParam): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
    val key: String = StringBuilder().apply {
            append("repost_feed_detail_vm_")
            append(feedParam.getFromActivityHashCode())
        }.toString()
    return Pair(key, RepostFeedDetailViewModel::class.java)
}

/**
 * Appends the paid content session id, and a missing id appends "null".
 */
private fun seriesInnerFeedVideoListKey(self: DetailViewModelKeys, feedParam: FeedParam): Pair<String, Class<out BaseDetailShareVM<*, *, *>>> {
    val key: String = StringBuilder().apply {
            append("series_innerfeed_video_list_feed_vm_key")
            append(feedParam.getExtra()["paid_content_session_id"] as String?)
        }.toString()
    return Pair(key, SeriesInnerFeedViewModel::class.java)
}
