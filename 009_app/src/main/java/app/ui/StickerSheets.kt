/*
 * Builds and shows the detail bottom sheets for GIFs, video stickers and aimoji set stickers, and
 * carries out the sheet buttons' results. Each show method finds the host activity from the view
 * and returns early when a required id or URL is missing. It then builds a StickerSheetModel with
 * up to three StickerActionItem buttons and binds it to a StickerSheetContext, and it assigns a
 * per-type listener to sheet.LLJILLL. Finally it shows the sheet under the tag
 * "StickerOnClickDetailSheet" and logs a sheet-show event. handleSheetAction logs the chosen
 * action, then routes it to saving, sharing, opening a video or profile, reporting or mix studio.
 * Saves and mix studio launches run on IO coroutine scopes created per call.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.model.IMGiphyInfo
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.common.model.VideoSticker
import com.ss.android.ugc.aweme.im.message.template.component.MixStudioElementTypeComponent
import com.ss.android.ugc.aweme.im.saas.host.api.feature.route.AwemeOpenFeature
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object StickerSheets {

    @JvmStatic
    fun canUseAiSticker(): Boolean {
        // True only for AiAvailable; AiUnavailable and AiUnknown both count as not usable. The
        // when has no else branch, so a new availability result would have to be added here.
        return when (AiMojiFeature.getChecker().checkAvailability(null, null)) {
            is AiAvailable -> true
            is AiUnavailable, AiUnknown -> false
        }
    }

    /**
     * Picks the primary button. AISELF_STICKER gets the AI self-sticker item when that feature is
     * supported. Otherwise non-SaaS callers get a share item, and SaaS callers get null, meaning
     * no button. For example, GIPHY with isSaas=false yields the style 1 share item, while the
     * same call with isSaas=true yields null.
     */
    @JvmStatic
    fun buildSheetItem(
        onClick: (() -> Unit)?,
        view: View,
        stickerType: StickerType2,
        isSaas: Boolean,
    ): StickerActionItem? = when {
        // Checked before isSaas, so a supported AI self sticker gets this item whether or not the
        // caller is SaaS.
        stickerType == StickerType2.AISELF_STICKER && AiMojiFeature.getSelfStickerConfig().isAiSelfSupported() ->
            StickerActionItem(
                style = 0,
                textId = view.context.getString(2131831490),
                iconColorAttr = 2131100616,
                backgroundColorAttr = 2131100591,
                action = AiSelfStickerAction,
            )
        !isSaas -> StickerActionItem(
            style = 1,
            textId = view.context.getString(2131849436),
            action = ShareAction,
        )
        else -> null
    }

    @JvmStatic
    fun showGiphySheet(
        view: View,
        giphyInfo: IMGiphyInfo,
        conversationId: String?,
        eventPage: String?,
        giphyOptions: GiphyOptions?,
        eventEnterMethod: Map<String, String>?,
        eventEnterFrom: String?,
        isPinned: Boolean,
        sticker: () -> Unit,
        card: (() -> Unit)?,
        pin: (() -> Unit)?
    ) {
        // An unrecognised source does not abort the sheet; it is logged with an empty name
        // instead.
        val stickerSource = GiphySourceResolver.nameOf(giphyInfo.source) ?: ""
        // The GIF id serves as the group id for both the listener and the analytics calls.
        val groupId = giphyInfo.id ?: return
        // The found activity is kept only as a Context for StickerSheetContext. It is looked up
        // again inside the builder to get its fragment manager.
        val activity = ContextUtils.findActivity(view.context) as? Context ?: return
        val stickerSheetContext = StickerSheetContext(activity)
        val url = giphyInfo.url ?: return
        // Wraps the single GIF URL in a UrlModel with a one-entry list, so the sheet loads it
        // through the same model as other stickers.
        val imageUrl = UrlModel()
        imageUrl.urlList = listOf(url)
        // Credit text shown for each GIF provider
        val brandResId = when (giphyInfo.source) {
            1 -> 2131831733
            2 -> 2131831735
            3 -> 2131820574
            else -> null
        }
        // Missing dimensions default to 0.
        imageUrl.height = giphyInfo.height ?: 0
        imageUrl.width = giphyInfo.width ?: 0
        // Pin-to-card is offered only when the caller supplied a card callback.
        val showPinToCard = card != null
        // Always the share item, because GIPHY is not AISELF_STICKER and isSaas is passed as
        // false.
        val itemSend = buildSheetItem(sticker, view, StickerType2.GIPHY, false)
        // In a SaaS conversation with the aimoji switch on, the second button depends on isPinned.
        // A pinned GIF gets a use item whose callback wraps pin; otherwise it gets a save item
        // whose callback carries the context, view, conversation, GIF and pin. Outside that case
        // it is a plain save item with no callback, which handleSheetAction's SaveAction branch
        // handles.
        val itemDefault =
            if (AimojiEnabledCheck.isEnabled() &&
                CommentSaasServiceProvider.get()?.isSaasConversation(eventEnterFrom) == true
            ) {
                if (isPinned) {
                    StickerActionItem(
                        style = 1,
                        textId = view.context.getString(2131850483),
                        action = UseStickerAction,
                        actionMode = StickerActionMode.USE,
                        callback = GiphyActionCallbackInvoker(pin),
                    )
                } else {
                    StickerActionItem(
                        style = 0,
                        textId = view.context.getString(2131832847),
                        action = SaveAction,
                        actionMode = StickerActionMode.SAVE,
                        callback = GiphySendAction(stickerSheetContext, view, conversationId, giphyInfo, eventEnterFrom, pin),
                    )
                }
            } else {
                StickerActionItem(
                    style = 0,
                    textId = view.context.getString(2131836859),
                    action = SaveAction,
                )
            }
        // Credit text exists only for the three known sources; any other source shows none.
        val creditText = if (brandResId != null) view.context.getString(brandResId) else null
        // Same condition as the itemDefault choice. It is evaluated again rather than stored, so
        // both reads are expected to agree.
        val aimojiEnabled = AimojiEnabledCheck.isEnabled() &&
            CommentSaasServiceProvider.get()?.isSaasConversation(eventEnterFrom) == true
        val model = StickerSheetModel(
            urlModel = imageUrl,
            isGif = true,
            codeText = null,
            showPinToCard = showPinToCard,
            creditText = creditText,
            itemSend = itemSend,
            itemDefault = itemDefault,
            aimojiEnabled = aimojiEnabled,
        )
        // The listener is set, then the model is bound, then the context is assigned to the sheet,
        // all before show is called.
        SheetBuilder(false).apply {
            sheet.LLJILLL = GiphySheetListener(
                conversationId, eventPage, groupId, stickerSource, eventEnterMethod,
                sticker, giphyInfo, view, card, eventEnterFrom
            )
            // giphyOptions may be null here; the generator branch below reads the same object.
            stickerSheetContext.bind(model, giphyOptions)
            sheet.LLJLIL = stickerSheetContext

            // This return leaves showGiphySheet entirely, so when no activity is found here the
            // sheet is not shown and no show event is logged.
            val actualActivity = ContextUtils.findActivity(view.context) ?: return
            // The generator case takes precedence over the SaaS case. When neither holds, no
            // height settings are applied and the sheet keeps its defaults.
            when {
                // Generator panel: sheet height follows the screen height
                giphyOptions?.generator != null -> {
                    val displayHeight = ScreenUtils.getScreenHeight(actualActivity)
                    setMaxHeightType(2)
                    // Min and max heights are fractions of the screen height. For example, a 2000
                    // px screen gives 1460 and 1900 px, since toInt truncates.
                    setHeight((0.73f * displayHeight).toInt(), (displayHeight * 0.95f).toInt())
                    sheet.LLLII = false
                    sheet.LLLIIII = true
                }
                AimojiEnabledCheck.isEnabled() &&
                    CommentSaasServiceProvider.get()?.isSaasConversation(eventEnterFrom) == true -> {
                    // Fixed height of 380dp
                    setMaxHeightType(1)
                    // 380dp is converted to pixels and rounded; it is paired with max-height type
                    // 1.
                    sheet.LLLFF = NumberUtils.roundToInt(UIUtils.dpToPx(380))
                }
            }
            sheet.show(actualActivity.supportFragmentManager, "StickerOnClickDetailSheet")
        }
        // Logged after show is requested, with the current user attached.
        IMStickerApi.getService().imStickerAnalytics
            .logSheetShow(conversationId, eventPage, groupId, stickerSource, eventEnterMethod, AccountService.getCurrentUser())
    }

    /**
     * Logs an analytics name for whichever action came back from the sheet, then performs it.
     * Logging happens for every action, including those that have no effect below.
     */
    @JvmStatic
    fun handleSheetAction(
        action: FeedbackResult,
        conversationId: String?,
        eventPage: String?,
        stickerId: String,
        stickerSource: String?,
        eventEnterMethod: Map<String, String>?,
        sticker: (() -> Unit)?,
        stickerItem: StickerSaveTarget?,
        view: View,
        reportAction: (() -> Unit)?,
        eventEnterFrom: String?,
        sessionInfo: SessionInfo?
    ) {
        // Any FeedbackResult not listed here is logged as "close".
        val str = when (action) {
            is ShareAction -> "share"
            is WatchVideoAction -> "watch_video"
            is SaveAction -> "save"
            is EnterProfileAction -> "enter_profile"
            is ReportAction -> "report"
            is SendSimilarStickerAction -> "send_similar_sticker"
            is CreateAimojiAction -> "create_aimoji"
            is ViewAimojiAction -> "view_aimoji"
            is MixStudioAction -> "mix_studio"
            is MixStudioShareAction -> "mix_studio_share"
            else -> "close"
        }
        IMStickerApi.getService().imStickerAnalytics
            .logSheetAction(conversationId, eventPage, stickerId, stickerSource, str, eventEnterMethod, AccountService.getCurrentUser())
        // CreateAimojiAction, ViewAimojiAction, SendSimilarStickerAction and any unlisted action
        // have no branch here, so they are only logged.
        when (action) {
            is ShareAction -> sticker?.invoke()
            is WatchVideoAction -> {
                // Opens the original video only for a VideoSticker with an origin video id; any
                // other item does nothing.
                if (stickerItem is VideoSticker) {
                    stickerItem.originVideoId?.let { videoId ->
                        AwemeOpenFeature.openAweme(
                            view.context, view,
                            OpenMode.NORMAL, null,
                            OpenSource.AWEME_CARD, videoId.toString(), null,
                            sessionInfo, null, true, "click"
                        )
                    }
                }
            }
            is SaveAction -> launchSaveSticker(view, conversationId, stickerItem, null, eventEnterFrom)
            is EnterProfileAction -> {
                // Opens the creator's profile only for a VideoSticker that has a creator uid.
                if (stickerItem is VideoSticker) {
                    stickerItem.creatorUid?.let {
                        ProfileNavigator.openProfile(it.toString(), "video_sticker_rank_list", "click_name", null)
                    }
                }
            }
            is ReportAction -> {
                // The caller's report callback runs before the report is logged.
                reportAction?.invoke()
                IMStickerApi.getService().imStickerAnalytics.logReport(AccountService.getCurrentUser())
            }
            is MixStudioAction -> {
                // animateUrl for VIDEO_STICKER_ANIMATED, staticUrl for VIDEO_STICKER_STATIC
                val videoUrl = if (stickerItem is VideoSticker) {
                    // Non-video items and sticker types other than the two video kinds leave
                    // videoUrl null.
                    when (stickerItem.stickerType) {
                        StickerType2.VIDEO_STICKER_ANIMATED.type ->
                            stickerItem.animateUrl?.midResolutionUrl?.uri
                        StickerType2.VIDEO_STICKER_STATIC.type ->
                            stickerItem.staticUrl?.midResolutionUrl?.uri
                        else -> null
                    }
                } else null

                // The preview is the first URL of the same mid-resolution model; an empty or
                // missing list gives null.
                val videoPreviewUrl = if (stickerItem is VideoSticker) {
                    when (stickerItem.stickerType) {
                        StickerType2.VIDEO_STICKER_ANIMATED.type ->
                            stickerItem.animateUrl?.midResolutionUrl?.urlList?.firstOrNull()
                        StickerType2.VIDEO_STICKER_STATIC.type ->
                            stickerItem.staticUrl?.midResolutionUrl?.urlList?.firstOrNull()
                        else -> null
                    }
                } else null

                // Maps the raw type to itself only for the two video kinds. Any other type yields
                // null, which blocks the launch below.
                val stickerType = if (stickerItem is VideoSticker) {
                    when (stickerItem.stickerType) {
                        StickerType2.VIDEO_STICKER_ANIMATED.type -> StickerType2.VIDEO_STICKER_ANIMATED.type
                        StickerType2.VIDEO_STICKER_STATIC.type -> StickerType2.VIDEO_STICKER_STATIC.type
                        else -> null
                    }
                } else null

                // Mix studio opens only when there is a session and a video sticker type;
                // otherwise the action is dropped without feedback.
                if (sessionInfo != null && stickerType != null) {
                    // Passes isGif false and nulls for the image, brand, element, animated,
                    // preview, conversation and GIF-info arguments, because this path supplies
                    // only video URLs, the id and the session.
                    launchMixStudio(view.context, stickerType, false, null, null, null, null, null, null, null,
                        videoUrl, videoPreviewUrl, stickerId, sessionInfo)
                }
            }
            is MixStudioShareAction -> {
                // Same type filter as the MixStudioAction branch: non-video items and other types
                // give null.
                val stickerType = if (stickerItem is VideoSticker) {
                    when (stickerItem.stickerType) {
                        StickerType2.VIDEO_STICKER_ANIMATED.type -> StickerType2.VIDEO_STICKER_ANIMATED.type
                        StickerType2.VIDEO_STICKER_STATIC.type -> StickerType2.VIDEO_STICKER_STATIC.type
                        else -> null
                    }
                } else null
                // The id is parsed with toLongOrNull, so a non-numeric id passes null. The last
                // argument is the id only when MixStudioTypes reports the resolved type as
                // supported.
                shareStickerPanel(
                    view.context,
                    stickerType,
                    stickerId.toLongOrNull(),
                    if (MixStudioTypes.isSupported(stickerType)) stickerId else null
                )
            }
            else -> {}
        }
    }

    /**
     * Shows the detail sheet for a video sticker. It returns without showing or logging when the
     * id, the activity or the image URL for its type is missing, or when that URL list is empty.
     * The mix studio migration switch chooses between two layouts.
     */
    @JvmStatic
    fun showVideoStickerSheet(
        view: View,
        sticker: VideoSticker,
        conversationId: String?,
        eventPage: String?,
        eventEnterMethod: Map<String, String>?,
        sticker2: () -> Unit,
        reportAction: (() -> Unit)?,
        eventEnterFrom: String?,
        sessionInfo: SessionInfo?
    ) {
        val groupId = sticker.videoStickerId?.toString() ?: return
        val activity = ContextUtils.findActivity(view.context) as? Context ?: return
        val stickerSheetContext = StickerSheetContext(activity)
        // Animated is decided by comparing the sticker's raw type with VIDEO_STICKER_ANIMATED, so
        // every other type, including unknown ones, uses the static URL.
        val stickerType = StickerType2.VIDEO_STICKER_ANIMATED
        val isAnimated = sticker.stickerType == stickerType.type
        // Returns when the animate or static model is missing, and also when its mid-resolution
        // model is missing.
        val imageUrl = if (isAnimated) {
            (sticker.animateUrl ?: return).midResolutionUrl
        } else {
            (sticker.staticUrl ?: return).midResolutionUrl
        } ?: return
        // With no URLs there is nothing to load, so no sheet is built.
        if (imageUrl.urlList.isNullOrEmpty()) return

        // The migrated layout uses layoutType 1 with three icon buttons: a save item with
        // CopyCodeCallback, a gradient MixStudioAction item and a share item.
        val model = if (MixStudioSwitch.isMixStudioApiMigrationEnabled()) {
            StickerSheetModel(
                urlModel = imageUrl,
                isGif = isAnimated,
                codeText = stickerSheetContext.context.getString(2131831918),
                creatorName = sticker.creatorNickName,
                showPinToCard = reportAction != null,
                isSaas = true,
                layoutType = 1,
                itemSend = StickerActionItem(
                    style = 1,
                    iconLoader = StickerPreviewPayload(sticker, groupId),
                    marginStartDp = NumberUtils.roundToInt(UIUtils.dpToPx(20)),
                    marginEndDp = NumberUtils.roundToInt(UIUtils.dpToPx(20)),
                    action = SaveAction,
                    actionMode = StickerActionMode.USE,
                    callback = CopyCodeCallback(),
                ),
                itemDefault = run {
                    // 20dp margins on both sides, matching the other two items.
                    val marginStart = NumberUtils.roundToInt(UIUtils.dpToPx(20))
                    val marginEnd = NumberUtils.roundToInt(UIUtils.dpToPx(20))
                    val text = view.resources.getString(2131836744)
                    // Both gradient colours come from theme attributes. If either one cannot be
                    // resolved, shape stays null and the item gets no gradient background.
                    val startColor = AttrResolver.resolveColor(2131099692, view.context)
                    val endColor = AttrResolver.resolveColor(2131099694, view.context)
                    val shape = if (startColor != null && endColor != null) {
                        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor)).apply {
                            // GradientDrawable takes this radius in pixels, not dp.
                            cornerRadius = 16f
                        }
                    } else {
                        null
                    }
                    StickerActionItem(
                        style = 1,
                        textId = text,
                        iconLoader = StickerPayloadHolder(),
                        marginStartDp = marginStart,
                        marginEndDp = marginEnd,
                        iconAttr = 2131099767,
                        iconColorAttr = 2131099767,
                        shape = shape,
                        action = MixStudioAction,
                    )
                },
                itemExtra = StickerActionItem(
                    style = 1,
                    iconLoader = StickerShareHolder(),
                    marginStartDp = NumberUtils.roundToInt(UIUtils.dpToPx(20)),
                    marginEndDp = NumberUtils.roundToInt(UIUtils.dpToPx(20)),
                    action = if (sticker.creatorUid == CurrentUserProvider.getCurrentUid()) {
                        // The sticker's own creator gets the mix studio share panel; everyone else
                        // gets the plain ShareAction.
                        MixStudioShareAction
                    } else {
                        ShareAction
                    },
                ),
                aimojiEnabled = false,
            )
        } else {
            // The legacy layout builds its primary button with buildSheetItem. For
            // VIDEO_STICKER_ANIMATED with isSaas false, that yields the share item.
            val codeText = stickerSheetContext.context.getString(2131831918)
            val creatorName = sticker.creatorNickName
            val showPinToCard = reportAction != null
            val itemSend = buildSheetItem(sticker2, view, stickerType, false)
            val itemDefault = if (stickerType == StickerType2.AISELF_STICKER &&
                AiMojiFeature.getSelfStickerConfig().isAiSelfSupported()
            ) {
                null
            } else {
                StickerActionItem(
                    style = 0,
                    textId = view.context.getString(2131836859),
                    action = SaveAction,
                )
            }
            StickerSheetModel(
                urlModel = imageUrl,
                isGif = isAnimated,
                codeText = codeText,
                creatorName = creatorName,
                showPinToCard = showPinToCard,
                isSaas = true,
                itemSend = itemSend,
                itemDefault = itemDefault,
            )
        }

        // The fragment manager is looked up before building. Without one, nothing is shown or
        // logged.
        val fragmentManager = ContextUtils.findActivity(view.context)?.supportFragmentManager ?: return
        SheetBuilder(false).apply {
            sheet.LLJILLL = VideoSheetListener(
                conversationId, eventPage, groupId, eventEnterMethod,
                sticker2, sticker, view, reportAction, eventEnterFrom, sessionInfo
            )
            // Video sticker sheets bind no giphy options.
            stickerSheetContext.bind(model, null)
            sheet.LLJLIL = stickerSheetContext
            sheet.show(fragmentManager, "StickerOnClickDetailSheet")
        }
        // The source is logged as the fixed label "video_sticker".
        IMStickerApi.getService().imStickerAnalytics
            .logSheetShow(conversationId, eventPage, groupId, "video_sticker", eventEnterMethod, AccountService.getCurrentUser())
    }

    /**
     * Shows the detail sheet for an aimoji SetSticker. It does nothing unless the AI checker is
     * enabled, and it returns early when the sticker id, the activity or the static mid-resolution
     * URL is missing.
     */
    @JvmStatic
    fun showAimojiSheet(
        view: View,
        sticker: SetSticker,
        conversationId: String?,
        eventPage: String?,
        eventEnterMethod: Map<String, String>?,
        eventEnterFrom: String?,
        failedReason: Int?,
        eventEnterFrom2: String?,
        isPinned: Boolean,
        sticker2: () -> Unit,
        reportAction: (() -> Unit)?,
        pin: (() -> Unit)?
    ) {
        if (!AiMojiFeature.getChecker().isEnabled()) return
        val groupId = sticker.stickerId?.toString() ?: return
        val activity = ContextUtils.findActivity(view.context) as? Context ?: return
        val stickerSheetContext = StickerSheetContext(activity)
        // Requires a non-null author uid equal to the current uid, so a sticker with no author is
        // never treated as self-created.
        val isSelfCreated = sticker.authorUid != null && sticker.authorUid == CurrentUserProvider.getCurrentUid()
        val imageUrl = sticker.staticUrl?.midResolutionUrl ?: return

        // The avatar holder receives the author uid as a string, not a display name.
        val authorName = sticker.authorUid?.toString()
        val creditText = if (isSelfCreated) AimojiTextProvider.selfCreditText else null
        val showPinToCard = reportAction != null

        // Primary button precedence: a SaaS aimoji conversation gets share. Otherwise, when AI
        // stickers are usable, own stickers get share and others' stickers get view. In every
        // remaining case the button is create.
        val itemSend = when {
            AimojiEnabledCheck.isEnabled() &&
                CommentSaasServiceProvider.get()?.isSaasConversation(eventEnterFrom2) == true -> {
                StickerActionItem(
                    style = 1,
                    textId = view.context.getString(2131826533),
                    action = ShareAction,
                )
            }
            canUseAiSticker() -> {
                if (isSelfCreated) {
                    StickerActionItem(
                        style = 1,
                        textId = view.context.getString(2131826533),
                        action = ShareAction,
                    )
                } else {
                    StickerActionItem(
                        style = 1,
                        textId = AimojiTextProvider.viewAimojiText,
                        action = ViewAimojiAction,
                    )
                }
            }
            else -> {
                StickerActionItem(
                    style = 1,
                    textId = AimojiTextProvider.createAimojiText,
                    action = CreateAimojiAction,
                )
            }
        }

        // Second button: in a SaaS aimoji conversation, pinned stickers get a use item wrapping
        // pin and unpinned ones a save item. Outside that, only usable and self-created stickers
        // get save. For example, someone else's sticker in a non-SaaS chat with AI stickers usable
        // gets the view button and no second button.
        val itemDefault: StickerActionItem? = when {
            AimojiEnabledCheck.isEnabled() &&
                CommentSaasServiceProvider.get()?.isSaasConversation(eventEnterFrom2) == true -> {
                if (isPinned) {
                    StickerActionItem(
                        style = 1,
                        textId = view.context.getString(2131850483),
                        action = UseStickerAction,
                        actionMode = StickerActionMode.USE,
                        callback = ActionCallbackInvoker(pin),
                    )
                } else {
                    StickerActionItem(
                        style = 0,
                        textId = view.context.getString(2131832847),
                        actionMode = StickerActionMode.SAVE,
                        action = SaveAction,
                        callback = StickerSendAction(stickerSheetContext, view, conversationId, sticker, eventEnterFrom2, pin),
                    )
                }
            }
            canUseAiSticker() && isSelfCreated -> {
                StickerActionItem(
                    style = 0,
                    textId = view.context.getString(2131836859),
                    action = SaveAction,
                )
            }
            else -> null
        }

        // Re-evaluates the same SaaS aimoji condition used for both buttons.
        val aimojiEnabled = AimojiEnabledCheck.isEnabled() &&
            CommentSaasServiceProvider.get()?.isSaasConversation(eventEnterFrom2) == true

        val model = StickerSheetModel(
            urlModel = imageUrl,
            isGif = false,
            codeText = null,
            showPinToCard = showPinToCard,
            creditText = creditText,
            itemSend = itemSend,
            itemDefault = itemDefault,
            avatarHolder = StickerAvatarHolderFor(authorName),
            aimojiEnabled = aimojiEnabled,
        )

        // Unlike the GIF sheet, the builder is kept in a variable and shown only after the
        // fragment manager lookup succeeds. A missing fragment manager skips both the show and the
        // log.
        val builder = SheetBuilder(false).apply {
            // The listener receives both enter-from values as well as failedReason.
            sheet.LLJILLL = AimojiSheetListener(
                conversationId, eventPage, groupId, eventEnterMethod,
                sticker2, sticker, view, reportAction, eventEnterFrom2, eventEnterFrom, failedReason
            )
            stickerSheetContext.bind(model, null)
            sheet.LLJLIL = stickerSheetContext
            // Fixed 380dp height in SaaS aimoji conversations; otherwise the default sizing
            // applies.
            if (AimojiEnabledCheck.isEnabled() &&
                CommentSaasServiceProvider.get()?.isSaasConversation(eventEnterFrom2) == true
            ) {
                setMaxHeightType(1)
                sheet.LLLFF = NumberUtils.roundToInt(UIUtils.dpToPx(380))
            }
        }
        val fragmentManager = ContextUtils.findActivity(view.context)?.supportFragmentManager ?: return
        builder.sheet.show(fragmentManager, "StickerOnClickDetailSheet")
        // The source is logged as the fixed label "aimoji".
        IMStickerApi.getService().imStickerAnalytics
            .logSheetShow(conversationId, eventPage, groupId, "aimoji", eventEnterMethod, AccountService.getCurrentUser())
    }

    /**
     * Opens the sticker set detail page through the sticker store service. Nothing happens without
     * an activity or a set id, and a null source type falls back to STICKER_STORE.
     */
    @JvmStatic
    fun showStickerSet(
        view: View,
        sticker: SetSticker,
        conversationId: String?,
        stickerSourceId: String?,
        stickerSource: String?,
        stickerSourceType: Int?,
        eventEnterMethod: Map<String, String>?,
        stickerSetSource: Int?,
        stickerReport: (() -> Unit)?
    ) {
        val activity = ContextUtils.findActivity(view.context) ?: return
        sticker.setId?.let {
            IMStickerApi.getService().imStickerStoreService.openStickerSetDetail(
                activity,
                it,
                stickerSourceType ?: StickerSource.STICKER_STORE.type,
                stickerSourceId,
                stickerSource,
                conversationId,
                null,
                false,
                null,
                eventEnterMethod,
                stickerSetSource,
                stickerReport
            )
        }
    }

    /**
     * Starts SaveStickerTask on a newly created IO scope and returns at once. Any result reaches
     * the caller only through saveStickerCallback, and the entry label is fixed as
     * "sticker_pop_up".
     */
    @JvmStatic
    fun launchSaveSticker(
        view: View,
        conversationId: String?,
        stickerItem: StickerSaveTarget?,
        saveStickerCallback: FavStickerCallback?,
        eventEnterFrom: String?
    ) {
        CoroutineScope(AppDispatchers.IO).launch(
            block = SaveStickerTask(stickerItem, eventEnterFrom, conversationId, "sticker_pop_up", view, saveStickerCallback)
        )
    }

    /**
     * Opens the MixStudioLauncher share panel. Nothing happens without an activity, its fragment
     * manager, or a launcher from pluggableSpi. The enter-from source and popup info are fixed
     * values.
     */
    @JvmStatic
    fun shareStickerPanel(
        context: Context,
        stickerId: Int?,
        setId: Long?,
        setName: String?
    ) {
        val activity = ContextUtils.findActivity(context) ?: return
        activity.supportFragmentManager?.let { fm ->
            pluggableSpi(MixStudioLauncher::class.java)?.let { launcher ->
                launcher.launchSharePanel(
                    context,
                    fm,
                    stickerId,
                    setId,
                    setName,
                    EnterFromSource.STICKER_DETAIL_PAGE,
                    PopupSharePanelInfo("chat", "sticker_popup_share_panel"),
                )
            }
        }
    }

    /**
     * Resolves the activity on the calling thread, then hands every argument to
     * MixStudioLaunchTask on a new IO coroutine. Without an activity nothing is launched. Most
     * arguments are nullable; the video path in handleSheetAction supplies only the video URLs,
     * sticker id and session.
     */
    @JvmStatic
    fun launchMixStudio(
        context: Context,
        stickerType: Int,
        isGif: Boolean,
        brandString: String?,
        imageUrl: String?,
        elementType: MixStudioElementTypeComponent?,
        animatedUrl: String?,
        previewUri: String?,
        conversationId: String?,
        stickerGifInfo: String?,
        videoUrl: String?,
        videoPreviewUrl: String?,
        stickerId: String?,
        sessionInfo: SessionInfo?
    ) {
        val activity = ContextUtils.findActivity(context) ?: return

        CoroutineScope(AppDispatchers.IO).launch(
            block = MixStudioLaunchTask(
                brandString, imageUrl, animatedUrl,
                elementType, videoPreviewUrl, previewUri,
                conversationId, stickerGifInfo, videoUrl,
                stickerId, sessionInfo, stickerType, isGif, activity
            )
        )
    }
}
