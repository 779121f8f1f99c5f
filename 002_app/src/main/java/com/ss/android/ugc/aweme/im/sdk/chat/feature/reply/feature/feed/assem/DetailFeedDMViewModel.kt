/*
 * Builds the analytics and share-panel parameter maps for replying by direct message to a feed
 * video, and tracks which videos have been seen. The companion functions keep no state.
 * buildFriendsTabShareParams calls enterFromOfFriendsTab once and uses its result in two places:
 * as the enterMethod argument to createShareMap and as the map's own "enter_method" entry. Both
 * share builders hand their locally built map to the share service as otherParams. If the share
 * panel API, its service or createShareMap yields null, they return that local map unchanged.
 * notifySeenAid writes into the shared DetailFeedCache before it touches this view model's state.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.assem

import X.ChatEntranceType
import X.DetailFeedCache
import X.DetailFeedState
import X.FeedItem
import X.Message
import X.ReplyInputType
import X.ShareOptions
import X.ShareParams
import X.extractAweme
import X.isDetailPage
import X.isInputAllowed
import X.isNotNullOrEmpty
import X.isStory
import X.wrap
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.sharepanel.api.IMSharePanelApi

class DetailFeedDMViewModel : AssemViewModel<DetailFeedState>() {

    companion object {
        @JvmStatic
        fun buildTrackingParams(
            feedMessage: Message?,
            enterFrom: String?,
            authorUid: String?,
        ): Map<String, Any> {
            // A null enterFrom adds no "enter_from" key. A non-null enterFrom adds the single
            // entry built by enterFromParams.
            return buildMap {
                enterFrom?.let { enterFromParams(it) }?.also { putAll(LinkedHashMap(it)) }
                // "author_id" is always present and holds an empty string when the uid is null.
                put("author_id", authorUid ?: "")
                // "current_video_gid" is added only when the message's local extras carry an
                // "aweme_id" value.
                feedMessage?.localExt?.get("aweme_id")?.also { awemeId ->
                    put("current_video_gid", awemeId)
                }
            }
        }

        @JvmStatic
        fun enterFromParams(enterFrom: String): Map<String, Any> {
            return buildMap {
                // For example, "from_auto_message" maps to "link_auto_message", and any other
                // value such as "friends_tab" maps to "chat_video_detail".
                put("enter_from", if (enterFrom == "from_auto_message") "link_auto_message" else "chat_video_detail")
            }
        }

        @JvmStatic
        fun buildShareParams(
            eventType: String?,
            enterMethod: String?,
            aweme: Aweme?,
            replyType: ReplyInputType,
            contentAppBarType: ChatEntranceType,
        ): Map<String, Any> {
            // The same two keys are also the fallback result when no share service is available.
            val base = mapOf(
                "dm_reply_type" to if (replyType.isQuickReply()) "emoji" else "text",
                "story_type" to if (aweme.isStory()) "story" else "post",
            )
            // The share service is looked up twice, once for the map and once for the entrance
            // parameter, so either lookup can independently come back null.
            return IMSharePanelApi.get()?.getShareService()?.createShareMap(
                aweme = aweme,
                eventType = eventType,
                enterMethod = enterMethod,
                objectId = null,
                groupId = null,
                entranceParam = IMSharePanelApi.get()?.getShareService()
                    ?.chatEntranceParam(contentAppBarType, null),
                shareParams = null,
                otherParams = base
            ) ?: base
        }

        @JvmStatic
        fun buildFriendsTabShareParams(
            viewModel: DetailFeedDMViewModel,
            eventType: String?,
            shareParams: ShareParams?,
            targetUid: String?,
            replyType: ReplyInputType,
            aweme: Aweme?,
            contentAppBarType: ChatEntranceType,
            shareOptions: ShareOptions?,
            enterFrom: String?,
        ): Map<String, Any> {
            // The value is computed once so that the createShareMap argument and the
            // "enter_method" entry below always agree.
            val finalEnterMethod = enterFromOfFriendsTab(replyType, enterFrom)
            val chatContact = IMContactApi.get()?.contactService()
                ?.queryContact(targetUid, null, "quick_dm_box")

            val extra = buildMap<String, Any> {
                // The reply-type and story-type keys are added only when the queried contact's uid
                // equals the video author's uid.
                if (chatContact?.uid == aweme.getAuthorUid()) {
                    put("dm_reply_type", if (replyType.isQuickReply()) "emoji" else "text")
                    put("story_type", if (aweme.isStory()) "story" else "post")
                }
                // The friends-tab keys appear only for a non-empty enterFrom. In that case
                // enterFromOfFriendsTab returns one of its literal strings, so "enter_method" is
                // always set alongside them.
                if (enterFrom.isNotNullOrEmpty()) {
                    put("is_detail_page", enterFrom.isDetailPage().wrap())
                    put("friends_tab_version", "v3.0")
                    put("is_collapse_reposts", true.wrap())
                    if (finalEnterMethod != null) {
                        put("enter_method", finalEnterMethod)
                    }
                }
            }
            // Unlike buildShareParams, this passes shareParams and shareOptions through, and its
            // fallback is the conditional extra map.
            return IMSharePanelApi.get()?.getShareService()?.createShareMap(
                aweme = aweme,
                eventType = eventType,
                enterMethod = finalEnterMethod,
                objectId = null,
                groupId = null,
                entranceParam = IMSharePanelApi.get()?.getShareService()
                    ?.chatEntranceParam(contentAppBarType, shareOptions),
                shareParams = shareParams,
                otherParams = extra
            ) ?: extra
        }

        /**
         * 从 '好友 Tab' 进入的时候，需要注明 enterFrom 的来源
         */
        @JvmStatic
        fun enterFromOfFriendsTab(replyType: ReplyInputType, enterFrom: String?): String? {
            return if (enterFrom.isNotNullOrEmpty()) {
                val inDetail = enterFrom.isDetailPage()
                val allowInput = enterFrom.isInputAllowed()
                // Sticker is checked before emoji, and both are checked before the page flags.
                // Example: for any other reply type with enterFrom neither a detail page nor
                // input-allowed, the result is "friend_tab_message_button". If either flag is
                // true, the result is "friend_tab_message_box_input".
                if (replyType == ReplyInputType.STICKER) {
                    "friend_tab_message_box_exposed_avatar"
                } else if (replyType == ReplyInputType.EMOJI) {
                    "friend_tab_message_box_exposed_emoji"
                } else if (!inDetail && !allowInput) {
                    "friend_tab_message_button"
                } else {
                    "friend_tab_message_box_input"
                }
            } else {
                // A null or empty enterFrom uses the friends-profile repost tab entrance key. This
                // is null when the share service is unavailable.
                IMSharePanelApi.get()?.getShareService()?.entranceKey(ChatEntranceType.TYPE_FRIENDS_PROFILE_REPOST_TAB)
            }
        }
    }

    override fun defaultState() = DetailFeedState(0)

    /**
     * markSeen gates everything. updateState only controls whether the state is recomputed from
     * text after the aid has been recorded.
     */
    fun notifySeenAid(item: FeedItem, text: CharSequence, updateState: Boolean, markSeen: Boolean) {
        if (!markSeen) return
        val aid = item.extractAweme()?.aid
        // A missing aid or a null cache instance skips recording but does not stop the state
        // update.
        aid?.also { DetailFeedCache.instance?.seenAids?.add(it) }
        if (!updateState) return
        setState { computeState(text) }
    }

}
