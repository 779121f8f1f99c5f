/*
 * Builds the EventParams17 tracking payload for a graphic full-page item each time it is invoked
 * as a function. invoke turns a null event type, a null enter method and four of the search extras
 * into empty strings. It then assembles a string map of page flags and hands that same map in turn
 * to FollowTrackFiller, BtmReporter and ExtraParamsFiller. The finished map is passed as
 * extraJson, alongside ids and counts read from the aweme. Every call builds a fresh map, so calls
 * share no state.
 */
package app.ui

import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.fullpagev3.assem.FullPageParam
import com.ss.android.ugc.aweme.model.PostModeDetailParams

class GraphicDetailEventParams(
    val params: PostModeDetailParams,
    val aweme: Aweme,
    val extras: Map<String, String>,
    val fullPageParam: FullPageParam,
) : () -> EventParams17 {
    override fun invoke(): EventParams17 {
        // Nulls become empty strings so the constructor gets non-null text. search_keyword and
        // search_type are passed as they are and may be null.
        var eventType = params.eventType
        if (eventType == null) eventType = ""
        var enterMethod = params.enterMethod
        if (enterMethod == null) enterMethod = ""

        var search_id = extras["search_id"]
        if (search_id == null) search_id = ""
        var search_result_id = extras["search_result_id"]
        if (search_result_id == null) search_result_id = ""

        var list_item_id = extras["list_item_id"]
        if (list_item_id == null) list_item_id = ""
        var search_third_item_id = extras["search_third_item_id"]
        if (search_third_item_id == null) search_third_item_id = ""

        // Every value in this map is a String, so flags and counts are converted with toString
        // before insertion. log_pb falls back to an empty string.
        val json = mutableMapOf(
            "action_from_page" to "graphic_full_page",
            "request_id" to AwemeIdUtils.getRequestId(aweme),
            "pic_cnt" to AwemeIdUtils.getPicCount(aweme).toString()
        )
        json.put("log_pb", aweme.getLogPbString() ?: "")

        if (ComponentProvider.instance.isGraphicDetailEnabled()) {
            json["is_enter_graphic_detail"] = fullPageParam.isEnterGraphicDetail.toString()
        }

        // A Text2Image item sets both is_text_mode and is_text_trans_pic, while a converted-text
        // item sets only is_text_mode. When a condition is false its key is absent rather than
        // "0".
        if (PhotoModeImageUtils.isPhotoModeConvertedText(aweme)
            || PhotoModeImageUtils.isPhotoModeText2Image(aweme)
        ) {
            json["is_text_mode"] = "1"
        }
        if (PhotoModeImageUtils.isPhotoModeText2Image(aweme)) {
            json["is_text_trans_pic"] = "1"
        }
        if (PhotoModeImageUtils.isPhotoModeCommentToPost(aweme)) {
            json["is_comment_to_post"] = "1"
        }

        // The key is "1" only when the entrance group id is non-empty and differs from this item.
        // For example, entrance 111 with aid 222 gives "1", and entrance 222 with aid 222 gives
        // "0". The check reads params, while the keys below read
        // fullPageParam.postModeDetailParams.
        if (params.eventType == "homepage_explore") {
            val groupId = params.exploreFromGroupId
            json["is_explore_innerfeed"] =
                if (StringUtils4.isNotEmpty(groupId) && groupId != aweme.aid) "1" else "0"

            json.put(
                "explore_innerfeed_entrance_group_id",
                fullPageParam.postModeDetailParams.exploreFromGroupId ?: ""
            )
            json["explore_topic_id"] = fullPageParam.postModeDetailParams.exploreTabId.toString()
            json["explore_topic"] = fullPageParam.postModeDetailParams.exploreTabName.toString()

            json["from_explore_page"] = fullPageParam.postModeDetailParams.fromExplorePage.toString()
        }

        // The school page uses the same inner-feed rule under its own key names.
        if (params.eventType == "school_community_page") {
            val groupId = params.exploreFromGroupId
            json["school_is_inner"] =
                if (StringUtils4.isNotEmpty(groupId) && groupId != aweme.aid) "1" else "0"
            json.put(
                "school_innerfeed_entrance_group_id",
                fullPageParam.postModeDetailParams.exploreFromGroupId ?: ""
            )
        }

        // The three fillers run after the page-specific keys and all write into this same map.
        FollowTrackFiller.fill(aweme, json, params.eventType, "follow")

        BtmReporter.instance.fillBtmParams(
            PageFinder.via(fullPageParam.postModeDetailParams.btmPageId),
            "follow",
            json,
            null
        )

        ExtraParamsFiller.fill(aweme, json)

        // isPhotoModeComment is 1 only when photoModeImageInfo exists and hasTitle returns true.
        return EventParams17(
            eventType, null, enterMethod, null,

            params.previousPage, null, null,
            pageType = AwemeIdUtils.resolvePageType(params.pageType, aweme),
            groupId = aweme.aid,
            searchId = search_id,
            searchResultId = search_result_id,
            searchKeyword = extras["search_keyword"],
            searchType = extras["search_type"],
            listItemId = list_item_id,
            searchThirdItemId = search_third_item_id,
            awemeType = aweme.awemeType,
            materialId = "graphic_detail",
            isPhotoModeComment = if (aweme.photoModeImageInfo?.hasTitle() == true) 1 else 0,
            extraJson = json,

            inspirationAdded = PhotoModeImageUtils.getInspirationAddedFlag(aweme),
            photoTextAdded = PhotoModeImageUtils.getPhotoTextAddedFlag(aweme),
            authorId = aweme.getAuthorUid(),
            trackParams = AwemeTrackParams.getTrackParams(aweme),
            awemeDiggCount = AwemeCountUtils.getDiggCount(aweme),
            awemeTotalCollectCount = AwemeCountUtils.getTotalCollectCount(aweme),
            awemeSelfCollectCount = AwemeCountUtils.getDiggCount(aweme) - AwemeCountUtils.getTotalCollectCount(aweme)
        )
    }
}
