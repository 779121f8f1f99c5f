/*
 * Builds the message templates, analytics maps and share packages used to send or share stickers
 * in chats, and adds or removes favourite stickers through the sticker API. Three template
 * builders (item, set and video stickers) each combine an image component, a preview hint and an
 * analytics map that ends up as the query extra of the template's request. The send methods hand
 * that template to the message service when ConversationGateway is enabled, and to the
 * send-message builder otherwise; the share methods wrap it in a SharePackage instead. A
 * favourites repository is created lazily under a lock and backs the favourite lookups, the update
 * flow and the variant updates. The nested Service class forwards its calls to the singleton, so
 * every path shares that one repository.
 */
package com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content

import android.content.Context
import android.view.View
import X.AiMojiSyncFactory
import X.AiStickerTracker
import X.AnalyticsParams
import X.ApiError
import X.BundleUtils
import X.ByteBody
import X.ClientRequest
import X.ConversationGateway
import X.ConversationRef
import X.ConversationUtils
import X.DefaultRequestOptions
import X.EmptyShareContent
import X.EnterMethod
import X.ExtensionMapper
import X.FavStickerCallback
import X.FavouriteAction
import X.FavouriteStickerUpdate
import X.FavouriteTabType
import X.FlagProvider
import X.IMContactProvider
import X.IMServiceProvider
import X.ImBusinessType
import X.ImComponent
import X.ImStickerRepository
import X.ImageComponentFactory
import X.LegacyToastBuilder
import X.LightInteractionService
import X.ListUtils
import X.MessageSendCallback
import X.NudgeChecker
import X.RepositoryFactory
import X.Resource
import X.SendCallbacks
import X.SendMessageBuilders
import X.SharePackageBuilder
import X.SocialElementType
import X.StickerCreateScene
import X.StickerEventParams
import X.StickerItemUtils
import X.StickerNetworkApi
import X.StickerPanelParams
import X.StickerPreviewHelper
import X.StickerServiceProvider
import X.StickerSource
import X.StickerSourceConfig
import X.StickerSourceType
import X.StickerTemplateExtras
import X.StickerVariantType
import X.StringResources
import X.ToastBuilder
import X.UrlListChecker
import com.bytedance.im.core.proto.ReferenceInfo
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.common.model.StickerVariant
import com.ss.android.ugc.aweme.im.common.model.VideoSticker
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent
import com.ss.android.ugc.aweme.im.message.template.component.AvatarDuoInfoComponent
import com.ss.android.ugc.aweme.im.message.template.component.BaseHeaderComponent
import com.ss.android.ugc.aweme.im.message.template.component.BaseRequestComponent
import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent
import com.ss.android.ugc.aweme.im.message.template.component.MixStudioComponent
import com.ss.android.ugc.aweme.im.message.template.component.MixStudioElementTypeComponent
import com.ss.android.ugc.aweme.im.message.template.component.PreviewHintComponent
import com.ss.android.ugc.aweme.im.message.template.component.QueryDataComponent
import com.ss.android.ugc.aweme.im.message.template.component.ResolutionComponent
import com.ss.android.ugc.aweme.im.message.template.component.TextComponent
import com.ss.android.ugc.aweme.im.message.template.component.UserInfoComponent
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageEventParcel
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageTemplateTask
import com.ss.android.ugc.aweme.im.sdk.chat.feature.input.emoji.analytics.IMEmojiAnalytics
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.api.model.GetStickerParam
import com.ss.android.ugc.aweme.im.sticker.api.model.GetStickerRequest
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.aweme.util.IStickerStoreHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext
import okio.ByteString
import java.util.Collections

/**
 * Singleton that implements IStickerStoreHelper itself and also through the nested Service
 * wrapper, so both entry points reach the same lazily created repository.
 */
object StickerStoreHelper : IStickerStoreHelper {
    /**
     * Sticker id checked in the reply-repost branches; a match switches both the preview cohort
     * strings and the preview hint title and content to their "replied" variants.
     */
    private const val REPLY_REPOST_STICKER_ID = 44538807299L
    /**
     * Android string resource ids, read through StringResources.getString or Context.getString;
     * these three form the default hint (title, content, dismiss) used whenever no more specific
     * hint applies.
     */
    private const val PREVIEW_TITLE_RES = 2131827479
    private const val PREVIEW_CONTENT_RES = 2131827478
    private const val PREVIEW_DISMISS_RES = 2131836566
    /**
     * Story title and content, chosen only by buildStoryPreviewHint when the attachment is of the
     * story type.
     */
    private const val STORY_PREVIEW_TITLE_RES = 2131850794
    private const val STORY_PREVIEW_CONTENT_RES = 2131850793
    /**
     * Replied title and content, used only by buildPreviewHintComponent for reply-repost
     * attachments whose sticker id equals REPLY_REPOST_STICKER_ID.
     */
    private const val REPLIED_PREVIEW_TITLE_RES = 2131847871
    private const val REPLIED_PREVIEW_CONTENT_RES = 2131847870

    /**
     * Builds the local extension map that sendSetSticker attaches to a message. Nudge stickers get
     * an "a:src" entry, static AI-moji stickers record their id, and a known light-interaction
     * name adds its own entry and overwrites "a:src" with the action-bar value. Example: a static
     * AI-moji sticker with a null id yields only "a:int_sticker_id" = "0", plus light-interaction
     * keys if the service knows the sticker.
     */
    @JvmStatic
    fun buildStickerAnalyticsParams(stickerType: Int?, stickerId: Long?, setId: Long?): Map<String, String> {
        val map = mutableMapOf<String, String>()
        // Inside this block the repeated nudge check always holds, so the map gains "a:src" with
        // an empty value.
        if (NudgeChecker.isNudge(stickerId, setId)) {
            map.putAll(if (!NudgeChecker.isNudge(stickerId, setId)) emptyMap() else mapOf("a:src" to ""))
        }
        if (stickerType == StickerSource.AIMOJI_STICKER_STATIC.type) {
            // A null id is written as "0" instead of being left out, so the key is present for
            // every static AI-moji sticker.
            val stickerStr = stickerId?.toString() ?: "0"
            map["a:int_sticker_id"] = stickerStr
        }

        // light interaction
        LightInteractionService.get()?.getLightInteractionName(stickerId, setId)?.let { interactionName ->
            map["a:light_interaction_name"] = interactionName
            map["a:src"] = "action_bar:spark"
        }
        return map
    }

    /**
     * Returns an empty map when the sticker has no id. Otherwise it writes sticker_id, merges
     * lightInteractionParams (which may replace sticker_id or add enter_from), sets enter_method
     * when the panel params have one, and fills enter_from only if it is still missing or blank.
     * Example: lightInteractionParams holding enter_from = "" lets the enterFrom argument replace
     * it, while a non-blank value keeps it.
     */
    @JvmStatic
    fun buildStickerEventParams(from: StickerEventParams, lightInteractionParams: Map<String, String>, enterParams: StickerPanelParams, enterFrom: String?): Map<String, String> {
        val extras = mutableMapOf<String, String>()
        val stickerId = from.sticker.getStickerId()
        if (stickerId != null) {
            extras["sticker_id"] = stickerId
            extras.putAll(lightInteractionParams)
            enterParams.enterMethod?.let {
                extras["enter_method"] = it
            }
            if (enterFrom != null && extras["enter_from"].isNullOrBlank()) {
                extras["enter_from"] = enterFrom
            }
        }
        return extras
    }

