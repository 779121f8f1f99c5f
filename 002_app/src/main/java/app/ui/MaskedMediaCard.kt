/*
 * Drives one chat media card, photo or video, through loading, masked, error, upload-progress and
 * final display states, keeping the views held by a single CardViewHolder in step with one current
 * UiState. onMessageBound is the entry point: it resets the views, picks a path from the message's
 * sending, fallback, expiry, photo-swap and thumbnail status, and then either sets a state
 * directly or calls loadImage, whose success and failure handlers receive this card. updateState
 * hides the shared indicators and shows the views of the new state, delegating masked and final
 * states to applyMaskState, which then publishes the mask to maskState. As a PublishCallback the
 * card takes upload progress and retry events while registered through notifyRetryable and
 * notifyRemoved. handleMediaAction binds the action button to a follow-up entry once an unmasked
 * image is final.
 */
package app.ui

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.message.template.component.ActionLinkType
import com.ss.android.ugc.aweme.im.message.template.component.IconTypeComponent
import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent
import com.ss.android.ugc.aweme.im.message.template.component.ResolutionComponent
import com.ss.android.ugc.aweme.im.saas.host.api.feature.airemix.AIRemixFeature
import com.ss.android.ugc.aweme.im.saas.host.api.feature.camera.DMCameraFeature
import com.ss.android.ugc.aweme.im.saas.host.api.feature.messagelist.UnavailableCardFeature
import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.StoryRemixDmFeature
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.ChatRoomCameraVM
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.IMMediaServiceInternalBridge
import kotlinx.coroutines.flow.MutableStateFlow
import online.lihon.tiktok.R
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Media card for chat room.
 */
