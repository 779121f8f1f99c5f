/*
 * Sends one comment analytics event as a Runnable: run wraps sendDurationEvent in TraceLogger
 * begin/end calls and swallows any Throwable that ExceptionFilter reports as handled.
 * sendDurationEvent starts one builder from CommentTracker.newBuilder, fills it from the comment,
 * the optional context source, app-wide singletons and the captured constructor values, and then
 * sends eventName. The Ref.ObjectRef fields are read through element only while the event is being
 * built, so whatever was stored in them before run executes is what gets logged. The last step
 * picks a send path: a plain map when AwemeRequestInfo.needsLogPb accepts the enter-from value,
 * otherwise the builder itself.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt
import com.ss.android.ugc.aweme.experiment.CommentCommonFallbackSetting
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref

// Runnable that collects the comment duration / view parameters and sends the event.
class CommentDurationLogger(
    val contextSource: CommentContextSource?,
    val comment: Comment,
    val parentCommentIdRef: Ref.ObjectRef<String>,
    val parentPosition: Int,
    val relationLabelType: String?,
    val labelType: String?,
    val relationRef: Ref.ObjectRef<String>,
    val commentLevelRef: Ref.ObjectRef<String>,
    val commentAuthorLevel: String?,
    val userLevel: String?,
    val innerConsumedPhotoCnt: Int,
    val enterMethodRef: Ref.ObjectRef<String?>,
    val secondaryCommentIdRef: Ref.ObjectRef<String>,
    val secondaryPosition: Int,
    val internalImageRef: Ref.ObjectRef<Boolean?>,
    val channel: String?,
    val showPoll: Boolean,
    val eventName: String,
    val durationMs: Long,
    val validFlag: Int,
    val supplementFlag: Int,
) : Runnable {

    /**
     * Builds the event parameters for [comment] and sends [eventName].
     */
    fun sendDurationEvent() {
        // This is true only when the fallback config value exists and its commentDurationFallback
        // is true; a null config counts as false.
        val commentDurationFallback =
            CommentCommonFallbackSetting.fallbackConfig.value?.commentDurationFallback == true
        // With the fallback on, the aid comes from the context source's aweme, so a null
        // contextSource or aweme leaves it null; otherwise the comment's own awemeId is used.
        val requestInfoAid: String? = if (commentDurationFallback) {
            contextSource?.let { CommentContextSourceKt.aweme(it) }?.aid
        } else {
            comment.awemeId
        }
        val isTargetLanguage = AppSettingsHolder.INSTANCE.isTargetLanguage(comment.commentLanguage)
        // This is 1 only when all three hold: the comment can be translated, its language is not
        // the target language and the gate is enabled. A translatable comment already in the
        // target language gives 0.
        val eventType = if (AppSettingsHolder.INSTANCE.canTranslate(comment) && !isTargetLanguage && SettingsGate.isEnabled()) 1 else 0
        val isTranslated =
            AppSettingsHolder.INSTANCE.isTranslated(comment, TranslationOverwriteMode.NOT_OVERWRITTEN)
        val autoTranslatedFlag =
            TranslationSourceHelper.autoTranslatedFlag(comment, isTranslated)
        // The caption settings record is keyed by the comment's awemeId and cid, so the same pair
        // is passed to all three lookups.
        val hasStartTranslate =
            if (CaptionSettings.getInstance().hasStartedTranslation(comment.awemeId, comment.cid)) 1 else 0
        val hasTranslate = CaptionSettings.getInstance().hasRealTranslated(comment.awemeId, comment.cid)
        // This cost is nullable and is written only when present.
        val uiTranslationCost = CaptionSettings.getInstance().translationCost(comment.awemeId, comment.cid)
        // Every later put goes into this builder, which starts with the context source's common
        // params and the chosen aid.
        val commentLogHead = CommentTracker.newBuilder(
            CommentTracker.commonParams(contextSource),
            requestInfoAid,
        )
        // putInt, putLong, putFloat and putValue take the value first and the key second, while
        // appendParam and putString take the key first.
        commentLogHead.putInt(eventType, "is_translation_icon_shown")
        commentLogHead.putInt(autoTranslatedFlag, "is_auto_translated")
        commentLogHead.appendParam("parent_comment_id", parentCommentIdRef.element)
        commentLogHead.putInt(parentPosition, "parent_position")
        commentLogHead.appendParam("relation_label_type", relationLabelType)
        commentLogHead.appendParam("label_type", labelType)
        // For any other event the raw duration is logged. For single_comment_view_duration the
        // validity flag is logged too, and the duration becomes 0 when validFlag is 0; validFlag 0
        // with durationMs 1500 logs duration 0.
        if (!Intrinsics.areEqual(eventName, "single_comment_view_duration")) {
            commentLogHead.putLong(durationMs, "duration")
        } else {
            commentLogHead.putInt(validFlag, "is_valid_duration")
            commentLogHead.putLong(if (validFlag != 0) durationMs else 0L, "duration")
            // This is 1 when supplementFlag is exactly 1 or the context's fromPage is
            // graphic_detail, so supplementFlag 2 on another page gives 0.
            commentLogHead.putInt(
                if (supplementFlag == 1 || Intrinsics.areEqual(
                        contextSource?.eventModel?.fromPage,
                        "graphic_detail",
                    )
                ) 1 else 0,
                "is_supplement_scene",
            )
        }
        commentLogHead.appendParam("relation", relationRef.element)
        // A null cid is logged as an empty string.
        commentLogHead.appendParam("comment_id", comment.cid ?: "")
        commentLogHead.appendParam("comment_level", commentLevelRef.element)
        // For audio messages this key is reset to an empty string further down.
        commentLogHead.appendParam("comment_source_lang", comment.commentLanguage)
        // The caption record and the comment's audio-text flag are combined, so either one is
        // enough to give 1.
        commentLogHead.putInt(
            if (hasTranslate || comment.isAudioTextIsTranslated) 1 else 0,
            "is_ever_real_translated",
        )
        commentLogHead.putInt(hasStartTranslate, "is_ever_start_translation")
        val translationSourceLang = TranslationSourceHelper.sourceLangType(comment)
        if (translationSourceLang != null) {
            commentLogHead.putString("comment_source_lang_type", translationSourceLang)
        }
        if (uiTranslationCost != null) {
            commentLogHead.putLong(uiTranslationCost, "ui_translation_cost")
        }
        // A reason is added only for do-not-translate comments. It is manual_dnt when the manual
        // setting is on, otherwise user_lang_model.
        if (AppSettingsHolder.INSTANCE.isDoNotTranslate(comment)) {
            commentLogHead.putString(
                "comment_dnt_reason",
                if (AppSettingsHolder.INSTANCE.isManualDnt()) {
                    "manual_dnt"
                } else {
                    "user_lang_model"
                },
            )
        }
        val contextAweme = contextSource?.let { CommentContextSourceKt.aweme(it) }
        // With no aweme in the context the picture count is 0.
        commentLogHead.putInt(
            if (contextAweme != null) AwemeCountChecker.pictureCount(contextAweme) else 0,
            "pic_cnt",
        )
        // The flag is inverted. A missing count or a count of 0 or less gives 1, and a count of 3
        // gives 0.
        commentLogHead.putInt(
            if ((contextSource?.let { CommentContextSourceKt.aweme(it) }?.statistics?.commentCount ?: 0L) > 0L
            ) 0 else 1,
            "is_zero_comment",
        )
        commentLogHead.appendParam(
            "request_id",
            AwemeRequestInfo.requestIdOf(contextSource?.let { CommentContextSourceKt.aweme(it) }),
        )
        commentLogHead.appendParam(
            "target_lang",
            AppSettingsHolder.INSTANCE.targetLanguage(),
        )
        commentLogHead.putInt(if (comment.isAuthorDigged) 1 else 0, "is_liked_by_author")
        commentLogHead.putValue(
            comment.user?.let { EventReporter2.followRelation(it) },
            "followrelation_commenter",
        )
        // A null user gives a null value. A user without a matched friend gives no_sample. A
        // matched friend with a null recType gives an empty string.
        commentLogHead.appendParam(
            "rectype_commenter",
            comment.user?.let { user ->
                if (!user.isMatchedFriendAvailable) {
                    "no_sample"
                } else {
                    user.matchedFriendStruct?.recType ?: ""
                }
            },
        )
        commentLogHead.appendParam("comment_author_level", commentAuthorLevel)
        commentLogHead.appendParam("user_level", userLevel)
        // This is null when the comment has no text.
        commentLogHead.putValue(comment.text?.length, "comment_length")
        AwemeAuthorLogHelper.appendAuthor(
            commentLogHead,
            contextSource?.let { CommentContextSourceKt.aweme(it) }?.author,
        )
        commentLogHead.putInt(
            EventReporter2.photoContainedFlag(comment.imageList),
            "is_photo_contained",
        )
        EventParamHelper.appendCommentParams(commentLogHead, comment)
        commentLogHead.putInt(innerConsumedPhotoCnt, "inner_consumed_photo_cnt")
        EventParamHelper.appendParam(commentLogHead, "enter_method", enterMethodRef.element)
        EventParamHelper.appendParam(
            commentLogHead,
            "from_page",
            contextSource?.eventModel?.fromPage,
        )
        // is_recommendation is always logged as "0".
        commentLogHead.putString("is_recommendation", "0")
        // The repost tag is 0 whenever ExposureHelper hides it. Otherwise it is 1 only when cid
        // and awemeId are both present and the repost info found for them has a count above 0.
        commentLogHead.putInt(
            if (!ExposureHelper.isRepostTagHidden(contextSource)) {
                val content = comment.cid
                val awemeId = comment.awemeId
                if (content != null && awemeId != null &&
                    (RepostReporter.INSTANCE.findRepostInfo(awemeId, content)?.repostCount ?: 0) > 0
                ) 1 else 0
            } else {
                0
            },
            "is_comment_repost_tag",
        )
        CommentTracker.appendCommentInfo(commentLogHead, comment)
        CommentTracker.appendCommentExtra(commentLogHead, comment)
        commentLogHead.putString("subtitle_source_lang", comment.audioStruct?.asrLang ?: "")
        commentLogHead.putInt(
            if (comment.audioStruct?.isEverPlayed == true) 1 else 0,
            "is_comment_audio_play",
        )
        comment.audioStruct?.volumeWhenPlay?.let {
            commentLogHead.putFloat(it, "audio_play_volume")
        }
        val user = comment.user
        // A followStatus of 2 counts as the direct-message case here.
        val isDirectMessageFlag = user != null && user.followStatus == 2
        val isAcquaintance = user?.isAcquaintance ?: false
        val canMessageByConfig = user?.canMessageByConfig() ?: false
        // Either (direct-message flag or acquaintance) together with the user's config permission
        // is enough, or the account service alone can enable it. The service is cast to
        // AccountUserServiceImpl, so any other type throws and run passes it to ExceptionFilter.
        commentLogHead.putString(
            "is_dm_entrance",
            if ((isDirectMessageFlag || isAcquaintance) && canMessageByConfig ||
                (AccountServiceHolder.getUserService() as AccountUserServiceImpl).canShowDmEntrance(user?.uid)
            ) "1" else "0",
        )
        // The secondary id and its position are added together and only for a non-empty id.
        if (!TextUtils.isEmpty(secondaryCommentIdRef.element)) {
            commentLogHead.appendParam(
                "secondary_comment_id",
                secondaryCommentIdRef.element,
            )
            commentLogHead.putInt(secondaryPosition, "secondary_position")
        }
        // Only an explicit 0 is left out; a missing value is still reported.
        val isLongItem = contextSource?.eventModel?.isLongItem()
        if (isLongItem == null || isLongItem != 0) {
            commentLogHead.putValue(isLongItem, "is_long_item")
        }
        // from_split is added only when split mode is true; false or null adds nothing.
        if (BooleanUtils2.isTrue(contextSource?.commonModel?.isSpiltMode())) {
            commentLogHead.putString("from_split", "1")
        }
        // The aweme author's uid is compared with the current user; a missing aweme passes null.
        val isVideoAuthor = SecurityHelper.isCurrentUser(
            contextSource?.let { CommentContextSourceKt.aweme(it) }?.let { AwemeExtKt.getAuthorUid(it) },
        )
        commentLogHead.putInt(if (isVideoAuthor) 1 else 0, "is_video_author")
        // Both helpers get the same group id: the feed param aid first, then exploreFromGroupId
        // when that is null.
        AwemeExtraTrackHelper.appendExtraParams(
            CommentContextSourceKt.aweme(contextSource),
            commentLogHead,
            contextSource?.let { CommentContextSourceKt.enterFrom(it) },
            contextSource?.commonModel?.feedParam?.aid ?: contextSource?.eventModel?.exploreFromGroupId,
        )
        EnterFromTracker.INSTANCE.appendSourceParams(
            commentLogHead,
            contextSource?.let { CommentContextSourceKt.enterFrom(it) },
            contextSource?.commonModel?.feedParam?.aid ?: contextSource?.eventModel?.exploreFromGroupId,
            CommentContextSourceKt.aweme(contextSource)?.aid,
        )
        // These three keys are put again near the end under the same condition, where log_pb is
        // built from the aweme's request id instead of eventModel.requestId.
        if (AwemeRequestInfo.needsLogPb(contextSource?.let { CommentContextSourceKt.enterFrom(it) })) {
            commentLogHead.putString(
                "log_pb",
                LogPbHelper.provider.logPbOf(contextSource?.eventModel?.requestId),
            )
            commentLogHead.putString("comment_user_id", comment.user?.uid ?: "")
            commentLogHead.putString("comment_author_uid", comment.user?.uid ?: "")
        }
        // This is 1 when either the text or the audio can be translated.
        val isCommentTranslatable = AppSettingsHolder.INSTANCE.canTranslate(comment)
        val isTranslatable = AppSettingsHolder.INSTANCE.canTranslateAudio(comment)
        commentLogHead.putInt(
            if (isCommentTranslatable || isTranslatable) 1 else 0,
            "is_comment_translatable",
        )
        // The same lookup as isTranslated above is repeated here, with the audio-text flag added.
        val isCommentTranslated =
            AppSettingsHolder.INSTANCE.isTranslated(comment, TranslationOverwriteMode.NOT_OVERWRITTEN)
        commentLogHead.putInt(
            if (isCommentTranslated || comment.isAudioTextIsTranslated) 1 else 0,
            "is_comment_translated",
        )
        commentLogHead.putValue(
            AppSettingsHolder.INSTANCE.translationTracker().everTranslatedFlag(comment),
            "is_ever_translated",
        )
        // lm_variant is written only when the tracker returns one.
        val lmVariant = AppSettingsHolder.INSTANCE.translationTracker().lmVariant(comment)
        if (lmVariant != null) {
            commentLogHead.putString("lm_variant", lmVariant)
        }
        commentLogHead.putValue(
            contextSource?.let { CommentContextSourceKt.aweme(it) }?.awemeType,
            "aweme_type",
        )
        // session_id is added only when it is non-empty.
        if (StringUtils4.isNotEmpty(contextSource?.let { CommentContextSourceKt.getSessionId(it) })) {
            commentLogHead.putString("session_id", CommentContextSourceKt.getSessionId(contextSource))
        }
        // Message type, defaults to "text_comment".
        val messageType = CommentMessageType.messageTypeOf(comment)
        // A null or empty type is logged as text_comment.
        val messageTypeForLog =
            if (StringUtils4.isNotEmpty(messageType)) messageType else "text_comment"
        commentLogHead.putString("message_type", messageTypeForLog)
        // The raw type is compared here, so only an explicit audio type clears the source language
        // written earlier.
        if (Intrinsics.areEqual(messageType, "audio")) {
            commentLogHead.putString("comment_source_lang", "")
        }
        val stickerStruct = comment.stickerStruct
        // Each sticker field is skipped when it is empty. setId is converted with toString, so a
        // null setId stays null and is skipped.
        val stickerTypeName = StickerInfoParser.stickerTypeName(stickerStruct?.stickerType)
        if (StringUtils4.isNotEmpty(stickerTypeName)) {
            commentLogHead.putString("sticker_type", stickerTypeName)
        }
        val stickerSetName = comment.stickerStruct?.setId?.toString()
        if (StringUtils4.isNotEmpty(stickerSetName)) {
            commentLogHead.putString("sticker_set_name", stickerSetName)
        }
        val stickerId = comment.stickerStruct?.id
        if (StringUtils4.isNotEmpty(stickerId)) {
            commentLogHead.putString("sticker_id", stickerId)
        }
        // The shared aweme params and the enter-from params are added after the comment-specific
        // ones.
        commentLogHead.putAll(
            AwemeTrackHelper.INSTANCE.commonParams(),
        )
        commentLogHead.putAll(
            AwemeTrackHelper.INSTANCE.enterFromParams(contextSource?.let { CommentContextSourceKt.enterFrom(it) }),
        )
        if (StringUtils4.isNotEmpty(comment.sortTags)) {
            commentLogHead.putString("sort_tags", comment.sortTags)
        }
        // A text-trans-pic aweme sets both is_text_mode and is_text_trans_pic.
        if (TextModeHelper.isTextMode(contextSource?.let { CommentContextSourceKt.aweme(it) }) ||
            TextModeHelper.isTextTransPic(contextSource?.let { CommentContextSourceKt.aweme(it) })
        ) {
            commentLogHead.putString("is_text_mode", "1")
        }
        if (TextModeHelper.isTextTransPic(contextSource?.let { CommentContextSourceKt.aweme(it) })) {
            commentLogHead.putString("is_text_trans_pic", "1")
        }
        if (TextModeHelper.isCommentToPost(contextSource?.let { CommentContextSourceKt.aweme(it) })) {
            commentLogHead.putString("is_comment_to_post", "1")
        }
        // Only an explicit true adds the flag; null or false adds nothing.
        if (internalImageRef.element == true) {
            commentLogHead.putInt(1, "is_internal_image_comment")
        }
        // A keyword is matched only when the gate is enabled, and it is written only when a match
        // is found.
        if (FriendsFeatureGate.isEnabled()) {
            val keyword = KeywordHelper.matchKeyword(
                HolidayModelProvider.currentHolidayModel(),
                comment.text,
                comment.textExtra,
            )
            if (keyword != null) {
                commentLogHead.putString("keyword", keyword)
            }
        }
        commentLogHead.putString("channel", channel)
        commentLogHead.putValue(
            ServiceLocator3.INSTANCE.defaultFlag(),
            "if_default",
        )
        commentLogHead.putInt(if (comment.isTakoGenerated) 1 else 0, "is_tako_comment")
        commentLogHead.putString("is_at_tako", TakoChecker.atTakoFlag(comment))
        FriendsRefreshHolder.INSTANCE.appendFriendsParams(
            commentLogHead,
            FriendsTrackEvent(
                CommentContextSourceKt.getFriendsV3TrackScene(contextSource),
            ),
        )
        val commentEnterFrom = contextSource?.let { CommentContextSourceKt.enterFrom(it) }
        // This is a search scene when enter_from is general_search or the helper recognizes it.
        // search_comment_id is added for both listed enter methods, and search_result_id only for
        // click_comment_card. Both come from insertCid, with an empty string when it is null.
        if (Intrinsics.areEqual(commentEnterFrom, "general_search") ||
            AwemeTrackHelper.INSTANCE.isSearchScene(contextSource?.let { CommentContextSourceKt.enterFrom(it) })
        ) {
            if (Intrinsics.areEqual(enterMethodRef.element, "click_comment_external_exposure") ||
                Intrinsics.areEqual(enterMethodRef.element, "click_comment_card")
            ) {
                commentLogHead.putString("search_comment_id", contextSource?.listModel?.insertCid ?: "")
                if (Intrinsics.areEqual(enterMethodRef.element, "click_comment_card")) {
                    commentLogHead.putString("search_result_id", contextSource?.listModel?.insertCid ?: "")
                }
            }
        }
        PhotoModeTextHelper.appendParams(commentLogHead, comment)
        CommentExtraParamHelper.append(commentLogHead, comment)
        // The conversation id comes from the first text extra of type 9. A null or 0 groupId adds
        // nothing, and a groupId of 123 is logged as "123".
        val conversationId = comment.textExtra
            ?.firstOrNull { textExtra -> textExtra.type == 9 }
            ?.groupId
            ?.takeIf { it != 0L }
            ?.let { java.lang.Long.toString(it) }
        if (StringUtils4.isNotEmpty(conversationId)) {
            commentLogHead.putString("conversation_id", conversationId)
        }
        AwemeParamWriter.write(
            commentLogHead,
            contextSource?.let { CommentContextSourceKt.aweme(it) },
        )
        // Poll params need both showPoll and vote info. The card counts as shown when voteOption
        // is neither null nor -1, so option 0 gives 1.
        if (showPoll) {
            val userVoteInfo = comment.userVoteInfo
            if (userVoteInfo != null) {
                commentLogHead.putValue(userVoteInfo.pollId, "cmt_poll_id")
                val voteOption = userVoteInfo.voteOption
                commentLogHead.putInt(
                    if (voteOption != null &&
                        voteOption != -1
                    ) 1 else 0,
                    "is_cmt_poll_card_show",
                )
                commentLogHead.putString(
                    "cmt_poll_card_show_option",
                    userVoteInfo.voteText,
                )
            }
        }
        // The same ASR status string is written under two keys, with an empty string when the
        // audio struct or status is missing.
        val asrStatus = comment.audioStruct?.asrStatus?.toString() ?: ""
        val asrLang = comment.audioStruct?.asrLang ?: ""
        commentLogHead.putString(
            "audio_asr_status",
            asrStatus,
        )
        commentLogHead.putString("audio_asr_lang", asrLang)
        commentLogHead.putString("asr_status", asrStatus)
        // This is 1 only when an aweme exists and is an offline video.
        commentLogHead.putInt(
            if (contextSource?.let { CommentContextSourceKt.aweme(it) }
                    ?.let { AwemeExtKt.isOfflineVideo(it) } == true
            ) 1 else 0,
            "is_offline_video",
        )
        CommentTracker.appendMoreCommentInfo(commentLogHead, comment)
        // On the log_pb path the builder's params are turned into a map before sending; otherwise
        // the builder is handed to sendEvent directly.
        if (AwemeRequestInfo.needsLogPb(contextSource?.let { CommentContextSourceKt.enterFrom(it) })) {
            commentLogHead.putString(
                "log_pb",
                LogPbHelper.provider.logPbOf(
                    AwemeRequestInfo.requestIdOf(
                        contextSource?.let { CommentContextSourceKt.aweme(it) },
                    ),
                ),
            )
            commentLogHead.putString("comment_user_id", comment.user?.uid ?: "")
            commentLogHead.putString(
                "comment_author_uid",
                comment.user?.uid ?: "",
            )
            CommentTracker.sendEventParams(
                eventName,
                AwemeRequestInfo.toParamMap(commentLogHead.params),
            )
        } else {
            CommentTracker.sendEvent(commentLogHead, eventName)
        }
    }

    /**
     * TraceLogger.begin and end bracket the work under the same label.
     */
    override fun run() {
        TraceLogger.begin("CommentLogger@c1c.sendCommentDurationEvent\$2")
        try {
            sendDurationEvent()
        } catch (t: Throwable) {
            // A throwable that ExceptionFilter handles is dropped and end still runs. An unhandled
            // one is rethrown before end at the last line is reached.
            if (!ExceptionFilter.isHandled(t)) {
                throw t
            }
        }
        TraceLogger.end("CommentLogger@c1c.sendCommentDurationEvent\$2")
    }
}