    /**
     * When canRecordEnterMethod and isSendScene are both true, the caller's params and enter
     * method are dropped and the map starts empty. Otherwise params are copied, enter_method is
     * added and static AI-moji stickers get their joined expressions. In both cases nudge entries
     * are then added, or say-hi entries when it is not a nudge, so a sticker never gets both sets.
     */
    @JvmStatic
    fun buildSetStickerParams(params: Map<String, String>, enterMethod: EnterMethod?, from: SetSticker, canRecordEnterMethod: Boolean, isSendScene: Boolean): Map<String, String> {
        val analytics = when (canRecordEnterMethod && isSendScene) {
            true -> mutableMapOf<String, String>()
            false -> {
                // The LinkedHashMap copy leaves the caller's map unchanged and keeps the insertion
                // order for the puts below.
                val analytics = LinkedHashMap(params)
                if (enterMethod != null) {
                    // Only a non-null value is written, so an EnterMethod without a value leaves
                    // any enter_method already in params in place.
                    enterMethod.value?.let {
                        analytics["enter_method"] = it
                    }
                }
                val sType = from.getStickerType()
                if (sType == StickerSource.AIMOJI_STICKER_STATIC.type) {
                    // joinToString uses its default ", " separator, so expressions [a, b] become
                    // "a, b"; a null list becomes an empty string.
                    val expressions = from.getExpressions()?.joinToString() ?: ""
                    analytics["aimoji_expression"] = expressions
                }
                analytics
            }
        }

        // The nudge check takes the whole SetSticker, while the say-hi check below needs the
        // separate set and sticker ids.
        if (NudgeChecker.isNudgeSticker(from)) {
            analytics.putAll(ImComponent.get().getImNudgeAnalytics().getNudgeParams())
        } else {
            val setId = from.getSetId()
            val stickerId = from.getStickerId()
            if (ImComponent.get().getImSayHiService().isSayHiSticker(stickerId, setId)) {
                analytics.putAll(ImComponent.get().getImSayhiAnalytics().getSayHiParams())
            }
        }
        return analytics
    }

    /**
     * StickerItem counterpart of buildSetStickerParams, with the same empty-map rule when both
     * flags are true. It reads the type from stickerBase and also records "ai_self_sticker_meme"
     * for self stickers. A missing stickerBase gives a null sticker id, which is passed as is to
     * both the nudge and say-hi checks.
     */
    @JvmStatic
    fun buildStickerItemParams(params: Map<String, String>, enterMethod: EnterMethod?, from: StickerItem, canRecordEnterMethod: Boolean, isSendScene: Boolean): Map<String, String> {
        val analytics = when (canRecordEnterMethod && isSendScene) {
            true -> mutableMapOf<String, String>()
            false -> {
                val analytics = LinkedHashMap(params)
                if (enterMethod != null) {
                    enterMethod.value?.let {
                        analytics.put("enter_method", it)
                    }
                }
                val sType = from.stickerBase?.let {
                    it.stickerType
                }
                if (sType == StickerSource.AIMOJI_STICKER_STATIC.type) {
                    // A missing expression is stored as an empty string here, whereas the
                    // self-sticker meme below is simply left out when there is none.
                    analytics["aimoji_expression"] = StickerItemUtils.getExpression(from) ?: ""
                }
                from.stickerBase?.let {
                    if (it.stickerType == StickerSource.AISELF_STICKER.type) {
                        StickerItemUtils.getExpression(from)?.let {
                            analytics["ai_self_sticker_meme"] = it
                        }
                    }
                }
                analytics
            }
        }

        // Nudge entries take priority; say-hi entries are added only when the sticker is not a
        // nudge.
        val stickerId = from.stickerBase?.let {
            it.id
        }
        val setId = from.setId
        if (NudgeChecker.isNudge(stickerId, setId)) {
            analytics.putAll(ImComponent.get().getImNudgeAnalytics().getNudgeParams())
        } else if (ImComponent.get().getImSayHiService().isSayHiSticker(stickerId, setId)) {
            analytics.putAll(ImComponent.get().getImSayhiAnalytics().getSayHiParams())
        }
        return analytics
    }

    /**
     * Picks the story title and content when the attachment is a story, and the default ones
     * otherwise, including for a null attachment; the dismiss text is the same in both cases. The
     * template builders use this for static AI-moji stickers instead of buildPreviewHintComponent,
     * so those never get nudge or reply-repost hints.
     */
    @JvmStatic
    fun buildStoryPreviewHint(from: AttachmentComponent?): PreviewHintComponent {
        val previewPanelTitle: String
        val previewPanelFirst: String

        if (from != null && from.type == AttachmentTypeComponent.ATTACHMENT_TYPE_STORY) {
            previewPanelTitle = StringResources.getString(STORY_PREVIEW_TITLE_RES)
            previewPanelFirst = StringResources.getString(STORY_PREVIEW_CONTENT_RES)
        } else {
            previewPanelTitle = StringResources.getString(PREVIEW_TITLE_RES)
            previewPanelFirst = StringResources.getString(PREVIEW_CONTENT_RES)
        }

        return PreviewHintComponent(
            TextComponent(previewPanelTitle, null, null),
            TextComponent(previewPanelFirst, null, null),
            TextComponent(StringResources.getString(PREVIEW_DISMISS_RES), null, null),
        )
    }

    /**
     * Returns an empty map for anything other than a reply-repost attachment. For reply-reposts,
     * both cohorts depend on the sticker id: REPLY_REPOST_STICKER_ID gives the youReplied/replied
     * pair, and any other or null id gives the avatar notification pair; quote_preview is fixed.
     * Callers merge this after their own preview keys, so these values replace the defaults.
     */
    @JvmStatic
    fun buildPreviewParams(stickerId: Long?, data: AttachmentComponent?): Map<String, String> {
        if (!isReplyRepost(data)) {
            return emptyMap()
        }
        val senderPreviewCohort: String
        val receiverPreviewCohort: String

        if (stickerId != null && stickerId == REPLY_REPOST_STICKER_ID) {
            senderPreviewCohort = "repostPanelOptimization_inbox_preview_youReplied"
        } else {
            senderPreviewCohort = "avatars_in_dm_notif_sender_side"
        }

        if (stickerId != null && stickerId == REPLY_REPOST_STICKER_ID) {
            receiverPreviewCohort = "repostPanelOptimization_inbox_preview_replied"
        } else {
            receiverPreviewCohort = "avatars_in_dm_notif_recipient_side"
        }

        return mutableMapOf(
            "sender_preview" to senderPreviewCohort,
            "receiver_preview" to receiverPreviewCohort,
            "quote_preview" to "im_big_emoji_msg_hint"
        )
    }

    /**
     * Both builders receive the same text resource and success flag. useToastBuilder only chooses
     * which builder shows the toast, and the early return stops the legacy one from showing it as
     * well.
     */
    @JvmStatic
    fun showResultToast(messageRes: Int, view: View, useToastBuilder: Boolean, success: Boolean) {
        if (useToastBuilder) {
            val toast = ToastBuilder(view)
            toast.setText(messageRes)
            toast.setSuccess(success)
            toast.show()
            return
        }
        val legacyToast = LegacyToastBuilder(view)
        legacyToast.setText(messageRes)
        legacyToast.setSuccess(success)
        legacyToast.show()
    }

    /**
     * Gives false for a null attachment, because the safe call yields null and that never equals
     * the type constant.
     */
    @JvmStatic
    fun isReplyRepost(attachmentComponent: AttachmentComponent?) =
        (attachmentComponent?.type == AttachmentTypeComponent.ATTACHMENT_TYPE_REPLY_REPOST)

    /**
     * True only for the two animated sources listed here; any other value, including null and
     * VIDEO_STICKER_STATIC, is false.
     */
    @JvmStatic
    fun isAnimatedSticker(stickerType: Int?): Boolean {
        return stickerType == StickerSource.ANIMATED.type || stickerType == StickerSource.VIDEO_STICKER_ANIMATED.type
    }

