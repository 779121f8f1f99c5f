/*
 * Maps a fixed screen kind code to the key and class of the shared detail view model for a feed.
 * createVmKeyPair reads the kind given at construction and pulls only the FeedParam fields that
 * kind needs, such as product, activity, user, search or POI ids, to build the key string. Kinds
 * that build the same key with the same class share one view model, while distinct prefixes keep
 * instances apart even when a class is reused. Unknown kinds, and kind 11 when the highlights
 * service lookup fails, yield null.
 */
package app.ui

import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.ecommerce.base.pdp.innerfeed.PdpCreatorVideoListVM
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.innerfeed.SeaPdpCreatorInnerListVM
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.mix.game.model.GameCommonMixViewModel
import com.ss.android.ugc.aweme.partnership.model.GameMixHomeViewModel
import com.ss.android.ugc.aweme.partnership.model.GameMixVideosViewModel
import com.ss.android.ugc.aweme.poi.detail.ai.PoiAiSummaryListSharedVM
import com.ss.android.ugc.aweme.poi.detail.amusement.PoiAmusementListSharedVM
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.viewmodel.PoiHeaderTopVideosSharedViewModel
import com.ss.android.ugc.aweme.poi.detail.innerfeed.LSInnerFeedVideoSharedVM
import com.ss.android.ugc.aweme.poi.detail.post.PoiPostPageShareVM
import com.ss.android.ugc.aweme.poi.detail.videolist.PoiVideoListSharedViewModel
import com.ss.android.ugc.aweme.poi.detail.videolist.limited.PoiLimitedVideoListVM
import com.ss.android.ugc.aweme.poi.recommendfeature.detail.vm.PoiRecommendFeatureDetailSharedViewModel
import com.ss.android.ugc.aweme.relation.fragment.muflist.videoplayer.FriendNewVideoSharedVM
import com.ss.android.ugc.aweme.relation.usercard.vm.RecUserVideoListSharedVM
import com.ss.android.ugc.aweme.search.detail.edm.viewmodel.SearchEDMVideoDetailSharedVM
import com.ss.android.ugc.aweme.search.pages.result.topsearch.visualinspiration.vm.SearchVisualInspirationSharedVM
import com.ss.android.ugc.aweme.story.feed.guidecard.viewmodel.StoryGuideCardShareViewModel
import com.ss.android.ugc.aweme.story.group.GroupChatWithStoryShareViewModel
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsService
import com.ss.android.ugc.aweme.tako.aivideo.detail.repo.TakoAIVideoFeedViewModel

/**
 * Builds the shared view-model key and class for a feed; [kind] selects which screen's mapping is used.
 */
