/*
 * Sends an AI canvas input as a rich media card message. collectPayload gathers the images and
 * mentioned user IDs, and buildCard takes that payload. buildCard turns the builder's spans and
 * the state's mentions into card blocks and image attachments, then hands them to sendCard.
 * sendCard resolves or creates the conversation and sends through MessageSender2, either as a
 * pending-upload request with upload steps or as a plain media request. It also records task
 * registry transitions, trace stages and metrics. Its local closures share the flags queued,
 * dismissed and registeredClientId, so the post-send fallback runs only when no queue callback
 * fired and onQueued fires at most once. Failures surface as exceptions thrown out of buildCard.
 */
package app.ui

import android.os.SystemClock
import android.text.SpannableStringBuilder
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput
import com.ss.android.ugc.aweme.im.ai.canvas.api.task.GeneratingTask
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import okio.ByteString
import okio.ByteString.Companion.toByteString

/**
 * 画布发送处理器：收集待发送内容、组装 UserRichMediaCard 并通过 IM 发送。
 */
class CanvasSendHandler(
    private val executor: TaskExecutor,
    private val onStateChange: (CanvasStateEvent) -> Unit,
    private val collectImages: suspend (List<AiCanvasInput.Image>, AiCanvasInputState, Boolean) -> List<AiCanvasInput.Image>,
    private val metricsProvider: () -> CanvasMetricsProvider,
    private val onImagesReady: (List<AiCanvasInput.Image>) -> Unit,
    private val onImagesSent: (List<AiCanvasInput.Image>) -> Unit
) {
    companion object {
        private const val TAG = "CanvasSendHandler"
        private val traceIdCounter = AtomicLong(0)

        /**
         * Scope shared by every handler instance; it is written only inside getScope while holding
         * the lock on the companion object.
         */
        private var sharedScope: CoroutineScope? = null
    }

    private val cachedScope: CoroutineScope? = null

    /**
     * Returns cachedScope when it is set, otherwise the companion's shared IO scope. The shared
     * scope is created under a lock on the companion, so concurrent first calls all get the same
     * scope. Its SupervisorJob keeps a failing child coroutine from cancelling its siblings.
     */
    fun getScope(): CoroutineScope {
        return cachedScope ?: synchronized(Companion) {
            sharedScope ?: CoroutineScope(SupervisorJob() + Dispatchers.IO).also { sharedScope = it }
        }
    }

    /**
     * Blocks the send when an image has neither a uri nor a local path, or is marked local but has
     * no local path. For example, two such images throw an IllegalStateException that reports a
     * count of 2. buildCard calls this before building anything, so nothing is sent.
     */
    private fun requireImageSources(images: List<AiCanvasInput.Image>) {
        val invalidCount = images.count { image ->
            (image.uri.isNullOrBlank() && image.localPath.isNullOrBlank()) ||
                (image.isLocal && image.localPath.isNullOrBlank())
        }
        if (invalidCount > 0) {
            throw IllegalStateException("canvas send blocked: $invalidCount reference image(s) missing uri/localPath")
        }
    }

    /**
     * Copies the executor's current state with only the busy flag changed.
     */
    fun setBusy(busy: Boolean) {
        executor.updateCurrent { copy(busy = busy) }
    }

    /**
     * Prepares the conversation service for the entrance and parent first. It then keeps the given
     * conversation ID, or creates a conversation when that ID is blank. A null creation result
     * becomes empty and fails the check with an IllegalStateException.
     */
    private suspend fun resolveConversationId(params: SendParams): String {
        CanvasConversationService.prepare(params.canvasEntrance, params.parentId)
        var conversationId = params.conversationId
        if (conversationId.isBlank()) {
            conversationId = CanvasConversationService.createConversation(
                params.parentId,
                params.conversationTitle,
                params.canvasEntrance,
                params.bizId,
                params.conversationExtra
            ).data ?: ""
        }
        check(!conversationId.isBlank()) { "canvas send failed: no conversationId" }
        return conversationId
    }

    /** 收集输入：整理待发送的图片和需要记录的被提及用户 ID */
    suspend fun collectPayload(group: SendGroup, isFirstTurn: Boolean): SendPayload {
        // Mentions from the state are kept only when TextValidator accepts the text against the
        // normalized images and mentions. Otherwise takeIf yields null and orEmpty turns it into
        // an empty list.
        val textMentions = group.state.mentions
            .takeIf {
                TextValidator.validate(
                    group.text,
                    TextNormalizer.normalize(group.state.images),
                    TextNormalizer.normalize(group.state.mentions),
                )
            }
            .orEmpty()
        // The injected collector resolves the images, and it also receives the state and whether
        // this is the first turn.
        val images = collectImages(group.images, group.state, isFirstTurn)
        val allMentionedIds = group.state.mentionedUserIds
        val currentMentionIds = textMentions
            .filterIsInstance<AiCanvasInput.Mention>()
            .map { it.userId }
        // Previously recorded mentioned user IDs come first, followed by the user IDs of the
        // Mention inputs kept above.
        val mentionBasedIds = (allMentionedIds + currentMentionIds).toList()
        return SendPayload(images, mentionBasedIds)
    }

    /** 构建卡片：组装 RichMediaCard 并发送 */
    suspend fun buildCard(
        group: SendGroup,
        payload: SendPayload,
        params: SendParams,
        onQueued: ((String) -> Unit)?
    ) {
        // Stage marker on the shared trace; sendCard later moves it to create_conversation and
        // imsdk_terminal.
        group.trace.stage = "build_card"
        requireImageSources(payload.images)

        // State copy whose imageList is replaced by the collected images. Every block and
        // attachment below reads this copy rather than group.state.
        val imagesReadyState = group.state.copy(
            imageList = payload.images,
        )
        val builder = group.builder


        // Only the STORY entrance carries sticker info. It holds the exposure ID from the host
        // scene parameter, or empty when that is absent, plus the set of sticker image IDs of the
        // images. Every other entrance gets null, so image blocks get no sticker and the card gets
        // no exposure ID.
        val stickerInfo = when (params.canvasEntrance) {
            CanvasEntrance.STORY -> {
                val exposureId = params.host.getSceneParam("canvas_story_id") ?: ""
                val imageIds = imagesReadyState.images.filterIsInstance<AiCanvasInput.Image>().mapNotNull { it.toStickerImageId() }
                SendStickerInfo(exposureId = exposureId, imageIds = imageIds.toSet())
            }
            else -> null
        }


        val allBlocks = mutableListOf<RichMediaBlock>()
        val visibleSendText = TextNormalizer.normalize(imagesReadyState.images)
        // With locked text, the trailing newline of the visible text is not sent as a block.
        val builderForSpans = if (
            imagesReadyState.images.any { it is AiCanvasInput.Text && it.locked } &&
            visibleSendText.endsWith('\n') &&
            builder.toString().contains(visibleSendText)
        ) {
            // Works on a copy, so the caller's builder is untouched. It deletes index
            // visibleSendText.length - 1; for example, visible text "hi\n" of length 3 removes
            // index 2.
            SpannableStringBuilder(builder).apply {
                delete(visibleSendText.length - 1, visibleSendText.length)
            }
        } else {
            builder
        }
        // Spans become blocks in span order. Plain text and Text inputs are added only when not
        // blank. Images are looked up by sticker image ID, with an empty ID when none, and carry
        // the story sticker if any. Mentions and stories go through their factories. Custom and
        // Unknown inputs inside an InputSpan add nothing, while a CustomSpan goes through
        // CustomBlockFactory.
        val spans = SpanExtractor.extract(builderForSpans)
        for (span in spans) {
            when (span) {
                is TextSpan -> {
                    if (span.text.isNotBlank()) {
                        allBlocks += CardBlockFactory.text(span.text)
                    }
                }
                is InputSpan -> {
                    when (val input = span.input) {
                        is AiCanvasInput.Text -> {
                            if (input.content.isNotBlank()) {
                                allBlocks += CardBlockFactory.text(input.content)
                            }
                        }
                        is AiCanvasInput.Image -> {
                            val imageId = input.toStickerImageId() ?: ""
                            allBlocks += CardBlockFactory.image(CardBlockFactory.imageBlockFor(imageId, imagesReadyState), stickerInfo?.stickerFor(imageId))
                        }
                        is AiCanvasInput.Mention -> allBlocks += CardBlockFactory.mention(input.userId, input.nickname, input.avatarUrl)
                        is AiCanvasInput.Story -> StoryBlockFactory.build(input, imagesReadyState.recommendations)?.let { allBlocks += it }
                        is AiCanvasInput.Custom, is AiCanvasInput.Unknown -> {}
                    }
                }
                is CustomSpan -> {
                    CustomBlockFactory.build(span.input)?.let { allBlocks += it }
                }
            }
        }
        // Runs the same validation as collectPayload, this time on the full builder text. When it
        // passes, each state mention is appended after the span blocks. Here images are passed
        // directly rather than looked up by ID, and stories get an empty recommendation list.
        if (TextValidator.validate(
                builder.toString(),
                TextNormalizer.normalize(imagesReadyState.images),
                TextNormalizer.normalize(imagesReadyState.mentions),
            )
        ) {
            imagesReadyState.mentions.forEach { input ->
                when (input) {
                    is AiCanvasInput.Text -> if (input.content.isNotBlank()) allBlocks += CardBlockFactory.text(input.content)
                    is AiCanvasInput.Image -> allBlocks += CardBlockFactory.image(input, stickerInfo?.stickerFor(input.toStickerImageId()))
                    is AiCanvasInput.Mention -> allBlocks += CardBlockFactory.mention(input.userId, input.nickname, input.avatarUrl)
                    is AiCanvasInput.Story -> StoryBlockFactory.build(input, emptyList())?.let { allBlocks += it }
                    is AiCanvasInput.Custom -> CustomBlockFactory.build(input)?.let { allBlocks += it }
                    is AiCanvasInput.Unknown -> {}
                }
            }
        }

        val finalCard = RichMediaCardBuilder()
            .blocks(allBlocks)
            .sticker(stickerInfo?.getStickerExposureId())
            .build()
        // Both counts feed only the log line below; a block counts as a sticker block when its
        // metadata has either sticker key.
        val imageBlockCount = finalCard.blocks.count { it.content?.image_block != null }
        val stickerBlockCount = finalCard.blocks.count { block ->
            block.metadata?.kv?.any {
                it.key == "canvas.sticker_gen.sticker_id" || it.key == "canvas.sticker_gen.sticker_type"
            } == true
        }
        CanvasLogger.d(
            "CanvasRemixSticker",
            "final UserRichMediaCard: blockCount=${finalCard.blocks.size}, imageBlocks=$imageBlockCount, stickerBlocks=$stickerBlockCount"
        )

        // Attachment images come from the untrimmed builder, so the trimmed copy affects only the
        // blocks. Each image is replaced by the state's image for its ID when imageBlockFor finds
        // one, and kept as is otherwise.
        val spanImages = SpanExtractor.extract(builder)
            .mapNotNull { (it as? InputSpan)?.input as? AiCanvasInput.Image }
        val sendImages = ArrayList(
            spanImages.map { image ->
                CardBlockFactory.imageBlockFor(image.toStickerImageId() ?: "", imagesReadyState) ?: image
            }
        )
        // Same validation again; when it passes, the state's Image mentions are appended after the
        // span images.
        if (TextValidator.validate(
                builder.toString(),
                TextNormalizer.normalize(imagesReadyState.images),
                TextNormalizer.normalize(imagesReadyState.mentions),
            )
        ) {
            sendImages.addAll(imagesReadyState.mentions.filterIsInstance<AiCanvasInput.Image>())
        }
        group.trace.imageCount = sendImages.size

        val attachments = ArrayList<Attachment>()
        // Counts only the attachments actually created, so an image with neither uri nor local
        // path is skipped without leaving a gap. For example, images [ok, empty, ok] get indexes 0
        // and 1.
        var attachmentIndex = 0
        for (image in sendImages) {
            val uri = image.uri?.takeUnless { it.isBlank() }
            val localPath = image.localPath?.takeUnless { it.isBlank() }
            val attachment = if (uri == null && localPath == null) {
                null
            } else {
                // Starts from an attachment with empty fields and fills in the index, source,
                // secret key, size and image media type through setters.
                Attachment(
                    null, null, null, 0L, null, 0, LinkedHashMap(), 0,
                    null, null, null, null, null, null, null, null
                ).apply {
                    setIndex(attachmentIndex++)
                    setUri(uri)
                    setSecretKey(image.secretKey)
                    setLocalPath(localPath)
                    setOriginalWidth(image.widthPx)
                    setOriginalHeight(image.heightPx)
                    setMediaType(AttachmentMediaType.IMG)
                    // Fall back to the local file size when the image carries none.
                    val length = image.sizeBytes.takeIf { it > 0L }
                        ?: (image.localPath?.takeUnless { it.isBlank() }
                            ?.let { CanvasImageFiles.fileOf(it) }
                            ?.length() ?: 0L)
                    // The length is set only when a positive value was found, either from the
                    // image or from its local file.
                    if (length > 0L) {
                        setLength(length)
                    }
                }
            }
            attachment?.let { attachments += it }
        }
        // Logs only whether each attachment has a uri or a local path, not the values themselves.
        val attachmentItems = attachments.map {
            "uri=${!it.uri.isNullOrBlank()},localPath=${!it.localPath.isNullOrBlank()}"
        }
        CanvasLogger.i(
            "CanvasCardSender",
            "build send attachments: images=${sendImages.size}, attachments=${attachments.size}, " +
                "pendingImsdk=${PendingUploadCheck.check(attachments)}, items=$attachmentItems"
        )
        // Keeps one entry per send image, including nulls, so these indexes follow sendImages
        // rather than attachments. sendCard persists sources under the same index.
        val imageSources = sendImages.map { it.toStickerImageId() }

        // sendCard throws on failure, so the recent-user update below runs only after a successful
        // send.
        sendCard(
            finalCard,
            attachments,
            imageSources,
            params,
            group.sendId,
            group.trace,
            group.state.brandingImageUri,
            onQueued,
            SendOptions(payload.images.size, payload.mentionBasedIds)
        )

        // A failure while storing recent user IDs is logged and not rethrown, so it cannot fail a
        // message that was already sent. The store call runs on the IO dispatcher and is skipped
        // when the scene ID or the ID list is empty.
        runCatching {
            val sceneId = params.host.sceneId
            val recentUserIds = payload.mentionBasedIds
            if (sceneId.isNotEmpty() && recentUserIds.isNotEmpty()) {
                withContext(Dispatchers.IO) {
                    RecentUserIdsStore.update(sceneId, recentUserIds)
                }
            }
        }.exceptionOrNull()?.let { e ->
            CanvasLogger.e(TAG, "updateRecentUserIds failed: ${e.message}")
        }
    }

    /** 发送卡片消息，并同步发送任务的登记与结果 */
    private suspend fun sendCard(
        card: RichMediaCard,
        imageList: List<Attachment>,
        imageSources: List<String?>,
        params: SendParams,
        traceId: Long,
        trace: SendTrace,
        brandingImageUri: String?,
        onQueued: ((String) -> Unit)?,
        options: SendOptions
    ): String {
        // A first message gets an im_session_id extra and, when a branding image exists, an
        // encoded attachments payload.
        val isNewSession = params.wasFirstMessage
        // The stage becomes create_conversation only when a conversation must be created, so a
        // failure in resolveConversationId is traced to that stage.
        if (params.conversationId.isBlank()) {
            trace.stage = "create_conversation"
        }
        val conversationId = resolveConversationId(params)
        val parentId = params.parentId
        val createdAtMs = System.currentTimeMillis()
        val canvasId = CanvasConversationService.resolveCanvasId(conversationId)
        // Template for the task; registerClientId copies it with the client ID before registering.
        val descriptor = CanvasTaskDescriptor(
            parentId = parentId,
            conversationId = conversationId,
            createdAtMs = createdAtMs,
            canvasId = canvasId,
            imageCount = options.imageCount
        )
        // Blank IDs are dropped and duplicates collapsed; the set's size is reported to metrics
        // and it also builds the mention key.
        val shownIds = options.ids.filter { it.isNotBlank() }.toSet()
        val mentionKey = MentionSetKey.build(AnalyticsParams.get().curUserId, shownIds)
        // queued records whether the sender invoked the queue callback. dismissed ensures that
        // persistence and onQueued run at most once. registeredClientId holds the first ID that
        // got past the blank check and the manager check.
        var queued = false
        var dismissed = false
        var registeredClientId: String? = null
        // Upload path for the trace: none without attachments, imsdk when some attachment still
        // needs upload, and pre_uploaded otherwise.
        val uploadPath = if (imageList.isEmpty()) {
            "none"
        } else if (PendingUploadCheck.check(imageList)) {
            "imsdk"
        } else {
            "pre_uploaded"
        }
        trace.stage = "imsdk_terminal"
        trace.uploadPath = uploadPath
        trace.sendStartedAtMs = SystemClock.uptimeMillis()
        val aiSessionId = params.aiSessionId

        /** 为本次发送登记客户端消息 ID，只登记一次 */
        fun registerClientId(clientId: String): String? {
            registeredClientId?.let { return it }
            if (clientId.isBlank()) {
                return null
            }
            trace.clientIdAssigned = true
            val manager = CanvasTaskManagers.get()
            if (manager == null) {
                CanvasLogger.e(TAG, "[Send] task manager unavailable client=$clientId canvas=$conversationId")
                CanvasSendMonitor.report(CanvasSendError.MANAGER_UNAVAILABLE)
                return null
            }
            val task = descriptor.copy(clientId = clientId)
            val registry = manager.registry
            val changed = if (!clientId.isBlank() && !task.conversationId.isBlank()) {
                registry.transition("send_started client=$clientId ${CanvasTaskFormatter.describe(task)}") {
                    registry.onSendStarted(task, clientId)
                }
            } else {
                false
            }
            CanvasLogger.i(
                TAG,
                "[Send] queued sendId=$traceId client=$clientId canvas=$conversationId parent=${params.parentId} changed=$changed"
            )
            if (!changed) {
                val rejectedCanvasId = descriptor.canvasId
                // Takes the snapshot under the manager's lock just to report how many tasks exist
                // at rejection time.
                val tasks: List<GeneratingTask> = synchronized(manager.lock) {
                    manager.snapshotTasks()
                }
                CanvasSendMonitor.report(
                    CanvasSendError.TASK_REGISTRATION_REJECTED,
                    canvasId = rejectedCanvasId,
                    taskCount = tasks.size
                )
            } else {
                trace.taskRegistered = true
            }
            registeredClientId = clientId
            return clientId
        }

        /** 消息入队后登记任务、持久化图片来源并通知调用方 */
        fun onClientIdReady(clientId: String?) {
            if (!clientId.isNullOrBlank()) {
                trace.clientIdAssigned = true
                if (trace.queuedAtMs == null) {
                    trace.queuedAtMs = SystemClock.uptimeMillis()
                }
            }
            registerClientId(clientId ?: "")
            if (!dismissed && !clientId.isNullOrBlank()) {
                dismissed = true
                if (!clientId.isBlank() && !conversationId.isBlank()) {
                    val kv = CanvasMessageKv.store()
                    if (kv == null) {
                        CanvasLogger.w("CanvasMessageKv", "persist skipped: message kv unavailable uuid=$clientId")
                    } else {
                        var persisted = 0
                        imageSources.forEachIndexed { index, source ->
                            if (!source.isNullOrBlank() &&
                                kv.putExtra(clientId, conversationId, "im_ai_canvas_image_source_$index", source)
                            ) {
                                persisted++
                            }
                        }
                        CanvasLogger.d(
                            "CanvasMessageKv",
                            "persist image sources uuid=$clientId count=$persisted total=${imageSources.size}"
                        )
                    }
                }
                CanvasLogger.i(TAG, "[Send] dismiss on queued sendId=$traceId client=$clientId canvas=$conversationId")
                onQueued?.invoke(clientId)
            }
        }

        // Passed to MessageSender2.send as the queue callback; each invocation also reports queued
        // metrics.
        val onMessageQueued: (String?) -> Unit = { clientId ->
            queued = true
            onClientIdReady(clientId)
            metricsProvider().reportQueued(options.imageCount, shownIds.size, clientId, mentionKey)
        }

        // Sends only when a message operator exists and the conversation ID is not blank.
        // Otherwise the outcome is a failure with no client ID.
        val result: SendOutcome = if (MessageSender2.messageOperator() != null && !conversationId.isBlank()) {
            val cardProtoBuilder = MediaCardProtoBuilder()
            cardProtoBuilder.card = card
            val cardProtoMessage = cardProtoBuilder.build()
            // The card is wrapped in the media card proto and carried as raw bytes in the rich
            // card content.
            val content = ByteString.of(*MediaCardProto.ADAPTER.encode(cardProtoMessage))
            val cardContent = RichCardContent(content)
            val extraMap = mutableMapOf(
                "a:bot_type" to "canvas"
            )
            // Only a new session gets a session ID: the given aiSessionId, or else the current
            // user ID, with empty used when unknown, then a colon and a random UUID. Any other
            // case sends null.
            val attachmentsBytes = if (isNewSession) {
                val sessionId = aiSessionId?.takeUnless { it.isBlank() } ?: run {
                    val curUserId = AnalyticsParams.get().curUserId ?: ""
                    "$curUserId:${UUID.randomUUID()}"
                }
                extraMap["a:im_session_id"] = sessionId
                if (!brandingImageUri.isNullOrBlank()) {
                    val attachmentsProtoBuilder = SendAttachmentsProtoBuilder()
                    val attachmentProtoBuilder = AttachmentProtoBuilder()
                    attachmentProtoBuilder.uri = brandingImageUri
                    attachmentsProtoBuilder.attachment = attachmentProtoBuilder.build()
                    attachmentsProtoBuilder.build().encode().toByteString()
                } else {
                    null
                }
            } else {
                null
            }
            // Chooses the route by whether any attachment still needs an upload. The operator is
            // fetched again in each route, and a null operator gives a failure outcome.
            val hasPendingUpload = PendingUploadCheck.check(imageList)
            CanvasLogger.i(
                "CanvasCardSender",
                "send route: conversation=$conversationId, attachments=${imageList.size}, pendingImsdkUpload=$hasPendingUpload"
            )
            if (hasPendingUpload) {
                val operator = MessageSender2.messageOperator()
                if (operator == null) {
                    SendFailure(conversationId, null, "messageManager unavailable")
                } else {
                    val chatConversation = ChatConversation("canvas-pending-upload")
                    // Attachments that the predicate marks as pending; when there are none, no
                    // upload steps are built.
                    val pendingIndexes = imageList.indices.filter { CanvasPendingUploadPredicate.test(imageList[it]) }
                    val rewireCards = if (pendingIndexes.isEmpty()) {
                        emptyList()
                    } else {
                        val progressTracker = UploadProgress()
                        val completionState = UploadTracker()
                        // Already uploaded attachments keep their uri and get a placeholder local path.
                        imageList.forEachIndexed { index, attachment ->
                            val previewUri = attachment.uri
                            if (!previewUri.isNullOrBlank()) {
                                completionState.map[index] = previewUri to attachment.secretKey
                                if (attachment.localPath.isNullOrBlank()) {
                                    // Already uploaded attachments without a local path get a
                                    // placeholder path, and their index is recorded in the shared
                                    // completion state.
                                    attachment.setLocalPath("im://canvas_preuploaded")
                                    completionState.indexes += index
                                }
                            }
                        }
                        // Adds three steps for each pending attachment, in order. The first is an
                        // UploadStep with its position among the pending ones; for example, the
                        // second of three gets progressIndex 1 and total 3. Next comes a step from
                        // UploadStepProvider when it is available, then a PendingUploadStep that
                        // shares completionState. One UploadCompleteStep closes the list.
                        buildList {
                            pendingIndexes.forEachIndexed { progressIndex, attachmentIndex ->
                                add(UploadStep(attachmentIndex, progressIndex, pendingIndexes.size, progressTracker, chatConversation))
                                val step = UploadStepProvider.get()?.create(
                                    context = UploadHeader(
                                        uid = null,
                                        extraInfo = null,
                                        progressTracker = null,
                                        envParams = null
                                    ),
                                    conversationId = chatConversation.id()
                                )
                                step?.let(::add)
                                add(PendingUploadStep(completionState))
                            }
                            add(UploadCompleteStep(chatConversation, completionState, pendingIndexes.size))
                        }
                    }
                    CanvasLogger.i(
                        "CanvasCardSender",
                        "sendMediaMessage with pending IMSDK upload, attachments=${imageList.size}, steps=${rewireCards.size}"
                    )
                    // This request carries the encoded card, every attachment and the upload steps
                    // built above.
                    val request = PendingUploadMediaContent(
                        conversationRef = ConversationRef(conversationId),
                        type = 2003,
                        content = cardContent,
                        attachments = imageList,
                        imLane = "dm_canvas",
                        extraMap = extraMap,
                        extInfo = null,
                        extInfomation = attachmentsBytes,
                        extJson = null,
                        coverImageUri = null,
                        uploadSteps = rewireCards,
                        loadMoreHistoryParams = null
                    )
                    // The sender may call onMessageQueued before returning the outcome.
                    MessageSender2.send(conversationId, imageList, onMessageQueued) {
                        operator.sendMediaMessage(content = request)
                    }
                }
            } else {
                val operator = MessageSender2.messageOperator()
                if (operator == null) {
                    SendFailure(conversationId, null, "messageManager unavailable")
                } else {
                    // Plain route: attachments become null when the list is empty, and no upload
                    // steps are sent.
                    val request = MediaContent(
                        conversationRef = ConversationRef(conversationId),
                        type = 2003,
                        content = cardContent,
                        imLane = "dm_canvas",
                        extraMap = extraMap,
                        extInfomation = attachmentsBytes,
                        attachments = imageList.takeIf { it.isNotEmpty() },
                        uploadSteps = null
                    )
                    MessageSender2.send(conversationId, imageList, onMessageQueued) {
                        operator.sendMediaMessage(content = request)
                    }
                }
            }
        } else {
            SendFailure(conversationId, null, "messageManager unavailable or blank conversationId")
        }

        // When the sender never invoked the queue callback, the same registration, persistence,
        // onQueued call and queued metrics run once, using the outcome's client ID.
        if (!queued) {
            onClientIdReady(result.clientId)
            metricsProvider().reportQueued(options.imageCount, shownIds.size, result.clientId, mentionKey)
        }
        val isSuccess = result is SendSuccess
        // Send-result metrics are reported for both success and failure.
        metricsProvider().reportSendResult(
            options.imageCount,
            shownIds.size,
            result.clientId,
            mentionKey,
            conversationId,
            isSuccess
        )
        return when (result) {
            is SendSuccess -> {
                CanvasLogger.i(
                    TAG,
                    "canvas send ok: sendId=$traceId, conversation=$conversationId, uuid=${result.uuid}, " +
                        "serverMsgId=${result.serverMsgId}, attachments=${imageList.size}"
                )
                // Registers the server-assigned uuid, or returns the ID registered earlier. The
                // success transition uses that ID and falls back to the uuid when registration
                // returned null. A non-positive server message ID becomes null.
                val clientId = registerClientId(result.uuid)
                val userServerId = result.serverMsgId.takeIf { it > 0L }?.toString()
                val changed = CanvasTaskManagers.get()?.let { manager ->
                    val taskClientId = clientId ?: result.uuid
                    val registry = manager.registry
                    registry.transition("send_succeeded client=$taskClientId userServer=${userServerId ?: ""}") {
                        registry.onSendSucceeded(userServerId, taskClientId)
                    }
                }
                CanvasLogger.i(
                    TAG,
                    "[Send] succeeded sendId=$traceId client=${clientId ?: result.uuid} " +
                        "userServer=${userServerId ?: ""} changed=$changed"
                )
                // The third argument tells the trace whether the server returned a positive
                // message ID.
                trace.finish("success", null, result.serverMsgId > 0L)
                CanvasSendCounter.onSendSucceeded()
                conversationId
            }
            is SendFailure -> {
                // The abort uses the registered ID or, failing that, the outcome's client ID, and
                // is skipped when neither exists. changed stays null when no manager is available.
                val abortedClientId = registeredClientId ?: result.clientId
                if (!abortedClientId.isNullOrBlank()) {
                    var changed: Boolean? = null
                    val manager = CanvasTaskManagers.get()
                    if (manager != null) {
                        val registry = manager.registry
                        changed = registry.transition("send_aborted client=$abortedClientId") {
                            registry.onSendAborted(abortedClientId)
                        }
                    }
                    CanvasLogger.i(TAG, "[Send] aborted sendId=$traceId client=$abortedClientId changed=$changed")
                }
                CanvasLogger.e(TAG, "canvas send failed: sendId=$traceId, error=${result.error}")
                trace.finish("fail", "imsdk_terminal", false)
                // Throws an IllegalStateException with the outcome's error, or a default message,
                // which propagates out of buildCard.
                error(result.error ?: "canvas send failed")
            }
        }
    }
}
