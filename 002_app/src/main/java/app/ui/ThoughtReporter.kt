/*
 * Builds analytics parameter maps for thought panels, bubbles, publishing, restore, deletion,
 * likes and chat bubbles, and sends them under fixed event names through EventLogger8.log or
 * ShootViewTracker. Most report and track methods call a private builder that turns missing ids
 * into empty strings and booleans into 1 or 0, then log the map at once. Follow status comes from
 * resolveFollowStatus, which combines the user's own value with a synchronous read from the user
 * service store. reportLike and buildSessionParams both use it. The object holds no state of its
 * own.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo
import com.ss.android.ugc.aweme.userservice.api.IUserService

/**
 * Stateless singleton; its override methods are the ThoughtTrackingSink entry points reached
 * through the sink type by ThoughtLoader and ToastRetryClickListener.
 */
object ThoughtReporter: ThoughtTrackingSink{
    @JvmStatic
    fun buildUserParams(user: User?, info: ThoughtInfo?): Map<String, Any?> =
        ThoughtAnalyticsParams.buildAnalyticsParams(user, info)

    /**
     * is_like is 1 only when the preview's interactionCount is present and above zero. A count of
     * 3 gives 1, while a null info, preview or count, or a count of 0, gives 0. Mention fields are
     * fixed at 0.
     */
    private fun buildPanelShowParams(
        info: ThoughtInfo?,
        enterFrom: String?,
        enterMethod: String?
    ): Map<String, Any?> = mapOf(
        "enter_from" to enterFrom,
        "enter_method" to enterMethod,
        "thought_id" to (info?.thoughtId ?: ""),
        "is_mention" to 0,
        "mention_count" to 0,
        "is_like" to if ((
                if (info != null
                    && info.interactionPreview != null
                    && info.interactionPreview.interactionCount != null)
                    info.interactionPreview.interactionCount
                else 0L) > 0L) 1 else 0
    )

    /**
     * Shared by reportBubbleClick and reportBubbleShow, so both events carry identical keys.
     * is_new_thought is always 1 and is_creation_bubble maps true to 1. ringStatus, followStatus,
     * num and reqId pass through unchanged, including null.
     */
    private fun buildBubbleParams(
        authorId: String?,
        info: ThoughtInfo?,
        enterFrom: String?,
        enterMethod: String?,
        isCreationBubble: Boolean,
        ringStatus: String?,
        followStatus: String?,
        num: Int?,
        reqId: String?
    ): Map<String, Any?> = mapOf(
        "enter_from" to enterFrom,
        "enter_method" to enterMethod,
        "author_id" to (authorId ?: ""),
        "is_mention" to 0,
        "is_creation_bubble" to (if (isCreationBubble) 1 else 0),
        "ring_status" to ringStatus,
        "is_new_thought" to 1,
        "num" to num,
        "req_id" to reqId,
        "follow_status" to followStatus,
        "thought_id" to (info?.thoughtId ?: "")
    )

    /**
     * Base map for publish and publish_finish. The entry pair is written twice, as enter_* and
     * shoot_*. content_length counts UTF-16 chars of content, so many emoji count as 2.
     */
    private fun buildPublishParams(
        enterFrom: String?,
        enterMethod: String?,
        authorId: String?,
        content: String,
        isRestore: Boolean
    ): Map<String, Any?> = mapOf(
        "enter_from" to enterFrom,
        "enter_method" to enterMethod,
        "shoot_enter_from" to enterFrom,
        "shoot_enter_method" to enterMethod,
        "shoot_way" to "thought",
        "has_thought" to 1,
        "author_id" to (authorId ?: ""),
        "is_mention" to 0,
        "mention_count" to 0,
        "is_note" to 1,
        "is_new_thought" to 1,
        "is_story" to 0,
        "is_restore" to (if (isRestore) 1 else 0),
        "content_length" to content.length,
        "content_type" to (pluggableSpi(IExternalService::class.java)?.let {
            // content_type is "emoji" only when the external service and its publishService() both
            // exist and onlyEmoji(content) is true; a missing service at either level falls back
            // to "text".
            if (it.publishService() != null && it.publishService().onlyEmoji(content)) "emoji" else "text"
        } ?: "text")
    )

