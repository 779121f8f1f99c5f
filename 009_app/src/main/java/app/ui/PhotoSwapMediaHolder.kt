/*
 * Shows one media item in a detail page: its cover image and, when the linked chat message counts
 * as a photo-swap reply, a second masked reply image with an overlay and an action button.
 * bindAweme resolves the media item and may look up the linked chat message, either inline or in a
 * lifecycle coroutine depending on FeatureFlag3, and then calls bindContent. bindContent finds the
 * views, starts the image requests, and either posts an enter-animation runnable or applies the
 * button state at once through updateButtonState. The fields isPhotoSwapReply, message and
 * mediaAweme are set during binding and read by every later step. A main-thread event subscription
 * leaves reply mode when a matching reply is published, and runs the reveal animation at once or
 * defers it until onResume; unBind cancels the load job and both posted runnables.
 */
package app.ui

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.feed.bottom.BottomToastVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getImMsgId
import com.ss.android.ugc.aweme.feed.model.getMediaSafetyModel
import com.ss.android.ugc.aweme.im.message.template.card.PictureCardTemplate
import com.ss.android.ugc.aweme.im.saas.host.api.feature.crossapp.IMCrossAppFeatureDiffApi
import com.ss.android.ugc.aweme.services.dm.IMMediaPublishEvent

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Each entry in binders receives the message, the image container and the video size in
 * bindContent, and receives onUnbind in unBind.
 */