class MaskedMediaCard(
    var sessionInfo: SessionInfo?,
    val mediaType: MediaKind,
    val rootView: View,
    val onMessageChanged: (ChatMessage) -> Unit,
    val onOverlayChanged: (View, Boolean) -> Unit,
    val isFirstScreen: () -> Boolean,
    val onRetry: () -> Unit
) : PublishCallback<UploadImageResult> {

    companion object {
        /**
         * 40 dp converted to pixels and rounded; updateState uses it as both width and height of
         * the error icon for drawable, warning and media-type icons.
         */
        @JvmField
        val ICON_SIZE: Int = DimensionUtils.dp(40).roundToInt()

        @JvmField
        val ignoredExceptionNames: Set<String> = setOf(
            "DecodeException", "OutOfMemoryError",
            "InvalidValueException", "InvalidSizeException", "SizeTooLargeException", "PoolSizeViolationException"
        )
    }

    /**
     * Status codes for which notifyRetryable registers an upload listener; it is filled with 0, 1
     * and 3 on first use only when lazyInitMode is not negative, otherwise lazyRetryableStatuses
     * is used and this stays null.
     */
    var retryableStatuses: List<Int>? = null
    /**
     * Holder cache for a non-negative lazyInitMode; the holder getter creates and stores it on
     * first read.
     */
    var viewHolder: CardViewHolder? = null

    /**
     * Message currently bound; onMessageBound compares its uuid with the incoming one, and
     * notifyRetryable and notifyRemoved use it for listener registration.
     */
    var message: ChatMessage? = null
    /**
     * Masking flag from the last bind; the show report resolves its mask from this field.
     */
    var maskingMedia: Boolean = false
    /**
     * Server fallback from the last bind; applyMaskState uses its text as the masked title and
     * falls back to a string resource when it is null or empty.
     */
    var fallbackInfo: FallbackInfo? = null
    /**
     * Set only by the new-style photo-swap placeholder in updateMaskView, which also makes the
     * root background transparent; each bind resets it to false.
     */
    var backgroundCleared: Boolean = false

    // A negative mode keeps the view holder and the status list in lazy delegates.
    val lazyInitMode: Int = LazyConfig.mode

    /**
     * Created only for a negative lazyInitMode; in that mode the holder getter dereferences it
     * with !!, and it is non-null there.
     */
    val lazyViewHolder: Lazy<CardViewHolder>? = if (lazyInitMode < 0) lazy {
        CardViewHolder(rootView, mediaType)
    } else null
    /**
     * Same three statuses as the non-lazy path in notifyRetryable, so both modes register for
     * identical message statuses.
     */
    val lazyRetryableStatuses: Lazy<List<Int>>? = if (lazyInitMode < 0) lazy {
        listOf(0, 1, 3)
    } else null

    /**
     * Image load progress for observers; every bind sets INIT, loadImage sets LOADING, and an
     * empty path list on a local upload sets ERROR.
     */
    val loadState = MutableStateFlow(LoadState.INIT)
    /**
     * Mask last applied by applyMaskState; it is written after the view changes, so an unknown
     * ordinal that throws leaves the previous value in place.
     */
    val maskState = MutableStateFlow(MaskConstants.NO_MASK)

    /**
     * Starts as loading and is replaced only through updateState; handleClick, reportState and
     * onProgress branch on it.
     */
    var currentState: UiState = UiStateLoading

    /**
     * Both modes give one holder per card: the Lazy delegate builds it when lazyInitMode is
     * negative, otherwise the nullable field is filled the first time this getter runs and reused
     * afterwards.
     */
    val holder: CardViewHolder
        get() {
            if (lazyInitMode < 0) {
                return lazyViewHolder!!.value
            }
            var cached = viewHolder
            if (cached == null) {
                cached = CardViewHolder(rootView, mediaType)
                viewHolder = cached
            }
            return cached
        }

    /**
     * Rebinds the card to a message. It logs, resets state and child views, reports a show event
     * for a new uuid, then picks a path: sending messages go to loading; a server fallback or an
     * expired message goes to an error state; a photo-swap message with the placeholder on stops
     * after setting up its mask views; missing thumbnails give a logo or refresh-error state;
     * otherwise the image is loaded or, for a repeat bind already loaded, only the action is
     * refreshed. imageLoadCallback gets an ImageLoadError on the logo, expiry and fallback paths
     * and is handed to loadImage otherwise.
     */
    fun onMessageBound(
        chatMessage: ChatMessage,
        baseTemplate: BaseTemplate?,
        fallback: FallbackInfo?,
        paths: List<String>,
        isIconCover: Boolean,
        isMediaMessageMasking: Boolean,
        sessionInfo: SessionInfo?,
        chatType: String?,
        imageLoadCallback: (ImageLoadResult) -> Unit
    ) {
        // Logs id, type and masking flag before any state changes, so each bind is traceable even
        // when it returns early.
        IMLog.log(
            IMLog.builder().append("msg: ").append(chatMessage.msgId).append("; type: ").append(chatMessage.msgType)
                .append("; isMediaMsgMasking: ").append(isMediaMessageMasking).append(';')
        )
        // Reset first, so observers see a fresh bind before any branch below changes the load
        // state.
        loadState.value = LoadState.INIT

        // True on the first bind, since message is still null, and whenever the card is reused for
        // a different message; only then is the show event reported.
        val shouldReload = message?.uuid != chatMessage.uuid
        this.message = chatMessage
        this.sessionInfo = sessionInfo
        this.fallbackInfo = fallback
        this.maskingMedia = isMediaMessageMasking
        // Reset together with the background alpha below, undoing what the new-style photo-swap
        // placeholder in updateMaskView did for a previous message.
        this.backgroundCleared = false

        val rootViewBg = rootView.findViewById<View>(R.id.f5z)
        // The description string differs by media kind, so accessibility services announce video
        // and photo cards differently.
        holder.mediaView.contentDescription =
            ResourceUtils.getString(if (mediaType == MediaKindVideo) 2131851290 else 2131836731)

        // Only video cards get button semantics and a label on the media view.
        if (mediaType == MediaKindVideo) {
            ButtonBinder.bind(holder.mediaView, ButtonConfigBuilder().also { b ->
                b.label = ResourceUtils.getString(2131823333)
            }.build())
        }

        // Alpha 255 undoes a previous photo-swap bind that set it to 0; the ?. calls skip the step
        // when the view or its background is missing.
        rootViewBg?.background?.alpha = 255
        // Every bind starts with the mask title, cover overlay, safety mask, inflated mask layout,
        // unavailable container and action controls hidden, so nothing from the previous message
        // stays visible.
        hideContentViews()
        ComplianceHandler.hide(holder.unavailableContainer)

        // Reset child views
        ViewUtils.setButtonVisibility(holder.actionButton, View.GONE)
        holder.maskLayoutButton?.let { ViewUtils.setButtonVisibility(it, View.GONE) }
        holder.secondaryAction?.let { ViewUtils.setVisibility(View.GONE, it) }
        holder.statusBadge?.let { ViewUtils.setVisibility(View.GONE, it) }
        holder.statusText?.let { ViewUtils.setVisibility(View.GONE, it) }

        CoverFactory.inspect(baseTemplate)
        // Resolved once here and reused for the logo state, the final state and the image request,
        // so all three agree on the mask.
        val mask = MaskResolver.resolveMask(chatMessage, isMediaMessageMasking)

        if (shouldReload) {
            // The same private_video or private_image value fills both name fields of the report.
            val mediaName = if (mediaType is MediaKindVideo) "private_video" else "private_image"
            val castTemplate = MessageCast.getTemplate(chatMessage, BaseTemplate::class.java)
            // The game marker is sent only when the template cast succeeds and yields a game id;
            // otherwise an empty string is passed.
            ClientLogger.reportMediaShow(
                ClientLogger,
                chatMessage.sender,
                null,
                chatMessage.conversationId,
                mediaName,
                mediaName,
                chatType,
                CoverFactory.isCover(chatMessage),
                CoverFactory.isEffectVideo(chatMessage),
                PhotoSwapMaskResolver.isMasked(MaskResolver.resolveMask(chatMessage, maskingMedia)),
                StringChecks.hasValue(TemplateInfo.effectId(baseTemplate)),
                null,
                if (castTemplate != null && MessageTypeChecker.gameId(castTemplate) != null) "dm_effect_game" else "",
                chatType,
                null,
                52224
            )
        }

        // Every branch inside this block returns, so the loading state at the end is reached only
        // while the message is still sending.
        if (!MessageStatusChecker.isSending(chatMessage)) {
            AnalyticsParams.getInstance().mark()
            // A server fallback takes priority over expiry, photo-swap handling and image loading.
            if (fallback == null) {
                AnalyticsParams.getInstance().mark()
                if (!MessageTypeChecker.isExpired(chatMessage)) {
                    AnalyticsParams.getInstance().mark()
                    // Photo-swap messages get the photo-swap mask views and are registered with
                    // the session; with the placeholder setting on, the bind stops here and no
                    // image is requested.
                    if (MessageUtils.isPhotoSwap(chatMessage)) {
                        updateMaskView(true)
                        PhotoSwapSession.register(chatMessage, sessionInfo, MaskResolver.resolveSource(chatMessage))
                        if (PhotoSwapSettings.placeholderEnabled.value) {
                            return
                        }
                    } else {
                        updateMaskView(false)
                    }

                    // No thumbnail paths and not a local upload: a video with an icon cover shows
                    // the logo placeholder and reports an error through the callback, while every
                    // other case shows a refresh error whose action calls onRetry and sends
                    // feedback.
                    if (paths.isEmpty() && !MessageTypeChecker.isLocalUpload(chatMessage)) {
                        if (mediaType == MediaKindVideo) {
                            if (isIconCover) {
                                updateState(UiStateTikTokLogo(mask))
                                reportState()
                                imageLoadCallback(ImageLoadError("urlList is empty"))
                                return
                            }
                        }
                        AnalyticsParams.getInstance().mark()
                        val refreshState = UiStateFactory.createRefreshError(
                            mediaType, message, holder.context(), "thumbnail_list_empty"
                        ) {
                            onRetry()
                        }
                        updateState(refreshState)
                        reportState()
                        reportFeedback(chatMessage, "receive_thumbnail_empty", "urlList is empty")
                        return
                    }

                    AnalyticsParams.getInstance().mark()
                    // With the same uuid and a load state of SUCCESS the image is not requested
                    // again; only messages with status 2 or 5 then refresh the final state and
                    // action button.
                    if (!shouldReload && loadState.value == LoadState.SUCCESS) {
                        if (chatMessage.msgStatus == 2 || chatMessage.msgStatus == 5) {
                            handleMediaAction(chatMessage, baseTemplate, chatType, mask)
                        }
                        return
                    }
                    // An empty list reaches this point only for a local upload, since the empty
                    // non-upload case returned above; the image controller is then cleared and the
                    // load marked as failed.
                    if (paths.isNotEmpty()) {
                        AnalyticsParams.getInstance().mark()
                        loadImage(chatMessage, baseTemplate, UrlModelFactory.fromUrls(paths), mask, chatType, imageLoadCallback)
                    } else {
                        loadState.value = LoadState.ERROR
                        holder.imageView?.setController(null)
                    }
                } else {
                    // Expired message: a moderation-type icon with a media-specific text and a
                    // no-op action, so tapping the error does nothing.
                    val errorText = holder.context().getString(
                        if (mediaType == MediaKindVideo) {
                            2131831590
                        } else {
                            2131831580
                        }
                    )
                    val component = ImageComponent.create(ModerationIconProvider.get(), null, IconTypeComponent.MODERATION, 31)
                    val icon = ImageDrawableState(component)
                    updateState(UiStateError(errorText, icon, {}))
                    reportState()
                    imageLoadCallback(ImageLoadError("msg is expired"))
                }
            } else {
                val text = fallback.textComponent.text
                // A REFRESH link gives a retry error whose action calls onRetry; any other link
                // type shows the server's text and image with a no-op action.
                val errorState = if (fallback.action.linkType == ActionLinkType.REFRESH) {
                    UiStateFactory.createRefreshError(mediaType, message, holder.context(), "refresh_fallback_info") {
                        onRetry()
                    }
                } else {
                    IMLog.log(IMLog.builder().append("ErrorState, imageComponent=").append(fallback.image))
                    val image = ImageDrawableState(fallback.image)
                    UiStateError(text, image, {})
                }
                updateState(errorState)
                reportState()
                // The callback hears of the fallback as a load error whichever error state was
                // chosen.
                imageLoadCallback(ImageLoadError("Fallback info from server or video_model is empty"))
            }
            return
        }
        // Sending messages show the spinner until an upload or load event changes the state.
        updateState(UiStateLoading)
        reportState()
    }

    /**
     * Starts an image request for the bound message into the holder's image view. It builds a
     * cache key, shows the spinner when the view holds another image, sets size, caller, mask
     * processing and URI, and submits with handlers that receive this card and report through
     * onFinish. The mask decides the processing: SAFETY_MASK blurs, the nude and both photo-swap
     * masks add a MaskPostprocessor, any other mask leaves the image as is.
     */
    fun loadImage(
        chatMessage: ChatMessage,
        baseTemplate: BaseTemplate?,
        urlModel: UrlModel,
        maskState: MaskConstants,
        chatType: String?,
        onFinish: (ImageLoadResult) -> Unit
    ) {
        // Marked LOADING before the null check, so a missing image view leaves the state at
        // LOADING and onFinish is never called.
        loadState.value = LoadState.LOADING
        val draweeView = holder.imageView ?: return
        // The key joins uuid, mask ordinal and first-screen flag. Example: the same message
        // rebound with a blur mask instead of no mask differs only in the ordinal part and so
        // counts as a different image.
        val cacheKey = CacheKey(chatMessage.uuid, maskState.ordinal, isFirstScreen()).toString()

        val currentKey = draweeView.getTag(ImageTags.cacheKeyTag) as? String
        // Local uploads keep their upload progress view; others show the spinner only when the tag
        // differs. Error and loading states clear this tag, so after either of them the spinner
        // always shows.
        if (!MessageTypeChecker.isLocalUpload(chatMessage) && currentKey != cacheKey) {
            updateState(UiStateLoading)
        }

        IMLog.log(IMLog.builder().append("start load image, key: ").append(cacheKey).append(", url: ").append(urlModel.urlList))
        AnalyticsParams.getInstance().mark()

        val imageRequest = ImageLoader.load(AvatarUrlMapper.toImageUrl(urlModel))
        imageRequest.into(draweeView)

        // Resizing depends on measured sizes, which are 0 before the media view has been measured.
        if (ImageResizeSetting.enabled.value) {
            val size = ImageSizeMapper.calculate(holder.mediaView.measuredWidth, holder.mediaView.measuredHeight)
            imageRequest.resize(size.width, size.height, 2048)
        }

        // Photo cards use the private-photo caller page and every other media kind uses the
        // private-video one.
        imageRequest.callerId(
            (if (mediaType == MediaKindPhoto) CallerPage.PRIVATE_PHOTO else CallerPage.PRIVATE_VIDEO).getCallerId()
        )
        // Animation is turned off for every card, so animated sources show as still images.
        imageRequest.animated = false

        when (maskState) {
            MaskConstants.SAFETY_MASK -> {
                imageRequest.blurConfig = BlurConfig(25, 3, 0)
            }
            MaskConstants.NUDE_MASK,
            MaskConstants.PHOTO_SWAP_INITIATE_MASK,
            MaskConstants.PHOTO_SWAP_REPLY_MASK -> {
                imageRequest.addPostprocessor(MaskPostprocessor())
            }
            else -> {}
        }

        ImageRequestHelper.applySpace(imageRequest, StickerSpace.DEFAULT)

        val firstUrl = urlModel.urlList.firstOrNull()
        // An empty URL list gives a null URI, which is still passed to setUri.
        val uri = if (firstUrl != null) UriProtector.parse(firstUrl) else null
        ImageRequestHelper.setUri(imageRequest, draweeView.context, uri)

        val scene = mediaType.scene
        val attachment = ImageLoadTag(cacheKey)
        // Both handlers receive this card together with the message, template, chat type and mask;
        // the failure handler also receives urlModel.
        val listener = CallbackBundle(
            ImageLoadSuccessHandler(onFinish, this, chatMessage, baseTemplate, chatType, maskState),
            ImageLoadFailureHandler(onFinish, this, chatMessage, maskState, baseTemplate, urlModel, chatType)
        )
        val extra = LinkedHashMap<String, String>()
        // chat_type becomes an empty string when no analytics provider is registered or it returns
        // null.
        extra["chat_type"] = IMAnalyticsProvider.get()?.chatTypeOf(sessionInfo!!.conversationId) ?: ""
        // Flags are sent as the strings 1 and 0, and view sizes as decimal pixel strings.
        extra["is_first_screen"] = if (isFirstScreen()) "1" else "0"
        extra["view_height"] = holder.mediaView.measuredHeight.toString()
        extra["view_width"] = holder.mediaView.measuredWidth.toString()
        ImageRequestHelper.submit(imageRequest, scene, listener, false, attachment, chatMessage, extra, 4)
    }

    /**
     * Always shows the final state with no mask, whatever mask was shown before.
     */
    fun showFinalImage(reason: String) {
        updateState(UiStateFinal(MaskConstants.NO_MASK))
    }

    /**
     * Handles a tap on the card and returns true when the tap ends here, false only for the final
     * and logo placeholder states. Photo-swap messages are checked first, then a receiver looking
     * at a reply-masked final image, and only then the generic state dispatch.
     */
    fun handleClick(listener: View.OnClickListener, view: View): Boolean {
        val current = message
        // With photo swap enabled, the new style ignores the tap and the old style shows the
        // unavailable dialog; both report the tap as ended here.
        if (current != null && MessageUtils.isPhotoSwap(current) && PhotoSwapSettings.isEnabled()) {
            if (PhotoSwapFlags.isNewStyleEnabled()) {
                return true
            }
            if (message != null) {
                showUnavailableDialog(listener, view)
            }
            return true
        }

        val currentMaskType = (currentState as? UiStateFinal)?.mask
        val isReplyMask = currentMaskType == MaskConstants.PHOTO_SWAP_REPLY_MASK
        val chatMessage = message
        // Photo-swap receiver tapping a reply-masked image: a dialog whose confirm button runs the
        // caller's listener, then a log event with an empty conversation id when there is no
        // session.
        if (chatMessage != null && MessageUtils.isPhotoSwapReceiver(chatMessage) && isReplyMask) {
            if (message != null) {
                val dialog = DialogBuilder(view.context).apply {
                    setTitleRes(2131832465)
                    setMessageRes(2131832471)
                    DialogHelper.addConfirmButton(this) { listener.onClick(view) }
                    setOnDismiss {}
                }
                DialogPresenter(dialog).show()

                val conversationId = sessionInfo?.conversationId ?: ""
                PhotoSwapLogger.logReplyDialogShow(conversationId)
            }
            return true
        }

        AnalyticsParams.getInstance().mark()
        // Error states run their own action, which is onRetry for refresh errors and a no-op for
        // expired or server images; loading and upload ignore the tap.
        when (val state = currentState) {
            is UiStateError -> {
                state.onAction.invoke()
            }
            is UiStateFinal -> return false
            UiStateLoading -> {}
            is UiStateTikTokLogo -> return false
            is UiStateUpload -> {}
            else -> throw NoWhenBranchMatchedException()
        }
        return true
    }

    /**
     * Sends a camera feedback report when a reporter is registered; a null message reports
     * creation time 0 and a null uuid, and without a reporter nothing is sent.
     */
    fun reportFeedback(
        chatMessage: ChatMessage?,
        cause: String,
        subCause: String?
    ) {
        // Only photo and video map to a feedback type; any other media kind throws.
        val typeName = when (mediaType) {
            MediaKindPhoto -> FeedbackMediaType.PHOTO.type
            MediaKindVideo -> FeedbackMediaType.VIDEO.type
            else -> throw NoWhenBranchMatchedException()
        }
        val reporter = CameraFeedbackReporterProvider.get()
        if (reporter != null) {
            val uuid = chatMessage?.uuid
            reporter.report(
                chatMessage?.createdAt ?: 0L,
                cause,
                typeName,
                uuid,
                subCause
            )
        }
    }

    /**
     * Stores the state, hides the play icon, status badge and text, logo placeholder, error
     * container and spinner, then shows only what the new state needs. Every caller goes through
     * here, so currentState and the visible views change together.
     */
    fun updateState(uiState: UiState) {
        currentState = uiState

        val holder = this.holder
        holder.playIcon?.let { ViewUtils.setVisibility(View.GONE, it) }
        holder.statusBadge?.let { ViewUtils.setBadgeVisibility(it, View.GONE) }
        holder.statusText?.let { ViewUtils.setTextVisibility(it, View.GONE) }
        ViewUtils.setVisibility(View.GONE, holder.logoPlaceholder)
        ViewUtils.setVisibility(View.GONE, holder.errorContainer)
        holder.spinner?.let { ViewUtils.setSpinnerVisibility(it, View.GONE) }

        when (uiState) {
            is UiStateUpload -> {
                // Upload hides the inflated mask layout and shows the cover overlay.
                ComplianceHandler.hide(holder.maskLayout)
                ViewUtils.setVisibility(View.VISIBLE, holder.coverOverlay)
            }
            is UiStateTikTokLogo -> {
                applyMaskState(uiState.mask, uiState)
            }
            is UiStateError -> {
                // Clearing the image and its cache-key tag makes the next loadImage call treat the
                // view as empty and show the spinner.
                holder.imageView?.let { draweeView ->
                    draweeView.setActualImageResource(0)
                    draweeView.setTag(ImageTags.cacheKeyTag, null)
                }
                if (CoverFactory.hasCoverOverlay(message)) {
                    ViewUtils.setVisibility(View.VISIBLE, holder.coverOverlay)
                }
                ViewUtils.setVisibility(View.VISIBLE, holder.errorContainer)

                // errorText is a Lazy, so its view is created only when an error is first shown.
                holder.errorText.value.text = uiState.text
                val icon = uiState.icon
                // A ready drawable is sized to ICON_SIZE and shown, and the method returns before
                // the icon-type table is consulted.
                if (icon is ImageDrawableStateDrawable) {
                    val imageView = holder.errorIconView()
                    val drawable = icon.drawable
                    val size = ICON_SIZE
                    ResourceUtils.setViewSize(size, size, imageView)
                    imageView.setImageDrawable(drawable)
                    ViewUtils.setImageVisibility(holder.errorIconView(), View.VISIBLE)
                    return
                }
                if (icon !is ImageDrawableState) {
                    throw NoWhenBranchMatchedException()
                }
                // Branch indices come from the icon type mapping table.
                val mapping = IconTypeMapping.switchMap
                // Table value 1 hides the icon and shows the spinner; every other value makes the
                // icon visible before the second pass below fills it.
                when (mapping[icon.component.iconType.ordinal]) {
                    1 -> {
                        ViewUtils.setImageVisibility(holder.errorIconView(), View.GONE)
                        holder.spinner?.let { ViewUtils.setSpinnerVisibility(it, View.VISIBLE) }
                    }
                    else -> {
                        ViewUtils.setImageVisibility(holder.errorIconView(), View.VISIBLE)
                    }
                }

                // Same table value as above: 2 loads the component's remote image, sized to its
                // resolution when one is given; 3 and 4 show the warning icon; 5 and 6 show the
                // media-type icon; values outside these throw.
                when (mapping[icon.component.iconType.ordinal]) {
                    1 -> {
                        holder.spinner?.let { ViewUtils.setSpinnerVisibility(it, View.VISIBLE) }
                    }
                    2 -> {
                        val component = icon.component
                        val resolution = component.resolution
                        if (resolution != null) {
                            val imageView = holder.errorIconView()
                            ResourceUtils.setViewSize(resolution.width, resolution.height, imageView)
                        }
                        ImageLoadHelper.load(
                            holder.errorIconView(),
                            UrlModelFactory.fromUrls(ImageComponentConverter.toUrls(component)),
                            mediaType.scene,
                            null,
                            null,
                            0,
                            0,
                            true,
                            null,
                            LoadConfigProvider.get()
                        )
                    }
                    3, 4 -> {
                        val imageView = holder.errorIconView()
                        val drawable = UiStateFactory.warningIcon.create(holder.context())
                        val size = ICON_SIZE
                        ResourceUtils.setViewSize(size, size, imageView)
                        imageView.setImageDrawable(drawable)
                    }
                    5, 6 -> {
                        val imageView = holder.errorIconView()
                        val drawable = mediaType.iconFactory().create(holder.context())
                        val size = ICON_SIZE
                        ResourceUtils.setViewSize(size, size, imageView)
                        imageView.setImageDrawable(drawable)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Loading clears the image and its tag like the error state, then shows the spinner,
            // plus the cover overlay when the message has one.
            UiStateLoading -> {
                holder.imageView?.let { draweeView ->
                    draweeView.setActualImageResource(0)
                    draweeView.setTag(ImageTags.cacheKeyTag, null)
                }
                holder.spinner?.let { ViewUtils.setSpinnerVisibility(it, View.VISIBLE) }
                if (CoverFactory.hasCoverOverlay(message)) {
                    ViewUtils.setVisibility(View.VISIBLE, holder.coverOverlay)
                }
            }
            is UiStateFinal -> {
                applyMaskState(uiState.mask, uiState)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Applies the views for one mask after hiding the shared mask views, then publishes the mask
     * to maskState. Used for both the final and the logo placeholder states; ordinal 0 is the only
     * branch that looks at which of them it got.
     */
    fun applyMaskState(mask: MaskConstants, uiState: UiState) {
        hideContentViews()
        // Branches follow the declaration order of MaskConstants.
        when (mask.ordinal) {
            // Ordinal 1: title, cover overlay and action button. The title margins depend on cover
            // and aspect ratio; example: ratio 1.5 gives top 0 dp and bottom 20 dp, and ratio 1.0
            // gives top 12 dp and bottom 0 dp.
            1 -> {
                ViewUtils.setTextVisibility(holder.maskTitle, View.VISIBLE)
                ViewUtils.setVisibility(View.VISIBLE, holder.coverOverlay)
                val titleView = holder.maskTitle
                var text = fallbackInfo?.textComponent?.text
                if (text.isNullOrEmpty()) {
                    text = holder.context().getString(2131832201)
                }
                titleView.text = text
                val ratio = holder.mediaView.resolutionRatio
                val params = holder.maskTitle.layoutParams as? ViewGroup.MarginLayoutParams
                // A cover message wins over the ratio test and gets bottom 12 dp, whatever its
                // ratio.
                if (CoverFactory.isCover(message)) {
                    if (params != null) {
                        params.topMargin = DimensionUtils.dp(0).roundToInt()
                        params.bottomMargin = DimensionUtils.dp(12).roundToInt()
                        ViewUtils.setLayoutParams(holder.maskTitle, params)
                    }
                } else if (ratio > 1.2f) {
                    if (params != null) {
                        params.topMargin = DimensionUtils.dp(0).roundToInt()
                        params.bottomMargin = DimensionUtils.dp(20).roundToInt()
                        ViewUtils.setLayoutParams(holder.maskTitle, params)
                    }
                } else if (params != null) {
                    params.topMargin = DimensionUtils.dp(12).roundToInt()
                    params.bottomMargin = DimensionUtils.dp(0).roundToInt()
                    ViewUtils.setLayoutParams(holder.maskTitle, params)
                }
                // The play icon uses the opposite test from the margins: at exactly 1.2 the title
                // gets the 12 dp top margin but the play icon stays hidden.
                holder.playIcon?.let { ViewUtils.setVisibility(if (ratio < 1.2f) View.VISIBLE else View.GONE, it) }
                holder.actionButton.setButtonStartIcon(null)
                holder.actionButton.setText(holder.itemView.context.getString(2131832330))
                holder.actionButton.setTextColorRes(R.attr.a00)
                holder.actionButton.setStateListener {}
                // The action button passes true to onOverlayChanged, as do the layout button and
                // the placeholder link in updateMaskView.
                ViewUtils.setOnClickListener(holder.actionButton, View.OnClickListener { onOverlayChanged(it, true) })
                ViewUtils.setButtonVisibility(holder.actionButton, View.VISIBLE)
            }
            // Ordinal 2 shows the safety mask and cover overlay and hides the play icon and logo
            // placeholder.
            2 -> {
                ViewUtils.setViewVisibility(holder.safetyMask, View.VISIBLE)
                holder.playIcon?.let { ViewUtils.setVisibility(View.GONE, it) }
                ViewUtils.setVisibility(View.GONE, holder.logoPlaceholder)
                ViewUtils.setVisibility(View.VISIBLE, holder.coverOverlay)
            }
            3 -> {
                // Ordinals 3 and 4 inflate different mask layouts and set the title from
                // DMCameraFeature with different strings; without that feature the title text is
                // null.
                holder.inflateMask(R.layout.cqj)
                holder.maskLayout?.let { ComplianceHandler.show(it) }

                val title = holder.maskLayoutTitle
                title?.let { t ->
                    val feature = DMCameraFeature.get()
                    t.text = if (feature != null) {
                        feature.getMaskText(
                            holder.context(),
                            2131832469
                        )
                    } else {
                        null
                    }
                }
            }
            4 -> {
                holder.inflateMask(R.layout.cqk)
                holder.maskLayout?.let { ComplianceHandler.show(it) }
                holder.maskLayoutTitle?.let { t ->
                    val feature = DMCameraFeature.get()
                    t.text = if (feature != null) {
                        feature.getMaskText(
                            holder.context(),
                            2131832468
                        )
                    } else {
                        null
                    }
                }

                // Only ordinal 4 wires and shows the layout button.
                holder.maskLayoutButton?.let { btn ->
                    ViewUtils.setOnClickListener(btn, View.OnClickListener { onOverlayChanged(it, true) })
                }
                holder.maskLayoutButton?.let { ViewUtils.setButtonVisibility(it, View.VISIBLE) }
                // requestLayout is posted, so it runs on a later pass of the view's message queue
                // after the title text above has been set.
                holder.maskLayoutTitle?.let { title ->
                    HandlerHook.viewPost(title, Runnable { title.requestLayout() })
                }
            }
            0 -> {
                // The logo placeholder shows only for the logo state; the final state with this
                // mask just gets the play icon.
                if (uiState is UiStateTikTokLogo) {
                    ViewUtils.setVisibility(View.VISIBLE, holder.logoPlaceholder)
                    if (CoverFactory.hasCoverOverlay(message)) {
                        ViewUtils.setVisibility(View.VISIBLE, holder.coverOverlay)
                    }
                }

                holder.playIcon?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            }
            else -> throw NoWhenBranchMatchedException()
        }

        maskState.value = mask
    }

    /**
     * Sets the media and mask views for a bind. Non-photo-swap messages get the media view with
     * the default style and return early. Photo-swap messages with the placeholder on use the
     * new-style unavailable container or the old-style mask container; the nude-mask setting,
     * checked last, then overrides visibility and style.
     */
    fun updateMaskView(isPhotoSwap: Boolean) {
        if (!isPhotoSwap) {
            ViewUtils.setVisibility(View.GONE, holder.maskContainer)
            ViewUtils.setVisibility(View.GONE, holder.unavailableContainer)
            val mediaView = holder.mediaView
            val oldVisibility = mediaView.visibility
            mediaView.visibility = View.VISIBLE
            // Each visibility change on the media view is forwarded with its old and new values,
            // so the manager sees every transition.
            ViewVisibilityManager.onVisibilityChanged(oldVisibility, View.VISIBLE, mediaView)
            holder.mediaView.setStyle(MaskStyle.DEFAULT)
            return
        }
        if (PhotoSwapSettings.placeholderEnabled.value) {
            if (PhotoSwapFlags.isNewStyleEnabled()) {
                // Makes the root background transparent; onMessageBound restores alpha 255 and
                // clears this flag on the next bind.
                backgroundCleared = true
                rootView.findViewById<View>(R.id.f5z)?.background?.alpha = 0

                ViewUtils.setVisibility(View.GONE, holder.maskContainer)
                val mediaView = holder.mediaView
                val oldVisibility = mediaView.visibility
                mediaView.visibility = View.GONE
                ViewVisibilityManager.onVisibilityChanged(oldVisibility, View.GONE, mediaView)
                ViewUtils.setVisibility(View.VISIBLE, holder.unavailableContainer)
                ViewUtils.setViewVisibility(holder.unavailableIcon, View.VISIBLE)

                // In right-to-left layouts the two 20 dp and 5 dp corner values swap places,
                // mirroring the rounded shape.
                val rtl = DimensionHelper.isRtl()
                holder.unavailableContainer.background = RoundRectLoadingDrawable(
                    DimensionUtils.dp(0.5),
                    DimensionUtils.dp(4),
                    DimensionUtils.dp(2),
                    0,
                    DimensionUtils.dp(20),
                    DimensionUtils.dp(20),
                    DimensionUtils.dp(if (rtl) 20 else 5),
                    DimensionUtils.dp(if (rtl) 5 else 20),
                    536
                )

                // The clickable suffix is placed into a template string, and only that suffix
                // becomes a link calling onOverlayChanged.
                val clickableSuffix = rootView.context.getString(2131848226)
                val templateText = rootView.context.getString(2131848219, clickableSuffix)
                holder.unavailableText.movementMethod = LinkMovementHelper()
                holder.unavailableText.setHighlightColor(Color.TRANSPARENT)
                holder.unavailableText.text = SpannableTextUtils.createLink(0x3E, templateText, clickableSuffix) { _ ->
                    onOverlayChanged(rootView, true)
                }
            } else {
                ViewUtils.setVisibility(View.VISIBLE, holder.maskContainer)
                val mediaView = holder.mediaView
                val oldVisibility = mediaView.visibility
                mediaView.visibility = View.GONE
                ViewVisibilityManager.onVisibilityChanged(oldVisibility, View.GONE, mediaView)
                ViewUtils.setVisibility(View.GONE, holder.unavailableContainer)

                ViewUtils.setViewVisibility(holder.maskIcon, View.VISIBLE)
                holder.maskText.text = holder.context().getString(2131832312)
            }
        }

        // Runs after either photo-swap branch and overrides both: mask container and media view
        // visible, mask icon hidden, nude-mask style and text.
        if (PhotoSwapSettings.nudeMaskEnabled.value) {
            ViewUtils.setVisibility(View.VISIBLE, holder.maskContainer)
            val mediaView = holder.mediaView
            val oldVisibility = mediaView.visibility
            mediaView.visibility = View.VISIBLE
            ViewVisibilityManager.onVisibilityChanged(oldVisibility, View.VISIBLE, mediaView)

            ViewUtils.setViewVisibility(holder.maskIcon, View.GONE)
            holder.mediaView.setStyle(MaskStyle.NUDE_MASK)
            holder.maskText.text = holder.context().getString(2131832328)
        }
    }

    /**
     * Shows the photo-swap unavailable dialog, whose confirm button runs the caller's listener,
     * then logs the dialog with chat source and type when UnavailableCardFeature is present.
     */
    fun showUnavailableDialog(listener: View.OnClickListener, view: View) {
        val doneText: String
        val body: CharSequence
        if (PhotoSwapFlags.isNewStyleEnabled()) {
            doneText = view.context.getString(2131848223)
            val linkText = view.context.getString(2131848224)
            val fullText = view.context.getString(2131848220, linkText)
            // The body link calls onOverlayChanged with false, unlike the card's own overlay
            // links, which pass true.
            body = SpannableTextUtils.createLink(0x2A, fullText, linkText) { widget ->
                onOverlayChanged(rootView, false)
            }
        } else {
            doneText = view.context.getString(2131832329)
            body = view.context.getString(2131832328)
        }

        val dialog = DialogBuilder(view.context).apply {
            setTitle(doneText)
            setMessage(body)
            DialogHelper.addConfirmButton(this) { listener.onClick(view) }
        }
        DialogPresenter(dialog).show()

        UnavailableCardFeature.get()?.let { f ->
            val source = resolveChatSource()
            // A missing session maps chat type -1.
            val chatTypeEnum = ChatTypeMapper.map(sessionInfo?.chatType ?: -1)
            f.logDialogShow(source, chatTypeEnum)
        }
    }

    /**
     * Returns filtered_message_request only when the provider exists and reports the current
     * conversation as risky; in every other case, a missing provider included, the source is chat.
     */
    fun resolveChatSource(): String {
        val chatSourceProvider = ServiceRegistry.get(ChatSourceProvider)
        if (chatSourceProvider != null) {
            val conversationId = message?.conversationId
            val info = chatSourceProvider.getConversationRisk(conversationId)
            if (info != null && info.isRisky()) {
                return "filtered_message_request"
            }
        }
        return "chat"
    }

    /**
     * Logs the current state and card type names; an unknown state or media kind throws before
     * anything is logged.
     */
    fun reportState() {
        val stateName = when (currentState) {
            is UiStateError -> "ErrorState"
            is UiStateFinal -> "FinalImageState"
            UiStateLoading -> "LoadingState"
            is UiStateTikTokLogo -> "TikTokLogoPlaceholderState"
            is UiStateUpload -> "UploadState"
            else -> throw NoWhenBranchMatchedException()
        }

        val cardTypeName = when (mediaType) {
            MediaKindPhoto -> "photo"
            MediaKindVideo -> "video"
            else -> throw NoWhenBranchMatchedException()
        }

        val feature = UnavailableCardFeature.get()
        feature?.logStateShow(stateName, cardTypeName)
    }

    /**
     * Card, text, media and load events are ignored; only retry and progress events change the
     * card.
     */
    override fun onCardEvent(cardInfo: MediaInfo) {}

    override fun onTextEvent(text: String) {}

    override fun onMediaEvent(status: UploadStatus) {}

    /**
     * An upload retry event ends in the unmasked final state.
     */
    override fun onRetryEvent(mediaError: UploadError) {
        showFinalImage(mediaError.reason)
    }

    override fun onLoadEvent(mediaLoadParam: UploadImageResult) {}

    /**
     * Progress is shown only for local uploads, scaled by 0.99, capped at 99 and never lower than
     * the shown value. Example: 50 gives 49.5, which rounds to 50; 100 gives 99; 40 while 45 is
     * shown stays at 45. Negative values are ignored.
     */
    override fun onProgress(progress: Int) {
        if (progress >= 0) {
            val msg = message
            var currentProgress = 0
            if (msg != null && MessageTypeChecker.isLocalUpload(msg)) {
                val currentUploadState = currentState
                if (currentUploadState is UiStateUpload) {
                    currentProgress = currentUploadState.progress
                }
                val safeProgress = min(99, max(currentProgress, (progress * 0.99f).roundToInt()))
                updateState(UiStateUpload(safeProgress))
            }
        }
    }

    /**
     * Registers this card for upload events of the bound message when its status is 0, 1 or 3;
     * other statuses and an unbound card register nothing.
     */
    fun notifyRetryable() {
        val msg = message ?: return
        val retryable: Iterable<Int>
        if (lazyInitMode < 0) {
            retryable = lazyRetryableStatuses!!.value
        } else {
            var statuses = retryableStatuses
            if (statuses == null) {
                statuses = listOf(0, 1, 3)
                retryableStatuses = statuses
            }
            retryable = statuses
        }
        if (message?.msgStatus in retryable) {
            DMCameraFeature.get()?.registerUploadListener(this, msg.uuid)
        }
    }

    /**
     * Unregisters with the uuid of the message bound now, so it matches notifyRetryable's
     * registration only while the same message is still bound.
     */
    fun notifyRemoved() {
        val uuid = message?.uuid ?: return
        DMCameraFeature.get()?.unregisterUploadListener(this, uuid)
    }

    /**
     * Shows the final image with the given mask, then binds the action button. Story remix
     * messages bind their entry and stop. Only unmasked images continue: without camera reply
     * support the AI remix, game and try-effect entries are tried in that order; with it a camera
     * reply entry is bound.
     */
    fun handleMediaAction(
        chatMessage: ChatMessage,
        baseTemplate: BaseTemplate?,
        chatType: String?,
        maskState: MaskConstants
    ) {
        updateState(UiStateFinal(maskState))
        reportState()

        val remixFeature = StoryRemixDmFeature.get()
        if (remixFeature != null && remixFeature.isStoryRemix(chatMessage)) {
            val fragment = FragmentHolder.findFragment(holder.itemView)
            if (fragment != null) {
                val activity = fragment.activity
                if (activity != null) {
                    val sheet = remixFeature.createEntry(activity, chatMessage)
                    // A remix entry of any other type binds nothing; the method returns either
                    // way.
                    if (sheet !is MediaPublishResult) {
                        return
                    }
                    MediaPublishActions.bindAction(holder.actionButton, sheet)
                }
            }
            return
        }

        if (maskState == MaskConstants.NO_MASK) {
            // Camera reply support depends on the message and the session's chat type.
            if (!IMMediaServiceInternalBridge.get().supportsCameraReply(chatMessage, sessionInfo!!.chatType)) {
                AnalyticsParams.getInstance().mark()
                val fragment = FragmentHolder.findFragment(holder.itemView)
                val info = sessionInfo
                val remixFeatureInner = AIRemixFeature.get()
                // AI remix needs the feature, a fragment, a session and a template, plus a
                // non-empty template id on a message from someone else outside message requests
                // and high-risk conversations.
                if (remixFeatureInner != null && remixFeatureInner.isEnabled()
                    && fragment != null && info != null
                    && baseTemplate != null) {
                    val templateName = ChatMessageUtils.remixTemplateId(baseTemplate)
                    if (templateName != null && templateName.isNotEmpty()
                        && !MessageUtils.isSentByMe(chatMessage) && !info.isMessageRequest && !info.isHighRiskConversation) {
                        // With the fragment scope chosen here, the view model comes from the
                        // fragment's own store owner and factory.
                        val scope: VMScope = VMScopeFragment
                        val vmClass = ChatRoomCameraVM::class
                        val keyProvider = { vmClass.java.name }
                        val initializer = CameraVMInitializer.instance
                        val vmLazy: AssemVMLazy<ChatRoomCameraVM>
                        if (scope == VMScopeActivity) {
                            vmLazy = AssemVMLazy(
                                VMProviders.keyFactory(fragment, vmClass), keyProvider, EmptyArguments(),
                                StoreOwnerProvider(fragment, true), FactoryProvider(fragment, true),
                                { fragment }, initializer, ArgumentsProvider(fragment, true),
                                SavedStateProvider(fragment, true), LifecycleProvider(fragment, true)
                            )
                        } else if (scope is VMScopeParent) {
                            vmLazy = ParentScopeVMLazy.create(
                                fragment, scope, VMProviders.keyFactory(fragment, vmClass), keyProvider,
                                { fragment }, initializer, null, null, null
                            )
                        } else {
                            if (scope != VMScopeFragment) {
                                throw IllegalArgumentException("Do not support this scope here.")
                            }
                            vmLazy = AssemVMLazy(
                                VMProviders.keyFactory(fragment, vmClass), keyProvider, EmptyArguments(),
                                VMProviders.fragmentOwner(fragment), VMProviders.fragmentFactory(fragment),
                                { fragment }, initializer, ArgumentsProvider(fragment, false),
                                SavedStateProvider(fragment, false), LifecycleProvider(fragment, false)
                            )
                        }
                        // UNKNOWN and SHOW bind the publish dialog and return, even when no effect
                        // id or host fragment is found; DISABLED and HIDE fall through to the game
                        // and try-effect checks.
                        when ((vmLazy.value.state as CameraFeatureState).featureStatus) {
                            FeatureStatus.FEATURE_STATUS_UNKNOWN,
                            FeatureStatus.FEATURE_STATUS_SHOW -> {
                                val effectId = ChatMessageUtils.remixTemplateId(baseTemplate)
                                if (effectId != null && effectId.isNotEmpty()) {
                                    val hostFragment = FragmentHolder.findHostFragment(rootView) ?: return
                                    val publishDialog = PublishDialog(rootView.context, hostFragment, effectId, resolveChatSource())
                                    MediaPublishActions.bindAction(holder.actionButton, publishDialog)
                                }
                                return
                            }
                            FeatureStatus.FEATURE_STATUS_DISABLED,
                            FeatureStatus.FEATURE_STATUS_HIDE -> {}
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
                // Game cards bind a battle card only when a host fragment, a session and a game id
                // are all present.
                if (MediaPublishActions.isGameCard(chatMessage)) {
                    val hostFragment = FragmentHolder.findHostFragment(rootView)
                    val sessionInfo = sessionInfo
                    val castTemplate = MessageCast.getTemplate(chatMessage, BaseTemplate::class.java)
                    val cardType = if (castTemplate != null) MessageTypeChecker.gameId(castTemplate) else null
                    if (hostFragment != null && sessionInfo != null && cardType != null) {
                        val gameBattleCard = GameBattleCard(
                            rootView.context, hostFragment, sessionInfo, cardType
                        )
                        MediaPublishActions.bindAction(holder.actionButton, gameBattleCard)
                    }
                } else {
                    // Try-effect needs a positive canTryEffect check and then a host fragment, a
                    // session and a chat type; otherwise nothing is bound.
                    if (!MediaPublishActions.canTryEffect(FragmentHolder.findFragment(holder.itemView), chatMessage, sessionInfo, chatType, true)) {
                        AnalyticsParams.getInstance().mark()
                        return
                    }
                    val hostFragment = FragmentHolder.findHostFragment(rootView)
                    val sessionInfo = sessionInfo
                    if (hostFragment != null && sessionInfo != null && chatType != null) {
                        val gfsTryEffectCard = GfsTryEffectCard(
                            rootView.context,
                            hostFragment,
                            EffectHolder.from(hostFragment),
                            chatMessage,
                            sessionInfo,
                            chatType
                        )
                        MediaPublishActions.bindAction(holder.actionButton, gfsTryEffectCard)
                        return
                    }
                }
            } else {
                // Camera reply needs a session and a fragment attached to an activity; a null
                // entry leaves the button unbound.
                val review = sessionInfo ?: return
                val fragment = FragmentHolder.findFragment(holder.itemView)
                val activity = fragment?.activity ?: return
                val cameraBridge = IMMediaServiceInternalBridge.get()
                val castTemplate = MessageCast.getTemplate(chatMessage, BaseTemplate::class.java)
                val tryEffect = cameraBridge.createCameraReplyEntry(
                    activity, review, castTemplate?.let { TemplateInfo.effectId(it) }
                ) ?: return
                MediaPublishActions.bindAction(holder.actionButton, tryEffect)
            }
        }
    }

    /**
     * Hides the four mask-related views shared by all masks; the inflated mask layout is skipped
     * when not yet inflated.
     */
    fun hideContentViews() {
        ComplianceHandler.hide(holder.maskTitle)
        ComplianceHandler.hide(holder.coverOverlay)
        ComplianceHandler.hide(holder.safetyMask)
        holder.maskLayout?.let { ComplianceHandler.hide(it) }
    }

    /**
     * Uses the first component with non-zero width and height; an empty list or all-zero sizes
     * pass null to setResolution.
     */
    fun applyResolution(images: List<ResolutionComponent>) {
        val resolution = images.firstOrNull {
            it.height != 0 && it.width != 0
        }
        holder.mediaView.setResolution(resolution)
    }
}
