/*
 * Handles the host-side actions of a top-1 answer card: reporting video impressions and clicks,
 * opening a video's detail page, and showing an image panel for a list of video items. Every
 * method reads shared state from answerAssem (its message, card data and views) and from abilities
 * found through AbilityLocator on that assem's host. findVideoItems is the common source of the
 * video list, and both onAwemeClick and reportClickEvent use it to pick the clicked item, its
 * position and whether the card is single or multi video. openAwemeDetail may load the aweme on
 * the IO dispatcher, then stores a snapshot in AwemeHolder before it opens the detail route.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.top1

import android.os.Bundle
import X.AbilityHost
import X.AbilityLocator
import X.AwemeHolder
import X.AwemeSnapshot
import X.AwemeTrackHelper
import X.CapsuleChecker
import X.CardStats
import X.CardTypeMapper
import X.FragmentFinder
import X.MessageTextFormatter
import X.TakoCardTracker
import X.TakoReporter
import X.TakoToastUtils
import X.ViewUtils
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isCommentPostInvisible
import com.ss.android.ugc.aweme.feed.model.isDelete
import com.ss.android.ugc.aweme.feed.model.isPrivate
import com.ss.android.ugc.aweme.feed.model.isProhibited
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBlockInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoCertInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoFollowInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPrivateInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoRelationInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoUserItem
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.top1.ITop1TakoCarryInHostAbility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Collections
import java.util.LinkedHashMap

/**
 * Holds no state of its own; every callback reads the assem passed in at construction.
 */
class Top1TakoCarryInHostAbility(val answerAssem: Top1TakoAnswerAssem) : ITop1TakoCarryInHostAbility {
    override fun reportImpression(awemeId: String?) {
        // Null or empty ids are dropped; any other id is reported as a non-forward click, which
        // goes through reportVideoClickDetail.
        if (awemeId == null || awemeId.length <= 0) {
            return
        }
        reportClickEvent(awemeId, false)
    }

    override suspend fun openAwemeDetail(
        cid: String,
        highlightCids: String,
        awemeId: String?,
        duration: Int,
        cachedAweme: Aweme?
    ) {
        // Without a context no route can be built, so the method exits before any toast is shown.
        val context = answerAssem.context ?: return
        if (cid.isEmpty()) {
            showEmptyToast()
            return
        }
        // A cached aweme skips the load; otherwise CardLogoutMarkEvictor.loadAweme runs on
        // Dispatchers.IO, and withContext resumes on the caller's dispatcher once it returns.
        val aweme = cachedAweme ?: withContext(Dispatchers.IO) {
            CardLogoutMarkEvictor.loadAweme(cid)
        }
        if (aweme == null) {
            showEmptyToast()
            return
        }
        // The loaded aweme must carry the requested cid; a mismatch is handled like a missing
        // aweme.
        if (aweme.aid != cid) {
            showEmptyToast()
            return
        }
        val author = aweme.author
        val blockStatus = author?.blockStatus
        // Available means playable, not deleted, private, prohibited or comment-post invisible, an
        // author that is not blocked, and a blockStatus that is null or any value other than 1 and
        // 4; for example blockStatus 2 passes and 4 fails.
        val isAwemeAvailable = aweme.isCanPlay &&
                !aweme.isDelete &&
                !aweme.isPrivate &&
                !aweme.isProhibited &&
                !aweme.isCommentPostInvisible &&
                !(author != null && author.isBlock) &&
                (blockStatus == null || (blockStatus != 1 && blockStatus != 4))
        if (!isAwemeAvailable) {
            showEmptyToast()
            return
        }
        val host = AbilityLocator.getHost(answerAssem)
        val data = answerAssem.cardData
        // Card common params take priority, and the context ability's params are used only when
        // the card supplies none.
        var params = data?.commonParams ?: emptyMap()
        if (aweme.aid != cid) {
            return
        }
        // The detail page gets a single-item snapshot of the validated aweme, set before the route
        // opens.
        AwemeHolder.value = AwemeSnapshot(Collections.singletonList(aweme))

        if (params.isEmpty()) {
            val ctx = AbilityLocator.getAbility(host, ITakoContextAbility::class.java, null)
            params = ctx?.commonParams ?: emptyMap()
        }

        // The "cid" extra is the awemeId when given, else highlightCids, while the validated cid
        // is stored under "id".
        val requestId = awemeId ?: highlightCids

        val bundle = Bundle()
        ViewUtils.putString("id", cid, bundle)
        ViewUtils.putString("cid", requestId, bundle)
        ViewUtils.putString("highlight_cids", highlightCids, bundle)
        ViewUtils.putString("video_from", "from_no_request", bundle)
        ViewUtils.putString("enter_from", "from_chat_inner_cell", bundle)
        ViewUtils.putString("enter_from", params["enter_from"] ?: "", bundle)
        ViewUtils.putString("enter_method", params["enter_method"] ?: "", bundle)
        ViewUtils.putString("process_id", params["process_id"] ?: "", bundle)
        // Keys missing from params are written as empty strings rather than left out.
        ViewUtils.putString("tako_session_id", params["tako_session_id"] ?: "", bundle)
        ViewUtils.putString("tako_chat_id", params["tako_chat_id"] ?: "", bundle)
        ViewUtils.putString("comment_enter_method", "click_words_comment", bundle)
        ViewUtils.putString("refer", "general_search", bundle)

        val route = com.bytedance.router.SmartRouter.buildRoute(context, "//aweme/detail")
        route.withParam(bundle)
        route.open()
    }

