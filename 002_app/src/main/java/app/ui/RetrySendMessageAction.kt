/*
 * Retries sending a video chat message, choosing a route from the upload state of the message's
 * cover attachment (the attachment with index 0). It first builds one SendMessageMonitorInitParams
 * that every branch shares, both for its callbacks and for the error report. In the UPLOADED state
 * it rebuilds the message's template content and sends it with no interceptors. The SYNTHESISED
 * state and every other state send the message unchanged through a BaseInterceptor,
 * VideoInfoInterceptor and DedupInterceptor chain. Every branch goes through the IM core client
 * when FeatureFlags24 is enabled and through the send queue otherwise.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate

/**
 * Holds one message and the conversation event it belongs to. Calling run performs a single retry
 * attempt for that pair.
 */
class RetrySendMessageAction internal constructor(
    private val message: ChatMessage2,
    private val conversation: ChatMessageEvent2,
) {
    /**
     * Does nothing when attachments is null or has no attachment with index 0. Even then, the
     * trace begin and end calls still run as a pair.
     */
    fun run() {
        // Paired with TraceLogger.end at the bottom of run. The only early exit is the labelled
        // return@let, which leaves just the inner lambda, so end is reached on every path that
        // does not throw.
        TraceLogger.begin("VideoMsgSender@8bf3.retrySendMessage\$1")
        // Built once, before any state check. callEndTime is therefore the moment the retry
        // started, and the same object reaches whichever callback or onSendError call is used
        // below.
        val significanceInitParams = SendMessageMonitorInitParams(
            callEndTime = System.currentTimeMillis(),
            fromUpload = false,
            fromDraft = false,
            mediaType = MediaType6.VIDEO,
            uuid = message.uuid,
            isMultiSend = true,
            videoDuration = message.attachments?.let { attachments ->
                var attachment1: Attachment? = null
                // Keeps the first attachment whose index is 0 and stops there. videoDuration is
                // null when attachments is null or no attachment has index 0.
                for (element in attachments) {
                    if (element.index == 0) {
                        attachment1 = element
                        break
                    }
                }
                attachment1
            }?.originalDuration,
            enterMethod = message.localExt["enter_method"],
            is_significance_version = MessageStateHelper.isEdited(message, false),
        )

        // Looks up the same index-0 attachment that supplied videoDuration. The first match wins,
        // and when there is none the whole when block is skipped and nothing is sent.
        message.attachments?.find {
            it.index == 0
        }?.let { coverAttachment ->
            when (coverAttachment.uploadState) {
                // uploadState is a raw value, compared against the state property of each
                // UploadState4 constant instead of the enum itself.
                UploadState4.UPLOADED.state -> {
                    // This path also needs the attachment with index 2 and its vid. If either is
                    // missing, return@let exits quietly: no content is rebuilt and no send or
                    // error callback happens.
                    message.attachments?.find {
                        it.index == 2
                    }?.let {
                        if (it.vid == null) return@let
                        val width = it.originalWidth
                        val height = it.originalHeight
                        val effectId = message.ext["effect_id"]
                        val videoGameId = message.ext["remix_item_ids"]
                        // Each of these local flags is true only for the exact string "1". A
                        // missing key or any other value gives false.
                        val hasTextIcon = message.localExt["is_dm_text_icon"] == "1"
                        val hasText = message.localExt["has_text"] == "1"
                        val isVideoHighlight = message.localExt["is_highlight_video"] == "1"
                        // Both components are decoded from the content as it stands now. This has
                        // to happen before setContentPB below replaces that content, or the
                        // rebuilt template would lose the existing attachment and header.
                        val attachmentComponent =
                            ContentProto.ADAPTER.decode(message.getContentPB()).attachment?.let {
                                AttachmentComponentFactory.fromProto(
                                    it
                                )
                            }
                        val headerComponent =
                            ContentProto.ADAPTER.decode(message.getContentPB()).header?.let {
                                HeaderComponentFactory2.fromProto(
                                    it
                                )
                            }
                        // True only when msgType is exactly 1818.
                        val isPressAndHold = message.msgType == 1818

                        // These are declared as var because the template lambda below assigns
                        // them. They stay null when the template, its request component or
                        // queryData is missing.
                        var effectInfo: EffectInfo3? = null
                        var modelTaskId: String? = null
                        var modelTaskType: String? = null
                        TemplateUtils.parseTemplate(
                            message,
                            BaseTemplate::class.java
                        )?.getRequestComponent()?.queryData?.let {
                            val effectGameId = it.extras["effect_game_id"]
                            // An EffectInfo3 is created only when effect_game_id is present and
                            // passes isValidValue. A missing name or icon URL becomes an empty
                            // string rather than cancelling the effect info.
                            effectInfo = if (effectGameId != null && effectGameId.isValidValue()) {
                                EffectInfo3(
                                    effectGameId = effectGameId,
                                    effectGameName = it.extras["effect_game_name"] ?: "",
                                    effectGameIconUrl = it.extras["effect_game_icon_url"] ?: "",
                                )
                            } else {
                                null
                            }

                            // takeIf turns an invalid task id or type into null, so buildTemplate
                            // gets null both when a key is missing and when its value is invalid.
                            modelTaskId = it.extras["ai_chat_editor_task_id"]?.takeIf { value -> value.isValidValue() }
                            modelTaskType =
                                it.extras["ai_chat_editor_task_type"]?.takeIf { value -> value.isValidValue() }
                        }
                        val referenceInfo = message.referenceInfo
                        // Overwrites the message content with the newly built template before
                        // sending. Both the core and queue routes below therefore carry the
                        // rebuilt content, not what was stored before.
                        message.setContentPB(
                            VideoMsgSender.buildTemplate(
                                effectId = effectId,
                                videoGameId = videoGameId,
                                hasTextIcon = hasTextIcon,
                                hasText = hasText,
                                attachmentComponent = attachmentComponent,
                                isVideoHighlight = isVideoHighlight,
                                isPressAndHold = isPressAndHold,
                                quoteInfo = referenceInfo,
                                headerComponent = headerComponent,
                                isVideoEffectMessage = effectInfo,
                                modelTaskId = modelTaskId,
                                modelTaskType = modelTaskType,
                            ).encode()
                        )
                        // Sends through the IM core when enabled, otherwise through the send queue
                        if (FeatureFlags24.isEnabled()) {
                            // The elvis branch runs whenever this let yields null. That covers a
                            // missing service, IM client or userStore, because a null userStore
                            // makes the safe call evaluate to null.
                            IMCoreProxyHolder.getService()?.getIMClient(ImBizType.TIKTOK_SOCIAL_IM)?.let {
                                it.userStore?.sendToConversation(
                                    ConversationTarget2(
                                        conversationUuid = message.uuid,
                                        interceptors = null,
                                        conversationId = conversation.conversationId(),
                                    ),
                                    DefaultRequestOptions2(),
                                    UploadedRetryCoreCallback(initParams = significanceInitParams)
                                )
                            } ?: VideoMsgSender.onSendError(
                                ex = null,
                                message = message,
                                initParams = significanceInitParams.copy(currentStatus = SendStatus.UPLOADED),
                                error = "message_manager_unavail",
                                errorDesc = "message manager unavailable during uploaded retry",
                            )
                        } else {
                            // Enqueued with the conversation id as queue key and no interceptor
                            // list. If SendQueueProvider.get() returns null, nothing is enqueued
                            // and no callback is invoked.
                            SendQueueProvider.get()?.enqueue(
                                QueuedSend(
                                    message = QueueMessageWrapper(message),
                                    sendCallback = UploadedRetryQueueCallback(initParams = significanceInitParams),
                                    queueKey = conversation.conversationId(),
                                )
                            )
                        }
                    }
                }

                // Sends the message content unchanged. VideoInfoInterceptor receives the cover
                // attachment, the shared params, function references into VideoMsgSender, and
                // isFake set to true, which only this state passes.
                UploadState4.SYNTHESISED.state -> {
                    if (FeatureFlags24.isEnabled()) {
                        IMCoreProxyHolder.getService()?.getIMClient(ImBizType.TIKTOK_SOCIAL_IM)?.let {
                            // Interceptors are listed in order: BaseInterceptor, then
                            // VideoInfoInterceptor, then DedupInterceptor.
                            val target = ConversationTarget2(
                                conversationUuid = message.uuid,
                                interceptors = listOf(
                                    BaseInterceptor(),
                                    VideoInfoInterceptor(
                                        message = message,
                                        coverAttachment = coverAttachment,
                                        initParams = significanceInitParams,
                                        conversationId = conversation.conversationId(),
                                        businessMap = VideoInterceptorCallbacks(
                                            getResendTraceId = VideoMsgSender::getResendTraceId,
                                            getTemplateName = VideoMsgSender::getTemplateName,
                                            getPreviewSubTemplateParams = VideoMsgSender::getPreviewSubTemplateParams,
                                            getReferenceInfo = VideoMsgSender::getReferenceInfo,
                                        ),
                                        isFake = true,
                                    ),
                                    DedupInterceptor(),
                                ),
                                conversationId = conversation.conversationId(),
                            )
                            // Uses the same elvis pattern as the uploaded path. If userStore is
                            // null the let yields null, and onSendError below reports the
                            // SYNTHESISED status.
                            it.userStore?.sendToConversation(
                                target,
                                DefaultRequestOptions2(),
                                SynthesisedRetryCoreCallback(initParams = significanceInitParams)
                            )
                        } ?: VideoMsgSender.onSendError(
                            ex = null,
                            message = message,
                            initParams = significanceInitParams.copy(currentStatus = SendStatus.SYNTHESISED),
                            error = "message_manager_unavail",
                            errorDesc = "message manager unavailable",
                        )
                    } else {
                        // This is the queue counterpart of the core send above, with an identical
                        // interceptor list and the conversation id as queue key. A null provider
                        // means nothing is enqueued.
                        SendQueueProvider.get()?.enqueue(
                            QueuedSend(
                                message = QueueMessageWrapper(message),
                                interceptors = listOf(
                                    BaseInterceptor(),
                                    VideoInfoInterceptor(
                                        message = message,
                                        coverAttachment = coverAttachment,
                                        initParams = significanceInitParams,
                                        conversationId = conversation.conversationId(),
                                        businessMap = VideoInterceptorCallbacks(
                                            getResendTraceId = VideoMsgSender::getResendTraceId,
                                            getTemplateName = VideoMsgSender::getTemplateName,
                                            getPreviewSubTemplateParams = VideoMsgSender::getPreviewSubTemplateParams,
                                            getReferenceInfo = VideoMsgSender::getReferenceInfo,
                                        ),
                                        isFake = true,
                                    ),
                                    DedupInterceptor(),
                                ),
                                sendCallback = SynthesisedRetryQueueCallback(initParams = significanceInitParams),
                                queueKey = conversation.conversationId()
                            )
                        )
                    }
                }

                else -> {
                    // Covers every state other than UPLOADED and SYNTHESISED. It builds the same
                    // interceptor chain but leaves out the isFake argument and uses the Default
                    // callbacks and status.
                    if (FeatureFlags24.isEnabled()) {
                        IMCoreProxyHolder.getService()?.getIMClient(ImBizType.TIKTOK_SOCIAL_IM)?.let {
                            it.userStore?.sendToConversation(
                                ConversationTarget2(
                                    conversationUuid = message.uuid,
                                    interceptors = listOf(
                                        BaseInterceptor(),
                                        VideoInfoInterceptor(
                                            message = message,
                                            coverAttachment = coverAttachment,
                                            initParams = significanceInitParams,
                                            conversationId = conversation.conversationId(),
                                            businessMap = VideoInterceptorCallbacks(
                                                getResendTraceId = VideoMsgSender::getResendTraceId,
                                                getTemplateName = VideoMsgSender::getTemplateName,
                                                getPreviewSubTemplateParams = VideoMsgSender::getPreviewSubTemplateParams,
                                                getReferenceInfo = VideoMsgSender::getReferenceInfo,
                                            ),
                                        ),
                                        DedupInterceptor(),
                                    ),
                                    conversationId = conversation.conversationId(),
                                ),
                                DefaultRequestOptions2(),
                                DefaultRetryCoreCallback(initParams = significanceInitParams)
                            )

                        } ?: VideoMsgSender.onSendError(
                            ex = null,
                            message = message,
                            initParams = significanceInitParams.copy(currentStatus = SendStatus.DEFAULT),
                            error = "message_manager_unavail",
                            errorDesc = "message manager unavailable",
                        )
                    } else {
                        // This queue path mirrors the core send above it. When
                        // SendQueueProvider.get() returns null the retry ends without an error
                        // report, unlike the core path, which calls onSendError.
                        SendQueueProvider.get()?.enqueue(
                            QueuedSend(
                                message = QueueMessageWrapper(message),
                                interceptors = listOf(
                                    BaseInterceptor(),
                                    VideoInfoInterceptor(
                                        message = message,
                                        coverAttachment = coverAttachment,
                                        initParams = significanceInitParams,
                                        conversationId = conversation.conversationId(),
                                        businessMap = VideoInterceptorCallbacks(
                                            getResendTraceId = VideoMsgSender::getResendTraceId,
                                            getTemplateName = VideoMsgSender::getTemplateName,
                                            getPreviewSubTemplateParams = VideoMsgSender::getPreviewSubTemplateParams,
                                            getReferenceInfo = VideoMsgSender::getReferenceInfo,
                                        ),
                                    ),
                                    DedupInterceptor(),
                                ),
                                sendCallback = DefaultRetryQueueCallback(initParams = significanceInitParams),
                                queueKey = conversation.conversationId(),
                            )
                        )
                    }
                }
            }
        }
        // Closes the trace opened at the start of run. The name must match the begin call exactly
        // for the pair to be matched.
        TraceLogger.end("VideoMsgSender@8bf3.retrySendMessage\$1")
    }
}
