/*
 * Builds analytics payloads for sharing a video to a chat contact and for tapping a contact head
 * in the share panel, and sends them through the tracker passed in. reportShareVideo gathers
 * fields from the share package's extras bundle, the current and resolved aweme, the foreground
 * activity's page state and several service singletons into one JSONObject for share_video, plus a
 * smaller JSONObject for share_video_info that carries the same bind_id. reportShareHeadClickTotal
 * builds a lighter share_head_click_total payload from the same kind of bundle and contact.
 * Because JSONObject.put replaces an existing key, the order of the steps decides which source
 * wins when two of them write the same key. launchShareVideoReport only schedules a
 * ShareVideoReportTask on a coroutine scope.
 */
package app.ui

import android.os.Bundle
import android.text.TextUtils
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.affinity.service.ISocialAffinityService
import com.ss.android.ugc.aweme.api.IAnchorBusinessOutBridgeService
import com.ss.android.ugc.aweme.base.ui.anchor.ICommonFeedApiService
import com.ss.android.ugc.aweme.feed.FeedCommonService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.SocialExpressionPostEventTracking
import com.ss.android.ugc.aweme.feed.model.getAwemeCacheType
import com.ss.android.ugc.aweme.feed.model.getPromoteAdTypeForReport
import com.ss.android.ugc.aweme.feed.model.getPullType
import com.ss.android.ugc.aweme.feed.model.isOfflineVideo
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.localservice.service.ILocalServicePassThroughService
import com.ss.android.ugc.aweme.music.model.MusicDetailCommonModel
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.aweme.tako.mob.TakoAIVideoMobFiller
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

object ShareReportHelper {

    /**
     * Copies the comment poll fields only when the bundle holds cmt_poll_id. Bundle getters return
     * 0 for a missing int or long and null for a missing string, and org.json's put removes the
     * key when the value is null, so a missing option string leaves cmt_poll_card_show_option out
     * of the payload. A JSONException stops the remaining puts without reaching the caller.
     */
    @JvmStatic
    fun putCmtPollExtras(json: JSONObject, bundle: Bundle) {
        if (!bundle.containsKey("cmt_poll_id")) return
        try {
            json.put("cmt_poll_id", bundle.getLong("cmt_poll_id"))
            json.put("is_cmt_poll_card_show", bundle.getInt("is_cmt_poll_card_show"))
            json.put("cmt_poll_card_show_option", bundle.getString("cmt_poll_card_show_option"))
        } catch (_: JSONException) {
        }
    }

    /**
     * Exact match on one source name; null or any other string gives false. reportShareVideo uses
     * it to add the relation, video type and rec uid fields and a stored log_pb.
     */
    @JvmStatic
    fun isFamiliarHomepage(enterFrom: String?): Boolean = "homepage_familiar" == enterFrom

    /**
     * True when enterFrom equals one of the nine listed sources; the >= 0 test treats any
     * non-negative index as a hit. reportShareVideo parses the bundle's log_pb into a nested JSON
     * object only for these sources.
     */
    @JvmStatic
    fun isHomepageSource(enterFrom: String?): Boolean {
        return ArrayUtils.indexOfString(enterFrom,
            arrayOf("homepage_hot", "homepage_follow", "homepage_fresh", "hot_search_video_board",
                "personal_homepage", "single_song", "prop_page", "others_homepage", "homepage_nearby")) >= 0
    }

    /**
     * Passes the arguments unchanged to a ShareVideoReportTask and launches it on a scope created
     * from Dispatchers2.io, so the caller returns without waiting for the report. Unlike
     * reportShareVideo it takes a list of targets and an EventSender3 host, and it gives the task
     * a null final argument.
     */
    @JvmStatic
    fun launchShareVideoReport(pkg: SharePackage?, platform: String?, targets: List<*>?, sessionId: Long, trackHost: EventSender3?, rankIndex: Int) {
        CoroutineLauncher.launch(
            CoroutineScopeFactory.create(Dispatchers2.io),
            null,
            null,
            ShareVideoReportTask(pkg, platform, targets, sessionId, rankIndex, trackHost, null),
            3
        )
    }