class DetailShareVmMapper(val kind: Int) : ViewModelKeyProvider3 {
    /**
     * Returns null for any kind outside 0 to 23, so callers must handle a missing pair; key parts
     * are appended back to back, with separators only where a prefix writes them in.
     */
    override fun createVmKeyPair(feedParam: FeedParam): Pair<String, Class<out BaseDetailShareVM<*, *, *>>>? = when (kind) {
        0 -> Pair(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("PDP_CREATOR_VIDEO_VM_KEY").append(
                    feedParam.getProductId()
                )
            ),
            PdpCreatorVideoListVM::class.java
        )
        // Same prefix and product id as kind 0, but the current time in milliseconds is appended,
        // so calls made in different milliseconds for one product get different keys.
        1 -> Pair(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("PDP_CREATOR_VIDEO_VM_KEY").append(
                    feedParam.getProductId()
                ).append(System.currentTimeMillis())
            ),
            SeaPdpCreatorInnerListVM::class.java
        )
        // Keyed by video type, so each type gets its own game mix view model.
        2 -> Pair(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("game_mix_feed_view_model").append(
                    feedParam.getVideoType()
                )
            ),
            GameCommonMixViewModel::class.java
        )
        // Kinds 3 and 4 both key on the activity id but use different prefixes, so the videos and
        // home models of one activity stay separate.
        3 -> Pair(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("game_partnership_mix_page_video").append(
                    feedParam.getActivityId()
                )
            ),
            GameMixVideosViewModel::class.java
        )
        4 -> Pair(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("game_partnership_mix_page_home").append(
                    feedParam.getActivityId()
                )
            ),
            GameMixHomeViewModel::class.java
        )
        // The user id comes first and the suffix after, e.g. uid 42 gives
        // "42_FriendNewVideoSharedVM".
        5 -> Pair(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append(feedParam.getUid()).append("_FriendNewVideoSharedVM")
            ),
            FriendNewVideoSharedVM::class.java
        )
        // The key comes entirely from FeedTracker.feedKey applied to the user id.
        6 -> Pair(FeedTracker.feedKey(feedParam.getUid()), RecUserVideoListSharedVM::class.java)
        // Activity id, aid and search keyword are appended after the fixed prefix with no
        // separator between them.
        7 -> Pair(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("search_edm_video_detail_vm").append(
                    feedParam.getActivityId()
                ).append(feedParam.getAid()).append(feedParam.getSearchKeyword())
            ),
            SearchEDMVideoDetailSharedVM::class.java
        )
        // The activity id alone, as text, is the key, with no prefix.
        8 -> Pair(feedParam.getActivityId().toString(), SearchVisualInspirationSharedVM::class.java)
        // A missing guide card key is replaced by an empty string rather than passed on as null.
        9 -> Pair(feedParam.getStoryGuideCardKey() ?: "", StoryGuideCardShareViewModel::class.java)
        // A constant key, so every feed of this kind maps to the same view model.
        10 -> Pair(
            "group_chat_with_story_share_view_model",
            GroupChatWithStoryShareViewModel::class.java
        )
        // Delegates the whole pair to the highlights service; if the lookup does not give an
        // IStoryHighlightsService, the as? cast and ?. call make the result null.
        11 -> (pluggableSpi(IStoryHighlightsService::class.java) as? IStoryHighlightsService)?.createHighlightsPair(feedParam)
        // Constant key shared by every feed of this kind, as with kind 10.
        12 -> Pair("tako_ai_video_feed_vm_key", TakoAIVideoFeedViewModel::class.java)
        // fragment_id is read from the extra map and cast to String?; a present value of another
        // type makes the cast throw.
        13 -> Pair(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("ls_inner_feed_video:fragmentid=").append(
                    feedParam.getExtra()["fragment_id"] as String?
                )
            ),
            LSInnerFeedVideoSharedVM::class.java
        )
        // The POI kinds from here join the page POI id and fragment_id under a kind-specific
        // prefix, e.g. id 7 and fragment f1 give "ls_transaction_inner_feed:id=7:fragmentid=f1".
        14 -> Pair(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("ls_transaction_inner_feed:id=").append(
                    feedParam.getPagePoiId()
                ).append(":fragmentid=").append(feedParam.getExtra()["fragment_id"] as String?)
            ),
            PoiHeaderTopVideosSharedViewModel::class.java
        )
        15 -> Pair(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("poi_video_list:id=").append(
                    feedParam.getPagePoiId()
                ).append(":fragmentid=").append(feedParam.getExtra()["fragment_id"] as String?)
            ),
            PoiVideoListSharedViewModel::class.java
        )
        // Builds the same key string as kind 15 with a different class, so equal POI and fragment
        // ids give identical keys for both kinds.
        16 -> Pair(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("poi_video_list:id=").append(
                    feedParam.getPagePoiId()
                ).append(":fragmentid=").append(feedParam.getExtra()["fragment_id"] as String?)
            ),
            PoiLimitedVideoListVM::class.java
        )
        17 -> Pair(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("poi_amusement_list:id=").append(
                    feedParam.getPagePoiId()
                ).append(":fragmentid=").append(feedParam.getExtra()["fragment_id"] as String?)
            ),
            PoiAmusementListSharedVM::class.java
        )
        18 -> Pair(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("poi_ai_summary:id=").append(
                    feedParam.getPagePoiId()
                ).append(":fragmentid=").append(feedParam.getExtra()["fragment_id"] as String?)
            ),
            PoiAiSummaryListSharedVM::class.java
        )
        19 -> Pair(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("poi_post_page:id=").append(
                    feedParam.getPagePoiId()
                ).append(":fragmentid=").append(feedParam.getExtra()["fragment_id"] as String?)
            ),
            PoiPostPageShareVM::class.java
        )
        // Differs from kind 19 only in prefix, keeping a separate PoiPostPageShareVM instance for
        // the same POI and fragment.
        20 -> Pair(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("poi_limited_post_page:id=").append(
                    feedParam.getPagePoiId()
                ).append(":fragmentid=").append(feedParam.getExtra()["fragment_id"] as String?)
            ),
            PoiPostPageShareVM::class.java
        )
        // Kinds 14, 21 and 22 reuse PoiHeaderTopVideosSharedViewModel, separated only by their
        // prefixes.
        21 -> Pair(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("poi_header_top_videos:id=").append(
                    feedParam.getPagePoiId()
                ).append(":fragmentid=").append(feedParam.getExtra()["fragment_id"] as String?)
            ),
            PoiHeaderTopVideosSharedViewModel::class.java
        )
        22 -> Pair(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("poi_top_videos_page:id=").append(
                    feedParam.getPagePoiId()
                ).append(":fragmentid=").append(feedParam.getExtra()["fragment_id"] as String?)
            ),
            PoiHeaderTopVideosSharedViewModel::class.java
        )
        // Only the POI id is used, with null replaced by an empty string, so a null id gives just
        // "poi_recommend_feature_detail:id=".
        23 -> Pair(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("poi_recommend_feature_detail:id=").append(
                    feedParam.getPagePoiId() ?: ""
                )
            ),
            PoiRecommendFeatureDetailSharedViewModel::class.java
        )
        else -> null
    }
}
