/*
 * Sends chat nudges, either as an animated sticker or as default emoji content, and builds the
 * analytics maps attached to each send. sendNudgeMessage records the request key in NudgeCache and
 * goes on only when wasSentRecently returns true for the conversation and target pair. It then
 * stamps that pair's time, assembles the payload and hands it either to the IM core user store or
 * to a NudgeSendBuilderProvider builder, depending on StickerFeatureFlag. buildLogParams and
 * buildBaseParams supply the local extras and tags, and getMessageType labels the message in both.
 */
package app.ui

import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.activestatus.api.service.IMActiveStatusApi
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.common.model.StickerUrlStruct
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.message.template.component.BaseRequestComponent
import com.ss.android.ugc.aweme.im.message.template.component.PreviewHintComponent
import com.ss.android.ugc.aweme.im.message.template.component.QueryDataComponent
import com.ss.android.ugc.aweme.im.message.template.component.TextComponent
import com.ss.android.ugc.aweme.im.sdk.chat.feature.nudge.IMNudgeAndStreakService
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import java.util.Collections

/**
 * 发送 Nudge / 贴纸消息。
 */
object NudgeSender : NudgeSenderApi {

    /**
     * StickerFeature takes precedence, so with it on, a nudge back is still labelled as a sticker.
     */
    @JvmStatic
    fun getMessageType(isNudgeBack: Boolean): String {
        return if (StickerFeature.isEnabled()) {
            MessageTypeEnum.STICKER.value
        } else if (isNudgeBack) {
            MessageTypeEnum.NUDGE_BACK.value
        } else {
            MessageTypeEnum.NUDGE.value
        }
    }

    /**
     * Normalises the raw id through ConversationIdHelper before handing everything to the nudge
     * service, whose result is returned as is.
     */
    override fun sendNudge(
        request: NudgeRequest,
        rawId: String,
        messageInfo: NudgeMessageInfo,
        callback: NudgeCallback?,
        targetId: String?
    ): Boolean {
        val resolvedId = ConversationIdHelper.resolve(rawId)
        return IMNudgeAndStreakService.instance.dispatchNudge(request, false, resolvedId, messageInfo, callback, targetId)
    }