    /**
     * Returns null only when stickerId is null, and the template builders replace that with the
     * default hint. The order of checks matters: a nudge (which also needs a non-null setId) wins
     * over reply-repost, which wins over the default. The nudge hint is built with the application
     * context rather than the context passed in.
     */
    @JvmStatic
    fun buildPreviewHintComponent(stickerId: Long?, setId: Long?, context: Context, data: AttachmentComponent?, enterFrom: String?): PreviewHintComponent? {
        if (stickerId == null) {
            return null
        }

        if (setId != null && NudgeChecker.isNudge(stickerId, setId)) {
            // A missing enterFrom is passed as an empty string, and a null attachment passes a
            // null type.
            return StickerPreviewHelper.buildNudgePreviewHint(stickerId, setId, data?.type, enterFrom ?: "", false, AnalyticsParams.getApplication().applicationContext)
        }

        if (isReplyRepost(data)) {
            // For reply-reposts only the title and content switch on the sticker id; the dismiss
            // text is the shared one.
            return PreviewHintComponent(
                TextComponent(context.getString(if (stickerId == REPLY_REPOST_STICKER_ID) REPLIED_PREVIEW_TITLE_RES else PREVIEW_TITLE_RES), null, null),
                TextComponent(context.getString(if (stickerId == REPLY_REPOST_STICKER_ID) REPLIED_PREVIEW_CONTENT_RES else PREVIEW_CONTENT_RES), null, null),
                TextComponent(context.getString(PREVIEW_DISMISS_RES), null, null)
            )
        }

        return PreviewHintComponent(
            TextComponent(context.getString(PREVIEW_TITLE_RES), null, null),
            TextComponent(context.getString(PREVIEW_CONTENT_RES), null, null),
            TextComponent(context.getString(PREVIEW_DISMISS_RES), null, null),
        )
    }

    /**
     * Always writes the same nine keys. For a null sticker the id, set, creator and type fields
     * become empty strings, but "a:sticker_sub_type" and "a:tier_id" become the text "null",
     * because toString is called on a nullable value without a fallback.
     */
    @JvmStatic
    fun buildSetStickerAnalytics(from: SetSticker?): Map<String, String> {
        val extras = LinkedHashMap<String, String>()
        extras["a:sticker_id"] = from?.getStickerId()?.toString() ?: ""
        extras["a:sticker_set_id"] = from?.getSetId()?.toString() ?: ""
        extras["a:sticker_creator_user_id"] = from?.getAuthorUid()?.toString() ?: ""
        extras["a:sticker_type"] = from?.getStickerType()?.toString() ?: ""
        extras["sender_preview"] = "avatars_in_dm_notif_sender_side"
        extras["receiver_preview"] = "avatars_in_dm_notif_recipient_side"
        extras["quote_preview"] = "im_big_emoji_msg_hint"

        val stickerSubType = from?.getStickerSubType()
        // The sub-type is stored by its enum ordinal, so the first constant is recorded as "0".
        extras["a:sticker_sub_type"] = stickerSubType?.ordinal.toString()

        extras["a:tier_id"] = from?.getTierId().toString()
        return extras
    }

    /**
     * Always writes the same nine keys. Every nullable input falls back to an empty string,
     * including enter_from and enter_method, so the map has a fixed shape even for a null sticker.
     */
    @JvmStatic
    fun buildVideoStickerAnalytics(from: VideoSticker?, enterfrom: String?, enterMethod: String?): Map<String, String> {
        val extras = LinkedHashMap<String, String>()
        extras["a:sticker_id"] = from?.getVideoStickerId()?.toString() ?: ""
        extras["a:origin_video_id"] = from?.getOriginVideoId()?.toString() ?: ""
        extras["a:sticker_type"] = from?.getStickerType()?.toString() ?: ""
        extras["a:sticker_creator_user_id"] = from?.getCreatorUid()?.toString() ?: ""
        extras["enter_from"] = enterfrom ?: ""
        extras["enter_method"] = enterMethod ?: ""
        extras["sender_preview"] = "avatars_in_dm_notif_sender_side"
        extras["receiver_preview"] = "avatars_in_dm_notif_recipient_side"
        extras["quote_preview"] = "im_big_emoji_msg_hint"
        return extras
    }

    /**
     * The nudge check comes first, whatever the type. Static AI-moji stickers return
     * "avatar_sticker" and also call AiStickerTracker.onAvatarStickerUsed on every call, so this
     * function has a side effect. Static and animated stickers, as well as unknown or null types,
     * return "sticker"; both video types return "video_sticker".
     */
    @JvmStatic
    fun getStickerSourceType(stickerType: Int?, stickerID: Long?, setId: Long?): String {
        if (NudgeChecker.isNudge(stickerID, setId)) {
            return "nudge"
        }
        return when (stickerType) {
            StickerSource.AIMOJI_STICKER_STATIC.type -> {
                AiStickerTracker.get().onAvatarStickerUsed()
                "avatar_sticker"
            }

            StickerSource.STATIC.type, StickerSource.ANIMATED.type -> "sticker"
            StickerSource.VIDEO_STICKER_STATIC.type, StickerSource.VIDEO_STICKER_ANIMATED.type -> "video_sticker"
            else -> "sticker"
        }
    }