    /**
     * Returns the map without logging it; a null info yields an empty thought_id.
     */
    fun buildThoughtParams(
        info: ThoughtInfo?,
        enterFrom: String?,
        enterMethod: String?
    ): Map<String, Any?> = mapOf(
        "enter_from" to enterFrom,
        "enter_method" to enterMethod,
        "thought_id" to (info?.thoughtId ?: "")
    )

    /**
     * group_id reuses the thought id. author_id takes authorId when non-empty and otherwise info's
     * authorUid, so "" with an info whose authorUid is "7" gives "7", and both missing give "".
     */
    fun buildGroupParams(
        info: ThoughtInfo?,
        authorId: String?,
        enterFrom: String?,
        enterMethod: String?
    ): Map<String, Any?> = mapOf(
        "enter_from" to enterFrom,
        "enter_method" to enterMethod,
        "group_id" to (info?.thoughtId ?: ""),
        "author_id" to (
                if (authorId != null && authorId.isNotEmpty()) authorId
                else (info?.authorUid ?: ""))
    )

    @JvmStatic
    fun reportPanelShow(info: ThoughtInfo?, enterFrom: String?, enterMethod: String?) {
        EventLogger8.log("ttsocial_creator_thought_view_panel_show", buildPanelShowParams(info, enterFrom, enterMethod))
    }

    /**
     * Click and show use the same builder and differ only in event name, so a key added to
     * buildBubbleParams appears in both events.
     */
    @JvmStatic
    fun reportBubbleClick(
        authorId: String?,
        info: ThoughtInfo?,
        enterFrom: String?,
        enterMethod: String?,
        isCreationBubble: Boolean,
        ringStatus: String?,
        followStatus: String?,
        num: Int?,
        reqId: String?
    ) {
        EventLogger8.log(
            "ttsocial_thought_bubble_click",
            buildBubbleParams(
                authorId,
                info,
                enterFrom,
                enterMethod,
                isCreationBubble,
                ringStatus,
                followStatus,
                num,
                reqId
            )
        )
    }

    @JvmStatic
    fun reportBubbleShow(
        authorId: String?,
        info: ThoughtInfo?,
        enterFrom: String?,
        enterMethod: String?,
        isCreationBubble: Boolean,
        ringStatus: String?,
        followStatus: String?,
        num: Int?,
        reqId: String?
    ) {
        EventLogger8.log(
            "ttsocial_thought_bubble_show",
            buildBubbleParams(
                authorId,
                info,
                enterFrom,
                enterMethod,
                isCreationBubble,
                ringStatus,
                followStatus,
                num,
                reqId
            )
        )
    }

    /**
     * Used for both restore click and restore show. has_thought maps true to 1. restoreScene may
     * stay null, unlike author_id, which becomes "" when null.
     */
    private fun buildRestoreClickParams(
        contentLength: Int,
        enterFrom: String?,
        enterMethod: String?,
        authorId: String?,
        restoreScene: String?,
        hasThought: Boolean
    ): Map<String, Any?> = mapOf(
        "enter_from" to enterFrom,
        "enter_method" to enterMethod,
        "has_thought" to if (hasThought) 1 else 0,
        "author_id" to (authorId ?: ""),
        "content_length" to contentLength,
        "is_mention" to 0,
        "mention_count" to 0,
        "restore_scene" to restoreScene
    )

    /**
     * trackClick and trackShow receive non-null strings through the sink interface, so the
     * builder's null fallbacks never apply on this path.
     */
    override fun trackClick(
        contentLength: Int,
        enterFrom: String,
        enterMethod: String,
        authorId: String,
        restoreScene: String,
        hasThought: Boolean
    ){
        EventLogger8.log(
            "ttsocial_thought_restore_click",
            buildRestoreClickParams(contentLength, enterFrom, enterMethod, authorId, restoreScene, hasThought)
        )
    }

    override fun trackShow(
        contentLength: Int,
        enterFrom: String,
        enterMethod: String,
        authorId: String,
        restoreScene: String,
        hasThought: Boolean
    ){
        EventLogger8.log(
            "ttsocial_thought_restore_show",
            buildRestoreClickParams(contentLength, enterFrom, enterMethod, authorId, restoreScene, hasThought)
        )
    }

