/*
 * Builds and holds the state of a sticker detail panel from the sticker info, preview and streak
 * state in featureEnabledCache and the optional pageInfo. At construction it computes an AI canvas
 * gate (diContainer), then a ChunkListener snapshot of preview, type, source state, conversation
 * key and similar-sticker data, and seeds four MutableStateFlows from it, each exposed read-only.
 * Property order matters: AvatarView and editPreviewApi call isAimojiSupported, which reads
 * diContainer, so diContainer must be initialized first. The refresh suspend functions recompute
 * the UI state and the avatar or text source state and write a flow only when the new value
 * differs. buildRemixMessageRef turns the current sticker or preview into an AiCanvasMessageRef.
 */
package com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified

import app.ui.AiCanvasServiceHolder
import app.ui.AvatarIdState
import app.ui.AvatarListState
import app.ui.CanvasGateConfig
import app.ui.CaptionMessageCoroutine
import app.ui.CaptionStickerItemCoroutine
import app.ui.ChatMessage2
import app.ui.ChunkListener
import app.ui.ClickTracker11
import app.ui.ContentState
import app.ui.ConversationKey
import app.ui.EmptyState
import app.ui.ErrorState
import app.ui.FavoriteCheckCoroutine
import app.ui.GiphyOptions
import app.ui.ImagineStudioGate
import app.ui.ImagineStudioSwitch
import app.ui.LoadingState
import app.ui.MixStudioSwitch
import app.ui.SimilarData
import app.ui.SimilarDataGridCoroutine
import app.ui.SimilarStickerFetchCoroutine
import app.ui.StickerIdUtils2
import app.ui.StickerNameResolver
import app.ui.StickerPageInfo
import app.ui.StickerPreviewInfo
import app.ui.StickerSimilarConfig
import app.ui.StickerSourceState
import app.ui.StickerTextState
import app.ui.StickerType2
import app.ui.StickerUiState
import app.ui.TemplateExtractor
import app.ui.TextState
import app.ui.ViewModelInitFirstCoroutine
import app.ui.ViewModelInitSecondCoroutine

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasMessageRef
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * featureEnabledCache supplies sticker info, preview, streak state, sticker item, conversation and
 * message ids and prefs; a null pageInfo makes every showEdit false and removes page-based
 * fallbacks.
 */
