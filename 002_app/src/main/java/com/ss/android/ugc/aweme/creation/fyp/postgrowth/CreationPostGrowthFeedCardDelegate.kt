/*
 * Turns a feed item's card JSON into a display model for a post-growth creation card, and handles
 * the card's show, tap, enter and not-interested events. toCardModel parses the card data and
 * caches it along with the bound item and a video URL model. bindCard then wires a click listener,
 * a publish-state callback and an optional preload, all of which rely on that cached state. Taps
 * and not-interested share one debounce timestamp, and resumeFlag further gates navigation so only
 * one schema opens at a time. onUnbind, also reached from onDetach, resets every cached field and
 * unregisters the callback, so a reused instance starts empty.
 */
package com.ss.android.ugc.aweme.creation.fyp.postgrowth

import android.content.Context
import android.os.SystemClock
import app.ui.Ability
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AdDislikeEvent
import app.ui.AppLogger
import app.ui.BackgroundColor
import app.ui.BackgroundCover
import app.ui.BackgroundUrl
import app.ui.BridgeCallback
import app.ui.CardDisplayModel
import app.ui.CardHolder
import app.ui.CardTypeReporter
import app.ui.CodecTypeHolder
import app.ui.ColorParser
import app.ui.CreationPostGrowthReporter
import app.ui.EventBus4
import app.ui.EventParams
import app.ui.EventTracker2
import app.ui.JsonParser2
import app.ui.PlayerFlagHolder
import app.ui.SchemaCallback
import app.ui.TrackingHelper
import app.ui.UrlHasher
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedAssem
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.creation.fyp.common.protocol.CreationFeedCardDelegate
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.player.IPlayerUtilsService
import com.ss.android.ugc.aweme.story.publish.ISocialPublishBridgeService
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel

public class CreationPostGrowthFeedCardDelegate : ReusedAssem<CreationPostGrowthFeedCardDelegate>(), CreationFeedCardDelegate, AbilityProvider {
    /**
     * Empty placeholder until toCardModel parses real data; onUnbind puts it back.
     */
    public var cardData: CreationPostGrowthFeedCardData = CreationPostGrowthFeedCardData(null, null, 0L, 0L, null)

    public var boundParams: VideoItemParams? = null

    public var videoUrlModel: SimVideoUrlModel? = null

    /**
     * Elapsed-realtime millis of the last accepted tap or not-interested action, read by both
     * debounce checks.
     */
    public var lastClickTime = 0L

    // Set while a navigation from this card is under way.
    @Volatile
    public var resumeFlag = false

    /**
     * The same instance is registered in bindCard and unregistered in onUnbind, so it must stay
     * one object.
     */
    public val bridgeCallback = BridgeCallback(this)

    // Abilities are matched by the hash code of the requested key only.
    public override fun provideAbility(ability: String): Ability? =
        if (ability.hashCode() != 185479329) null else this

    public override fun onParentSet() {
        super.onParentSet()
        // Registration happens after the parent is set, on every call.
        AbilityLocator.register(this)
    }