    /**
     * plus returns a new map. The two extra keys are not in the base map, so they are added rather
     * than overriding anything. is_social_expression_post is the string "1", not the integer used
     * for the other flags.
     */
    override fun trackPublish(
        enterFrom: String,
        enterMethod: String,
        authorId: String,
        content: String,
        isRestore: Boolean
    ){
        EventLogger8.log(
            "publish",
            buildPublishParams(enterFrom, enterMethod, authorId, content, isRestore).plus(
                mapOf(
                    "content_source" to "edit",
                    "is_social_expression_post" to "1"
                )
            )
        )
    }

    /**
     * Same base as trackPublish but without content_source; it adds aweme_type as the string "250"
     * and the caller's groupId.
     */
    override fun trackPublishFinish(
        enterFrom: String,
        enterMethod: String,
        authorId: String,
        content: String,
        groupId: String,
        isRestore: Boolean
    ){
        val params = buildPublishParams(enterFrom, enterMethod, authorId, content, isRestore).plus(
            mapOf(
                "is_social_expression_post" to "1",
                "aweme_type" to "250",
                "group_id" to groupId
            )
        )
        EventLogger8.log("publish_finish", params)
    }

    /**
     * like_count copies the preview's interactionCount and defaults to 0L when info, preview or
     * count is null. content_length is 0 when the text is missing.
     */
    fun reportDeleteResult(
        info: ThoughtInfo?,
        enterFrom: String?,
        enterMethod: String?,
        success: Boolean,
        failReason: String?,
    ) {
        val params: MutableMap<String, Any?> = mutableMapOf(
            "enter_from" to enterFrom,
            "enter_method" to enterMethod,
            "author_id" to (info?.authorUid ?: ""),
            "content_length" to (info?.textContent?.length ?: 0),
            "is_mention" to 0,
            "mention_count" to 0,
            "thought_id" to (info?.thoughtId ?: ""),
            "like_count" to (
                    if (info != null
                        && info.interactionPreview != null
                        && info.interactionPreview.interactionCount != null)
                        info.interactionPreview.interactionCount
                    else 0L),
            "result" to if (success) 1 else 0
        )
        // fail_reason is added only on failure, so a successful result carries no such key; a
        // failure with a null reason records "".
        if (!success) {
            params["fail_reason"] = failReason ?: ""
        }
        EventLogger8.log("ttsocial_thought_delete_result", params)
    }

    @JvmStatic
    fun reportEditPanelShow(enterFrom: String?, enterMethod: String?, hasThought: Boolean) {
        EventLogger8.log(
            "ttsocial_thought_edit_panel_show",
            mapOf(
                "enter_from" to enterFrom,
                "enter_method" to enterMethod,
                "has_thought" to if (hasThought) 1 else 0
            )
        )
    }

    /**
     * author_id prefers the user's uid when non-empty and otherwise the thought's authorUid. That
     * same uid feeds resolveFollowStatus. thought_id, group_id and from_group_id all carry the
     * thought id, and request_id is always null.
     */
    fun reportLike(
        reporter: ThoughtReporter,
        enterFrom: String?,
        enterPosition: String?,
        enterMethod: String?,
        info: ThoughtInfo?,
        user: User?,
        isLike: Boolean
    ) {
        val effectiveUid: String? = if (user != null && user.uid != null && user.uid.isNotEmpty()) {
            user.uid
        } else {
            info?.authorUid
        }
        // true logs "like" and false logs "like_cancel", both with the same parameter map.
        val eventName = if (isLike) "like" else "like_cancel"
        EventLogger8.log(
            eventName,
            mapOf(
                "enter_from" to enterFrom,
                "enter_position" to enterPosition,
                "enter_method" to enterMethod,
                "story_type" to "post",
                "is_social_expression_post" to "1",
                "aweme_type" to "250",
                "author_id" to (effectiveUid ?: ""),
                "thought_id" to (info?.thoughtId ?: ""),
                "group_id" to (info?.thoughtId ?: ""),
                "from_group_id" to (info?.thoughtId ?: ""),
                "is_new_thought" to 1,
                "is_note" to 1,
                "request_id" to null,
                "follow_status" to resolveFollowStatus(user, effectiveUid),
                "follow_status_relation" to if (user != null) user.followStatusRelation else null
            )
        )
    }