    /**
     * Assembles the template for a StickerItem: image, preview hint, sender, create scene,
     * variant, optional mix-studio and duo-avatar components, blocked actions, and an analytics
     * map placed in the request's query extra. A null item still yields a template, with a 1x1
     * resolution, an empty url list, creator uid -1 and the unknown scene and variant values.
     */
    @JvmStatic
    fun buildStickerTemplate(
        data: StickerItem?,
        context: Context,
        from: AttachmentComponent?,
        enterFrom: String?,
        authorExtraBadgeComponent: BaseHeaderComponent?,
        templateExtras: StickerTemplateExtras
    ): StickerTemplate {
        // for image
        val photoUrl = data?.stickerBase?.image?.uri
        val photoList = data?.stickerBase?.image?.urlList ?: emptyList()

        // Missing dimensions default to 1, so an image without a size is described as 1x1.
        val width = data?.stickerBase?.image?.width ?: 1
        val height = data?.stickerBase?.image?.height ?: 1

        val resolution = ResolutionComponent(
            width,
            height,
        )
        val image = ImageComponent(image4x3 = resolution, photoUrl = photoUrl, photoList = photoList)

        val sType = data?.stickerBase?.stickerType
        // for preview
        val previewPanelOnly: PreviewHintComponent =
            if (sType == StickerSource.AIMOJI_STICKER_STATIC.type) {
                buildStoryPreviewHint(from)
            } else {
                buildPreviewHintComponent(data?.stickerBase?.id, data?.setId, context, from, enterFrom)
                    ?: PreviewHintComponent(
                        TextComponent(context.getString(PREVIEW_TITLE_RES), null, null),
                        TextComponent(context.getString(PREVIEW_CONTENT_RES), null, null),
                        TextComponent(context.getString(PREVIEW_DISMISS_RES), null, null)
                    )
            }

        // This map is insertion-ordered. Later putAll calls for nudge, avatar and reply-repost
        // entries overwrite earlier keys such as the three preview cohorts set below.
        val analytics = LinkedHashMap<String, String>()
        val stickerId = data?.stickerBase?.id
        // The set id defaults to 0, so "a:sticker_set_id" is always present and the nudge check
        // below receives 0 rather than null when the set is unknown.
        val setId = data?.setId ?: 0L
        stickerId?.let {
            analytics["a:sticker_id"] = it.toString()
        }
        analytics["a:sticker_set_id"] = setId.toString()
        // The creator uid defaults to 0 in analytics, while UserInfoComponent below uses -1 for
        // the same missing value.
        analytics["a:sticker_creator_user_id"] = (data?.userInfo?.creatorUid ?: 0L).toString()
        data?.stickerBase?.stickerType?.let {
            analytics["a:sticker_type"] = it.toString()
        }

        analytics["sender_preview"] = "avatars_in_dm_notif_sender_side"
        analytics["receiver_preview"] = "avatars_in_dm_notif_recipient_side"
        analytics["quote_preview"] = "im_big_emoji_msg_hint"

        // Sub-type and tier are written only when subOnlyInfo exists; inside it, null values
        // become empty strings.
        data?.subOnlyInfo?.let {
            analytics["a:sticker_sub_type"] = it.subType?.toString() ?: ""
            analytics["a:tier_id"] = it.tierId ?: ""
        }

        data?.videoStickerInfo?.let { videoStickerInfo ->
            analytics["a:origin_video_id"] = videoStickerInfo.originalVideoId?.toString() ?: ""
        }

        data?.stickerBase?.title?.let {
            analytics["a:sticker_title"] = it
        }

        // Nudge analytics are merged after the base keys, so any key they share replaces the base
        // value.
        if (NudgeChecker.isNudge(stickerId, setId)) {
            analytics.putAll(StickerPreviewHelper.buildNudgeAnalytics(stickerId, setId, from, enterFrom ?: ""))
        }

        // Only items with a static AI-moji stickerBase get avatar entries: the expression, a
        // cohort pair chosen by story attachment first, then sync enabled, then the default pair,
        // and the original social-avatar sticker id when it is known. Every other item contributes
        // an empty map.
        if (data != null) {
            val stickerBase = data.stickerBase
            val avatarParams: Map<String, String> =
                if (stickerBase != null && stickerBase.stickerType == StickerSource.AIMOJI_STICKER_STATIC.type) {
                    val params = mutableMapOf("a:avatar_expression" to (StickerItemUtils.getExpression(data) ?: ""))

                    val senderPreviewCohort: String
                    val receiverPreviewCohort: String

                    val isStory = from != null && from.type == AttachmentTypeComponent.ATTACHMENT_TYPE_STORY

                    val isSync = AiMojiSyncFactory.isSyncEnabled()

                    if (isStory) {
                        senderPreviewCohort = "story_reaction_chatpage_youReacted"
                        receiverPreviewCohort = "story_reaction_chatlist_reactedYour"
                    } else if (isSync) {
                        senderPreviewCohort = "avatars_in_dm_notif_sender_side"
                        receiverPreviewCohort = "avatars_in_dm_notif_recipient_side"
                    } else {
                        senderPreviewCohort = "aimoji_inbox_youSent"
                        receiverPreviewCohort = "aimoji_outapp_private"
                    }
                    // The chosen sender/receiver pair is built with ListUtils.build and converted
                    // with toMap before it is merged into the avatar params.
                    params.putAll(ListUtils.build { senderPreviewCohort to receiverPreviewCohort }.toMap())
                    data.socialAvatarInfo?.originalSAStickerId?.let {
                        params["a:original_sticker_id"] = it.toString()
                    }
                    params
                } else {
                    emptyMap()
                }
            analytics.putAll(avatarParams)
        }
        // Runs after the base and avatar entries, so the reply-repost sender_preview and
        // receiver_preview values replace the defaults written above.
        if (isReplyRepost(from)) {
            analytics.putAll(buildPreviewParams(stickerId, from))
        }
        data?.stickerBase?.let {
            // 打字推荐
            it.thirdPartyStickerId?.let {
                analytics["a:typing_reco_id"] = it
            }
        }
        data?.typingRecommendationItem?.let {
            // 打字推荐
            it.typingRecommendationAlgoEtId?.let {
                analytics["a:typing_reco_algo_et_id"] = it.toString()
            }
        }

        // A missing creator becomes uid -1 with an empty nickname.
        val userInfo = UserInfoComponent(
            data?.userInfo?.creatorUid ?: -1L,
            data?.userInfo?.creatorNickname ?: "",
        )

        // Maps createSource to a StickerCreateScene value; for example CANVAS becomes the Canvas
        // scene. Any unmatched source, including a null item, becomes the unknown scene.
        val createSourceType = when (data?.createSource) {
            StickerSourceType.MIX_STUDIO.source -> {
                StickerCreateScene.StickerCreateScene_ImagineStudio.value
            }

            StickerSourceType.AVATAR_DUO.source -> {
                StickerCreateScene.StickerCreateScene_AvatarDUO.value
            }

            StickerSourceType.CANVAS.source -> {
                StickerCreateScene.StickerCreateScene_Canvas.value
            }

            else -> {
                StickerCreateScene.StickerCreateScene_Unknown.value
            }
        }

        val socialInfo = data?.socialAvatarInfo
        // Built only when the item exists and its social info has an element type. The input is
        // routed by element type: text goes to inputText, emoji to inputEmoji, sticker or meme to
        // the later element-input argument, and image to none of them. A missing original sticker
        // id becomes -1, and a missing base type becomes static AI-moji.
        val mixStudioComponent = if (data != null && socialInfo?.elementType != null) {
            val inputText = if (socialInfo.elementType == SocialElementType.TEXT.type) socialInfo.input else null
            val inputEmoji = if (socialInfo.elementType == SocialElementType.EMOJI.type) socialInfo.input else null
            val prompt = socialInfo.prompt
            val originalSAStickerId = socialInfo.originalSAStickerId ?: -1L
            val socialSourceType = data.stickerBase?.stickerType ?: StickerSource.AIMOJI_STICKER_STATIC.type
            // Unrecognised element types map to UNKNOWN but still produce a component.
            val elementType = when {
                socialInfo.elementType == SocialElementType.TEXT.type -> MixStudioElementTypeComponent.TEXT
                socialInfo.elementType == SocialElementType.EMOJI.type -> MixStudioElementTypeComponent.EMOJI
                socialInfo.elementType == SocialElementType.IMAGE.type -> MixStudioElementTypeComponent.IMAGE
                socialInfo.elementType == SocialElementType.MEME.type -> MixStudioElementTypeComponent.MEME
                socialInfo.elementType == SocialElementType.STICKER.type -> MixStudioElementTypeComponent.STICKER
                else -> MixStudioElementTypeComponent.UNKNOWN
            }

            // Template and style fields come from the caller's extras; when mixStudioParams is
            // null all four are passed as null.
            val mixStudioParams = templateExtras.mixStudioParams
            MixStudioComponent(
                inputText,
                inputEmoji,
                prompt,
                originalSAStickerId,
                socialSourceType,
                elementType,
                mixStudioParams?.templateId,
                mixStudioParams?.templateName,
                mixStudioParams?.styleId,
                mixStudioParams?.styleName,
                socialInfo.elementId,
                if (socialInfo.elementType == SocialElementType.STICKER.type) {
                    socialInfo.input
                } else if (socialInfo.elementType == SocialElementType.MEME.type) {
                    socialInfo.input
                } else {
                    null
                },
                socialInfo.elementUrl,
            )
        } else {
            null
        }

        // A duo component is present whenever duoAvatarStickerInfo exists; a null user id list
        // becomes empty.
        val duoAvatarComponent = data?.duoAvatarStickerInfo?.let {
            AvatarDuoInfoComponent(it.userIdList ?: emptyList())
        }

        // A missing variant falls back to the unknown variant value.
        val stickerVariant = data?.stickerVariant ?: StickerVariantType.StickerVariant_Unknown.value

        // Of the three template builders, only this one passes createSourceType, stickerVariant,
        // the mix-studio and duo-avatar components, and blockedActions.
        return StickerTemplate(
            photos = image,
            senderUser = userInfo,
            createSourceType = createSourceType,
            stickerVariant = stickerVariant,
            mixStudioComponent = mixStudioComponent,
            avatarDuoInfo = duoAvatarComponent,
            blockedActions = data?.blockedActions,
            attachment = from,
            previewPanelOnly = previewPanelOnly,
            request = BaseRequestComponent(
                QueryDataComponent(
                    extra = analytics,
                )
            ),
            authorBadgeComponent = authorExtraBadgeComponent,
        )
    }