class UnifiedStickerDetailViewModel(
    application: Application,
    val featureEnabledCache: ClickTracker11,
    val pageInfo: StickerPageInfo?,
) : AndroidViewModel(application) {

    /**
     * True only when the canvas gate is on, a conversation id exists (page session first, then the
     * argument), and the canvas service reports support; a missing service or a thrown exception
     * gives false. Evaluated once, so later gate changes are not seen.
     */
    val diContainer: Boolean = run {
        val sessionInfo = pageInfo?.sessionInfo
        val convId = sessionInfo?.conversationId ?: featureEnabledCache.conversationIdArg
        CanvasGateConfig.isCanvasGateEnabled() && convId != null && runCatching {
            AiCanvasServiceHolder.getCanvasService()?.isConversationSupported(convId) == true
        }.getOrDefault(false)
    }

    val AvatarView: ChunkListener = run {
        val info = featureEnabledCache.info
        // Without a passed-in preview, a minimal preview is built from the info's preview URL
        // alone.
        val previewInfo = featureEnabledCache.previewInfo ?: StickerPreviewInfo(info.previewUrl)
        val stickerType = info.type

        // With AI canvas support the priority is a streak state with content, then resolved
        // expression text for AIMOJI static, then any streak state even without content; only if
        // none applies does the per-type choice below run.
        val sourceState: StickerSourceState? = run sourceState@{
            if (isAimojiSupported(stickerType)) {
                val streakState = featureEnabledCache.streakState
                if (streakState != null && streakState.hasContent) {
                    return@sourceState TextState(streakState)
                }
                if (stickerType == StickerType2.AIMOJI_STICKER_STATIC.type) {
                    val expression = pageInfo?.expression
                    if (expression != null && expression.isNotBlank()) {
                        val text = StickerNameResolver.resolveExpression(getApplication<Application>(), expression)
                        if (text != null && text.isNotBlank()) {
                            return@sourceState TextState(StickerTextState(text, false, emptyList(), emptyList()))
                        }
                    }
                }
                if (streakState != null) {
                    return@sourceState TextState(streakState)
                }
            }
            when (stickerType) {
                StickerType2.VIDEO_STICKER_STATIC.type,
                StickerType2.VIDEO_STICKER_ANIMATED.type,
                -> EmptyState(null, null, true)
                // Reached as null when AI canvas is supported but no text was found; otherwise
                // lists the page avatar id only if it is positive, so an id of 0 yields an empty
                // list with count 1.
                StickerType2.AIMOJI_STICKER_STATIC.type -> if (!isAimojiSupported(stickerType)) {
                    AvatarListState(listOfNotNull(pageInfo?.avatarId?.takeIf { it > 0L }), null, 1)
                } else {
                    null
                }
                // A missing page avatar id becomes 0L here; refreshAvatarState later tries to
                // replace it from the caption message.
                StickerType2.AISELF_STICKER.type -> AvatarIdState(pageInfo?.avatarId ?: 0L, null)
                else -> null
            }
        }

        // Only static and animated stickers opened from a page that carries a sticker id get a
        // key.
        val conversationKey = when (info.type) {
            StickerType2.STATIC.type,
            StickerType2.ANIMATED.type,
            -> {
                val page = pageInfo
                val pageStickerId = page?.stickerId
                if (page != null && pageStickerId != null) {
                    ConversationKey(pageStickerId.toString(), page.sessionInfo.conversationId)
                } else {
                    null
                }
            }
            else -> null
        }

        val similarStickerType = info.type
        // Similar-sticker data exists only for types listed in the lazy similar-sticker config; a
        // null type never qualifies.
        val similarData = if (similarStickerType != null &&
            StickerSimilarConfig.lazyConfig.value.stickerTypes.contains(similarStickerType)
        ) {
            val stickerIdText = featureEnabledCache.info.id
            val stickerId = stickerIdText?.toLongOrNull()
            val conversationId = pageInfo?.sessionInfo?.conversationId
                ?: featureEnabledCache.conversationIdArg
            val expression = pageInfo?.expression
            val pageStickerId = pageInfo?.stickerId
            val isStaticOrAnimated = similarStickerType == StickerType2.STATIC.type ||
                similarStickerType == StickerType2.ANIMATED.type
            // Static or animated stickers with a page sticker id use the grid coroutine keyed by
            // that id; every other qualifying case uses the fetch coroutine with the parsed
            // numeric id, which is null when the id text is not a number.
            val options = if (isStaticOrAnimated && pageStickerId != null) {
                GiphyOptions(SimilarDataGridCoroutine(pageStickerId, stickerIdText, conversationId, null))
            } else {
                GiphyOptions(
                    SimilarStickerFetchCoroutine(
                        this,
                        similarStickerType,
                        stickerId,
                        stickerIdText,
                        conversationId,
                        expression,
                        null,
                    ),
                )
            }
            SimilarData(options, stickerIdText, similarStickerType, conversationId)
        } else {
            null
        }

        ChunkListener(previewInfo, stickerType, sourceState, conversationKey, similarData)
    }

    /**
     * Same decision as refreshStickerState, except the visible flag starts false because no
     * favorite check has run yet.
     */
    val editPreviewApi: MutableStateFlow<StickerUiState?> = MutableStateFlow(
        run {
            val info = featureEnabledCache.info
            val stickerType = info.type
            val id = info.id ?: ""
            val showEdit = pageInfo != null && !pageInfo.isReadOnly
            // A streak sticker with a non-blank id counts as still loading when the streak service
            // does not have it or throws.
            val streakNeedsFetch = stickerType == StickerType2.STREAK_STICKER.type && id.isNotBlank() &&
                !runCatching {
                    IMStickerApi.getInstance().imStreakStickerService.hasStreakSticker(id)
                }.getOrDefault(false)
            val supported = isSupportedStickerType(stickerType)
            when {
                streakNeedsFetch -> LoadingState(showEdit)
                supported -> ContentState(false, true, 2131836744, isAimojiSupported(stickerType), showEdit)
                else -> ErrorState(2131849436, 2131832847, false, showEdit)
            }
        },
    )
    val editExitApi = editPreviewApi.asStateFlow()

    /**
     * The preview, sticker item and source state flows start from the snapshot and are replaced by
     * refreshAvatarState.
     */
    val aiLivePhotoApi = MutableStateFlow(AvatarView.previewInfo)
    val editStickerScene = aiLivePhotoApi.asStateFlow()

    val changeAvatarApi = MutableStateFlow(featureEnabledCache.stickerItem)
    val apiComponent = changeAvatarApi.asStateFlow()

    val buildFlag = MutableStateFlow(AvatarView.sourceState)
    val creationVmLazy = buildFlag.asStateFlow()

    /**
     * Both coroutines run in viewModelScope, so they are cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch(block = ViewModelInitFirstCoroutine(this, null))
        viewModelScope.launch(block = ViewModelInitSecondCoroutine(this, null))
    }

    /**
     * Returns false whenever diContainer is false; with the gate open, every type other than
     * AIMOJI static passes, and AIMOJI static also needs the canvas service to report ready.
     * Example: gate open, type ANIMATED gives true without asking the service.
     */
    fun isAimojiSupported(stickerType: Int?): Boolean {
        if (!diContainer) return false
        if (stickerType != StickerType2.AIMOJI_STICKER_STATIC.type) return true
        return runCatching {
            AiCanvasServiceHolder.getCanvasService()?.isAimojiReady() == true
        }.getOrDefault(false)
    }

    /**
     * Loading and a not-yet-set state carry no visible flag, so callers get null.
     */
    fun currentVisibleFlag(): Boolean? = when (val value = editPreviewApi.value) {
        is ContentState -> value.visible
        is ErrorState -> value.visibleFlag
        is LoadingState, null -> null
    }

    /**
     * Visibility comes from a favorite check run on the IO dispatcher; a null type, a non-numeric
     * id or a failing check gives false.
     */
    suspend fun refreshStickerState() {
        val id = featureEnabledCache.info.id.orEmpty()
        val type = featureEnabledCache.info.type
        val streakNeedsFetch = type == StickerType2.STREAK_STICKER.type && id.isNotBlank() &&
            !runCatching {
                IMStickerApi.getInstance().imStreakStickerService.hasStreakSticker(id)
            }.getOrDefault(false)
        val visible = if (type == null) {
            false
        } else {
            val stickerId = id.toLongOrNull()
            stickerId != null && runCatching {
                withContext(Dispatchers.IO, FavoriteCheckCoroutine(type, stickerId, null))
            }.getOrDefault(false)
        }
        val showEdit = pageInfo != null && !pageInfo.isReadOnly
        // Loading wins over content, and content over error, matching the initial state built for
        // editPreviewApi.
        val next = when {
            streakNeedsFetch -> LoadingState(showEdit)
            isSupportedStickerType(type) -> ContentState(
                visible,
                true,
                2131836744,
                isAimojiSupported(type),
                showEdit,
            )
            else -> ErrorState(
                2131849436,
                2131832847,
                visible,
                showEdit,
            )
        }
        if (editPreviewApi.value != next) {
            editPreviewApi.value = next
        }
    }

    /**
     * Recomputes the source state from the caption message or sticker item and leaves the existing
     * state alone in the early-return cases.
     */
    suspend fun refreshAvatarState() {
        val info = featureEnabledCache.info
        val stickerType = info.type ?: return
        val aimojiSupported = isAimojiSupported(stickerType)
        val streakState = featureEnabledCache.streakState
        // Keeps the streak text chosen at construction: with canvas support and a streak state,
        // the method stops unless the sticker is AIMOJI static and the streak has no content.
        if (aimojiSupported && streakState != null &&
            (streakState.hasContent || stickerType != StickerType2.AIMOJI_STICKER_STATIC.type)
        ) {
            return
        }
        val stickerId = info.id?.toLongOrNull()
        // Any type other than AIMOJI static, or a non-numeric id, ends here; only AISELF stickers
        // are refreshed, from the caption message's sticker template.
        if (stickerType != StickerType2.AIMOJI_STICKER_STATIC.type || stickerId == null) {
            if (stickerType != StickerType2.AISELF_STICKER.type) return
            val template = fetchCaptionMessage()
                ?.let { TemplateExtractor.extract(it, BaseTemplate::class.java) } as? StickerTemplate
            // Avatar id falls back from the template's parsed sticker id to the page avatar id to
            // 0L; a blank nickname becomes null.
            val avatarId = template?.let(StickerIdUtils2::getStickerId)?.toLongOrNull()
                ?: pageInfo?.avatarId
                ?: 0L
            val nickName = template?.userInfo?.nickName?.takeIf { it.isNotBlank() }
            val next = AvatarIdState(avatarId, nickName)
            if (buildFlag.value != next) {
                buildFlag.value = next
            }
            return
        }

        // Reuses the item already held, otherwise loads it on the IO dispatcher; a loaded item is
        // stored back into changeAvatarApi below.
        val stickerItem = changeAvatarApi.value
            ?: withContext(Dispatchers.IO, CaptionStickerItemCoroutine(stickerType, stickerId, null))
        val avatarListState: AvatarListState? = if (stickerItem == null) null else run avatarList@{
            // Only refresh the preview when the loaded variant matches the preview passed in
            val isVariant = stickerItem.stickerVariant == 2
            val initialPreview = featureEnabledCache.previewInfo
            if (initialPreview != null && isVariant == initialPreview.isVariant) {
                val image = stickerItem.currentImage()
                val urls = image?.urlList?.filter { it.isNotEmpty() }
                if (image != null && urls != null && urls.isNotEmpty()) {
                    val current = aiLivePhotoApi.value
                    val currentUrls = current.urls?.filter { it.isNotEmpty() }
                    // Compared as sets, so order and duplicates are ignored: current [a, b] and
                    // loaded [b, a, a] count as the same and no update is made.
                    val sameUrls = currentUrls != null && currentUrls.isNotEmpty() &&
                        currentUrls.toSet() == urls.toSet()
                    if (!sameUrls) {
                        // The first loaded URL becomes the preview id, while isVariant and version
                        // are carried over from the current preview.
                        val next = StickerPreviewInfo(
                            urls.firstOrNull() ?: current.id,
                            urls,
                            image.uri?.takeIf { it.isNotEmpty() } ?: current.uri,
                            image.width ?: current.width,
                            image.height ?: current.height,
                            current.isVariant,
                            current.version,
                        )
                        if (next != current) {
                            aiLivePhotoApi.value = next
                        }
                    }
                }
            }
            changeAvatarApi.value = stickerItem

            val application = getApplication<Application>()
            val imagineStudioInfo = stickerItem.imagineStudioInfo
            if (imagineStudioInfo != null) {
                // Positive, distinct user ids; if none remain, the creator uid is used when
                // positive. Example: [5, 5, 0] becomes [5] with count 1.
                var userIds = (imagineStudioInfo.userIds ?: emptyList()).filter { it > 0L }.distinct()
                if (userIds.isEmpty()) {
                    userIds = listOfNotNull(stickerItem.userInfo?.creatorUid?.takeIf { it > 0L })
                }
                // Text prefers the resolved social-avatar expression, then the text element, then
                // the emoji element, skipping blank values at each step.
                val text = stickerItem.socialAvatarInfo?.expression
                    ?.takeIf { it.isNotBlank() }
                    ?.let { StickerNameResolver.resolveExpression(application, it) }
                    ?.takeIf { it.isNotBlank() }
                    ?: imagineStudioInfo.textElement?.takeIf { it.isNotBlank() }
                    ?: imagineStudioInfo.emojiElement?.takeIf { it.isNotBlank() }
                if (userIds.isNotEmpty() || text != null) {
                    return@avatarList AvatarListState(userIds, text, userIds.size.coerceAtLeast(1))
                }
            }

            val duoAvatarStickerInfo = stickerItem.duoAvatarStickerInfo
            if (duoAvatarStickerInfo != null) {
                // Duo stickers report a count of at least 2, so a single listed user id still
                // yields count 2.
                val userIds = (duoAvatarStickerInfo.userIdList ?: emptyList()).filter { it > 0L }.distinct()
                if (userIds.isNotEmpty()) {
                    val text = duoAvatarStickerInfo.expression
                        ?.takeIf { it.isNotBlank() }
                        ?.let { StickerNameResolver.resolveExpression(application, it) }
                    return@avatarList AvatarListState(userIds, text, userIds.size.coerceAtLeast(2))
                }
            }

            // Last resort is a single avatar: the creator uid, else the social avatar's user id,
            // each only if positive; with neither, no avatar list is built.
            val socialAvatarInfo = stickerItem.socialAvatarInfo ?: return@avatarList null
            val creatorUid = stickerItem.userInfo?.creatorUid?.takeIf { it > 0L }
                ?: socialAvatarInfo.userId?.takeIf { it > 0L }
                ?: return@avatarList null
            val text = socialAvatarInfo.expression
                ?.takeIf { it.isNotBlank() }
                ?.let { StickerNameResolver.resolveExpression(application, it) }
            AvatarListState(listOf(creatorUid), text, 1)
        }

        // Without canvas support a null result never clears the flow, because of the guard below;
        // with canvas support null may be written.
        var next: StickerSourceState? = avatarListState
        if (aimojiSupported) {
            // AI canvas shows the expression text instead of avatars, keeping any earlier text state
            val text = avatarListState?.previewFilePath
            next = if (text != null && text.isNotBlank()) {
                TextState(StickerTextState(text, false, emptyList(), emptyList()))
            } else {
                buildFlag.value as? TextState
            }
        }
        if ((next != null || aimojiSupported) && buildFlag.value != next) {
            buildFlag.value = next
        }
    }

    /**
     * Null types are rejected. Without canvas support both imagine-studio checks must pass, and if
     * the mix-studio switch is also off only AIMOJI static remains supported. Example: canvas off,
     * both imagine checks on, mix off, type STATIC gives false.
     */
    fun isSupportedStickerType(stickerType: Int?): Boolean {
        if (stickerType == null) return false
        val aimojiSupported = isAimojiSupported(stickerType)
        if (!aimojiSupported) {
            if (!ImagineStudioSwitch.isEnabled()) return false
            if (!ImagineStudioGate.isOpen()) return false
        }
        if (!aimojiSupported && !MixStudioSwitch.isEnabled()) {
            return stickerType == StickerType2.AIMOJI_STICKER_STATIC.type
        }
        return true
    }

    /**
     * The page message id is tried first, then the one from featureEnabledCache; blank ids count
     * as absent, and with neither no load is attempted.
     */
    suspend fun fetchCaptionMessage(): ChatMessage2? {
        val messageId = pageInfo?.messageId?.takeIf { it.isNotBlank() }
            ?: featureEnabledCache.messageId?.takeIf { it.isNotBlank() }
            ?: return null
        return withContext(Dispatchers.IO, CaptionMessageCoroutine(messageId, null))
    }

    /**
     * Null when there is no caption message or no canvas service; otherwise the service derives
     * the text from the message.
     */
    suspend fun fetchCanvasText(): String? {
        val message = fetchCaptionMessage()
            ?: return null
        val canvasService = AiCanvasServiceHolder.getCanvasService()
            ?: return null
        return canvasService.getCanvasText(message)
    }

    /**
     * Needs a numeric sticker id; a null type defaults to AIMOJI static.
     */
    fun buildRemixMessageRef(): AiCanvasMessageRef? {
        val stickerId = featureEnabledCache.info.id?.toLongOrNull()
            ?: return null
        val stickerType = featureEnabledCache.info.type
            ?: StickerType2.AIMOJI_STICKER_STATIC.type
        val sourceImage = buildSourceImage(stickerType, stickerId) ?: return null

        // A positive stored host message id yields an id of the form
        // sticker-reaction:<host>:<sticker>, otherwise sticker:<sticker>.
        val reactionMessageId = featureEnabledCache.prefs.getLong("unified_sticker_remix_host_message_id", 0L)
        val messageId = if (reactionMessageId > 0L) {
            "sticker-reaction:$reactionMessageId:$stickerId"
        } else {
            "sticker:$stickerId"
        }

        return AiCanvasMessageRef(0L, messageId, 0L, null, sourceImage)
    }

    /**
     * Prefers the held sticker item's first non-blank URL, with its width and height defaulting to
     * 0; otherwise falls back to a preview.
     */
    fun buildSourceImage(stickerType: Int, stickerId: Long): AiCanvasMessageRef.SourceImage? {
        val currentStickerItem = changeAvatarApi.value
        val stickerImage = currentStickerItem?.currentImage()
        val resolvedUri = stickerImage?.urlList
            ?.firstOrNull { it.isNotBlank() }
        if (stickerImage != null && resolvedUri != null) {
            return AiCanvasMessageRef.SourceImage(
                resolvedUri,
                stickerImage.width ?: 0,
                stickerImage.height ?: 0,
                0L,
                stickerImage.uri?.takeIf { it.isNotBlank() },
                null,
                true,
                stickerId,
                stickerType,
            )
        }

        // Fall back to the loaded preview, then to the preview passed in
        val previewInfo = editStickerScene.value.takeIf { preview ->
            preview.id?.isNotBlank() == true || preview.urls?.isNotEmpty() == true
        } ?: featureEnabledCache.previewInfo
            ?: return null

        val previewUri = previewInfo.id?.takeIf { it.isNotBlank() }
            ?: previewInfo.urls?.firstOrNull { it.isNotBlank() }
            ?: return null

        return AiCanvasMessageRef.SourceImage(
            previewUri,
            previewInfo.width ?: 0,
            previewInfo.height ?: 0,
            0L,
            previewInfo.uri?.takeIf { it.isNotBlank() },
            null,
            true,
            stickerId,
            stickerType,
        )
    }
}