    /**
     * Logs a fixed event whose only parameter is is_new_thought set to 1.
     */
    @JvmStatic
    fun reportReachMaxChar() {
        EventLogger8.log(
            "note_reach_max_char",
            mapOf("is_new_thought" to 1)
        )
    }

    /**
     * Returns the follow value as a string, never below 0. The user's own value wins at once when
     * it is 1 or more. Otherwise, given a usable authorUid, the store result is read and the
     * larger of the two is kept. Example: user value 0 and cached value 2 give "2"; user value -1
     * with no uid gives "0".
     */
    @JvmStatic
    fun resolveFollowStatus(user: User?, authorUid: String?): String {
        val fromUser: Int = EnterPositionHelper.followCountOf(user)
        if (fromUser >= 1) return fromUser.toString()
        // Without an author uid there is nothing to look up, so the user's value is returned
        // clamped at 0.
        if (authorUid == null || authorUid.isEmpty()) {
            return (if (fromUser < 0) 0 else fromUser).toString()
        }
        var cachedUser: User? = null
        // Any exception from the lookup is swallowed by runCatching. getOrNull then yields null,
        // no dispose happens and cachedUser stays null.
        runCatching {
            val svc: IUserService? = pluggableSpi(IUserService::class.java)
            val store = svc?.valueStore()
            // Returning null here also skips the dispose call after runCatching.
            if (svc == null || store == null) return@runCatching null
            // 订阅后立即释放，只能拿到同步回调的用户
            store.get(authorUid).subscribe({ cachedUser = it }, MainDispatcher2.main)
        }.getOrNull()?.dispose()
        // If the store did not emit synchronously, cachedUser is still null when read here.
        val fromCache: Int = EnterPositionHelper.followCountOf(cachedUser)
        val resolved = if (fromUser > fromCache) fromUser else fromCache
        return (if (resolved < 0) 0 else resolved).toString()
    }

    /**
     * Builds a ShootSession with the same uid fallback as reportLike, so author id and follow
     * status match between like events and view tracking.
     */
    fun buildSessionParams(
        info: ThoughtInfo?,
        user: User?,
        enterFrom: String,
        enterMethod: String,
        requestId: String?,
        logPbJson: String?
    ): ShootSession {
        val authorUid: String? = if (user != null && user.uid != null && user.uid.isNotEmpty()) {
            user.uid
        } else {
            info?.authorUid
        }
        return ShootSession(
            enterFrom = enterFrom,
            enterMethod = enterMethod,
            requestId = requestId,
            searchLogPb = logPbJson,
            authorId = authorUid,
            thoughtId = info?.thoughtId,
            followStatus = resolveFollowStatus(user, authorUid),
            followType = if (user != null) user.followStatusRelation else null
        )
    }

    /**
     * The three chat-bubble recorders fix enter_from to "chat" and enter_method to
     * "chat_header_thought_bubble". They differ only in which ShootViewTracker call receives the
     * session; this one also passes the play time in seconds.
     */
    fun recordChatBubbleShow(
        info: ThoughtInfo?,
        user: User?,
        playTimeSec: Long,
        requestId: String?,
        logPbJson: String?
    ) {
        val session = buildSessionParams(info, user, "chat", "chat_header_thought_bubble", requestId, logPbJson)
        ShootViewTracker.trackPlayTime(session, playTimeSec)
    }

    /**
     * Same session as recordChatBubbleShow, handed to the click tracker instead.
     */
    fun recordChatBubbleClick(
        info: ThoughtInfo?,
        user: User?,
        requestId: String?,
        logPbJson: String?
    ) {
        val session = buildSessionParams(info, user, "chat", "chat_header_thought_bubble", requestId, logPbJson)
        ShootViewTracker.trackBubbleClick(session)
    }

    /**
     * Same session again, handed to the dismiss tracker.
     */
    fun recordChatBubbleDismiss(
        info: ThoughtInfo?,
        user: User?,
        requestId: String?,
        logPbJson: String?
    ) {
        val session = buildSessionParams(info, user, "chat", "chat_header_thought_bubble", requestId, logPbJson)
        ShootViewTracker.trackBubbleDismiss(session)
    }
}