    override fun sendNudgeMessage(
        request: NudgeRequest,
        isNudgeBack: Boolean,
        conversationId: String,
        messageInfo: NudgeMessageInfo,
        callback: NudgeCallback?,
        targetId: String?
    ): Boolean {
        // StickerFeature picks the payload: a sticker from the shared sticker-set config when on,
        // the default emoji otherwise.
        if (StickerFeature.isEnabled()) {
            val key = NudgeTracker.keyOf(request)
            // The key is added before the check below, so it is recorded even when the send is
            // abandoned and false is returned.
            NudgeCache.sentKeys.add(key)
            if (NudgeCache.wasSentRecently(request.conversationId, targetId ?: conversationId)) {
                pluggableSpiForReal(ILightInteractionPlatformService::class.java)
                    ?.getInteractionHandler()
                    ?.prepare("nudge")
                // The sticker URL comes from the platform's common nudge resource; without the
                // platform service, uri and urlList are not set, and a missing URL leaves the list
                // null.
                val urlModel = UrlModel().apply {
                    val platformService = ILightInteractionPlatformService.Companion.getInstance()
                    if (platformService != null) {
                        val lightInteractionCommonResource = platformService.getCommonResource("v1_basic_nudge_src")
                        uri = lightInteractionCommonResource?.stickerSetMsg?.stickerUri
                        urlList = lightInteractionCommonResource?.stickerSetMsg?.stickerUrl?.let { listOf(it) }
                    }
                }
                // The sticker is sent with the animated source type.
                val stickerSource: Int = StickerSource.ANIMATED.getType()
                // Sticker and set ids come from the same config that buildBaseParams and
                // buildLogParams report as sticker_id, so the payload and analytics agree.
                val stickerId: Long = SendStickerSetHolder.sendStickerSetConfig.stickerId
                val stickerSetId: Long = SendStickerSetHolder.sendStickerSetConfig.stickerSetId
                val setSticker = SetSticker(
                    stickerId,
                    null,
                    null,
                    StickerUrlStruct(null, urlModel, null, null),
                    null,
                    stickerSetId,
                    0L,
                    stickerSource,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                // The timestamp key joins the request's conversation id with the target, falling
                // back to the conversationId argument: request "c1", target null, argument "c2"
                // gives "c1_c2".
                NudgeCache.timestamps["${request.conversationId}_${targetId ?: conversationId}"] =
                    System.currentTimeMillis()
                val logParams = buildLogParams(isNudgeBack, messageInfo)
                val baseParams = buildBaseParams(isNudgeBack, messageInfo)
                val nudgeService = IMNudgeAndStreakService.instance
                // Extras carry the nudge source for this direction; on the builder route they are
                // set as extras, while logParams go into local extras.
                val extras = linkedMapOf(Pair("a:src", nudgeService.getNudgeSrc(isNudgeBack)))
                // The nickname is read from the local contact database for request.uid and may be
                // null; it is passed as is to createStickerTemplate and the nudge-back title, and
                // replaced by an empty string elsewhere.
                val nickName = IMContactApi.Companion.getInstance()
                    ?.getContactRepository()
                    ?.getContact(request.uid, null, "im_local_db")
                    ?.nickName
                val imStickerMessageService =
                    IMStickerApi.Companion.getInstance().getImStickerMessageService()
                val context = GlobalContext.context
                val template = imStickerMessageService.createStickerTemplate(
                    setSticker,
                    context,
                    request.attachment,
                    nickName,
                    null
                )
                // The template's query extras are copied first, then the sticker extras are merged
                // on top, so their keys win over the template's.
                val queryExtras = LinkedHashMap(template.baseRequestComponent.queryData.extras)
                val attachmentComponent = request.attachment
                queryExtras.putAll(
                    nudgeService.stickerHelper.buildStickerExtras(setSticker, attachmentComponent, nickName ?: "")
                )
                val attachmentTypeComponent = request.attachment?.type
                val displayName = nickName ?: ""
                val stickerHelper = nudgeService.stickerHelper
                val setStickerId = setSticker.stickerId
                // The helper's preview hint is used only when both the sticker and set ids are
                // non-null and it returns a value; every other case keeps the template's own hint.
                var previewHint: PreviewHintComponent? = if (setStickerId != null) {
                    val setId = setSticker.setId
                    if (setId != null) {
                        stickerHelper.buildPreviewHint(
                            setStickerId,
                            setId,
                            attachmentTypeComponent,
                            displayName,
                            isNudgeBack,
                            context
                        ) ?: template.previewHintComponent
                    } else {
                        template.previewHintComponent
                    }
                } else {
                    template.previewHintComponent
                }
                // A nudge back replaces whichever preview hint was chosen above with fixed banner,
                // receiver and quote texts, and adds matching text keys to the query extras.
                if (isNudgeBack) {
                    val textKeyBuilder = TextKeyBuilder()
                    textKeyBuilder.put("dm_nudge_back_bottom_baner", Collections.singletonList(nickName ?: ""))
                    val hintExtras = LinkedHashMap(textKeyBuilder.build())
                    hintExtras["receiver_preview"] = "dm_nudgeback_inapp_banner"
                    hintExtras["quote_preview"] = "dm_nudge_quoted_sticker_status"
                    queryExtras.putAll(hintExtras)
                    previewHint = PreviewHintComponent(
                        TextComponent(context.getString(2131832331, nickName), null, null),
                        TextComponent(context.getString(2131832336), null, null),
                        TextComponent(context.getString(2131832335), null, null),
                        null,
                        null,
                        null,
                        56
                    )
                }
                // The merged extras replace the template's query data, and the copied template
                // carries the chosen preview hint in its request component.
                val queryData = QueryDataComponent.withExtras(template.baseRequestComponent.queryData, queryExtras)
                val stickerTemplate = StickerTemplate.copyWith(
                    template,
                    null,
                    null,
                    0,
                    0,
                    null,
                    previewHint,
                    BaseRequestComponent(queryData),
                    null,
                    null,
                    62463
                )
                // An attachment wins over direction: a nudge back with an attachment is still sent
                // with scene "nudge_reference".
                val scene = if (request.attachment != null) {
                    "nudge_reference"
                } else if (isNudgeBack) {
                    "nudge_back"
                } else {
                    "nudge"
                }
                // With StickerFeatureFlag on, the message goes through the IM core session's user
                // store asynchronously; a missing core service, session or user store returns
                // false, even though the key and timestamp were already recorded.
                if (StickerFeatureFlag.isEnabled()) {
                    val coreService = IIMCoreProxyService.Companion.getInstance() ?: return false
                    val session = coreService.getSession(ImBusinessType.TIKTOK_SOCIAL_IM) ?: return false
                    val userStore = session.getUserStore() ?: return false
                    val sendBuilder = SendBuilder(
                        ConversationIdentifier(conversationId),
                        stickerTemplate.messageType,
                        TemplatePayload(stickerTemplate.encode()),
                        scene,
                        null,
                        extras,
                        LinkedHashMap(logParams),
                        null,
                        null,
                        ExtensionMapper.map(baseParams),
                        null,
                        request.referenceInfo,
                        13712
                    )
                    // The outcome of the asynchronous send does not change the true returned
                    // below.
                    userStore.sendMessageAsync(sendBuilder, DefaultRequestOptions2(null, 3), ImSendCallbackA.instance)
                } else {
                    // Otherwise the same template, scene, extras and tags go to a builder from
                    // NudgeSendBuilderProvider, and build() completes it.
                    val builder = NudgeSendBuilderProvider.create()
                    builder.setConversationId(conversationId)
                    builder.setTemplate(stickerTemplate)
                    builder.setReferenceInfo(request.referenceInfo)
                    builder.setScene(scene)
                    builder.setExtras(extras)
                    builder.setLocalExtras(LinkedHashMap(logParams))
                    builder.setTags(ExtensionMapper.map(baseParams))
                    builder.build()
                }

                // The callback is reported only after a send has been handed off; none of the
                // false returns above reach it.
                if (callback != null) {
                    NudgeTracker.report(callback, isNudgeBack, request.source)
                }
                return true
            }
            return false
        } else {
            val key = NudgeTracker.keyOf(request)
            NudgeCache.sentKeys.add(key)
            // Same gate as the sticker path, written here as an early return.
            if (!NudgeCache.wasSentRecently(request.conversationId, targetId ?: conversationId)) return false
            pluggableSpiForReal(ILightInteractionPlatformService::class.java)
                ?.getInteractionHandler()
                ?.prepare("nudge")
            NudgeCache.timestamps["${request.conversationId}_${targetId ?: conversationId}"] =
                System.currentTimeMillis()
            // Visitor-list entries also update the active status for this conversation: visitorId
            // "2" parses to 2 and is converted with fromValue, while a non-numeric visitorId such
            // as "abc" is skipped.
            if (ActiveStatusFlag.isEnabled() && messageInfo.enterMethod == EnterMethodEnum.PROFILE_VISITOR_LIST.value) {
                val visitorId = messageInfo.visitorId
                if (visitorId != null) {
                    val status = visitorId.toIntOrNull()
                    if (status != null) {
                        IMActiveStatusApi.Companion.getInstance()
                            .getActiveStatusManager()
                            ?.setStatus(
                                conversationId,
                                ActiveStatusCompanion.fromValue(status)
                            )
                    }
                }
            }
            val defaultEmoji = EmojiDefaults.defaultEmoji
            val logParams = buildLogParams(isNudgeBack, messageInfo)
            val localExtras = LinkedHashMap(logParams)
            val baseParams = buildBaseParams(isNudgeBack, messageInfo)
            val extras = linkedMapOf(Pair("a:src", IMNudgeAndStreakService.instance.getNudgeSrc(isNudgeBack)))
            // The default emoji gets the reference video and the request scene's ordinal only when
            // request.isContent is true and content is a ReferenceVideo; every other case falls
            // back to plain default emoji content.
            val baseContent = defaultEmoji.let { emojiItem ->
                request.content?.takeIf {
                    request.isContent
                }?.let {
                    it as? BaseContent.ReferenceVideo
                }?.let { referenceVideo ->
                    val referenceScene = request.scene.ordinal
                    ContentFactory.create(emojiItem).apply {
                        setRefVideo(referenceVideo)
                        setReferenceScene(referenceScene)
                    }
                }
            } ?: ContentFactory.create(defaultEmoji)
            // Same two send routes as the sticker path, but the payload is the encoded emoji
            // content, and no scene is set on either route.
            if (StickerFeatureFlag.isEnabled()) {
                val coreService = IIMCoreProxyService.Companion.getInstance() ?: return false
                val session = coreService.getSession(ImBusinessType.TIKTOK_SOCIAL_IM) ?: return false
                val userStore = session.getUserStore() ?: return false
                val sendBuilder = SendBuilder(
                    ConversationIdentifier(conversationId),
                    MessageTypeResolver.typeOf(baseContent),
                    ContentRequestWrapper(ContentEncoder.encode(baseContent, false)),
                    null,
                    null,
                    extras,
                    LinkedHashMap(localExtras),
                    null,
                    null,
                    ExtensionMapper.map(baseParams),
                    null,
                    request.referenceInfo,
                    13720
                )
                userStore.sendMessageAsync(sendBuilder, DefaultRequestOptions2(null, 3), ImSendCallbackB.instance)
            } else {
                val builder = NudgeSendBuilderProvider.create()
                builder.setConversationId(conversationId)
                builder.setContentItem(baseContent)
                builder.setReferenceInfo(request.referenceInfo)
                builder.setExtras(extras)
                builder.setLocalExtras(LinkedHashMap(localExtras))
                builder.setTags(ExtensionMapper.map(baseParams))
                builder.build()
            }
            if (callback != null) {
                NudgeTracker.report(callback, isNudgeBack, request.source)
            }
            return true
        }
    }

    // region AnalyticMapBuilder
    @JvmStatic
    fun buildBaseParams(isNudgeBack: Boolean, messageInfo: NudgeMessageInfo): Map<String, String>? {
        // Returns null when there are no log extras, so tags are built only for requests that
        // carry them; the fixed keys are put after the extras and override any duplicates.
        val logExtras = messageInfo.logExtras ?: return null
        // ParamMap2 is filled in order, so the last put for a key wins.
        val params = ParamMap2<String, String>().apply {
            putAll(logExtras)
            put("enter_method", (messageInfo.enterMethod ?: ""))
            put("message_type", getMessageType(isNudgeBack))
            put("message_from", MessageFromEnum.NUDGE.value)
            put("interaction_type", (messageInfo.interaction?.type ?: ""))
            put("interaction_name", (messageInfo.interaction?.name ?: ""))
            put(
                "sticker_id",
                SendStickerSetHolder.sendStickerSetConfig.stickerId.toString()
            )
            // The interaction name follows direction: a nudge back uses the back source, a plain
            // nudge the basic one.
            put(
                "a:light_interaction_name",
                if (isNudgeBack) "v1_basic_nudge_back_src" else "v1_basic_nudge_src"
            )
        }
        return MapUtils.toReadOnlyMap(params)
    }

    /**
     * Builds the local log extras for a send; when an interaction is present its type and name are
     * logged, otherwise empty strings are.
     */
    @JvmStatic
    fun buildLogParams(isNudgeBack: Boolean, messageInfo: NudgeMessageInfo): Map<String, String> {
        // With log extras present, only the interaction name is kept here.
        if (!messageInfo.logExtras.isNullOrEmpty()) {
            return MapUtils.singletonMapOf(
                Pair("a:light_interaction_name", if (isNudgeBack) "v1_basic_nudge_back_src" else "v1_basic_nudge_src")
            )
        }
        // Without log extras, a full event map is built instead, so a request with an empty
        // logExtras map gets both this full map and a non-null map from buildBaseParams.
        val params = linkedMapOf(
            Pair("message_type", getMessageType(isNudgeBack)),
            Pair("enter_from", (messageInfo.enterFrom ?: "")),
            Pair("enter_method", (messageInfo.enterMethod ?: "")),
            Pair("message_from", MessageFromEnum.NUDGE.value),
            Pair("interaction_type", (messageInfo.interaction?.type ?: "")),
            Pair("interaction_name", (messageInfo.interaction?.name ?: "")),
            Pair(
                "sticker_id",
                SendStickerSetHolder.sendStickerSetConfig.stickerId.toString()
            ),
            Pair(
                "a:light_interaction_name",
                if (isNudgeBack) "v1_basic_nudge_back_src" else "v1_basic_nudge_src"
            )
        )
        // Inbox search fields are added only when non-empty.
        val inboxSearchPosition = messageInfo.inboxSearchPosition
        if (!inboxSearchPosition.isNullOrEmpty()) {
            params.put("inbox_search_position", inboxSearchPosition)
        }
        val inboxSearchCellType = messageInfo.inboxSearchCellType
        if (!inboxSearchCellType.isNullOrEmpty()) {
            params.put("inbox_search_cell_type", inboxSearchCellType)
        }
        val inboxSearchTabName = messageInfo.inboxSearchTabName
        if (!inboxSearchTabName.isNullOrEmpty()) {
            params.put("inbox_search_tab_name", inboxSearchTabName)
        }
        // extraParams go in last, so they override any key set above, including message_type.
        messageInfo.extraParams?.let { params.putAll(it) }
        return params
    }
    // endregion
}