class PhotoSwapMediaHolder(
    cellHolder: FragmentHolder,
    override val lifecycle: Lifecycle,
    val filter: (ChatMessage2) -> Boolean,
    val binders: List<StoryRemixStickerBinderApi>
) : MediaDetailCell(cellHolder), ViewModelHost {

    /**
     * Gets its top padding only from updateTopPadding, which skips the call when the inset has not
     * changed.
     */
    var statusBarSpacer: FrameLayout? = null

    var loadingView: LoadingView? = null
    var mediaView: ZoomableImageView2? = null
    var sourceAweme: Aweme? = null
    var coverUri: Uri? = null
    /**
     * Set in bindContent from the message's mask, and cleared by onMediaPublish once the paired
     * reply is published; most view and tracking branches read it.
     */
    var isPhotoSwapReply: Boolean = false

    /**
     * True only for social-blink messages that were not sent by the current user and whose
     * cross-app entry is enabled; it decides whether the notice button is shown.
     */
    var isCrossAppEnabled: Boolean = false

    var overlayView: View? = null
    var noticeButton: ActionButton2? = null
    var actionButton: ActionButton2? = null
    val toolbarHeight: Lazy<Int> = lazy(ToolbarHeightProvider(cellHolder))
    /**
     * Starts at -1 so that the first updateTopPadding call sees a different value and applies the
     * padding.
     */
    var lastTopInset = -1
    var mediaAweme: Aweme? = null
    var message: ChatMessage2? = null
    var animationView: LottieAnimationView? = null
    var replyMediaView: ZoomableImageView2? = null
    var imageContainer: FrameLayout? = null
    /**
     * Kept in step with onPause and onResume; onMediaPublish reads it to decide whether the reveal
     * runs now or is deferred.
     */
    var resumed = false
    /**
     * Set when a reveal arrives while paused; onResume consumes it once and then resets it.
     */
    var pendingRefresh = false
    /**
     * Holds the coroutine started by the flagged path of bindAweme, so a rebind or unBind can
     * cancel a load that is still running.
     */
    var loadJob: Job? = null


    /**
     * The cell acts as its own lifecycle owner and receiver, and reports no host owner, so view
     * models are scoped to this cell.
     */
    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val uniqueOnlyDefault: Boolean
        get() = true

    override fun getActualLifecycleOwnerHolder(): LifecycleHolder =
        this

    override fun getActualReceiverHolder(): ReceiverHolder<ChatContentType> =
        this

    override fun getActualReceiver(): ChatContentType =
        this

    /**
     * Uses the type of the resolved bound aweme, and falls back to the fixed value 33 when
     * resolution yields null.
     */
    val awemeType: Int
        get() = AwemeAuthorCheck.resolve(boundAweme)?.awemeType ?: 33

    /**
     * When the cell is in reply mode it registers with LiveCardRecycler; the show event is then
     * tracked either in a lifecycle coroutine or directly, depending on the flag.
     */
    fun onShown(position: Int) {
        if (isPhotoSwapReply) {
            LiveCardRecycler.attach(this)
        }
        if (FeatureFlag3.isEnabled()) {
            lifecycleScope.launch(X._03Sq.LIZJ) {
                trackPhotoSwapShow()
            }
        } else {
            trackPhotoSwapShow()
        }
    }

    override fun getReceiverForHostVM(): ChatContentType? =
        null

    /**
     * Removes the registration that onShown made, but only while in reply mode.
     */
    fun onFocusChanged(hasFocus: Boolean) {
        if (isPhotoSwapReply) {
            LiveCardRecycler.detach(this)
        }
    }

    /**
     * A null aweme leaves the previously bound aweme in place; the resolve step below then returns
     * before binding any content.
     */
    fun bindAweme(position: Int, aweme: Aweme?) {
        aweme?.let {
            setBoundAweme(it)
        }
        if (FeatureFlag3.isEnabled()) {
            // Cancelling the previous job first stops a slower earlier load from overwriting the
            // message or views of the current bind.
            loadJob?.cancel(null)
            loadJob = this.lifecycleScope.launch {
                loadMessage(aweme)
            }
        } else {
            // If resolution fails, the method returns without calling bindContent, so the views
            // keep their previous content.
            val validAweme = AwemeAuthorCheck.resolve(aweme) ?: return
            this.mediaAweme = validAweme
            sourceAweme = aweme
            // Only DM media carries a message id; the id is a string, and any id that does not
            // parse as a Long skips the lookup.
            if (AwemeDmChecker.isDmMedia(validAweme)) {
                this.mediaAweme?.getImMsgId()?.toLongOrNull()?.let { msgId ->
                    val msg = ServiceLocator16.get(MessageRepository.Companion)?.getMessage(msgId)
                    message = msg
                    if (msg != null) {
                        try {
                            // The card template is parsed only as a check: any exception is logged
                            // under the MediaPhotoVH tag, and binding goes on.
                            TemplateExtractor.parse(msg, PictureCardTemplate::class.java)
                        } catch (e: Exception) {
                            LoggerExt.error("MediaPhotoVH", e.message.toString())
                        }
                    }
                }
            }
            bindContent()
        }
    }

    /**
     * Suspending version of the DM lookup used when the flag is on. Every early exit after
     * resolution still calls bindContent, so the cover is shown even when no message is found.
     */
    suspend fun loadMessage(aweme: Aweme?) {
        val validAweme = AwemeAuthorCheck.resolve(aweme) ?: return
        this.mediaAweme = validAweme
        sourceAweme = aweme
        if (!AwemeDmChecker.isDmMedia(validAweme)) {
            bindContent()
            return
        }
        val awemeRef = this.mediaAweme ?: run {
            bindContent()
            return
        }
        val msgUuid = awemeRef.getImMsgId() ?: run {
            bindContent()
            return
        }
        val msgId = msgUuid.toLongOrNull() ?: run {
            bindContent()
            return
        }
        // The repository lookup runs on the context passed to withContext, and the result is
        // applied back in the launching scope.
        val msg = withContext(X._03Sq.LIZJ) {
            ServiceLocator16.get(MessageRepository.Companion)?.getMessage(msgId)
        }
        message = msg
        try {
            message?.let {
                TemplateExtractor.parse(it, PictureCardTemplate::class.java)
            }
        } catch (e: Exception) {
            LoggerExt.error("MediaPhotoVH", e.message.toString())
        }
        bindContent()
    }

    /**
     * Looks up all views afresh from the root view on each bind, so it is safe to call again after
     * a rebind.
     */
    fun bindContent() {
        loadingView = cellContext.rootView.findViewById<View>(R.id.przm) as? LoadingView
        if (DetailConfigHolder.isTransitionEnabled()) {
            // Any earlier delayed-load runnable is removed before a new one is posted, so at most
            // one stays pending; cancelDelayedLoad clears it later.
            delayedLoadRunnable?.let { HandlerHook.viewRemoveCallbacks(cellContext.rootView, it) }
            DelayedLoadRunnable(this).also {
                delayedLoadRunnable = it
                HandlerHook.viewPostDelay(cellContext.rootView, it, 200L)
            }
        } else {
            loadingView?.updateVisibility(0)
            loadingView?.startLoading()
        }
        overlayView = cellContext.rootView.findViewById<View>(R.id.q3fa)
        actionButton = cellContext.rootView.findViewById<View>(R.id.q3fQ) as ActionButton2?
        mediaView = cellContext.rootView.findViewById<View>(R.id.q4sU) as? ZoomableImageView2
        animationView = cellContext.rootView.findViewById<View>(R.id.q3fD) as LottieAnimationView?
        replyMediaView = cellContext.rootView.findViewById<View>(R.id.q3fB) as ZoomableImageView2?
        imageContainer = cellContext.rootView.findViewById<View>(R.id.q4sV) as FrameLayout?
        statusBarSpacer = cellContext.rootView.findViewById<View>(R.id.q2wj) as FrameLayout?

        for (binder in binders) {
            binder.bind(
                message,
                imageContainer,
                mediaAweme?.video?.width ?: 0,
                mediaAweme?.video?.height ?: 0
            )
        }

        updateTopPadding()

        // Uses an identity comparison against the reply mask constant, so a null message always
        // gives false.
        isPhotoSwapReply = message?.let {
            PhotoSwapMaskResolver.resolve(it)
        } === MaskConstants.PHOTO_SWAP_REPLY_MASK
        // For example, a social-blink message sent by someone else, with cross-app entry on, gives
        // true; the same message sent by the current user gives false.
        isCrossAppEnabled = if (message?.let { CoverFactory.isSocialBlink(it) } == true) {
            message?.let { MessageOwnerChecker.isSentBySelf(it) } != true &&
                IMCrossAppFeatureDiffApi.get()?.isCrossAppEntryEnabled() == true
        } else {
            false
        }
        // Captured before the requests start and handed to PhotoLightenListener together with the
        // ping flag.
        val currentTimeMillis = System.currentTimeMillis()
        val isPhotoSwapPing = message?.let { CoverFactory.isPhotoSwapPing(it) } == true
        // In reply mode the cover loads into the reply view with a postprocessor, the loading
        // indicator is stopped and hidden, and the main view is hidden.
        if (isPhotoSwapReply) {
            AnimationHelper.show(replyMediaView)
            if (isPhotoSwapReply) {
                overlayView?.let { AnimationHelper.show(it) }
            } else {
                overlayView?.let { AnimationHelper.hide(it) }
            }
            val thumbnailRequest = ImageLoader.newRequest(
                UrlModelConverter.convert(mediaAweme?.video?.cover)
            )
            if (DetailConfigHolder.isTransitionEnabled()) {
                ImageLoader5.applyPreset(thumbnailRequest, StickerSpace.DEFAULT)
            }
            if (isPhotoSwapReply) {
                thumbnailRequest.setPostprocessor(ImagePostprocessor())
            }
            thumbnailRequest.into(replyMediaView)
            thumbnailRequest.submit()
            cancelDelayedLoad()
            loadingView?.stopLoading()
            AnimationHelper.hide(loadingView)
            AnimationHelper.hide(mediaView)
            // Sizes the reply view as a square of screen width, for example 1080 by 1080 pixels on
            // a 1080-pixel-wide screen, and keeps its current corner-radius setting.
            replyMediaView?.let { view ->
                view.updateDisplaySize(
                    DpConverter.screenWidth(context),
                    DpConverter.screenWidth(context),
                    view.radiusEnabled
                )
            }
        } else {
            AnimationHelper.show(mediaView)
            AnimationHelper.hide(replyMediaView)
        }

        // The main image request is built in both modes, so the cover is also decoded into
        // mediaView, which animateReveal later shows.
        val imageRequest = ImageLoader.newRequest(
            UrlModelConverter.convert(mediaAweme?.video?.cover)
        )
        if (DetailConfigHolder.isTransitionEnabled()) {
            ImageLoader5.applyPreset(imageRequest, StickerSpace.DEFAULT)
        }
        if (message?.let { CoverFactory.isSocialBlink(it) } == true) {
            // The setting defaults to true, and any exception also yields true, so ARGB_8888 is
            // used unless the setting is explicitly false.
            val useArgb8888 = kotlin.runCatching {
                SettingsManager2.instance()
                    .getBoolean(31744, "im_social_blink_detail_photo_quality", true, true)
            }.getOrDefault(true)
            if (useArgb8888) {
                imageRequest.bitmapConfig = Bitmap.Config.ARGB_8888
            }
        }
        // Decodes at the video's size, and passes -1 for each dimension the aweme lacks.
        imageRequest.decodeWidth = mediaAweme?.video?.width ?: -1
        imageRequest.decodeHeight = mediaAweme?.video?.height ?: -1
        imageRequest.into(mediaView)

        // The source URI comes from the first URL of the cover; an empty list passes null.
        ImageLoader5.setSource(
            imageRequest,
            context,
            mediaAweme?.video?.cover?.urlList?.firstOrNull()?.let { UriProtector.parse(it) }
        )
        imageRequest.setListener(PhotoLightenListener(this, isPhotoSwapPing, currentTimeMillis))

        if (DetailConfigHolder.isTransitionEnabled()) {
            // A positive configured duration is used as is; zero or a negative value falls back to
            // the integer resource phwa.
            val duration = DetailConfigHolder.config().enterAnimDuration.let { value ->
                if (value <= 0L) {
                    cellContext.rootView.context.resources.getInteger(R.integer.phwa).toLong()
                } else {
                    value
                }
            }
            // The runnable is stored so unBind can remove it; without transitions the button state
            // is applied straight away.
            EnterAnimRunnable(this, mediaAweme).also { runnable ->
                enterAnimRunnable = runnable
                HandlerHook.viewPostDelay(cellContext.rootView, runnable, duration)
            }
        } else {
            updateButtonState()
        }
    }

    /**
     * Assumes bindContent has already set isPhotoSwapReply, isCrossAppEnabled and the view fields,
     * since it reads all of them.
     */
    fun updateButtonState() {
        if (isPhotoSwapReply) {
            // In reply mode zoom is off on both image views, and a single tap on the reply view
            // closes the page through MediaPhotoFragmentCloser.
            mediaView?.attacher?.zoomEnabled = false
            replyMediaView?.let { replyView ->
                replyView.attacher?.zoomEnabled = false
                replyView.setOnSingleTapCallback(MediaPhotoFragmentCloser(this))
            }
            overlayView?.let { AnimationHelper.show(it) }
            AnimationHelper.show(replyMediaView)
            actionButton?.let { button ->
                button.background = GradientDrawableBuilder().also { builder ->
                    builder.backgroundColorRes = R.color.cds
                    builder.cornerRadius = DpConverter.dp(24)
                }.build(button.context)
                button.setTextColorRes(R.color.cdd)
                button.setTextBold(true)
                button.setIconTintColorRes(R.color.cdd)
                button.setOnClick(PhotoSwapClickListener(this))
            }
            // Empty conversation id when no message is loaded; chat_type is -1 when the fragment
            // has no arguments or the key is missing.
            val conversationId = message?.conversationId.orEmpty()
            val chatType = cellContext.fragment.arguments?.getInt("chat_type", -1) ?: -1
            // The enter method depends only on whether the page was opened from the photo-swap
            // inbox entrance.
            val enterMethod = if (cellContext.pageData.param.imAwemeOpenFrom == OpenMode.PHOTO_SWAP_INBOX_ENTRANCE.from) {
                "photoswap_inbox_cell_icon"
            } else {
                "photoswap_reply_reveal"
            }
            ChatRuntime.instance.eventLogger().logEnterChat(
                chatType,
                conversationId,
                cellContext.pageData.param.chatFromUserId,
                "photoswap",
                null,
                enterMethod,
                AccountService2.currentUserId()
            )
            // The notice button is for normal mode only, so it is hidden in reply mode.
            noticeButton?.let { AnimationHelper.hide(it) }
        } else {
            // In normal mode zoom is re-enabled, and the reply view and overlay are hidden.
            mediaView?.attacher?.zoomEnabled = true
            replyMediaView?.let { AnimationHelper.hide(it) }
            overlayView?.let { AnimationHelper.hide(it) }
            if (isCrossAppEnabled) {
                // The notice button is inflated lazily from its stub.
                if (noticeButton == null) {
                    // The inflated button is cached in the field, so later calls reuse it instead
                    // of searching for the stub again.
                    noticeButton = cellContext.rootView.findViewById<ViewStub>(R.id.q1H4)?.inflateStub() as? ActionButton2
                }
                noticeButton?.let { button ->
                    button.background = GradientDrawableBuilder().also { builder ->
                        builder.backgroundColorRes = R.color.cdq
                        builder.cornerRadius = DpConverter.dp(24)
                    }.build(button.context)
                    button.setTextColorRes(R.color.cds)
                    button.setTextBold(true)
                    // Clears the minimum sizes so the button can shrink to its text, which then
                    // auto-fits down to 10 sp on a single line.
                    button.minWidth = 0
                    button.minHeight = 0
                    button.minimumWidth = 0
                    button.minimumHeight = 0
                    val screenWidth = DpConverter.screenWidth(button.context)
                    // The width cap is the screen width minus 32 dp on each side, but never below
                    // 200 dp; a 360 dp screen gives 296 dp, and a 220 dp screen gives 156 dp,
                    // raised to 200 dp.
                    val contentWidth = screenWidth - 2 * DimenUtils.roundToPx(DpConverter.dp(32))
                    val minWidth = DimenUtils.roundToPx(DpConverter.dp(200))
                    button.maxWidth = if (contentWidth < minWidth) minWidth else contentWidth
                    val horizontalPadding = DimenUtils.roundToPx(DpConverter.dp(12))
                    val verticalPadding = DimenUtils.roundToPx(DpConverter.dp(8))
                    button.setPaddingRelative(
                        horizontalPadding,
                        verticalPadding,
                        horizontalPadding,
                        verticalPadding
                    )
                    button.maxLines = 1
                    button.setAutoFitText(true)
                    button.setMinTextSize(10.0f)

                    // Checks whether that package is installed; NameNotFoundException means it is
                    // not, and the two branches below choose different button layouts.
                    val hasSnailApp = try {
                        button.context.packageManager.getPackageInfoCompat("com.bytedance.snail", 0)
                        true
                    } catch (e: PackageManager.NameNotFoundException) {
                        false
                    }
                    // Without the package, the button uses a 24 dp start-icon drawable and the
                    // p6fc string.
                    if (!hasSnailApp) {
                        button.setIconWidth(DimenUtils.roundToPx(DpConverter.dp(24)))
                        button.setIconHeight(DimenUtils.roundToPx(DpConverter.dp(24)))
                        button.applyIconLayout()
                        val iconSize = DimenUtils.roundToPx(DpConverter.dp(24))
                        val iconDrawable = TuxIconParams().apply {
                            iconRes = 2130773547
                            width = iconSize
                            height = iconSize
                        }.build(button.context)
                        button.setButtonStartIconDrawable(
                            StartIconDrawable(
                                if (RtlUtils.isRtl(button.context)) 5.35f else -5.35f,
                                iconSize,
                                iconDrawable
                            )
                        )
                        button.text = button.context.getString(R.string.p6fc)
                        ButtonMarginHelper.setIconMargin(button, DimenUtils.roundToPx(DpConverter.dp(24)))
                    } else {
                        button.setButtonStartIconDrawable(null)
                        val context = button.context
                        // The zero-width joiner is passed as the format argument, so it ends up
                        // inside the label where the phone icon span is later placed.
                        val label = context.getString(R.string.p6fd, "\u200d")
                        // U+FFFC and U+200D are placeholders that get replaced by icon spans.
                        val buttonText = buildString {
                            // In right-to-left layouts the icon placeholder goes after the label;
                            // otherwise it goes before it.
                            if (RtlUtils.isRtl(context)) {
                                append(label)
                                append(" \uFFFC")
                            } else {
                                append("\uFFFC ")
                                append(label)
                            }
                        }
                        val spannableString = SpannableStringBuilder(buttonText)
                        val textIcon = TuxIconParams().apply {
                            iconRes = 2130772831
                            width = DimenUtils.roundToPx(DpConverter.dp(20))
                            height = DimenUtils.roundToPx(DpConverter.dp(20))
                            tintColorRes = R.color.cds
                        }.build(context).apply {
                            setBounds(
                                0,
                                0,
                                DimenUtils.roundToPx(DpConverter.dp(20)),
                                DimenUtils.roundToPx(DpConverter.dp(20))
                            )
                        }
                        // If the placeholder is not found, indexOf returns -1 and the span is
                        // skipped; setSpan failures are swallowed, which leaves plain text.
                        val iconIndex = buttonText.indexOf('\uFFFC')
                        if (iconIndex >= 0) {
                            val iconSpan = TextIconSpan(textIcon, 2)
                            kotlin.runCatching {
                                spannableString.setSpan(
                                    iconSpan,
                                    iconIndex,
                                    iconIndex + 1,
                                    33
                                )
                            }
                        }
                        // Only the first joiner gets the phone icon; if the formatted label has
                        // none, no span is added.
                        val phoneIndex = buttonText.indexOf('\u200D')
                        if (phoneIndex >= 0) {
                            val phoneIcon = TuxIconParams().apply {
                                iconRes = 2130775112
                                width = DimenUtils.roundToPx(DpConverter.dp(40))
                                height = DimenUtils.roundToPx(DpConverter.dp(16))
                                tintColorRes = R.color.cds
                            }.buildSpan(2, context)
                            kotlin.runCatching {
                                spannableString.setSpan(
                                    phoneIcon,
                                    phoneIndex,
                                    phoneIndex + 1,
                                    33
                                )
                            }
                        }
                        button.text = spannableString
                        ButtonMarginHelper.setIconMargin(button, 0)
                    }
                    // Here the button only shows information, so its click handler does nothing.
                    button.setOnClick(ButtonClickNoop.INSTANCE)
                    AnimationHelper.show(button)
                }
            } else {
                noticeButton?.let { AnimationHelper.hide(it) }
            }
        }

        // In both modes a tap on the main view closes through MediaPhotoSafetyCloser.
        mediaView?.setOnSingleTapCallback(MediaPhotoSafetyCloser(this))
        // Long-press needs three things: the aweme is the user's own, or the flag is on and the
        // cell is not a reply; long-press is enabled for the bound aweme; and the message has a
        // success status. For example, someone else's non-reply item with the flag off gets no
        // long-press.
        if ((AwemeStateUtils.isSelfAweme(AwemeAuthorCheck.resolve(boundAweme)) ||
                PhotoSwapFlag.isEnabled() && isPhotoSwapReply.not()) &&
            AwemeStateUtils.isLongPressEnabled(boundAweme)
        ) {
            if (message?.isSuccessStatus == true) {
                mediaView?.setOnLongClickListenerCallback(TouchPositionForwarder(this))
            }
        }
    }

    /**
     * If the aweme has no safety model, one is built from the message ids with every flag false,
     * so isBlocked and isNudeMsg come out false.
     */
    fun trackPhotoSwapShow() {
        val safetyModel = mediaAweme?.getMediaSafetyModel() ?: MediaSafetyModel(
            message?.uuid.orEmpty(),
            message?.msgId?.toString().orEmpty(),
            false,
            false,
            false,
            false,
            false,
            false
        )
        // Without fragment arguments nothing is tracked, although the safety model above has
        // already been built.
        val args = cellContext.fragment.arguments ?: return
        val tracker = ChatEventReporter.instance
        val chatType = args.getInt("chat_type", -1)
        val conversationId = args.getString("conversation_id", "")
        val isBlocked = safetyModel.isSafetyMask || safetyModel.isNudeMsg
        val isNudeMsg = safetyModel.isNudeMsg
        val msgUuid = safetyModel.msgUuid
        val serverMsgId = safetyModel.serverMsgId
        // Fills in the message if binding has not loaded it yet; the lookup runs on whatever
        // context called this method.
        if (message == null) {
            mediaAweme?.getImMsgId()?.toLongOrNull()?.let { msgId ->
                message = ServiceLocator16.get(MessageRepository.Companion)?.getMessage(msgId)
            }
        }
        // Reports filtered_message_request only when the store finds a risky entry for the
        // conversation id; otherwise, or when the store is missing, it reports chat.
        val conversationType = ServiceRegistry2.get(ImMessageStore.Companion)?.let { store ->
            val conversation = store.findMessage(message?.conversationId)
            if (conversation != null && conversation.isRisky) "filtered_message_request" else "chat"
        } ?: "chat"

        tracker.trackMediaAction(
            conversationId,
            msgUuid,
            serverMsgId,
            conversationType,
            args.getString("enter_method", ""),
            awemeType,
            chatType,
            isBlocked,
            isNudeMsg
        )
    }

    fun onPause() {
        resumed = false
    }

    /**
     * Runs a reveal that was deferred while paused, exactly once.
     */
    fun onResume() {
        resumed = true
        if (pendingRefresh) {
            animateReveal()
            pendingRefresh = false
        }
    }

    /**
     * Receives publish events on the main thread, so view changes here are made directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaPublish(event: IMMediaPublishEvent.DMRecordMediaPublishEvent) {
        // Acts only on a photo-swap reply whose paired message id is non-null and equals this
        // cell's message id; other publishes are ignored.
        if (event.photoSwapScene == "photo_swap_pong" && event.photoSwapPairedMsgId != null &&
            event.photoSwapPairedMsgId == mediaAweme?.getImMsgId()
        ) {
            isPhotoSwapReply = false
            AnimationHelper.hide(overlayView)
            // The reveal animation waits until the page is resumed.
            if (resumed.not()) {
                pendingRefresh = true
            } else {
                animateReveal()
            }
        }
    }

    /**
     * Shows a toast only for parameters of type aweme; a null value or any other type returns at
     * once.
     */
    override fun showBottomToast(bottomToastParams: CellLoadListener?) {
        if (bottomToastParams == null || bottomToastParams.type != "aweme") {
            return
        }
        val vm = ViewModelProviders.of(cellContext.fragment).get(BottomToastVM::class.java)
        ShareDispatcher.showToast(bottomToastParams, CellFeedHelper(vm), 0L, boundAweme)
    }

    /**
     * Falls back to AwemeFallback when no source aweme has been bound yet.
     */
    fun getAweme(): Aweme {
        return sourceAweme ?: AwemeFallback.defaultAweme(this)
    }

    /**
     * Needs the container and both image views; if any of them is missing, the method does
     * nothing.
     */
    fun animateReveal() {
        val container = imageContainer ?: return
        val coverView = mediaView ?: return
        val revealView = replyMediaView ?: return
        AnimationHelper.show(coverView)
        // Cancels an animator that is still running, resets the container to alpha 0 with both
        // translations at 1 and the reveal view to alpha 1, and then starts it with
        // GeckoChannelAnimationStarter as its end listener.
        CallRoomAnimatorHolder(container, coverView, revealView).also { holder ->
            GeckoChannelAnimationStarter(this, revealView).let { listener ->
                if (holder.animator().isRunning) {
                    holder.animator().cancel()
                }
                container.updateAlpha(0.0f)
                container.updateTranslationX(1.0f)
                container.updateTranslationY(1.0f)
                revealView.updateRevealAlpha(1.0f)
                holder.endListener = listener
                holder.animator().start()
            }
        }
    }

    /**
     * Undoes what binding set up: binder state, the flagged load job, the delayed-load runnable
     * and the enter-animation runnable.
     */
    fun unBind() {
        for (binder in binders) {
            binder.onUnbind()
        }
        if (FeatureFlag3.isEnabled()) {
            loadJob?.cancel(null)
        }
        cancelDelayedLoad()
        enterAnimRunnable?.let {
            HandlerHook.viewRemoveCallbacks(cellContext.rootView, it)
            enterAnimRunnable = null
        }
    }

    companion object {
        const val UNSET_FLAG = 0
    }

    /**
     * Stored so that each posted runnable can be removed from the root view before it fires.
     */
    var enterAnimRunnable: Runnable? = null
    var delayedLoadRunnable: Runnable? = null

    /**
     * Removes the pending delayed-load callback and clears the field; it is called both on unbind
     * and when reply mode stops the loading indicator.
     */
    fun cancelDelayedLoad() {
        delayedLoadRunnable?.let {
            HandlerHook.viewRemoveCallbacks(cellContext.rootView, it)
            delayedLoadRunnable = null
        }
    }

    /**
     * The inset is the current top window inset plus the lazily computed toolbar height, for
     * example 24 plus 56 gives 80; the padding is set only when this value changes.
     */
    fun updateTopPadding() {
        val immersive = ScreenConfig.immersive
        val topInset = WindowInsetsStore.instance.current.top + toolbarHeight.value
        if (lastTopInset != topInset) {
            statusBarSpacer?.setPadding(0, topInset, 0, 0)
            lastTopInset = topInset
        }
    }
}
