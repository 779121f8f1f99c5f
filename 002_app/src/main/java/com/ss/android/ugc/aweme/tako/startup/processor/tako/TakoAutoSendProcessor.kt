/*
 * Decides whether a chat entry should send a message on its own and, if so, builds and sends it.
 * shouldAutoEnter reports the auto-send content first. It then rejects entries that carry a valid
 * draw-create payload with images, or that reuse a conversation without forceAutoSend, and accepts
 * only non-blank text or image paths. process sends at once while the ability is loading, clears
 * messages and sends after an acknowledgement when forceAutoSend is set, or otherwise shows a
 * toast. sendAutoMessage gathers event parameters, image metadata and request extras, sends either
 * a text-with-images or a plain text message, then requests history.
 */
package com.ss.android.ugc.aweme.tako.startup.processor.tako

import androidx.fragment.app.Fragment
import common.EventParamsMap
import common.TextChecks
import common.ListHelpers
import common.AbilityHostFinder
import common.AbilityLocator
import common.AskCardFlag
import app.ui.EntryStateManager
import common.FeatureGate
import common.MessageSender
import app.ui.AutoSendChecker
import app.ui.ProcessorDefaults
import common.ChatPageState
import app.ui.DisclaimerCallback
import common.EventReporter
import common.ToastHelper
import app.ui.MessageSourceType
import app.ui.TakoRouteUtils
import app.ui.SendType
import app.ui.ConversationSwitch
import common.ImageInfoReader

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.aweme.tako.ccl.model.api.ImageExtraInfo
import com.ss.android.ugc.aweme.tako.ccl.model.request.ExtraRequestInfo
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.startup.protocol.ITakoEnterAction
import com.ss.android.ugc.aweme.tako.startup.protocol.ITakoNormalProcessorProtocol

import java.util.UUID

/**
 * 自动发送处理 Processor，优先级 80。
 */
class TakoAutoSendProcessor : ITakoNormalProcessorProtocol, ITakoEnterAction {

    override val priority: Int = 80

    /** 自动发送消息类型 */
    val autoSendTypes: List<String> = listOf(
        "send_text_msg",
        "send_text_and_image_msg"
    )

    /**
     * The enable decision is handed to the shared default check, which receives this processor
     * together with params and ability.
     */
    override fun isEnabled(ability: IMessageAbility, params: TakoEnterParams): Boolean =
        ProcessorDefaults.shouldRun(this, params, ability)

    /**
     * The report call runs before any check, so it happens even when the method later returns
     * false.
     */
    override fun shouldAutoEnter(ability: IMessageAbility, params: TakoEnterParams): Boolean {
        // 上报自动发送内容
        EventReporter.reportAutoSend(params.autoSendMsgContent, params.commonParams)

        // 携带有效的生图信息且包含图片时不自动发送
        if (params.carriedFeedbarDrawCreateInfo?.valid == true && !params.carriedFeedbarDrawCreateInfo!!.imageUrls.isNullOrEmpty()) {
            // A valid draw-create payload with at least one image URL blocks auto-send, whatever
            // text is present.
            return false
        }

        // With the conversation switch on and an entry that is not new, auto-send continues only
        // when duplicate-entry data exists and forces it; a null duplicateEnterData counts as not
        // forced.
        if (ConversationSwitch.isEnabled() && !EntryStateManager.isNewEntry()) {
            val duplicateEnterData = params.duplicateEnterData
            if (duplicateEnterData == null || !duplicateEnterData.forceAutoSend) {
                return false
            }
        }

        val autoSendMsgContent = params.autoSendMsgContent
        // Text is checked first, so non-blank content such as "hi" returns true before image paths
        // are looked at.
        if (autoSendMsgContent != null && TextChecks.hasText(autoSendMsgContent)) {
            return true
        }
        val autoSendImagePathList = params.autoSendImagePathList
        // Without text, the answer rests on the image path list alone; a null list gives false.
        return autoSendImagePathList != null && AutoSendChecker.hasImagePaths(autoSendImagePathList)
    }