    /**
     * Stores the item and its parsed data first, because later taps, shows and reports read
     * cardData rather than re-parsing. The URL model is built even without display data; its key
     * is then hashed from a null first URL and its list is null.
     */
    public override fun toCardModel(mediaData: VideoItemParams): CardDisplayModel {
        boundParams = mediaData
        cardData = parseCardData(mediaData)
        val videoModel = SimVideoUrlModel().apply {
            urlKey = UrlHasher.hash(
                cardData.display?.video
                    ?.urlList
                    ?.firstOrNull()
            )
            urlList = cardData.display?.video
                ?.urlList
        }
        videoUrlModel = videoModel
        // Without display data an empty default model is returned, but boundParams, cardData and
        // videoUrlModel have already been replaced.
        val creationDisplay = cardData.display ?: return CardDisplayModel()
        val video = creationDisplay.video
        val cover = creationDisplay.cover
        // Width and height prefer a positive video size, then the cover size, then 0. For example,
        // a video width of 0 with a 720-wide cover gives 720. The codec falls back to the shared
        // default when the video has none.
        return CardDisplayModel(
            title = creationDisplay.title?.text,
            titleColor = ColorParser.parse(creationDisplay.title?.textColor),
            privacyHint = creationDisplay.privacyHint?.text,
            privacyHintColor = ColorParser.parse(creationDisplay.privacyHint?.textColor),
            authorName = creationDisplay.author?.nickname,
            authorAvatarUrl = creationDisplay.author?.avatarThumb,
            notInterestedText = creationDisplay.notInterestedButton?.text,
            notInterestedColor = ColorParser.parse(creationDisplay.notInterestedButton?.textColor),
            notInterestedBgColor = ColorParser.parse(creationDisplay.notInterestedButton?.bgColor),
            actionButtonText = creationDisplay.actionButton?.text,
            actionButtonColor = ColorParser.parse(creationDisplay.actionButton?.textColor),
            actionButtonBgColor = ColorParser.parse(creationDisplay.actionButton?.bgColor),
            cover = cover,
            urlList = video?.urlList.orEmpty(),
            codecType = video?.videoCodecType ?: CodecTypeHolder.defaultCodec.value,
            elementId = mediaData.aweme.aid,
            videoWidth = video?.let { it.width!! }?.takeIf { it > 0 } ?: cover?.width ?: 0,
            videoHeight = video?.let { it.height!! }?.takeIf { it > 0 } ?: cover?.height ?: 0,
            background = when (creationDisplay.background?.type) {
                // Type 11, a null type and any unlisted type all use the cover.
                11 -> BackgroundCover(
                    cover = cover
                )

                // Type 1 uses the URL background only if it has at least one URL, otherwise the
                // cover.
                1 -> {
                    val backgroundUrl = creationDisplay.background?.url
                    if (backgroundUrl != null && !backgroundUrl.urlList.isNullOrEmpty()) {
                        BackgroundUrl(backgroundUrl)
                    } else {
                        BackgroundCover(cover)
                    }
                }

                // Type 2 uses the parsed colour, falling back to the cover when the colour is
                // absent or ColorParser yields null.
                2 -> {
                    val color = ColorParser.parse(creationDisplay.background?.color)
                    if (color != null) {
                        BackgroundColor(color)
                    } else {
                        BackgroundCover(cover)
                    }
                }

                else -> BackgroundCover(cover)
            },
            schema = creationDisplay.schema,
        )
    }

    /**
     * Taps go through openCardSchema with the "card_click" action, so they are debounced and gated
     * by resumeFlag.
     */
    public override fun bindCard(holder: CardHolder, mediaData: VideoItemParams) {
        ViewUtils.setOnClickListener(holder.itemView) {
            openCardSchema(holder.itemView.context, mediaData, "card_click")
        }
        // An update that marks the task uninterested and carries the current card's taskId
        // dismisses the card via onNotInterested. boundParams is read when the update arrives, so
        // the update is ignored once it is null.
        pluggableSpi(ISocialPublishBridgeService::class.java)?.registerPublishCallback(bridgeCallback) { socialPublishState ->
            val params = boundParams
            if (params != null && socialPublishState.isShowTaskUninterested && socialPublishState.taskId == cardData.taskId) {
                onNotInterested(params)
            }
        }
        // Preloads only when the player flag is on; the same flag gates the release in
        // playCardVideo.
        if (PlayerFlagHolder.enabled.value) {
            videoUrlModel?.let { videoModel -> pluggableSpi(IPlayerUtilsService::class.java)?.preloadVideo(videoModel) }
        }
    }

    public override fun bindContent() {
    }

    public override fun onCardResume() {
    }

    public override fun onCardPause() {
    }

    public override fun onCardSelected() {
    }

    public override fun onCardUnselected() {
    }