    /**
     * Template for a SetSticker. The image comes from the mid-resolution animated or static url
     * chosen by type, the preview uses the same logic as item templates, and analytics start from
     * buildSetStickerAnalytics and are then extended with nudge, avatar, reply-repost and
     * typing-recommendation entries. No sender user is set.
     */
    fun buildSetStickerTemplate(
        data: SetSticker?,
        context: Context,
        from: AttachmentComponent?,
        enterFrom: String?,
        authorExtraBadgeComponent: BaseHeaderComponent?,
    ): StickerTemplate {
        val stickerType = data?.getStickerType()
        // for image
        val image = when (stickerType) {
            StickerSource.ANIMATED.type -> {
                val photoUrl = data?.getAnimateUrl()?.midResolutionUrl?.getUri()
                val photoList = data?.getAnimateUrl()?.midResolutionUrl?.getUrlList() ?: emptyList()
                ImageComponent(photoList, photoUrl)
            }

            StickerSource.STATIC.type,
            StickerSource.AIMOJI_STICKER_STATIC.type,
            StickerSource.STREAK_STICKER.type -> {
                val photoUrl = data?.getStaticUrl()?.midResolutionUrl?.getUri()
                val photoList = data?.getStaticUrl()?.midResolutionUrl?.getUrlList() ?: emptyList()
                ImageComponent(photoList, photoUrl)
            }

            else -> ImageComponentFactory.empty()
        }

        // for preview
        val previewPanelOnly: PreviewHintComponent =
            if (data?.getStickerType() == StickerSource.AIMOJI_STICKER_STATIC.type) {
                buildStoryPreviewHint(from)
            } else {
                buildPreviewHintComponent(data?.getStickerId(), data?.getSetId(), context, from, enterFrom)
                    ?: PreviewHintComponent(
                        TextComponent(context.getString(PREVIEW_TITLE_RES), null, null),
                        TextComponent(context.getString(PREVIEW_CONTENT_RES), null, null),
                        TextComponent(context.getString(PREVIEW_DISMISS_RES), null, null)
                    )
            }

        // Copied into a LinkedHashMap so entries can be added. The extra entries are collected
        // separately and merged at the end, so they replace base keys with the same name, such as
        // sender_preview.
        val analytics = LinkedHashMap(buildSetStickerAnalytics(data))
        if (data != null) {
            val extraParams = LinkedHashMap<String, String>()
            if (NudgeChecker.isNudgeSticker(data)) {
                extraParams.putAll(StickerPreviewHelper.buildNudgeSetAnalytics(data, from, enterFrom ?: ""))
            }
            val avatarParams: Map<String, String> =
                if (data.getStickerType() == StickerSource.AIMOJI_STICKER_STATIC.type) {
                    // Only the first expression is recorded here, whereas buildSetStickerParams
                    // joins all of them.
                    val expression = data.getExpressions()?.firstOrNull() ?: ""
                    val params = mutableMapOf("a:avatar_expression" to expression)

                    val senderPreviewCohort: String
                    val receiverPreviewCohort: String

                    val isStory = from != null && from.type == AttachmentTypeComponent.ATTACHMENT_TYPE_STORY

                    val isSync = AiMojiSyncFactory.isSyncEnabled()

                    if (isStory) {
                        senderPreviewCohort = "story_reaction_chatpage_youReacted"
                        receiverPreviewCohort = "story_reaction_chatlist_reactedYour"
                    } else if (isSync) {
                        senderPreviewCohort = "avatars_in_dm_notif_sender_side"
                        receiverPreviewCohort = "avatars_in_dm_notif_recipient_side"
                    } else {
                        senderPreviewCohort = "aimoji_inbox_youSent"
                        receiverPreviewCohort = "aimoji_outapp_private"
                    }
                    params.putAll(ListUtils.build { senderPreviewCohort to receiverPreviewCohort }.toMap())
                    // The key is written only when an original id exists, so it is absent rather
                    // than set to "null".
                    if (data.getOriginalStickerId() != null) {
                        params["a:original_sticker_id"] = data.getOriginalStickerId().toString()
                    }
                    params
                } else {
                    emptyMap()
                }
            extraParams.putAll(avatarParams)
            if (isReplyRepost(from)) {
                extraParams.putAll(buildPreviewParams(data.getStickerId(), from))
            }
            // 打字推荐
            data.getTypingRecommendationId()?.let {
                extraParams["a:typing_reco_id"] = it
            }
            analytics.putAll(extraParams)
        }

        return StickerTemplate(
            photos = image,
            attachment = from,
            previewPanelOnly = previewPanelOnly,
            request = BaseRequestComponent(
                QueryDataComponent(
                    extra = analytics,
                )
            ),
            authorBadgeComponent = authorExtraBadgeComponent,
        )
    }

    /**
     * Its defaults allow a call with only a sticker, using the application context and no
     * attachment, enter data or badge. The url list and the single uri and size all come from the
     * same mid-resolution model chosen by type. Any other type leaves the list empty, the uri null
     * and the size 1x1.
     */
    fun buildVideoStickerTemplate(
        sticker: VideoSticker?,
        context: Context = AnalyticsParams.getApplication().applicationContext,
        enterFrom: String? = null,
        enterMethod: String? = null,
        from: AttachmentComponent? = null,
        authorExtraBadgeComponent: BaseHeaderComponent? = null,
    ): StickerTemplate {
        val stickerType = sticker?.getStickerType()
        val photoList = when (stickerType) {
            StickerSource.VIDEO_STICKER_STATIC.type -> sticker?.getStaticUrl()?.midResolutionUrl?.getUrlList() ?: emptyList()
            StickerSource.VIDEO_STICKER_ANIMATED.type -> sticker?.getAnimateUrl()?.midResolutionUrl?.getUrlList() ?: emptyList()
            else -> emptyList()
        }
        // midResolutionUrlOf is called three times with the same arguments, and each call resolves
        // the same model.
        val photoUrl = midResolutionUrlOf(sticker, stickerType, StickerSource.VIDEO_STICKER_STATIC.type)?.getUri()
        val width = midResolutionUrlOf(sticker, stickerType, StickerSource.VIDEO_STICKER_STATIC.type)?.getWidth() ?: 1
        val height = midResolutionUrlOf(sticker, stickerType, StickerSource.VIDEO_STICKER_STATIC.type)?.getHeight() ?: 1

        // The creator's avatar thumbnail urls become the sender's image. The preview always uses
        // the default texts, so video stickers never get nudge, story or reply-repost hints.
        val avatarThumb = sticker?.getCreatorAvatarThumb()?.getUrlList() ?: emptyList()
        val resolution = ResolutionComponent(
            width,
            height
        )
        val image = ImageComponent(image4x3 = resolution, photoUrl = photoUrl, photoList = photoList)
        val preview = PreviewHintComponent(
            TextComponent(context.getString(PREVIEW_TITLE_RES), null, null),
            TextComponent(context.getString(PREVIEW_CONTENT_RES), null, null),
            TextComponent(context.getString(PREVIEW_DISMISS_RES), null, null)
        )
        val userProfile = UserInfoComponent(
            sticker?.getCreatorUid() ?: -1L,
            sticker?.getCreatorNickName() ?: "",
            ImageComponent(
                photoList = avatarThumb,
            )
        )
        // The enter values flow only into the analytics map; the template itself does not read
        // them anywhere else.
        val data = buildVideoStickerAnalytics(sticker, enterFrom, enterMethod)

        return StickerTemplate(
            photos = image,
            senderUser = userProfile,
            attachment = from,
            previewPanelOnly = preview,
            request = BaseRequestComponent(
                QueryDataComponent(
                    extra = data
                )
            ),
            authorBadgeComponent = authorExtraBadgeComponent,
        )
    }

    /**
     * Returns the static url when stickerType equals expectedType, the animated url for
     * VIDEO_STICKER_ANIMATED, and null otherwise. Because expectedType is checked first, passing
     * VIDEO_STICKER_ANIMATED as expectedType would return the static url for animated stickers.
     */
    private fun midResolutionUrlOf(sticker: VideoSticker?, stickerType: Int?, expectedType: Int): UrlModel? {
        return when (stickerType) {
            expectedType -> sticker?.getStaticUrl()?.midResolutionUrl
            StickerSource.VIDEO_STICKER_ANIMATED.type -> sticker?.getAnimateUrl()?.midResolutionUrl
            else -> null
        }
    }

    /**
     * Builds the template without an attachment and wraps it in a send-message task tagged
     * "video_sticker". It returns a share package whose extras carry the cover url, enter_from and
     * a flag that disables the emoji panel.
     */
    override fun shareVideoSticker(videoSticker: VideoSticker?, enterFrom: String?, enterMethod: String?): SharePackage {
        val template = buildVideoStickerTemplate(videoSticker, enterFrom = enterFrom, enterMethod = enterMethod)
        val messageTask = SendMessageTemplateTask(
            "video_sticker",
            template,
            SendMessageEventParcel(enterFrom ?: "", null),
        )
        // The cover uses the animated mid-resolution url when its url list is non-empty; otherwise
        // it stays on the static one, which may be null.
        var staticUrl: UrlModel? = videoSticker?.getStaticUrl()?.midResolutionUrl
        val animateUrl: UrlModel? = videoSticker?.getAnimateUrl()?.midResolutionUrl
        val animateUrlList = animateUrl?.getUrlList()
        if (animateUrlList != null && UrlListChecker.isNotEmpty(animateUrlList)) {
            staticUrl = animateUrl
        }
        val sharePackage = SharePackage(EmptyShareContent().apply {
            logPrefix = "video_sticker"
            shareMessage = messageTask
        })
        BundleUtils.putUrlModel(sharePackage.extras, "video_cover", staticUrl)
        BundleUtils.putString("enter_from", enterFrom, sharePackage.extras)
        sharePackage.extras.putBoolean("key_disable_emoji_panel", true)
        return sharePackage
    }