    /**
     * Sends two events for one shared video: share_video with the full context and
     * share_video_info with a small private payload. platform, rankIndex and target take
     * precedence over bundle values where both exist, and a rankIndex of -1 keeps the bundle's own
     * rank_index.
     */
    @JvmStatic
    fun reportShareVideo(pkg: SharePackage?, target: IMContact?, isListSource: Boolean, platform: String?, sessionId: Long, trackHost: ShareHeadEventTracker, rankIndex: Int) {
        // A null package, or one that SharePackageValidator rejects, sends neither event.
        if (pkg == null) return
        val valid = SharePackageValidator.isValid(pkg)
        if (!valid) return
        val params = JSONObject()
        // Computed once so that share_video and share_video_info carry the same bind_id and can be
        // matched. chatType and conversationId are likewise computed once and written into both
        // payloads.
        val bindId = ShareTrackingHelper.getBindId(sessionId, "share_video")
        val extras = pkg.extras
        val chatType = ShareTrackingHelper.getChatType(target)
        val conversationId = ContactNames.getConversationId(target)
        try {
            // Example: isListSource true gives chat_merge whatever platform is; isListSource false
            // with a null or empty platform gives chat_head; any other platform string is sent as
            // it is.
            val p = when {
                isListSource -> "chat_merge"
                TextUtils.isEmpty(platform) -> "chat_head"
                else -> platform
            }
            params.put("platform", p)
            params.put("group_id", extras.getString("item_id_string"))
            // Contact fields exist only for single users. A share link relation index of 0 or more
            // gives is_badge 1 and -1 gives 0; friend rec type 1 gives rec_reason share_link_match
            // and anything else gives an empty string. is_active is written only while
            // ActiveStatusFlag is enabled.
            if (target is IMUser) {
                params.put("is_badge", if (target.getShareLinkRelationIndex() >= 0) "1" else "0")
                params.put("rec_type", target.getRecType())
                params.put("rec_reason", if (target.getFriendRecType() == 1) "share_link_match" else "")
                if (ActiveStatusFlag.isEnabled()) {
                    params.put("is_active", if (target.isActive()) "1" else "0")
                }
            }
            params.put("chat_type", chatType)
            params.put("conversation_id", conversationId)
        } catch (_: JSONException) {
        }

        // Declared outside the try block. It stays null when the bundle has no enter_method, and
        // the normalizing when further down then falls through to icon.
        var enterMethod: String? = null
        try {
            // getString with a default returns "" when the key is absent or mapped to null, so
            // enterFrom is non-null below and every source test is a plain string comparison.
            val enterFrom = extras.getString("enter_from", "")
            params.put("enter_from", enterFrom)
            // This play_mode from ExitPosition is replaced further down when the bundle carries
            // its own play_mode string.
            if (ExitPosition.isPlayModeEnterFrom(enterFrom)) {
                params.put("play_mode", ExitPosition.getPlayMode())
            }
            val ogType = extras.getString("OG_type", "")
            val awemeType = pkg.extras.getInt("aweme_type")
            // Only for aweme_type 41 or 43 is the bundle's is_original int sent directly. For
            // every other type, is_original comes from the content_original_type mapping below.
            val isOriginalFlag = awemeType == 41 || awemeType == 43
            params.put("now_type", extras.getString("now_type", ""))
            params.put("has_small_window", extras.getInt("has_small_window"))
            val nowCardType = extras.getString("now_card_type")
            if (nowCardType != null) params.put("now_card_type", nowCardType)
            if (isOriginalFlag) {
                params.put("is_original", extras.getInt("is_original"))
            }
            params.put("OG_type", ogType)
            params.put("is_self", extras.getString("is_self", ""))
            params.put("privacy_setting", extras.getString("privacy_setting", ""))
            params.put("previous_page", extras.getString("previous_page"))
            params.put("author_id", extras.getString("author_id"))
            params.put("city_info", extras.getString("city_info"))
            params.put("distance_info", extras.getString("distance_info"))
            params.put("content_type", extras.getString("content_type"))
            if (ComponentProvider.getFeatureToggles().isGraphicDetailEnabled()) {
                params.put("is_enter_graphic_detail", extras.getInt("is_enter_graphic_detail", 0))
            }
            val pageName = extras.getString("page_name", "")
            if (!pageName.isNullOrEmpty()) {
                params.put("page_name", pageName)
            }
            // A malformed log_pb string makes the JSONObject constructor throw JSONException. That
            // skips every later step up to this block's catch, while the event is still sent with
            // whatever was already written.
            if (isHomepageSource(enterFrom) && !TextUtils.isEmpty(extras.getString("log_pb"))) {
                params.put("log_pb", JSONObject(extras.getString("log_pb", "")))
            }
            val playMode = extras.getString("play_mode")
            if (playMode != null) params.put("play_mode", playMode)
            enterMethod = extras.getString("enter_method")
            val playListType = extras.getString("play_list_type")
            if (!TextUtils.isEmpty(playListType)) params.put("playlist_type", playListType)
            // The bundle supplies both the JSON key and its value, and both must be non-empty.
            // Example: key mix_id with value 77 adds "mix_id":"77".
            val playListIdKey = extras.getString("play_list_id_key")
            val playListIdValue = extras.getString("play_list_id_value")
            if (!playListIdKey.isNullOrEmpty() && !playListIdValue.isNullOrEmpty()) {
                params.put(playListIdKey, playListIdValue)
            }
            // Applies only when the aweme type did not already set is_original and the value is
            // non-zero. Mapping: 1 gives "0", 2 gives "1", 3 gives "2", and any other non-zero
            // value gives an empty string.
            val contentOriginalType = extras.getInt("content_original_type")
            if (!isOriginalFlag && contentOriginalType != 0) {
                params.put("is_original", when (contentOriginalType) {
                    1 -> "0"
                    2 -> "1"
                    3 -> "2"
                    else -> ""
                })
            }
            // Zero leaves is_multi_content out. Example: 2 gives "1", while 1 or any other
            // non-zero value gives "0".
            val contentSizeType = extras.getInt("content_size_type")
            if (contentSizeType != 0) {
                params.put("is_multi_content", if (contentSizeType == 2) "1" else "0")
            }
            // The shoot tab is reported only for content_original_type 2, which the mapping above
            // sends as is_original "1".
            val shootTabName = extras.getString("shoot_tab_name")
            if (!shootTabName.isNullOrEmpty() && contentOriginalType == 2) {
                params.put("shoot_tab_name", shootTabName)
            }
            val publishContentType = extras.getString("publish_content_type")
            if (!publishContentType.isNullOrEmpty()) {
                params.put("publish_content_type", publishContentType)
            }
            // Example: entrance group 100 with item 200 gives school_is_inner 1. The same id on
            // both, or an empty entrance group, gives 0. The entrance group id is written even
            // when it is empty.
            if (enterFrom == "school_community_page") {
                val groupId = extras.getString("explore_from_group_id", "")
                val isInner = if (StringUtils4.isNotEmpty(groupId) && extras.getString("item_id_string") != groupId) 1 else 0
                params.put("school_is_inner", isInner)
                params.put("school_innerfeed_entrance_group_id", groupId)
            }
            // school_tab_name comes from the current aweme's mob params rather than from the share
            // bundle, so it reflects whatever CurrentAwemeProvider holds at call time.
            val currentAweme = CurrentAwemeProvider.get()
            if (currentAweme != null) {
                val mobParams = currentAweme.getMobParams()
                if (mobParams != null) {
                    val schoolTabName = mobParams["school_tab_name"]
                    if (!schoolTabName.isNullOrEmpty() && schoolTabName.length > 0) {
                        params.put("school_tab_name", schoolTabName)
                    }
                }
            }
            val schoolContentType = extras.getString("school_content_type")
            if (!schoolContentType.isNullOrEmpty() && schoolContentType.length > 0) {
                params.put("school_content_type", schoolContentType)
            }
            val schoolConsumerType = extras.getString("school_consumer_type")
            if (!schoolConsumerType.isNullOrEmpty() && schoolConsumerType.length > 0) {
                params.put("school_consumer_type", schoolConsumerType)
            }
            // Explore feed fields use the same inner-feed test as the school block.
            // is_first_refresh is looked up with "" when the bundle has no request_id. The
            // request_id written here is replaced later by the resolved aweme's request id.
            if (enterFrom == "homepage_explore") {
                params.put("request_id", extras.getString("request_id"))
                val groupId = extras.getString("explore_from_group_id", "")
                val isInner = if (StringUtils4.isNotEmpty(groupId) && extras.getString("item_id_string") != groupId) 1 else 0
                params.put("is_explore_innerfeed", isInner)
                params.put("explore_innerfeed_entrance_group_id", groupId)
                params.put("explore_topic_id", extras.getLong("explore_topic_id"))
                params.put("explore_topic", extras.getString("explore_topic"))
                params.put("from_explore_page", extras.getString("from_explore_page"))
                val requestId = extras.getString("request_id")
                params.put("is_first_refresh", ExploreSession.isFirstRefresh(requestId ?: ""))
                params.put("explore_session_id", ExploreSession.getSessionId())
            }
            // Normalize the share panel's enter method for reporting
            when {
                // Example: more_button and more both give more; chat_forward and forward both give
                // forward; a null or unlisted method gives icon. Every other listed value is kept
                // unchanged.
                TextUtils.equals(enterMethod, "more_button") -> params.put("enter_method", "more")
                TextUtils.equals(enterMethod, "head") -> params.put("enter_method", "head")
                TextUtils.equals(enterMethod, "download_window") -> params.put("enter_method", "download_window")
                TextUtils.equals(enterMethod, "chat_forward") -> params.put("enter_method", "forward")
                TextUtils.equals(enterMethod, "forward") -> params.put("enter_method", "forward")
                TextUtils.equals(enterMethod, "icon") -> params.put("enter_method", "icon")
                TextUtils.equals(enterMethod, "more") -> params.put("enter_method", "more")
                TextUtils.equals(enterMethod, "recommended") -> params.put("enter_method", "recommended")
                TextUtils.equals(enterMethod, "long_press") -> params.put("enter_method", "long_press")
                TextUtils.equals(enterMethod, "publish_then_share") -> params.put("enter_method", "publish_then_share")
                TextUtils.equals(enterMethod, "download") -> params.put("enter_method", "download")
                TextUtils.equals(enterMethod, "quick_share_your") -> params.put("enter_method", "quick_share_your")
                TextUtils.equals(enterMethod, "quick_share_like") -> params.put("enter_method", "quick_share_like")
                TextUtils.equals(enterMethod, "quick_share_favorite") -> params.put("enter_method", "quick_share_favorite")
                TextUtils.equals(enterMethod, "share_button") -> params.put("enter_method", "share_button")
                TextUtils.equals(enterMethod, "screenshot_popup") -> params.put("enter_method", "screenshot_popup")
                TextUtils.equals(enterMethod, "quick_share_button") -> params.put("enter_method", "quick_share_button")
                TextUtils.equals(enterMethod, "click_share_button") -> params.put("enter_method", "click_share_button")
                TextUtils.equals(enterMethod, "title_panel") -> params.put("enter_method", "title_panel")
                else -> params.put("enter_method", "icon")
            }
            // panel_source is read from pkg.extras again, and an empty value is left out.
            val panelExtras = pkg.extras
            if (panelExtras != null) {
                val panelSource = panelExtras.getString("panel_source")
                if (!panelSource.isNullOrEmpty()) {
                    params.put("panel_source", panelSource)
                }
            }
            // Zero, including a missing key, leaves is_long_item out.
            val isLongItem = extras.getInt("is_long_item")
            if (isLongItem != 0) {
                params.put("is_long_item", isLongItem)
            }
            // The from group and from user are written only as a pair, when both are non-empty.
            // from_group_id is replaced further down whenever an activity is available.
            val fromGroupIdExtra = extras.getString("from_group_id")
            val fromUserId = extras.getString("from_user_id")
            if (!TextUtils.isEmpty(fromGroupIdExtra) && !TextUtils.isEmpty(fromUserId)) {
                params.put("from_group_id", fromGroupIdExtra)
                params.put("from_user_id", fromUserId)
            }
            // A repost is flagged only when both repost ids are non-empty. Example: group 9 and
            // user 5 give is_reposted 1 with both ids.
            val repostFromGroupId = extras.getString("repost_from_group_id")
            val repostFromUserId = extras.getString("repost_from_user_id")
            if (!TextUtils.isEmpty(repostFromGroupId) && !TextUtils.isEmpty(repostFromUserId)) {
                params.put("is_reposted", "1")
                params.put("repost_from_group_id", repostFromGroupId)
                params.put("repost_from_user_id", repostFromUserId)
            }
            // For the familiar homepage, log_pb comes from LogPbManager keyed by the bundle's
            // request_id, replacing any parsed log_pb. Both are replaced again later by the
            // resolved aweme's log_pb.
            if (isFamiliarHomepage(enterFrom)) {
                params.put("relation_type", extras.getString("relation_type"))
                params.put("video_type", extras.getString("video_type"))
                params.put("rec_uid", extras.getString("rec_uid"))
                params.put("log_pb", LogPbManager.getInstance().getLogPb(extras.getString("request_id")))
            }
            val activity = ActivityProvider.getActivity()
            // The page tracker string is parsed as JSON to read inspiration_tab. Any failure
            // leaves category null, and put with null drops the key instead of writing it.
            if (enterFrom == "creation_inspiration" && activity != null) {
                var category: String? = null
                try {
                    val tracker = PageStateProvider.stateOf(activity).getTracker()
                    category = JSONObjectProtectorUtils.getString(JSONObject(tracker), "inspiration_tab")
                } catch (_: Exception) {
                }
                params.put("creation_inspiration_category", category)
            }
            // Profile tab search fields are added only for collection_video with
            // FavoriteExperiment on and a nav arg model that reports a profile tab search; a null
            // search id is sent as an empty string.
            if (activity != null && enterFrom == "collection_video" && FavoriteExperiment.isEnabled()) {
                val navArgModel = PageStateProvider.stateOf(activity).getNavArgModel()
                if (navArgModel?.isProfileTabSearch() == true) {
                    params.put("is_profile_tab_search", "1")
                    params.put("profile_tab_search_id", navArgModel.getProfileTabSearchId() ?: "")
                }
            }
            params.put("tab_name", extras.getString("tab_name", ""))
            // Trending extras are renamed on the way out, for example trending_event_name becomes
            // trending_topic and trending_event_id becomes trending_topic_id. Empty values are
            // skipped.
            val isFromTrendingCard = extras.getString("is_from_trending_card")
            if (!TextUtils.isEmpty(isFromTrendingCard)) params.put("is_from_trending_card", isFromTrendingCard)
            val eventName = extras.getString("trending_event_name")
            if (!TextUtils.isEmpty(eventName)) params.put("trending_topic", eventName)
            val eventId = extras.getString("trending_event_id")
            if (!TextUtils.isEmpty(eventId)) params.put("trending_topic_id", eventId)
            val topicSource = extras.getString("trending_topic_source")
            if (!TextUtils.isEmpty(topicSource)) params.put("trending_topic_source", topicSource)
            val topicRank = extras.getString("topic_rank")
            if (!TextUtils.isEmpty(topicRank)) params.put("topic_rank", topicRank)
            val topicGroupRank = extras.getString("topic_group_rank")
            if (!TextUtils.isEmpty(topicGroupRank)) params.put("topic_group_rank", topicGroupRank)
            val topicGroupNum = extras.getString("topic_group_num")
            if (!TextUtils.isEmpty(topicGroupNum)) params.put("topic_group_num", topicGroupNum)
            // Search sources write request_id, log_pb, rank and search ids here. request_id and
            // log_pb are overwritten later from the resolved aweme, and when the tako block runs,
            // its own search_id and a non-negative bundle rank replace the values written here.
            if (enterFrom == "search_result" || enterFrom == "general_search") {
                params.put("request_id", extras.getString("request_id"))
                if (!TextUtils.isEmpty(extras.getString("log_pb"))) {
                    params.put("log_pb", JSONObject(extras.getString("log_pb", "")))
                }
                params.put("is_fullscreen", if (extras.getBoolean("is_fullscreen")) "1" else "0")
                val rank = extras.getString("rank")
                if (!TextUtils.isEmpty(rank)) params.put("rank", rank)
                val searchId = extras.getString("search_id")
                if (!TextUtils.isEmpty(searchId)) params.put("search_id", searchId)
                val searchResultId = extras.getString("search_result_id")
                if (!TextUtils.isEmpty(searchResultId)) params.put("search_result_id", searchResultId)
            }
            // The resolved aweme feeds the search parameters. putSearchAndAwemeParams also writes
            // to_user_id for single users, and the target branch further down rewrites that key.
            val resolvedAweme = AwemeResolver.get().resolveAweme(pkg)
            putSearchAndAwemeParams(extras, params, target, resolvedAweme)
            val aid = extras.getString("aid")
            MobParamHelper.putAidParam(aid.orEmpty(), params)
            // Rewrites chat_type with the same getChatType result written earlier, after the
            // search helpers may have put their own keys.
            params.put("chat_type", ShareTrackingHelper.getChatType(target))
            params.put("bind_id", bindId)
            if (target is IMUser) {
                params.put("relation_tag", target.getFollowStatus())
            }
            params.put("parent_tag_id", extras.getString("extra_parent_tag_id"))
            params.put("tag_id", extras.getString("tag_id"))
            params.put("is_highlighted", if (extras.getBoolean("is_highlighted")) "1" else "0")
            params.put("rank_index", extras.getInt("rank_index"))
            // containsKey separates a missing rank_num from a stored 0; only a present key is
            // written.
            if (extras.containsKey("rank_num")) {
                params.put("rank_num", extras.getInt("rank_num"))
            }
            // A story writes story_type story and computes enter_position from the activity,
            // enter_from and video_from. The second computation replaces the first one. Any other
            // sub type sends post with the bundle's enter_position string.
            if (pkg.extras.getString("aweme_sub_type") == "story") {
                params.put("story_type", "story")
                val storyCollectionId = extras.getString("story_collection_id")
                if (storyCollectionId != null) params.put("story_collection_id", storyCollectionId)
                val videoFrom = extras.getString("video_from")
                if (videoFrom != null) {
                    params.put("enter_position", EnterPositionHelper.getEnterPosition(ActivityProvider.getActivity(), enterFrom, videoFrom))
                }
                val shareToStory = extras.getInt("is_share_to_story", 0)
                val storyToNormal = extras.getInt("is_story_to_normal", 0)
                params.put("is_share_to_story", shareToStory)
                params.put("is_story_to_normal", storyToNormal)
                val storyEnterFrom = extras.getString("enter_from")
                val storyVideoFrom = extras.getString("video_from")
                params.put("enter_position", EnterPositionHelper.getEnterPosition(ActivityProvider.getActivity(), storyEnterFrom, storyVideoFrom))
                params.put("has_friends_tag", extras.getString("has_friends_tag"))
            } else {
                params.put("story_type", "post")
                params.put("enter_position", extras.getString("enter_position"))
            }
            // A missing follow_status is sent here as the int -1, while author_follow_status
            // further down reads the same key with a default of 0 and sends it as a string.
            params.put("follow_status", pkg.extras.getInt("follow_status", -1))
            val lastGroupId = pkg.extras.getString("last_group_id", "")
            // Example: click_comment_chain, click_comment_bubble and push are sent unchanged as
            // comment_enter_method, notification_page becomes notification, and comment becomes
            // comment_panel; each of these also adds last_group_id. homepage_now adds the now tab
            // fields instead.
            when {
                !TextUtils.isEmpty(enterFrom) && (enterFrom == "click_comment_chain" || enterFrom == "click_comment_bubble" || enterFrom == "push") -> {
                    params.put("comment_enter_method", enterFrom)
                    params.put("last_group_id", lastGroupId)
                }
                !TextUtils.isEmpty(enterFrom) && enterFrom == "notification_page" -> {
                    params.put("comment_enter_method", "notification")
                    params.put("last_group_id", lastGroupId)
                }
                !TextUtils.isEmpty(enterFrom) && enterFrom == "comment" -> {
                    params.put("comment_enter_method", "comment_panel")
                    params.put("last_group_id", lastGroupId)
                }
                enterFrom == "homepage_now" -> {
                    params.put("is_new_page", extras.getInt("is_new_page", 0))
                    params.put("now_tab_enter_method", extras.getString("now_tab_enter_method", ""))
                }
            }
            if ("homepage_hot" == enterFrom) {
                params.put("has_ad", pkg.extras.getInt("has_ad"))
            }
            // The redistribute reason is computed only for homepage_hot; every other source sends
            // an empty string.
            val redistributeReason = if ("homepage_hot" == enterFrom) RedistributeReasonHelper.getReason(CurrentAwemeProvider.get()) else ""
            params.put("redistribute_reason", redistributeReason)
            // With an activity present, from_group_id is recomputed from the page's previous page
            // and stored group id, replacing the pair written from the bundle.
            if (ActivityProvider.getActivity() != null) {
                val feedParam: FeedParam = PageStateProvider.stateOf(ActivityProvider.getActivity())
                val previousPage = feedParam.getPreviousPage()
                params.put("from_group_id", FromGroupIdHelper.getFromGroupId(previousPage, feedParam.getFromGroupId()))
            }
            // The aweme id for the upvote permission check prefers aid, then aweme_id, then an
            // empty string. A missing upvote_permission counts as 1.
            val awemeIdForReport = extras.getString("aid") ?: extras.getString("aweme_id") ?: ""
            val upvotePermission = extras.getInt("upvote_permission", 1)
            UpvotePermissionHelper.putUpvotePermission(upvotePermission, awemeIdForReport, params)
            putCmtPollExtras(params, extras)
            val panelStyle = pkg.extras.getString("panel_style")
            params.put("panel_style", panelStyle ?: "")
            // Friends tab shares also go through reportFriendsTrack with the current params and
            // the event name share_video.
            if (enterFrom == "homepage_friends") {
                val scene = pkg.extras.getString("friends_v3_track_scene")
                val isRepost = pkg.extras.getBoolean("is_friends_v3_repost")
                reportFriendsTrack(params, scene, isRepost, "share_video")
            }
            params.put("is_sub_only_video", if (extras.getBoolean("is_sub_only_video", false)) 1 else 0)
        } catch (_: JSONException) {
        }
        // Outside the try block, so social info is applied even when a JSONException cut the
        // previous block short. Later puts can still override the keys it writes.
        val socialInfo = pkg.extras.getString("social_info")
        if (!TextUtils.isEmpty(socialInfo)) {
            SocialInfoHelper.fill(socialInfo, params)
        }
        // Fields from CurrentAwemeProvider, which can differ from the aweme resolved from the
        // package. The resolved aweme's mob params are written again further down, so those values
        // win on shared keys.
        val currentAweme = CurrentAwemeProvider.get()
        if (currentAweme != null) {
            val author = currentAweme.getAuthor()
            params.put("follow_status_relation", author?.getFollowStatusRelation())
            val apiService = ServiceManager.get().getService(ICommonFeedApiService::class.java)
            val feedMap = apiService.getFeedMobParams(currentAweme)
            if (feedMap != null) {
                // Feed values are turned into strings; putOpt skips an entry whose key is null.
                for ((k, v) in feedMap.entries) {
                    params.putOpt(k, v.toString())
                }
            }
            MobParamHelper.putAwemeMobParams(params, currentAweme)
            params.put("is_ad", if (currentAweme.isAd()) "1" else "0")
            val novaLike = AwemeAdUtils.isNovaLikeEffect(currentAweme)
            params.put("has_nova_like_effect", novaLike.toString())
            // Nearby parameters are collected into a fresh map for homepage_nearby and copied key
            // by key.
            if (extras.getString("enter_from", "") == "homepage_nearby") {
                val nearbyParams = HashMap<String, String>()
                NearbyParamsHelper.appendParams("homepage_nearby", nearbyParams, currentAweme, false)
                for ((k, v) in nearbyParams.entries) {
                    params.put(k, v)
                }
            }
            val currentPoiId = AwemeConfigHolder2.get().getPoiId(currentAweme.aid)
            for ((k, v) in AwemeConfigHolder2.get().getPoiParams(currentAweme, currentPoiId).entries) {
                params.put(k, v)
            }
            val searchProxy = SearchServiceProxy.getInstance()
            val searchParams = searchProxy.getSearchEntry().getSearchParams(currentAweme)
            for ((k, v) in searchParams.entries) {
                params.put(k, v)
            }
            // The object that ExtraParamsHelper returns after adding extras for the current aweme
            // is passed on to the enter position and story note helpers.
            val activityState = ExtraParamsHelper.getInstance().addExtras(currentAweme, params)
            val holder = ActivityTracker.current()
            EnterPositionHelper.applyPosition(activityState, currentAweme, null, null, null, null, PageStateProvider.stateOf(holder?.getActivity()).getExtra())
            StoryNoteFormatter.reportExtra(currentAweme, activityState)
            // Text-to-image posts set both is_text_trans_pic and is_text_mode. Converted text
            // posts also set is_text_mode further down.
            if (PhotoModeImageUtils.isPhotoModeText2Image(currentAweme)) {
                params.put("is_text_trans_pic", "1")
                params.put("is_text_mode", "1")
            }
            if (PhotoModeImageUtils.isPhotoModeCommentToPost(currentAweme)) {
                params.put("is_comment_to_post", "1")
            }
            params.put("is_comment_post_video", if (currentAweme.getIsCommentPostVideo()) 1 else 0)
        }
        // Inbox log fields come from the foreground page's state and are skipped when no activity
        // is available.
        val activity = ActivityProvider.getActivity()
        if (activity != null) {
            val inboxExtra = PageStateProvider.stateOf(activity).getInboxLogExtra()
            InboxLogHelper.addInboxLog(params, inboxExtra)
        }
        // Written outside any try block. Missing aweme_type or has_title keys are sent as 0.
        params.put("aweme_type", extras.getInt("aweme_type"))
        params.put("has_title", extras.getInt("has_title"))
        val fromPage = extras.getString("from_page")
        if (fromPage != null) params.put("from_page", fromPage)
        val actionFromPage = extras.getString("action_from_page")
        if (actionFromPage != null) params.put("action_from_page", actionFromPage)
        val aweme = AwemeResolver.get().resolveAweme(pkg)
        // A post counts as a story when the resolved aweme is flagged as a story or has aweme type
        // 40, or when the bundle's sub type is story.
        val isStory = (aweme != null && (aweme.getIsTikTokStory() || aweme.getAwemeType() == 40)) || extras.getString("aweme_sub_type") == "story"
        if (SocialExpressionPostEventTracking.isEnabled()) {
            val socPostStr = if (isStory || aweme?.getSocPost() == 1) "1" else "0"
            params.put("is_social_expression_post", socPostStr)
        }
        if (aweme != null) {
            val feedCommonService = ServiceManager.get().getService(FeedCommonService::class.java)
            val musicName = feedCommonService.getMusicName(ActivityProvider.getActivity(), aweme)
            params.put("music_name", musicName)
            val music = aweme.getMusic()
            if (music != null) {
                val musicIdStr = music.getIdStr()
                if (musicIdStr != null) {
                    params.put("music_id", musicIdStr)
                }
            }
            if (PhotoModeImageUtils.isPhotoModeConvertedText(aweme)) {
                params.put("is_text_mode", "1")
            }
            // pull_type and cache_type are sent only for homepage_hot and only when the pull type
            // is 0 or more.
            if (aweme.getPullType() >= 0 && extras.getString("enter_from", "") == "homepage_hot") {
                params.put("pull_type", aweme.getPullType())
                params.put("cache_type", aweme.getAwemeCacheType())
            }
            // Collects the uids of users on the aweme's upvote list and skips entries with a null
            // user or a null uid. With no list, repost_uid_str stays null, so the put leaves the
            // key out.
            val upvoteList = RepostReporter.getInstance().getUpvoteList(aweme.getAid())
            var repostUidStr: String? = null
            if (upvoteList != null && upvoteList.upvotes != null) {
                val uids = ArrayList<String>()
                for (upvote in upvoteList.upvotes) {
                    val u = upvote.user
                    if (u != null) {
                        val uid = u.getUid()
                        if (uid != null) uids.add(uid)
                    }
                }
                repostUidStr = ListUtils3.join(uids, ",", null, null, 0, null, null, 62)
            }
            params.put("repost_uid_str", repostUidStr)
        }
        // Private payload for share_video_info. It is built separately and gets social info only
        // after share_video has been sent.
        val privateParams = JSONObject()
        try {
            privateParams.put("bind_id", bindId)
            // The value's type depends on the target. With contact info present the result is the
            // int 1 or 0, and with no target or no info it is the string "0".
            val aggregationValue = if (target != null && target.getInfo() != null) {
                if (target.getInfo().aggregated) 1 else 0
            } else {
                "0"
            }
            params.put("is_aggregation_chat", aggregationValue)
            val clientResortType = target?.getInfo()?.clientResortType ?: ""
            params.put("client_resort_type", clientResortType)
            // A null target writes the literal string null. A single user writes its uid to both
            // payloads. A conversation writes its id to the public to_user_id and null to the
            // private one.
            if (target == null) {
                params.put("to_user_id", "null")
                privateParams.put("to_user_id", "null")
                privateParams.put("conversation_id", "null")
            } else if (target is IMUser) {
                params.put("to_user_id", target.getUid())
                privateParams.put("to_user_id", target.getUid())
                val enterFrom = extras.getString("enter_from", "")
                if (enterFrom == "homepage_hot") {
                    // Builds a one-element JSON-style array, for example uid 42 gives ["42"], and
                    // only for homepage_hot.
                    params.put("conversation_receiver_uids", StringBuilderUtils.finish(StringBuilderUtils.create().append("[\"").append(target.getUid()).append("\"]")))
                }
            } else if (target is IMConversation) {
                params.put("to_user_id", target.getConversationId())
                privateParams.put("to_user_id", "null")
                // GroupTypeInit.init is called before group_type is looked up by conversation id.
                GroupTypeInit.init()
                params.put("group_type", GroupTypeHelper.getEtGroupTypeById(target.getConversationId()))
                val enterFrom = extras.getString("enter_from", "")
                if (enterFrom == "homepage_hot") {
                    val members = target.getMemberIdList()
                    // Member ids are joined with commas between square brackets, each wrapped in
                    // quotes by the lambda. A null member list leaves conversation_receiver_uids
                    // out.
                    val memberStr = if (members != null) ListUtils3.join(members, ",", "[", "]", 0, null, { uid: String -> "\"" + uid + "\"" }, 24) else null
                    params.put("conversation_receiver_uids", memberStr)
                }
            }
            privateParams.put("chat_type", chatType)
            privateParams.put("conversation_id", conversationId)
            privateParams.put("promote_ad_type", aweme.getPromoteAdTypeForReport())
        } catch (_: JSONException) {
        }
        // Uses the relation type already stored on the target when present. Otherwise it computes
        // one from the author id and stores it on the target, so later reports for the same
        // contact reuse it.
        var shareRelationType: String? = null
        if (target != null && target.getShareRelationType() != null) {
            shareRelationType = target.getShareRelationType()
        } else {
            val authorId = extras.getString("author_id")
            shareRelationType = EventTracker8.getShareRelationType(target, authorId)
            target?.setShareRelationType(shareRelationType)
        }
        var templateType: String? = null
        var templateId: String? = null
        val anchorService = pluggableSpi(IAnchorBusinessOutBridgeService::class.java)
        // tt_template_id is added only for a non-empty template id. tt_template_type is added
        // whenever the type is non-empty, whether or not an id exists.
        val templateInfo: TemplateInfo2? = anchorService?.getTemplateInfo(aweme)
        templateId = templateInfo?.templateId
        if (StringUtils4.isNotEmpty(templateId)) {
            params.put("tt_template_id", templateInfo?.templateId)
            templateType = templateInfo?.templateType
        } else {
            templateType = templateInfo?.templateType
        }
        if (StringUtils4.isNotEmpty(templateType)) {
            params.put("tt_template_type", templateInfo?.templateType)
        }
        // Runs after the source-specific blocks, so request_id and log_pb from the resolved aweme
        // replace earlier ones. With no aweme, log_pb is null and the key is removed.
        val requestId = AwemeRequestInfo.getRequestId(aweme)
        params.put("request_id", requestId)
        val logPb = aweme?.getLogPbString()
        params.put("log_pb", logPb)
        params.put("promote_ad_type", aweme.getPromoteAdTypeForReport())
        params.put("pic_cnt", AwemeRequestInfo.getPicCount(aweme))
        val lastFromGroupId = aweme?.getGroupId()
        params.put("last_from_group_id", lastFromGroupId)
        params.put("share_relation_type", shareRelationType)
        // Network state is reported under keys supplied by the connection info holder
        val connectionInfo = ConnectionInfo.getInstance()
        // Without a connection holder the key is the empty string and connected is null, so the
        // payload gets "" mapped to the string "null".
        val connectedKey = connectionInfo?.getConnectedKey() ?: ""
        val connected = connectionInfo?.isConnected()
        params.put(connectedKey, connected.toString())
        val networkKey = connectionInfo?.getNetworkKey() ?: ""
        val networkValue = connectionInfo?.getNetworkValue() ?: ""
        params.put(networkKey, networkValue)
        // The same follow_status key as above, with a default of 0, sent as a string.
        params.put("author_follow_status", pkg.extras.getInt("follow_status", 0).toString())
        val holder2 = ActivityTracker.current()
        params.put("homepage_uid", PageStateProvider.stateOf(holder2?.getActivity()).getHomepageUid())
        params.put("profile_entrance_id", PageStateProvider.stateOf(ActivityTracker.current()?.getActivity()).getProfileEntranceId())
        // A rankIndex other than -1 replaces the bundle's int rank_index with its string form, for
        // example 3 becomes "3".
        if (rankIndex != -1) {
            params.put("rank_index", rankIndex.toString())
        }
        val position = extras.getString("position")
        if (position != null) params.put("position", position)
        // Tako parameters are written first. Non-empty nav arg values then replace component_type
        // and tako_chat_id, and search_id here replaces the one written by the search branch.
        if (TakoEnabledChecker.isEnabled()) {
            val feedParamForTako = PageStateProvider.stateOf(ActivityTracker.current()?.getActivity())
            val takoParams = ChatManagerHolder.getInstance().getTakoParams(aweme, feedParamForTako)
            takoParams["tako_response_type"]?.let { params.put("tako_response_type", it) }
            takoParams["tako_response_rank"]?.let { params.put("tako_response_rank", it) }
            takoParams["tako_chat_id"]?.let { params.put("tako_chat_id", it) }
            takoParams["search_id"]?.let { params.put("search_id", it) }
            takoParams["component_type"]?.let { params.put("component_type", it) }
            val navArgModel = feedParamForTako.getNavArgModel()
            if (navArgModel != null) {
                val componentType = navArgModel.getTakoComponentType()
                if (componentType != null && StringUtils4.isNotEmpty(componentType)) {
                    params.put("component_type", componentType)
                }
                val takoChatId = navArgModel.getTakoChatId()
                if (takoChatId != null && StringUtils4.isNotEmpty(takoChatId)) {
                    params.put("tako_chat_id", takoChatId)
                }
                val takoIndex = navArgModel.getTakoIndex()
                if (takoIndex != null && StringUtils4.isNotEmpty(takoIndex)) {
                    params.put("tako_index", takoIndex)
                }
                val takoStyle = navArgModel.getTakoStyle()
                if (takoStyle != null && StringUtils4.isNotEmpty(takoStyle)) {
                    params.put("tako_style", takoStyle)
                }
                val takoWordsPos = navArgModel.getTakoWordsPos()
                if (takoWordsPos != null && StringUtils4.isNotEmpty(takoWordsPos)) {
                    params.put("tako_words_pos", takoWordsPos)
                }
                val takoIsEnhanced = navArgModel.getTakoIsEnhanced()
                if (takoIsEnhanced != null && StringUtils4.isNotEmpty(takoIsEnhanced)) {
                    params.put("is_enhanced", takoIsEnhanced)
                }
                val takoCardPosition = navArgModel.getTakoCardPosition()
                if (takoCardPosition != null && StringUtils4.isNotEmpty(takoCardPosition)) {
                    params.put("card_position", takoCardPosition)
                }
                val takoIsAutoPlay = navArgModel.getTakoIsAutoPlay()
                if (takoIsAutoPlay != null && StringUtils4.isNotEmpty(takoIsAutoPlay)) {
                    params.put("is_auto_play", takoIsAutoPlay)
                }
            }
            val messageId = feedParamForTako.getMessageId()
            if (messageId != null && StringUtils4.isNotEmpty(messageId)) {
                params.put("message_id", messageId)
            }
            val processId = feedParamForTako.getProcessId()
            if (processId != null && StringUtils4.isNotEmpty(processId)) {
                params.put("process_id", processId)
            }
            // A missing rank reads as -1 and is skipped. Example: rank 0 is sent as "0" and
            // replaces any rank string written earlier.
            val rank = extras.getInt("rank", -1)
            if (rank >= 0) {
                params.put("rank", rank.toString())
            }
        }
        // Page-level parameters for the foreground activity are added after the event-specific
        // fields.
        val feedParamState = PageStateProvider.stateOf(ActivityTracker.current()?.getActivity())
        PageParamsHelper.putPageParams(params, feedParamState)
        AwemeEventUtils.writeAwemeParams(params, aweme)
        val enterFromForDetail = extras.getString("enter_from", "")
        val musicDetailModel = MusicDetailCommonModel.INSTANCE
        // Detail mob maps fall back to the current aweme when the package resolved to none, and
        // take a null activity when no activity is tracked.
        val awemeForDetail = aweme ?: CurrentAwemeProvider.get()
        val actRef = ActivityTracker.current()
        val actVal = actRef?.getActivity()
        val activityForDetail = if (actVal != null) ContextUtils.getActivity(actVal) else null
        val detailMobMaps = musicDetailModel.getDetailMobMaps(awemeForDetail, activityForDetail)
        DetailParamsHelper.appendDetailParams(params, enterFromForDetail, detailMobMaps)
        // playlist_session_id is copied from the resolved aweme's mob params only when it is
        // non-empty.
        if (aweme != null) {
            val mobParams = aweme.getMobParams()
            if (mobParams != null) {
                val playlistSessionId = mobParams["playlist_session_id"]
                if (!playlistSessionId.isNullOrEmpty()) {
                    params.put("playlist_session_id", aweme.getMobParams()?.get("playlist_session_id"))
                }
            }
        }
        // playlist_id is read from page state and added only when it is non-empty.
        val playListId = PageStateProvider.stateOf(ActivityTracker.current()?.getActivity()).getPlayListId()
        if (!playListId.isNullOrEmpty()) {
            params.put("playlist_id", PageStateProvider.stateOf(ActivityTracker.current()?.getActivity()).getPlayListId())
        }
        // Content rec reason parameters use the resolved aweme or, failing that, the current one,
        // together with the bundle's enter_from.
        val recReasonAweme = aweme ?: CurrentAwemeProvider.get()
        val enterFromForRec = extras.getString("enter_from", "")
        val recReasonParams = CommentServiceProvider.get().getContentRecReasonParams(recReasonAweme, enterFromForRec)
        if (recReasonParams != null) {
            for ((k, v) in recReasonParams.entries) {
                params.put(k, v)
            }
        }
        if (aweme != null && aweme.isOfflineVideo()) {
            params.put("is_offline_video", "1")
        }
        // Feature parameters and the resolved aweme's mob params come late, so they override
        // values from the current aweme written earlier.
        ComponentProvider.getFeatureToggles().fillFeatureParams(aweme, params)
        MobParamHelper.putAwemeMobParams(params, aweme)
        // Only fills current_page when no earlier step set it. Example: poi current_page x is
        // ignored if params already has current_page.
        val poiExtras: HashMap<String, String>? = PageStateProvider.stateOf(ActivityTracker.current()?.getActivity()).getPoiExtras()
        val currentPage = poiExtras?.get("current_page")
        if (!params.has("current_page") && !currentPage.isNullOrEmpty()) {
            params.put("current_page", currentPage)
        }
        val takoParamState = PageStateProvider.stateOf(ActivityTracker.current()?.getActivity())
        // Tako AI video parameters from page state are copied unconditionally and replace any
        // existing keys.
        val takoAsLog = TakoAIVideoMobFiller.toParams(takoParamState)
        for ((k, v) in takoAsLog.entries) {
            params.put(k, v)
        }
        val localServiceService = pluggableSpi(ILocalServicePassThroughService::class.java)
        // Pass-through parameters are appended last, for the currently resumed page, so they see
        // every key already in params.
        localServiceService?.appendPassThroughParams(PageFinder.via(BtmSDK.INSTANCE.getCurrentResumedPage()), "share_video", params)
        trackHost.track("share_video", params)
        // share_video has already been sent, so social info added to privateParams here shows up
        // only in share_video_info.
        if (!TextUtils.isEmpty(socialInfo)) {
            SocialInfoHelper.fill(socialInfo, privateParams)
        }
        trackHost.track("share_video_info", privateParams)
    }