    override fun process(
        fragment: Fragment,
        params: TakoEnterParams,
        cev: ChatPageState,
        ability: IMessageAbility,
        cez: DisclaimerCallback
    ): Boolean {
        // All three branches return true: sending happens at once while loading, forceAutoSend
        // defers it, and otherwise only a toast is shown.
        if (ability.isLoading()) {
            sendAutoMessage(fragment, ability, params, cev)
        } else {
            val duplicateEnterData = params.duplicateEnterData
            if (duplicateEnterData != null && duplicateEnterData.forceAutoSend) {
                // 强制自动发送：先清除消息，等待回调后再发送
                ability.clearMessages()
                // Sending runs inside the acknowledgement callback, so it happens after the clear
                // is acknowledged rather than immediately.
                ability.listenForAck {
                    sendAutoMessage(fragment, ability, params, cev)
                }
                return true
            }
            // A fragment with no activity returns true without showing the toast.
            val activity = fragment.activity ?: return true
            ToastHelper.showToast(
                activity, fragment,
                params.commonParams, params.botInfo,
                1000L
            )
        }
        return true
    }

    companion object {
        /**
         * Every path ends with loadHistory. Event params come from params and, when found, from
         * the context ability's commonParams; images come from autoSendImagePathList; link params
         * come from entranceRequestInfo.
         */
        @JvmStatic
        fun sendAutoMessage(fragment: Fragment, ability: IMessageAbility, params: TakoEnterParams, cev: ChatPageState) {
            val common = EventParamsMap<String, String?>()
            common["is_resend"] = "0"
            // A non-blank autoSendInteractionType wins; otherwise enterMethod is mapped, e.g.
            // "tab" gives "ask_more" and any unlisted method gives "quick_reaction".
            common["interaction_type"] = params.autoSendInteractionType?.takeIf { TextChecks.hasText(it) } ?: when (params.enterMethod) {
                "click_recommend_word" -> "recommend_word"
                "search_sug_click" -> "search_sug"
                "tab" -> "ask_more"
                "click_screenshot_popup" -> "screenshot_share"
                else -> "quick_reaction"
            }
            // The map allows null values, so these keys are set even when the source objects are
            // absent.
            common["word_id"] = params.suggestionWordInfo?.wordId
            common["impr_id"] = params.suggestionWordInfo?.imprId
            common["panel_impr_id"] = params.smartSearchInfo?.panelImplId
            common["is_photo"] = params.smartSearchInfo?.isPhoto()?.toString()
            common["group_id"] = params.enterAwemeId
            common["bubble_impr_id"] = params.feedIconBubbleInfo?.bubbleImprId
            common["recall_info"] = params.suggestionWordInfo?.recallInfo
            common["search_intent"] = params.suggestionWordInfo?.searchIntent
            common["tako_intent"] = params.suggestionWordInfo?.takoIntent
            // 从 fragment 查找会话上下文能力，查找失败时视为不存在
            val tenApiContext: ITakoContextAbility? = try {
                // A missing host or any exception during lookup leaves tenApiContext null, and the
                // context steps below are then skipped.
                AbilityHostFinder.find(fragment, null)
                    ?.let { AbilityLocator.locate(it, ITakoContextAbility::class.java, null) }
            } catch (_: Exception) { null }
            // The sub-conversation session id and source are written only when the gate is on, and
            // the loop below may overwrite them.
            if (FeatureGate.isEnabled() && tenApiContext != null) {
                val resolved = tenApiContext.subConversationState()?.current()
                if (resolved != null) {
                    common["tako_session_id"] = resolved.sessionId
                    common["session_source"] = resolved.sessionSource
                }
            }
            if (tenApiContext != null) {
                val commonParams = tenApiContext.commonParams
                if (commonParams != null) {
                    // Non-empty values from the context's commonParams override earlier entries
                    // for these four keys; empty or missing values keep what was set, e.g. an
                    // empty tako_session_id leaves the sub-conversation one in place.
                    listOf("tako_session_id", "tako_chat_id", "session_source", "screen_type").forEach { key ->
                        commonParams[key]?.takeIf { it.isNotEmpty() }?.let { value ->
                            common[key] = value
                        }
                    }
                }
            }

            val imageList = mutableListOf<BaseImage>().apply {
                val autoSendImagePathList = params.autoSendImagePathList
                if (!autoSendImagePathList.isNullOrEmpty()) {
                    autoSendImagePathList.forEach { imagePath ->
                        if (imagePath.isNotEmpty()) {
                            // Empty paths are skipped, so the image list can be shorter than the
                            // path list; width and height come from the info read for each path,
                            // and image_source is fetched again for every image.
                            val imageInfo = ImageInfoReader.readInfo(fragment.context, imagePath)
                            val source = TakoRouteUtils.getExtraParams(params, true)["image_source"] as String?
                            add(
                                BaseImage(
                                    width = imageInfo.width.toInt(),
                                    height = imageInfo.height.toInt(),
                                    uri = imagePath,
                                    imageSource = source,
                                )
                            )
                        }
                    }
                }
            }

            // paramsMap is copied into a new LinkedHashMap, so later edits do not change the
            // entrance data; the result is null when entranceRequestInfo is absent.
            val baseLinkParams = params.entranceRequestInfo?.let { entrance ->
                ExtraRequestInfo(
                    searchCardSummary = entrance.searchCardSummary,
                    visualSearchCardQuery = entrance.visualSearchCardQuery,
                    visualSearchCardAnswer = entrance.visualSearchCardAnswer,
                    paramsMap = entrance.paramsMap?.let { LinkedHashMap(it) },
                    extraContextInfo = entrance.extraContextInfo
                )
            }

            // A mode_source of "visual_search_button" selects the capture flow, which reorders
            // images and defaults the template type.
            val isOmniSeekCapture =
                baseLinkParams?.paramsMap?.get("mode_source") == "visual_search_button"

            val activeActionBar = params.entranceRequestInfo?.activeActionBar ?: 0

            // 未下发模板生成类型时，OmniSeek 截图入口默认为 1
            var extractRawType = params.entranceRequestInfo?.templateGenerateType

            // An explicit templateGenerateType is kept; without it the capture flow uses 1 and
            // other flows stay null, and a null value means aigc_type is never added to
            // linkParams.
            if (extractRawType == null) {
                extractRawType = if (isOmniSeekCapture) 1 else null
            }

            // Missing template info gives an empty string, which is still written as
            // image_template_id.
            val templateId = params.interactGuideData?.templateInfo?.templateId ?: ""

            val originText = params.behaviorCollectData?.chatMobParams?.get("origin_text")
            // linkParams starts as its own copy of paramsMap, or empty, so the removals below
            // leave baseLinkParams unchanged.
            val linkParams = mutableMapOf<String, Any?>().apply {
                putAll(baseLinkParams?.paramsMap?.let { LinkedHashMap(it) } ?: emptyMap())
            }
            if (extractRawType != null) {
                linkParams["aigc_type"] = extractRawType
            }
            linkParams["image_template_id"] = templateId
            // start_time, msg_source and active_action_bar are always present; origin_text and
            // image_template_info are added only when non-empty.
            val extras = mutableMapOf<String, String>().apply {
                put("start_time", params.enterStartTime.toString())
                put("msg_source", "outter")
                put("active_action_bar", activeActionBar.toString())
                if (!originText.isNullOrEmpty()) {
                    put("origin_text", originText)
                }

                (linkParams["image_template_info"] as? String)?.takeIf { it.isNotEmpty() }?.let { put("image_template_info", it) }
            }

            // A non-empty image list takes the text_image path; otherwise the plain text path
            // runs.
            if (imageList.isNotEmpty()) {
                common["message_type"] = "text_image"
                var finalImageList: List<BaseImage> = imageList
                // OmniSeek 截图：按 0、2、1 的顺序重排图片并附带标签信息
                if (isOmniSeekCapture) {
                    // A list keeps its non-empty strings and a comma string is split and trimmed,
                    // e.g. "a, b,," becomes [a, b]; any other type gives an empty list.
                    val tagList = when (val raw = linkParams["tagList"]) {
                        is List<*> -> raw.filterIsInstance<String>().filter { it.isNotEmpty() }
                        is String -> raw.split(",").map { it.trim() }.filter { it.isNotEmpty() }
                        else -> emptyList()
                    }
                    val detailPictUrl = linkParams["detailPictUrl"] as? String
                    val detailPictUri = linkParams["detailPictUri"] as? String
                    // Images at indices 0, 2 and 1 are added in that order with types 10002, 10001
                    // and 0, and a null lookup is skipped. For four images A,B,C,D the result is
                    // A,C,B,D, with only A carrying the tags.
                    val reordered = mutableListOf<BaseImage>()
                    (ListHelpers.getOrNull(0, finalImageList) as BaseImage?)?.let {
                        val exif = ImageExtraInfo(isUserSelected = true, tagList = tagList)
                        reordered.add(it.copy(imageType = 10002, imageExtraInfo = exif))
                    }
                    (ListHelpers.getOrNull(2, finalImageList) as BaseImage?)?.let {
                        val exif = ImageExtraInfo(isUserSelected = false)
                        reordered.add(it.copy(imageType = 10001, imageExtraInfo = exif))
                    }
                    (ListHelpers.getOrNull(1, finalImageList) as BaseImage?)?.let {
                        val exif = ImageExtraInfo(isUserSelected = true)
                        reordered.add(it.copy(imageType = 0, imageExtraInfo = exif))
                    }
                    // index 3+ 保留原顺序
                    if (imageList.size > 3) {
                        reordered.addAll(ListHelpers.drop(finalImageList, 3))
                    }
                    finalImageList = reordered
                    // 有详情图 uri 时追加详情图
                    detailPictUri?.takeIf { it.isNotEmpty() }?.let { uri ->
                        val urls = if (detailPictUrl.isNullOrEmpty()) emptyList() else listOf(detailPictUrl)
                        // A non-empty detailPictUri creates an image of type 10003 with upload
                        // progress 100 and status 3, placed ahead of the reordered images; its URL
                        // list is empty when detailPictUrl is blank.
                        val detailImg = BaseImage(
                            imageId = uri,
                            urlList = urls,
                            uri = uri,
                            uploadProgress = 100L,
                            uploadStatus = 3,
                            imageType = 10003,
                            imageExtraInfo = ImageExtraInfo(isUserSelected = false),
                        )
                        finalImageList = ListHelpers.prepend(detailImg, finalImageList)
                    }
                }
                // 发送前移除 tagList / detailPictUrl / detailPictUri
                linkParams.remove("tagList")
                // These helper keys are removed on every image send, not only in the capture flow,
                // so they never reach extraInfo.
                linkParams.remove("detailPictUrl")
                linkParams.remove("detailPictUri")
                var autoSendText = params.autoSendMsgContent
                if (!TextChecks.hasText(autoSendText)) {
                    // Blank text is replaced by a quantity-string resource with "..." stripped, so
                    // the image message always carries some text.
                    autoSendText = fragment.resources.getQuantityString(2131755797, 1).replace("...", "")
                }
                // The same random id is stored on autoSendData and passed as clientQuestionId,
                // which ties the two together.
                val questionId = UUID.randomUUID().toString()
                params.autoSendData?.firstViewportExposureQuestionId = questionId
                // extraInfo is null without entrance info; otherwise it carries the edited
                // linkParams in place of the original map.
                MessageSender.sendWithImages(
                    ability = ability,
                    text = autoSendText,
                    imageList = finalImageList,
                    isRestored = !cev.restored,
                    messageSourceType = MessageSourceType.SEARCH_SUG,
                    panelActionBar = activeActionBar,
                    aigcType = extractRawType,
                    recType = 0,
                    commonParams = params.commonParams,
                    commonEventParams = common,
                    checkAutoTranslation = true,
                    extraInfo = baseLinkParams?.let { ExtraRequestInfo.withParamsMap(it, linkParams) },
                    extraParams = TakoRouteUtils.getExtraParams(params, true),
                    extraBubbleParams = extras,
                    clientQuestionId = questionId,
                )
            } else {
                common["message_type"] = "text"
                val questionId = UUID.randomUUID().toString()
                params.autoSendData?.firstViewportExposureQuestionId = questionId
                // Only the text path records the question id on EntryStateManager.
                EntryStateManager.lastQuestionId = questionId
                MessageSender.sendText(
                    ability = ability,
                    text = params.autoSendMsgContent,
                    isRestored = !cev.restored,
                    messageSourceType = MessageSourceType.SEARCH_SUG,
                    commonParams = params.commonParams,
                    commonEventParams = common,
                    extraBubbleParams = extras,
                    panelActionBar = activeActionBar,
                    aigcType = extractRawType,
                    recType = 0,
                    // 优先取 sendType，其次 autoSendMsgType，最后按入口方式推断
                    autoSendMsgType = (params.autoSendData?.sendType?.let {
                        // Each SendType maps to a fixed code. A null sendType falls back to
                        // autoSendMsgType, and when that is also null enterMethod picks the code,
                        // e.g. "tab" gives 205 and unknown methods give -1.
                        when (it) {
                            SendType.SEND_TYPE_UNKNOWN -> -1
                            SendType.SEND_TYPE_USER_VOICE -> 201
                            SendType.SEND_TYPE_RECOMMEND_WORD -> 202
                            SendType.SEND_TYPE_HIGHLIGHT_WORD -> 203
                            SendType.SEND_TYPE_ROUND0_RECOMMEND_WORD -> 204
                            SendType.SEND_TYPE_KEYBOARD_INPUT -> 205
                            SendType.SEND_TYPE_IMAGE_QA -> 206
                            SendType.SEND_TYPE_FEED_BAR_INPUT -> 209
                            SendType.SEND_TYPE_SEARCH_ASK_TAKO_CARD -> 213
                            SendType.SEND_TYPE_COMMENT_TOP_WORD -> 214
                            SendType.SEND_TYPE_ENTITY_WORD -> 215
                            SendType.SEND_TYPE_ENTITY_SUG -> 216
                            SendType.SEND_TYPE_SEARCH_SUG -> 217
                            SendType.SEND_TYPE_EXPERIENCE_DECISION_SUG -> 218
                        }
                    } ?: params.autoSendMsgType) ?: when (params.enterMethod) {
                        "click_recommend_word" -> 202
                        "click_ask_card", "click_ask_card_top" -> 213
                        "search_sug_click" -> 217
                        "click_ask_card_more", "click_ask_card_inner" -> if (AskCardFlag.isEnabled()) 213 else -1
                        "tab" -> 205
                        "click_bottom_bar" -> 209
                        else -> -1
                    },
                    extraInfo = baseLinkParams?.let { ExtraRequestInfo.withParamsMap(it, linkParams) },
                    extraParams = TakoRouteUtils.getExtraParams(params, true),
                    clientQuestionId = questionId,
                )
            }
            // History loading is requested right after the send call on both paths, but the forced
            // path reaches it only from the acknowledgement callback.
            ability.loadHistory()
        }
    }

}