    /**
     * Builds the template with the application context and no attachment, enter-from or badge, so
     * nudge analytics receive an empty enter-from and no reply-repost entries appear. Static
     * AI-moji stickers are shared as "avatar_sticker"/"aigc_avatar" and reported to
     * AiStickerTracker; every other sticker is shared as "sticker"/"set_sticker". The cover is
     * chosen the same way as in shareVideoSticker.
     */
    fun shareSetSticker(stickerItem: SetSticker, enterFrom: String?): SharePackage {
        val template = buildSetStickerTemplate(
            stickerItem,
            AnalyticsParams.getApplication().applicationContext,
            null,
            null,
            null,
        )
        val (logPrefix, messageType) = if (stickerItem.getStickerType() == StickerSource.AIMOJI_STICKER_STATIC.type) {
            AiStickerTracker.get().onAvatarStickerUsed()
            "avatar_sticker" to "aigc_avatar"
        } else {
            "sticker" to "set_sticker"
        }
        var staticUrl: UrlModel? = stickerItem.getStaticUrl()?.midResolutionUrl
        val animateUrl: UrlModel? = stickerItem.getAnimateUrl()?.midResolutionUrl
        val animateUrlList = animateUrl?.getUrlList()
        if (animateUrlList != null && UrlListChecker.isNotEmpty(animateUrlList)) {
            staticUrl = animateUrl
        }
        return SharePackageBuilder.build(
            template,
            logPrefix,
            messageType,
            staticUrl,
            enterFrom
        )
    }

    /**
     * Looks up the peer's nickname in the local contact database and passes it in the enterFrom
     * position of the template builder. It then builds three maps: analytics from mapSticker,
     * suggestion analytics from mapPrompt (null when mapPrompt is null) and light-interaction
     * params. The message goes through the message service when ConversationGateway is enabled,
     * and through the send-message builder otherwise.
     */
    fun sendSetSticker(
        context: Context,
        traceInfo: MessageSendCallback?,
        referenceInfo: ReferenceInfo?,
        enterMethod: EnterMethod?,
        sticker: SetSticker,
        authorComponent: AttachmentComponent?,
        authorExtraBadgeComponent: BaseHeaderComponent?,
        uniqueId: String?,
        mapSticker: Map<String, String>?,
        mapPrompt: Map<String, String>?,
        idempotencyId: ByteString?,
        canRecordEnterMethod: Boolean
    ) {
        // The peer uid is converted to a string for the contact lookup; a missing contact service
        // or contact leaves the nickname null.
        val creatorUid = ConversationUtils.getPeerUid(uniqueId).toString()
        val creatorNickname = IMContactProvider.get()?.getContactService()
            ?.getContact(creatorUid, null, "im_local_db")
            ?.nickName
        val template = buildSetStickerTemplate(
            sticker,
            context,
            authorComponent,
            creatorNickname,
            authorExtraBadgeComponent,
        )

        // canRecordEnterMethod is fixed to true and isSendScene is the negation of the caller's
        // flag. When the caller's flag is false, buildSetStickerParams starts from an empty map
        // and adds only nudge or say-hi entries. When it is true, mapSticker and the enter method
        // are kept.
        val analytics = buildSetStickerParams(
            params = mapSticker ?: emptyMap(),
            enterMethod = enterMethod,
            from = sticker,
            canRecordEnterMethod = true,
            isSendScene = !canRecordEnterMethod
        )
        // Passes canRecordEnterMethod = false, so the prompt map is always copied with the enter
        // method added, whatever the caller's flag.
        val needSuggestAnalytics = mapPrompt?.let {
            buildSetStickerParams(
                params = it,
                enterMethod = enterMethod,
                from = sticker,
                canRecordEnterMethod = false,
                isSendScene = !canRecordEnterMethod
            )
        }
        val lightInteractionParams = buildStickerAnalyticsParams(
            sticker.getStickerType(),
            sticker.getStickerId(),
            sticker.getSetId()
        )

        // Gateway path: if no message service is available, traceInfo is notified and the method
        // returns without trying the builder path.
        if (ConversationGateway.isEnabled()) {
            val messageService =
                IMServiceProvider.get()?.getBusiness(ImBusinessType.TIKTOK_SOCIAL_IM)?.getMessageService() ?: run {
                    SendCallbacks.onUnavailable(traceInfo)
                    return
                }
            // The same three maps are attached in both paths: light-interaction params as
            // localExt, analytics as localBinaryExt, and the suggestion map, converted by
            // ExtensionMapper, as ext.
            val req = ClientRequest(
                conversationId = ConversationRef(uniqueId),
                messageType = template.getMessageType(),
                body = ByteBody(template.encode()),
                recommendType = getStickerSourceType(
                    sticker.getStickerType(), sticker.getStickerId(),
                    sticker.getSetId()
                ),
                localExt = lightInteractionParams,
                localBinaryExt = analytics,
                idempotencyId = idempotencyId,
                ext = ExtensionMapper.toSparseArray(needSuggestAnalytics),
                referenceInfo = referenceInfo,
            )
            messageService.sendMessage(req, DefaultRequestOptions(), SendCallbacks.create(traceInfo))
            return
        }
        // Builder path: localExt receives a LinkedHashMap copy here, whereas the gateway path
        // passes the map itself.
        val builder = SendMessageBuilders.newBuilder()
        builder.setConversationId(uniqueId)
        builder.setTemplate(template)
        builder.setReferenceInfo(referenceInfo)
        builder.setRecommendType(getStickerSourceType(sticker.getStickerType(), sticker.getStickerId(), sticker.getSetId()))
        builder.setLocalExt(LinkedHashMap(lightInteractionParams))
        builder.setLocalBinaryExt(analytics)
        builder.setExt(ExtensionMapper.toSparseArray(needSuggestAnalytics))
        builder.setIdempotencyId(idempotencyId)
        // With a trace callback the builder sends through it; without one, it does a plain send.
        if (traceInfo != null) {
            builder.sendWith(traceInfo)
            return
        }
        builder.send()
    }

    /**
     * Builds the template from the QuoteMode's attachment and writes enter_method into mapSticker
     * itself when one is given, so the caller's map is changed; a null map is replaced by a new
     * LinkedHashMap. It then sends through the gateway or the builder, like sendSetSticker.
     */
    fun sendVideoSticker(
        videoSticker: VideoSticker?,
        uniqueId: String?,
        enterMethod: EnterMethod,
        mapSticker: MutableMap<String, String?>?,
        mapPrompt: Map<String, String>?,
        idempotencyId: ByteString?,
        traceInfo: MessageSendCallback?,
        context: Context,
        attachmentHelper: QuoteMode,
        authorBadgeComponent: BaseHeaderComponent?
    ) {
        val template = buildVideoStickerTemplate(videoSticker, context, from = attachmentHelper.toAttachmentComponent(), authorExtraBadgeComponent = authorBadgeComponent)
        val analyticsMap = mapSticker ?: LinkedHashMap()
        // The map allows null values, so an EnterMethod without a value stores a null
        // enter_method.
        analyticsMap["enter_method"] = enterMethod.value

        if (ConversationGateway.isEnabled()) {
            // On the gateway path, a null conversation id ends the call without notifying
            // traceInfo; the builder path passes it on unchanged.
            if (uniqueId == null) return
            val messageService =
                IMServiceProvider.get()?.getBusiness(ImBusinessType.TIKTOK_SOCIAL_IM)?.getMessageService() ?: run {
                    SendCallbacks.onUnavailable(traceInfo)
                    return
                }
            // recommendType is fixed to "video_sticker" and no localExt is set, unlike in the
            // set-sticker send.
            val req = ClientRequest(
                conversationId = ConversationRef(uniqueId),
                messageType = template.getMessageType(),
                body = ByteBody(template.encode()),
                recommendType = "video_sticker",
                localBinaryExt = analyticsMap,
                idempotencyId = idempotencyId,
                ext = ExtensionMapper.toSparseArray(mapPrompt),
                referenceInfo = attachmentHelper.toReferenceInfo(),
            )
            messageService.sendMessage(req, DefaultRequestOptions(), SendCallbacks.create(traceInfo))
            return
        }
        val builder = SendMessageBuilders.newBuilder()
        builder.setConversationId(uniqueId)
        builder.setTemplate(template)
        builder.setReferenceInfo(attachmentHelper.toReferenceInfo())
        builder.setRecommendType("video_sticker")
        builder.setLocalBinaryExt(analyticsMap)
        builder.setExt(ExtensionMapper.toSparseArray(mapPrompt))
        builder.setIdempotencyId(idempotencyId)
        if (traceInfo != null) {
            builder.sendWith(traceInfo)
            return
        }
        builder.send()
    }