    /**
     * Sends share_head_click_total for a contact head tap. Unlike reportShareVideo, there is no
     * package validation and no bind_id, and enter_method is sent as stored rather than
     * normalized.
     */
    @JvmStatic
    fun reportShareHeadClickTotal(pkg: SharePackage?, target: IMContact?, isListSource: Boolean, platform: String?, trackHost: ShareHeadEventTracker, rankIndex: Int) {
        if (pkg == null) return
        val params = JSONObject()
        val extras = pkg.extras
        try {
            val enterFrom = extras.getString("enter_from", "")
            params.put("enter_from", enterFrom)
            params.put("group_id", extras.getString("item_id_string"))
            params.put("rank_index", extras.getInt("rank_index"))
            // A rankIndex other than -1 replaces the bundle's int with its string form; -1 keeps
            // the bundle's value.
            if (rankIndex != -1) {
                params.put("rank_index", rankIndex.toString())
            }
            if (extras.containsKey("rank_num")) {
                params.put("rank_num", extras.getInt("rank_num"))
            }
            val pageName = extras.getString("page_name", "")
            if (!pageName.isNullOrEmpty()) {
                params.put("page_name", pageName)
            }
            // A user target sends its uid. A group conversation sends its id plus group type, and
            // adds the owner's account type when an owner account is found.
            if (target is IMUser) {
                params.put("to_user_id", target.getUid())
            } else if (target is IMConversation) {
                params.put("group_type", GroupTypeHelper.getEtGroupTypeById(target.getConversationId()))
                params.put("to_user_id", target.getConversationId())
                val ownerAccount = ChatMergeAnalyticsDefault.getGroupOwnerAccount(target.getConversationId())
                if (ownerAccount != null) {
                    params.put("group_owner_account_type", AccountTypeResolver.resolve(ownerAccount))
                }
            }
            val panelSource = extras.getString("panel_source")
            if (!panelSource.isNullOrEmpty()) {
                params.put("panel_source", panelSource)
            }
            val p = when {
                isListSource -> "chat_merge"
                TextUtils.isEmpty(platform) -> "chat_head"
                else -> platform
            }
            params.put("platform", p)
            params.put("chat_type", ShareTrackingHelper.getChatType(target))
            val position = extras.getString("position")
            if (position != null) params.put("position", position)
            // enter_method is copied unchanged, with no mapping to the normalized names
            // reportShareVideo uses.
            val enterMethod = extras.getString("enter_method")
            if (enterMethod != null) params.put("enter_method", enterMethod)
            val chatSendMethod = extras.getString("chat_send_method")
            if (chatSendMethod != null && chatSendMethod.length > 0) {
                params.put("chat_send_method", chatSendMethod)
            }
            val bizTrackParams = extras.getString("bizTrackParams")
            if (bizTrackParams != null && bizTrackParams.length > 0) {
                params.put("biz_track_params", bizTrackParams)
            }
            val followStatus = extras.getInt("follow_status", 0).toString()
            params.put("author_follow_status", followStatus)
            if (target is IMUser) {
                val relationTag = target.getFollowStatus().toString()
                params.put("relation_tag", relationTag)
            }
            // Same mixed typing as in reportShareVideo: int 1 or 0 with contact info, the string
            // "0" without it.
            val aggregationValue = if (target != null && target.getInfo() != null) {
                if (target.getInfo().aggregated) 1 else 0
            } else {
                "0"
            }
            params.put("is_aggregation_chat", aggregationValue)
            val clientResortType = target?.getInfo()?.clientResortType ?: ""
            params.put("client_resort_type", clientResortType)
            val authorId = extras.getString("author_id")
            if (authorId != null) params.put("author_id", authorId)
            // Item types add their own fields. Stickers add resource fields, minis replace
            // enter_from and enter_method with their own extras and add minis fields, and story
            // highlights add their id.
            if (pkg.itemType == "sticker") {
                pkg.extras.getString("resource_id")?.let { params.put("resource_id", it) }
                pkg.extras.getString("resource_type")?.let { params.put("resource_type", it) }
            }
            if ("minis" == pkg.itemType) {
                pkg.extras.getString("enter_from")?.let { params.put("enter_from", it) }
                pkg.extras.getString("enter_method")?.let { params.put("enter_method", it) }
                pkg.extras.getString("minis_id")?.let { params.put("minis_id", it) }
                pkg.extras.getString("minis_type")?.let { params.put("minis_type", it) }
                pkg.extras.getString("minis_enter_from")?.let { params.put("minis_enter_from", it) }
                pkg.extras.getString("minis_enter_method")?.let { params.put("minis_enter_method", it) }
                pkg.extras.getString("minis_content_type")?.let { params.put("minis_content_type", it) }
                pkg.extras.getString("minis_entrance_video_id")?.let { params.put("minis_entrance_video_id", it) }
                pkg.extras.getString("minis_click_id")?.let { params.put("minis_click_id", it) }
                pkg.extras.getString("minis_ttoclid")?.let { params.put("minis_ttoclid", it) }
            }
            pkg.extras.getString("is_ai_alive")?.let { params.put("is_ai_alive", it) }
            if (pkg.itemType == "story_highlight") {
                pkg.extras.getString("story_highlight_id")?.let { params.put("story_highlight_id", it) }
            }
            // content_type is derived from the package item type here, whereas reportShareVideo
            // copies it from the bundle.
            val contentType = ContentTypeHelper.getContentType(pkg.itemType)
            params.put("content_type", contentType)
            // Looks up the target uid in the default affinity map. With no service, no entry or no
            // target, the score stays null and put leaves affinity_score out.
            val socialAffinityService = pluggableSpi(ISocialAffinityService::class.java)
            val affinityMap = socialAffinityService?.getAffinityMap("default")
            var affinityScore: Double? = null
            if (affinityMap != null) {
                val item = affinityMap.get(target?.getUid())
                if (item != null) affinityScore = item.score
            }
            params.put("affinity_score", affinityScore)
            if (enterFrom == "homepage_friends") {
                val scene = pkg.extras.getString("friends_v3_track_scene")
                val isRepost = pkg.extras.getBoolean("is_friends_v3_repost")
                reportFriendsTrack(params, scene, isRepost, "share_head_click_total")
            }
            // The writers run after all fields above, so any key they write replaces an earlier
            // value.
            ShareParamsWriter.putFromExtras(pkg.extras, params)
            ShareParamsWriter.put(params, "ohr_hand", OhrHandProvider.get().toString())
            // runCatching swallows any exception thrown while reading or writing repost_uid_str,
            // so the remaining writers still run.
            runCatching {
                val repostStr = extras?.getString("repost_uid_str")
                if (StringUtils.isNotEmpty(repostStr)) {
                    ShareParamsWriter.put(params, "repost_uid_str", repostStr)
                }
            }
            ExtrasWriter.write(pkg.extras, params)
            ShareParamsWriter.write(pkg.extras, params)
        } catch (_: JSONException) {
        }
        trackHost.track("share_head_click_total", params)
    }