    override fun showCardListPanel(index: Int, items: List<TakoVideoItem>?) {
        // No fragment or an empty item list means no panel is shown.
        val fragment = FragmentFinder.findFragment(answerAssem) ?: return
        if (items == null || items.isEmpty()) {
            return
        }
        val context = AbilityLocator.getAbility(getTakoContext(), ITakoContextAbility::class.java, null)
        // The signal is the flow's current value and may be null, in which case its fields become
        // empty strings below.
        val signal = context?.loadFlow?.value
        val message = answerAssem.message
        // Falls back to "full_screen" when the host has no screen-type ability.
        val screenType = AbilityLocator.getAbility(getTakoContext(), ITakoScreenTypeAbility::class.java, null)?.screenType ?: "full_screen"

        val params = hashMapOf(
            Pair("process_id", signal?.processId ?: ""),
            Pair("tako_session_id", signal?.takoSessionId ?: ""),
            Pair("tako_chat_id", signal?.takoChatId ?: ""),
            Pair("enter_from", signal?.enterFrom ?: ""),
            Pair("enter_method", signal?.enterMethod ?: ""),
            Pair("message_id", message.uuid ?: ""),
            Pair("sub_process_id", message.subSessionId),
            Pair("action_item_id", "${message.actionId}"),
            Pair("bot_id", "${message.botId}"),
            Pair("search_id", signal?.searchId ?: ""),
            Pair("mode", MessageTextFormatter.getMode(message)),
            Pair("screen_type", screenType)
        )
        // Same fallback as in openAwemeDetail: the context ability's params are read only when the
        // card has none.
        var commonParams = answerAssem.cardData?.commonParams ?: emptyMap()
        if (commonParams.isEmpty()) {
            val ctx = AbilityLocator.getAbility(getTakoContext(), ITakoContextAbility::class.java, null)
            commonParams = ctx?.commonParams ?: emptyMap()
        }
        // Common params only fill in keys that are not set yet
        commonParams.asSequence().forEach { entry ->
            if (!params.containsKey(entry.key)) {
                params[entry.key] = entry.value
            }
        }

        // The built-in keys win over any common param with the same name.
        AwemeTrackHelper.showSearchImages(fragment, items, index, params)
    }

    override fun showFailureToast() {
        TakoToastUtils.showToast(answerAssem.contentView, 2131847806, null, null)
    }

    override fun onSuperscriptClick(position: List<out CharSequence>, extra: Map<String, out Any>) {
        // A click that CapsuleChecker reports as rapid within the 1500 window on the action view
        // is ignored.
        if (CapsuleChecker.isRapidClick(1500, answerAssem.actionView)) {
            return
        }
        answerAssem.addLinkItem(answerAssem.actionView, "click_superscript", "reply", position, false)
    }