    /**
     * Wrapper with no attachment, enter-from or badge and extras built from null, so the preview
     * hint is either nudge-based or the default one, and no reply-repost entries are added.
     */
    fun toStickerTemplate(
        data: StickerItem?,
        context: Context,
    ): StickerTemplate {
        val templateExtras = StickerTemplateExtras(null)
        return buildStickerTemplate(data, context, null, null, null, templateExtras)
    }

    /**
     * Double-checked locking on the object. The volatile field is read without the lock, and only
     * a caller that still finds it null while holding the lock creates the repository, so
     * RepositoryFactory.create runs at most once. The cast throws ClassCastException if the
     * factory returns a different type.
     */
    val stickersRepository: ImStickerRepository
        get() {
            if (stickersRepositoryInstance == null) {
                synchronized(this) {
                    if (stickersRepositoryInstance == null) {
                        stickersRepositoryInstance = RepositoryFactory.create() as ImStickerRepository
                    }
                }
            }
            return stickersRepositoryInstance!!
        }

    /**
     * Volatile, so a repository assigned inside the lock is visible to threads that read it
     * outside the lock.
     */
    @Volatile
    private var stickersRepositoryInstance: ImStickerRepository? = null

    /**
     * Exposed to Java as a plain static field, holding the three favourite tab types listed here.
     */
    @JvmField
    val suggestedStickerTypes = listOf(
        FavouriteTabType.SUGGESTED_STICKER,
        FavouriteTabType.KEYWORD_SUGGESTION,
        FavouriteTabType.STICKER_SEARCH
    )

    /**
     * Each read goes through stickersRepository, which creates the repository on first access.
     */
    override val favouriteStickerUpdateFlow: SharedFlow<FavouriteStickerUpdate>
        get() = stickersRepository.getFavouriteStickerUpdateFlow()

    override fun updateFavStickerVariant(stickerId: Long, variant: Int) {
        stickersRepository.updateFavStickerVariant(stickerId, variant)
    }

    /**
     * Same lookup as isFavouriteSticker, declared suspend. It reads the current value of the
     * favourites flow and matches stickerId against each sticker's numeric id or third-party id,
     * both compared as text; for example "123" matches a sticker with id 123. A null flow,
     * resource or list gives false, and so does any exception.
     */
    suspend fun containsFavouriteSticker(stickerId: String?): Boolean {
        try {
            // The element cast is unchecked at runtime, so a list of a different type fails only
            // inside any, where the catch below turns the failure into false.
            val resource = stickersRepository.getFavouriteStickersFlow()?.value as Resource<*>?
            val stickers = resource?.getData() as List<StickerItem>?
            return stickers?.any { stickerItem ->
                stickerItem.stickerBase?.id.toString() == stickerId ||
                        stickerItem.stickerBase?.thirdPartyStickerId.toString() == stickerId
            } ?: false
        } catch (tr: Exception) {
            return false
        }
    }

    /**
     * Reads only the flow's current value, so stickers that have not been loaded yet count as not
     * favourite. Any exception gives false.
     */
    override fun isFavouriteSticker(stickerId: String?): Boolean {
        try {
            val resource = stickersRepository.getFavouriteStickersFlow()?.value as Resource<*>?
            val stickers = resource?.getData() as List<StickerItem>?
            return stickers?.any { stickerItem ->
                stickerItem.stickerBase?.id.toString() == stickerId ||
                        stickerItem.stickerBase?.thirdPartyStickerId.toString() == stickerId
            } ?: false
        } catch (tr: Exception) {
            return false
        }
    }

    /**
     * Every call is forwarded to the StickerStoreHelper object, so all Service instances share one
     * repository and one favourites flow.
     */
    class Service : IStickerStoreHelper {
        val helper: StickerStoreHelper = StickerStoreHelper

        override fun shareVideoSticker(videoSticker: VideoSticker?, enterFrom: String?, enterMethod: String?): SharePackage {
            return helper.shareVideoSticker(videoSticker, enterFrom, enterMethod)
        }

        fun shareSetSticker(stickerItem: SetSticker, enterFrom: String?): SharePackage {
            return helper.shareSetSticker(stickerItem, enterFrom)
        }

        override suspend fun clickFavouriteSticker(
            view: View,
            stickerId: Long?,
            thirdPartyId: String?,
            stickerType: Int?,
            enterFrom: String?,
            setId: Long?,
            source: Int?,
            callback: FavStickerCallback?,
            toastTextRes: Int?,
            scene: String?,
            useToastBuilder: Boolean,
        ) {
            helper.clickFavouriteSticker(
                view,
                stickerId,
                thirdPartyId,
                stickerType,
                enterFrom,
                setId,
                source,
                callback,
                toastTextRes,
                scene,
                useToastBuilder,
            )
        }

        override suspend fun sendSticker(
            enterFrom: String?,
            enterMethod: String?,
            view: View,
            stickerId: Long,
            thirdPartyId: String?,
            stickerType: Int,
            previousPage: String?,
            source: Int?,
            callback: FavStickerCallback?,
            onFinish: () -> Unit,
            showToast: Boolean,
            createSource: Int?,
            stickerVariant: Int?,
            isFromPanel: Boolean,
            requestId: String?,
            config: StickerSourceConfig?,
            position: Int?,
            scene: String?,
            isFromBanner: Boolean
        ) {
            helper.sendSticker(enterFrom, enterMethod, view, stickerId, thirdPartyId, stickerType, previousPage, source, callback, onFinish, showToast, createSource, stickerVariant, isFromPanel, requestId, config, position, scene, isFromBanner)
        }

        fun toStickerTemplate(data: StickerItem?, context: Context): StickerTemplate {
            return helper.toStickerTemplate(data, context)
        }

        suspend fun containsFavouriteSticker(stickerId: String?): Boolean {
            return helper.containsFavouriteSticker(stickerId)
        }

        override fun isFavouriteSticker(stickerId: String?): Boolean {
            return helper.isFavouriteSticker(stickerId)
        }

        suspend fun fetchStickerSetInfo(setId: Long?, scene: String?): StickerSetInfo? {
            return helper.fetchStickerSetInfo(setId, "comment")
        }

        override val favouriteStickerUpdateFlow: SharedFlow<FavouriteStickerUpdate>
            get() = helper.favouriteStickerUpdateFlow

        override fun updateFavStickerVariant(stickerId: Long, @StickerVariant variant: Int) {
            helper.updateFavStickerVariant(stickerId, variant)
        }
    }

    /**
     * Requests details for a one-element id list written as "[setId]", so 42 becomes "[42]" and
     * null becomes "[null]". It returns the info whose setId equals the requested one, or null
     * when none matches or any exception is thrown.
     */
    suspend fun fetchStickerSetInfo(setId: Long?, scene: String?): StickerSetInfo? =
        try {
            StickerServiceProvider.storeApi()
                .getStickerSetDetailList("[$setId]", scene)
                .getStickerSetList()?.find { it.info?.setId == setId }?.info
        } catch (ex: Exception) {
            null
        }