    /**
     * Merges search context for the aweme into params. Keys from the merged search map are first
     * filtered through KeyFilter into an order-keeping map, and then only entries with non-empty
     * string values are written. It ends with the search proxy's attach and extra steps.
     */
    @JvmStatic
    fun putSearchAndAwemeParams(extras: Bundle, params: JSONObject, target: IMContact?, aweme: Aweme?) {
        val enterFrom = extras.getString("enter_from", "")
        val previousPage = extras.getString("previousPage")
        val searchService = SearchServiceProxy.getInstance()
        val rawParams = searchService.fetchSearchParams(enterFrom, previousPage)
        val merged = SearchParamsMerger.merge(aweme, rawParams)
        if (merged != null) {
            val filtered = LinkedHashMap<Any?, Any?>()
            for ((k, v) in merged.entries) {
                if (KeyFilter.accepts(k as String?)) {
                    filtered[k] = v
                }
            }
            for ((k, v) in filtered.entries) {
                if (StringUtils4.isNotEmpty(v as String?)) {
                    params.put(k as String?, v)
                }
            }
        }
        // Single user targets get to_user_id here; reportShareVideo rewrites the same key later
        // for every target kind.
        if (target is IMUser && target != null) {
            params.put("to_user_id", target.getUid())
        }
        // The attach and extra steps run after the filtered map, so keys they write replace merged
        // values.
        val searchProxy = SearchServiceProxy.getInstance()
        searchProxy.attachSearchAweme(aweme, params)
        searchProxy.putSearchAwemeExtra(aweme, enterFrom, params)
        val awemeExtras = searchProxy.getSearchAwemeExtras(aweme)
        if (awemeExtras != null) {
            for ((k, v) in awemeExtras.entries) {
                params.put(k, v)
            }
        }
    }

    /**
     * Does nothing when scene is null. Otherwise the params object and a FriendsV3Params built
     * from scene, event name and repost flag go to AnalyticsService.
     */
    @JvmStatic
    fun reportFriendsTrack(params: Any, scene: String?, isRepost: Boolean?, eventName: String) {
        if (scene != null) {
            val analyticsSpi = AnalyticsService.getInstance()
            analyticsSpi.track(params, FriendsV3Params(scene, eventName, null, isRepost, 4))
        }
    }
}