    override fun onAwemeClick(cid: String?) {
        if (cid == null) {
            return
        }
        // Empty ids are ignored as well as null ones.
        if (cid.length > 0) {
            val message = answerAssem.message
            val awemes = findVideoItems(cid)
            if (!awemes.isEmpty()) {
                val coverList = awemes.map(TakoVideoItem::awemeId)
                // findVideoItems can return a list that lacks cid, so the first item then stands
                // in for the clicked one.
                val clicked =
                    awemes.find { item -> item.awemeId == cid } ?: awemes.first()
                val feed = message.feed
                // Stats come from the first placeholder source of type 0 whose items include cid;
                // without one, tako_index and tako_words_pos use the defaults below.
                val cardStats: CardStats? = feed?.placeholderSources
                    ?.values
                    ?.find { source ->
                        source.sourceType == 0 &&
                            source.itemList?.any { it.awemeId == cid } == true
                    }
                    ?.cardStats
                // The click is reported as a forward click before the video card is tracked.
                this.reportClickEvent(cid, true)
                // First candidate that has a playable address
                val awem = sequenceOf(
                    clicked.aweme,
                    TakoCardTracker.getAwemeById(clicked.awemeId),
                    pluggableSpi(IAwemeService::class.java)?.getAwemeById(clicked.awemeId)
                ).filterNotNull().firstOrNull { aweme ->
                    aweme.video?.properPlayAddr != null
                }
                // Pairs each aweme id with its position, e.g. ["a", "b"] becomes [("a", 0), ("b",
                // 1)].
                val trackTakoVideoItems = coverList.asSequence()
                    .withIndex()
                    .map { v -> v.value to v.index.toLong() }
                    .toList()
                // tako_index is the stats index when present, else the clicked item's position
                // clamped to 0 (clicked third gives "2"); tako_words_pos defaults to "0".
                TakoCardTracker.trackVideoCard(
                    actionView = answerAssem.actionView,
                    currentItemId = clicked.awemeId,
                    items = trackTakoVideoItems,
                    forwardAweme = awem,
                    host = getTakoContext(),
                    takoVideoItems = awemes,
                    extraEventParams = mutableMapOf(
                        "tako_index" to cardStats?.index?.toString().let { it ?: awemes.indexOf(clicked).coerceAtLeast(0).toString() },
                        "tako_words_pos" to cardStats?.wordsPos?.toString().let { it ?: 0.toString() },
                        "tako_style" to "cover_number"
                    ),
                    isCovered = false,
                    contentType = if (awemes.size > 1) "multi_video" else "single_video",
                    coverType = null,
                    autoAddCardIndex = false
                )
            }
        }
    }

    /**
     * Looked up on every call rather than cached.
     */
    fun getTakoContext(): AbilityHost {
        return AbilityLocator.getHost(answerAssem)
    }

    fun showEmptyToast() {
        TakoToastUtils.showToast(answerAssem.contentView, 2131860677, null, null)
    }

    /**
     * Tries four sources in order and returns the first that yields items: the card's own awemes,
     * a type-0 placeholder list containing cid, the videos of type-1 sources, then a one-item
     * fallback, so the result is never empty.
     */
    fun findVideoItems(cid: String): List<TakoVideoItem> {
        // The card's own awemes are used only when one of them is the requested id
        val cardAwemes = answerAssem.cardData?.awemeList
            ?.filter { !it.aid.isNullOrEmpty() }
            ?.takeIf { filtered -> filtered.any { aweme -> aweme.aid == cid } }
            ?.map { aweme ->
                val videoItem = TakoVideoItem(
                    aweme.aid ?: "",
                    aweme.statistics?.diggCount ?: 0L,
                    BaseImage(urlList = aweme.video?.cover?.urlList ?: emptyList()),
                    TakoUserItem(
                        0L,
                        "",
                        "",
                        BaseImage(),
                        "",
                        TakoCertInfo(false, ""),
                        TakoRelationInfo(TakoBlockInfo(false, false), TakoFollowInfo(-1, -1, 0)),
                        TakoPrivateInfo(false)
                    ),
                    "",
                    0L,
                    null,
                    null,
                    LinkedHashMap<String, Boolean>(),
                    null,
                    null
                )
                // Attaching the card's Aweme lets onAwemeClick try it first when choosing the
                // forwarded aweme.
                videoItem.aweme = aweme
                videoItem
            }
        if (cardAwemes != null) {
            return cardAwemes
        }

        val feed = answerAssem.message.feed
        // Placeholder items are used only from a type-0 source whose list includes cid.
        var videoItems: List<TakoVideoItem>? = feed
            ?.placeholderSources
            ?.values
            ?.firstNotNullOfOrNull { placeholderSource ->
                placeholderSource.takeIf { it.sourceType == 0 }
                    ?.itemList
                    ?.takeIf { it.any { item -> item.awemeId == cid } }
            }

        if (videoItems == null) {
            // Otherwise the videos of all type-1 sources are collected, or an empty list when the
            // feed has none.
            videoItems = feed
                ?.sources
                ?.filter { it.type == 1 }
                ?.mapNotNull { it.video }
                ?: emptyList()
        }

        // A list containing cid and a non-empty list without it are both returned; callers then
        // fall back to the first item.
        if (videoItems.any { it.awemeId == cid }) {
            return videoItems
        }

        if (videoItems.isNotEmpty()) {
            return videoItems
        }

        // Only reached when no source gave items; the tracker's cache is checked before the aweme
        // service, and both may yield null.
        val staleAweme = TakoCardTracker.getAwemeById(cid)
            ?: pluggableSpi(IAwemeService::class.java)?.getAwemeById(cid)

        // The fallback item carries cid and the digg count, 0 when no aweme was found, with empty
        // cover and author data.
        val fallbackItem = TakoVideoItem(
            cid,
            staleAweme?.statistics?.diggCount ?: 0L,
            BaseImage(),
            TakoUserItem(
                0L,
                "",
                "",
                BaseImage(),
                "",
                TakoCertInfo(false, ""),
                TakoRelationInfo(TakoBlockInfo(false, false), TakoFollowInfo(-1, -1, 0)),
                TakoPrivateInfo(false)
            ),
            "",
            0L,
            null,
            null,
            LinkedHashMap<String, Boolean>(),
            null,
            null
        )
        fallbackItem.aweme = staleAweme
        return listOf(fallbackItem)
    }