    /**
     * Sends a REMOVE favourite request and then fetches the sticker again, both inside
     * runCatching. On success it removes the local entry, calls onSuccess on the main thread and
     * logs a success event. On any failure it calls onFailure on the main thread and logs a
     * failure event.
     */
    override suspend fun clickFavouriteSticker(
        view: View,
        stickerId: Long?,
        thirdPartyId: String?,
        stickerType: Int?,
        enterFrom: String?,
        setId: Long?,
        source: Int?,
        callback: FavStickerCallback?,
        toastTextRes: Int?,
        scene: String?,
        useToastBuilder: Boolean,
    ) {
        val isVideoSticker = stickerType == StickerSource.VIDEO_STICKER_STATIC.type ||
                stickerType == StickerSource.VIDEO_STICKER_ANIMATED.type

        val result = runCatching {
            // Null ids and types are sent as 0. A non-zero status_code becomes an ApiError
            // carrying the server message, which runCatching captures as a failure.
            val baseResponse = StickerServiceProvider.apiV2()
                .favouriteSticker(
                    stickerId ?: 0L,
                    stickerType ?: 0,
                    FavouriteAction.REMOVE.action,
                    thirdPartyId,
                    FlagProvider.isEnabled(),
                    scene
                )
            if (baseResponse.status_code != 0) {
                throw ApiError(baseResponse.status_code).apply { errorMsg = baseResponse.status_msg }
            }

            // The second request fetches the same sticker again; its first result, which may be
            // null, is what the callback receives.
            val getStickerResp = StickerServiceProvider.apiV2()
                .getStickers(
                    GetStickerRequest(
                        Collections.singletonList(GetStickerParam(stickerType ?: 0, stickerId ?: 0L, thirdPartyId)),
                        FlagProvider.isEnabled()
                    ),
                    scene
                )
            getStickerResp.stickers?.firstOrNull()
        }

        if (result.isSuccess) {
            val stickerItem = result.getOrNull()
            // a third-party sticker has no own id, so it is keyed by its third-party id
            val businessKey =
                if (stickerItem?.stickerBase?.id != null && stickerItem.stickerBase?.id != 0L) stickerItem.stickerBase?.id.toString()
                else stickerItem?.stickerBase?.thirdPartyStickerId
            // When neither key is available, for example because the fetch returned no sticker,
            // the local repository is left unchanged but success is still reported.
            if (businessKey != null) {
                stickersRepository.removeFavouriteSticker(businessKey)
            }

            // Callbacks run on the main thread, while the requests above run on the caller's
            // dispatcher.
            withContext(Dispatchers.Main) {
                callback?.onSuccess(stickerItem)
            }

            // A source that maps to a recommend type takes priority; a null source or a null
            // mapping falls back to the type-based value. The failure log below always uses the
            // type-based value.
            val recommendType = source?.let { StickerNetworkApi.getRecommendType(it) }
                ?: IMEmojiAnalytics.getRecommendType(stickerType)
            // For video stickers the id goes into the video-id argument and the set id is left
            // out; for other stickers the set id is logged when present. Example:
            // VIDEO_STICKER_ANIMATED with id 7 logs "7" as the video id and a null set id.
            IMStickerApi.get().imStickerAnalytics.logFavouriteResult(
                enterFrom,
                recommendType,
                thirdPartyId ?: stickerId?.toString(),
                if (!isVideoSticker && setId != null) setId.toString() else null,
                isAnimatedSticker(stickerType),
                if (isVideoSticker && stickerId != null) stickerId.toString() else null,
                true,
                AnalyticsParams.getEventContext()
            )
            return
        }

        // Reached only on failure, where runCatching holds the thrown exception.
        val error = result.exceptionOrNull() ?: return
        withContext(Dispatchers.Main) {
            callback?.onFailure(error)
        }
        IMStickerApi.get().imStickerAnalytics.logFavouriteResult(
            enterFrom,
            IMEmojiAnalytics.getRecommendType(stickerType),
            thirdPartyId ?: stickerId?.toString(),
            if (!isVideoSticker && setId != null) setId.toString() else null,
            isAnimatedSticker(stickerType),
            if (isVideoSticker && stickerId != null) stickerId.toString() else null,
            false,
            AnalyticsParams.getEventContext()
        )
    }

    /**
     * Marks the sticker as a favourite with an ADD request and then fetches it again. On success
     * it calls onSuccess and then onFinish on the main thread. On failure only onFailure is
     * called, so onFinish does not run.
     */
    override suspend fun sendSticker(
        enterFrom: String?,
        enterMethod: String?,
        view: View,
        stickerId: Long,
        thirdPartyId: String?,
        stickerType: Int,
        previousPage: String?,
        source: Int?,
        callback: FavStickerCallback?,
        onFinish: () -> Unit,
        showToast: Boolean,
        createSource: Int?,
        stickerVariant: Int?,
        isFromPanel: Boolean,
        requestId: String?,
        config: StickerSourceConfig?,
        position: Int?,
        scene: String?,
        isFromBanner: Boolean
    ) {
        // third-party ids carry their provider as a prefix
        val st = when {
            // Non-GIPHY types pass through unchanged. A GIPHY type is refined by its id prefix:
            // "t:abc" becomes THIRD_PARTY_TENOR, "g:abc" becomes THIRD_PARTY_GIPHY, and any other
            // or null id stays GIPHY.
            stickerType != StickerSource.GIPHY.type -> stickerType
            thirdPartyId?.startsWith("t:") == true -> StickerSource.THIRD_PARTY_TENOR.type
            thirdPartyId?.startsWith("g:") == true -> StickerSource.THIRD_PARTY_GIPHY.type
            else -> StickerSource.GIPHY.type
        }
        // Stickers created on the canvas count as image-to-sticker.
        val isImageToSticker = createSource == StickerSourceType.CANVAS.source

        // Priority order: static AI-moji first, then canvas stickers, then a source mapping
        // (falling back to the type-based value when it returns null), then the type-based value.
        val recommendType = when {
            st == StickerSource.AIMOJI_STICKER_STATIC.type -> IMEmojiAnalytics.getRecommendType(st)
            isImageToSticker -> "ai_image_to_sticker"
            source != null -> StickerNetworkApi.getRecommendType(source) ?: IMEmojiAnalytics.getRecommendType(st)
            else -> IMEmojiAnalytics.getRecommendType(st)
        }

        // Animated when the resolved type is animated, or, for canvas stickers, when the variant
        // is the animated one; false otherwise.
        val isStickerAnimated = if (isAnimatedSticker(st)) {
            true
        } else if (isImageToSticker) {
            stickerVariant == StickerVariantType.StickerVariant_Animated.value
        } else {
            false
        }

        // Both requests use the resolved type st rather than the raw stickerType.
        val result = runCatching {
            val imStickerRes = StickerServiceProvider.apiV2()
                .favouriteSticker(
                    stickerId,
                    st,
                    FavouriteAction.ADD.action,
                    thirdPartyId,
                    FlagProvider.isEnabled(),
                    scene
                )

            if (imStickerRes.status_code != 0) {
                throw ApiError(imStickerRes.status_code).apply { errorMsg = imStickerRes.status_msg }
            }

            val r = StickerServiceProvider.apiV2().getStickers(
                GetStickerRequest(
                    Collections.singletonList(GetStickerParam(st, stickerId, thirdPartyId)),
                    FlagProvider.isEnabled()
                ),
                scene
            )
            r.stickers?.firstOrNull()
        }

        // There is no return after success, but the error check below finds no exception on
        // success, so only one callback branch runs.
        if (result.isSuccess) {
            val stickerItem = result.getOrNull()
            withContext(Dispatchers.Main) {
                callback?.onSuccess(stickerItem)
                onFinish()
            }
        }

        val error = result.exceptionOrNull()
        if (error != null) {
            withContext(Dispatchers.Main) {
                callback?.onFailure(error)
            }
        }
    }
}