    /**
     * Uses the same timestamp as openCardSchema, so a not-interested within 500 ms of a tap is
     * ignored. It then tracks a "not_interested" click, reports action 2 and posts a dislike event
     * for the item.
     */
    public override fun onNotInterested(mediaData: VideoItemParams) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < CLICK_DEBOUNCE_MILLIS) {
            AppLogger.info("Skip Creation PostGrowth card click due to debounce")
            return
        }
        lastClickTime = now
        val cardType = mediaData.aweme.cardInsertInfo?.cardType
        AppLogger.info("Creation PostGrowth card not interested cardType=$cardType")
        trackClickEvent(mediaData, "not_interested")
        CreationPostGrowthReporter.report(
            action = 2,
            uniqKey = cardData.uniqKey,
        )
        EventBus4.postDislikeEvent(
            AdDislikeEvent(
                "homepage_hot",
                "FUNCTION_FROM_NOT_INTERESTED",
                "creation_post_growth_card_delete",
                mediaData.aweme,
            ),
        )
        // A null, zero or negative card type is not reported.
        cardType?.takeIf { it > 0 }?.let { positiveCardType ->
            CardTypeReporter.report(positiveCardType)
        }
    }

    /**
     * Entering takes the same debounced, gated path as a tap, tracked as "enter".
     */
    public override fun onEnter(context: Context, mediaData: VideoItemParams) {
        openCardSchema(context, mediaData, "enter")
    }

    /**
     * Shows are not debounced: each call tracks with an empty action and reports action 1.
     */
    public override fun onShow(mediaData: VideoItemParams) {
        AppLogger.info("Creation PostGrowth card show cardType=${mediaData.aweme.cardInsertInfo?.cardType}")
        val eventParams = EventParams()
        TrackingHelper.fillParams(eventParams, mediaData, "", cardData.trackingData, cardData.packTime, cardData.expireTime)
        EventTracker2.onEvent("ttcrt_special_shaped_card_element_show", eventParams.params)
        CreationPostGrowthReporter.report(
            action = 1,
            uniqKey = cardData.uniqKey,
        )
    }

    /**
     * The callback is unregistered and the video released before videoUrlModel is cleared, because
     * playCardVideo needs the model to release it.
     */
    public override fun onUnbind() {
        boundParams = null
        cardData = CreationPostGrowthFeedCardData(null, null, 0L, 0L, null)
        lastClickTime = 0L
        resumeFlag = false
        pluggableSpi(ISocialPublishBridgeService::class.java)?.unregisterPublishCallback(bridgeCallback)
        playCardVideo()
        videoUrlModel = null
    }

    public override fun onDetach() {
        onUnbind()
    }

    /**
     * Releases the cached video model through the player service. It does nothing when the player
     * flag is off or no model is cached.
     */
    public fun playCardVideo(): Unit {
        if (!PlayerFlagHolder.enabled.value) {
            return
        }
        videoUrlModel?.let { videoModel -> pluggableSpi(IPlayerUtilsService::class.java)?.releaseVideo(videoModel) }
    }

    /**
     * The timestamp updates as soon as the debounce passes, even if resumeFlag then blocks the
     * call. For example, taps at 1000 and 1300 ms: the second is skipped. A tap at 1600 ms passes
     * the debounce but still returns while resumeFlag is true.
     */
    public fun openCardSchema(
        context: Context,
        mediaData: VideoItemParams,
        trackAction: String,
    ) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < CLICK_DEBOUNCE_MILLIS) {
            AppLogger.info("Skip Creation PostGrowth card click due to debounce")
            return
        }
        lastClickTime = now
        if (resumeFlag) {
            return
        }
        // In this code the flag is cleared again only for an empty schema or in onUnbind.
        resumeFlag = true
        playCardVideo()
        trackClickEvent(mediaData, trackAction)
        CreationPostGrowthReporter.report(
            action = 3,
            uniqKey = cardData.uniqKey,
        )
        // Re-parses the item when the cached card has no schema, such as after onUnbind reset
        // cardData.
        val schema = cardData.display?.schema
            ?: parseCardData(mediaData).display?.schema

        if (!schema.isNullOrBlank()) {
            AppLogger.info("Open Creation PostGrowth card schema")
            val route = SmartRouter.buildRoute(context, schema)
            route.withCallback(SchemaCallback(this, context))
            route.open()
        } else {
            AppLogger.warn("Creation PostGrowth card schema is empty, skip navigation", null)
            // Cleared so a later tap can try navigating again.
            resumeFlag = false
        }
    }

    /**
     * Shared by the tap, enter and not-interested paths; it fills parameters from the item plus
     * the cached tracking data, pack time and expire time.
     */
    public fun trackClickEvent(mediaData: VideoItemParams, trackAction: String) {
        val eventParams = EventParams()
        TrackingHelper.fillParams(eventParams, mediaData, trackAction, cardData.trackingData, cardData.packTime, cardData.expireTime)
        EventTracker2.onEvent("ttcrt_special_shaped_card_element_click", eventParams.params)
    }

    public companion object {
        /**
         * One window shared by openCardSchema and onNotInterested.
         */
        private const val CLICK_DEBOUNCE_MILLIS = 500L

        @JvmStatic
        public fun parseCardData(mediaData: VideoItemParams): CreationPostGrowthFeedCardData {
            return runCatching {
                val cardStatus = mediaData.aweme.cardInsertInfo?.cardInsertStatus
                if (cardStatus.isNullOrBlank()) {
                    CreationPostGrowthFeedCardData(null, null, 0L, 0L, null)
                } else {
                    JsonParser2.fromJson(cardStatus, CreationPostGrowthFeedCardData::class.java)
                }
            }.getOrElse { throwable ->
                AppLogger.error("Failed to parse Creation PostGrowth card data: ${throwable.message}")
                CreationPostGrowthFeedCardData(null, null, 0L, 0L, null)
            }
        }
    }
}