    /**
     * Does nothing when the context ability or its current signal is missing.
     */
    fun reportClickEvent(cid: String, isForward: Boolean) {
        val signal = AbilityLocator.getAbility(getTakoContext(), ITakoContextAbility::class.java, null)
            ?.loadFlow?.value ?: return
        val message = answerAssem.message
        val found = findVideoItems(cid)
        if (found.isEmpty()) {
            return
        }
        // The clicked item is matched by id, else the first item; its position is clamped to 0 and
        // sent as the card index.
        val click = found.find { item -> item.awemeId == cid } ?: found.first()
        val cardIndex = found.indexOf(click).coerceAtLeast(0)
        // More than one item makes the component "multi_video"; a single item makes it
        // "single_video".
        val componentType = if (found.size > 1) "multi_video" else "single_video"
        val screenType = AbilityLocator.getAbility(getTakoContext(), ITakoScreenTypeAbility::class.java, null)?.screenType ?: "full_screen"
        val eventParams = mapOf(
            Pair("component_type", componentType),
            Pair("group_id", cid),
            Pair("is_cover_video", "1"),
            Pair("is_page", "0"),
            Pair("screen_type", screenType)
        )

        // Forward clicks go through reportVideoClick with button_type "click_video" added;
        // impressions go through reportVideoClickDetail with the plain params and empty-string
        // defaults for missing signal fields.
        if (isForward) {
            TakoReporter.reportVideoClick(
                signal.enterFrom,
                signal.enterMethod,
                message.uuid,
                signal.processId,
                signal.takoSessionId ?: "",
                signal.takoChatId,
                "${message.botId}",
                message.actionId,
                message.subSessionId,
                signal.searchId,
                "video",
                cid,
                AbilityLocator.getAbility(AbilityLocator.getHost(answerAssem), TakoCardAbility::class.java, null)
                    ?.cardIndex?.toString(),
                CardTypeMapper.toTypeName(message.feed?.cardType),
                click.cover.urlList.firstOrNull(),
                null,
                null,
                null,
                null,
                null,
                cardIndex,
                0,
                0,
                null,
                click.awemeType
                    ?: click.aweme?.awemeType,
                null,
                null,
                null,
                eventParams + Pair("button_type", "click_video"),
                null,
                null,
                null,
                null
            )
        } else {
            // Called for impressions, so reportImpression's ids end up here.
            TakoReporter.reportVideoClickDetail(
                signal.enterFrom ?: "",
                signal.enterMethod ?: "",
                message.uuid ?: "",
                signal.processId ?: "",
                signal.takoSessionId ?: "",
                signal.takoChatId,
                "${message.botId}",
                message.actionId,
                message.subSessionId,
                signal.searchId,
                "video",
                cid,
                AbilityLocator.getAbility(AbilityLocator.getHost(answerAssem), TakoCardAbility::class.java, null)
                    ?.cardIndex?.toString(),
                CardTypeMapper.toTypeName(message.feed?.cardType),
                click.cover.urlList.firstOrNull(),
                null,
                null,
                null,
                null,
                null,
                cardIndex,
                0,
                0,
                null,
                click.awemeType
                    ?: click.aweme?.awemeType,
                null,
                null,
                null,
                eventParams,
                false,
                null,
                null,
                null,
                null
            )
        }
    }
}
