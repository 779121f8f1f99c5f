package com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.listener.ActionListener
import app.listener.AnimUpdateListener
import app.listener.ClassKeyLambda
import app.ui.ActualReceiver
import app.ui.ArrayUtils
import app.ui.AssemBindable
import app.ui.AssemVMFactory
import app.ui.AssemVMScope
import app.ui.AttachStateDispatcher
import app.ui.AttrResolver
import app.ui.AwemeMessageExtractor
import app.ui.ChangeFlags
import app.ui.ChatContext
import app.ui.ChatItem
import app.ui.ChatMessage2
import app.ui.ContactApiProvider
import app.ui.CoroutineLauncher
import app.ui.CoverFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EmptyList
import app.ui.FallbackInfoConverter
import app.ui.FallbackInfoFactory
import app.ui.IconDrawableBuilder
import app.ui.IconImageView
import app.ui.JsonUtils4
import app.ui.LazyFactory4
import app.ui.LazyValue3
import app.ui.ListUtils
import app.ui.ListUtils3
import app.ui.LongPressVMParams
import app.ui.MediaCardBinder
import app.ui.MessageConverter2
import app.ui.MessageExtUtils
import app.ui.MessageUtils
import app.ui.PayloadItem
import app.ui.PlayError
import app.ui.PlayerErrorState
import app.ui.PlayerManagerVMParams
import app.ui.PlayerStateSelector
import app.ui.PlayerView
import app.ui.PlayerViewHost
import app.ui.PlayingState2
import app.ui.PressLatencyTracker
import app.ui.QuickLiveMessage
import app.ui.QuickLiveReactionAnimListener
import app.ui.QuickLiveReactionCollector
import app.ui.QuickLiveRoundingLayout
import app.ui.ReactionState
import app.ui.RoundingParams2
import app.ui.StickerUtils3
import app.ui.StringBuilderUtils
import app.ui.StringUtils12
import app.ui.StringUtils4
import app.ui.SubscribeHelper
import app.ui.SurfaceCallback3
import app.ui.TemplateExtractor
import app.ui.ViewModelFactory
import app.ui.ViewSizeUtils
import app.ui.ViewUtils
import app.ui.VisibilityAnimator
import app.ui.VMOwnerResolver
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.aweme.ext.feed.DMVideoModel
import com.ss.android.ugc.aweme.ext.feed.UserVideoModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoControl
import com.ss.android.ugc.aweme.feed.model.setImMsgId
import com.ss.android.ugc.aweme.feed.model.setMediaSafetyModel
import com.ss.android.ugc.aweme.im.message.template.card.QuickLiveVideoTemplate
import com.ss.android.ugc.aweme.im.message.template.component.ResolutionComponent
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.ChatLongPressVM
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.QuickLiveReactionPlayerManagerViewModel
import com.ss.android.ugc.aweme.views.RoundingCornerLayout
import kotlin.jvm.internal.AFwS154S0000000_29_I1
import kotlin.jvm.internal.AwS394S0200000_29_I1
import kotlin.jvm.internal.AwS532S0100000_29_I1
import kotlin.jvm.internal.AwS594S0100000_29_I1
import online.lihon.tiktok.R

abstract class QuickLiveReactionVideoAssem<T : QuickLiveMessage, RECEIVER : ActualReceiver> :
    ReusedUISlotAssem<RECEIVER>(),
    AssemBindable<T>,
    PlayerViewHost {

    var pendingAnimation = false
    var currentAweme: Aweme? = null
    var animatorSet: AnimatorSet? = null
    var interpolator: DecelerateInterpolator? = null
    var userUnmuted = false
    var awaitingFirstFrame = false
    var startTime: Long = 0L
    var cachedTtl: Long? = null
    var cachedExpired: Boolean? = null
    var needsMuteApply = false

    val rounding = LazyFactory4.create(AwS532S0100000_29_I1(this, 687))
    val coverImage = LazyFactory4.create(AwS532S0100000_29_I1(this, 680))
    val maskView = LazyFactory4.create(AwS532S0100000_29_I1(this, 683))
    val spinner = LazyFactory4.create(AwS532S0100000_29_I1(this, 684))
    val playerViewLazy = LazyFactory4.create(AwS532S0100000_29_I1(this, 681))
    val controlsLayout = LazyFactory4.create(AwS532S0100000_29_I1(this, 682))
    val retryIconLazy = LazyFactory4.create(AwS532S0100000_29_I1(this, 686))
    val dmSessionState = LazyValue3(checkSupervisorPrepared(), ViewModelFactory(this, ChatContext::class.java, null))

    val quickLiveReactionPlayerManagerViewModel: QuickLiveReactionPlayerManagerViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.defaultKey(this, QuickLiveReactionPlayerManagerViewModel::class),
        AssemVMScope.INSTANCE,
        VMOwnerResolver.DEFAULT,
        ClassKeyLambda(QuickLiveReactionPlayerManagerViewModel::class, 226),
        PlayerManagerVMParams.INSTANCE,
        null,
        true,
    )
    val reactionHelperLazy = LazyFactory4.create(AwS532S0100000_29_I1(this, 688))
    val pressLatencyTracker = PressLatencyTracker()
    var reactionEvent = ReactionState()
    val longPressVM: ChatLongPressVM by AssemVMFactory.create(
        this,
        AssemVMFactory.defaultKey(this, ChatLongPressVM::class),
        AssemVMScope.INSTANCE,
        VMOwnerResolver.DEFAULT,
        ClassKeyLambda(ChatLongPressVM::class, 227),
        LongPressVMParams.INSTANCE,
        null,
        true,
    )
    var canAutoHide = true

    val playerView: PlayerView
        get() = playerViewLazy.value as PlayerView

    val message: ChatMessage2
        get() {
            val holder = LLJJJIL
            return MessageConverter2.toMessage(holder?.data as ChatItem?)
        }

    val retryIcon: IconImageView
        get() = retryIconLazy.value as IconImageView

    val reactionHelper: MediaCardBinder?
        get() = reactionHelperLazy.value as MediaCardBinder?

    final override fun onPlayerError(error: PlayError?) {
        val builder = StringBuilderUtils.obtain()
            .append("player failed, msgId: ")
            .append(message.msgId)
            .append(", sourceId: ")
        StringBuilderUtils.release(
            builder.append(error?.sourceId)
                .append(", messageTtl: ")
                .append(message.ttl)
                .append(", isMessageExpired: ")
                .append(MessageUtils.isExpired(message, AFwS154S0000000_29_I1.`get$arr$`(479)))
                .append(", error: ")
                .append(error),
        )
        if (awaitingFirstFrame.not()) return
        awaitingFirstFrame = false

        ViewUtils.setSpinnerVisibility(spinner.value as TuxSpinner, 8)
        ViewUtils.setIconVisibility(retryIcon, 0)
        ViewUtils.setLayoutVisibility(0, controlsLayout.value as LinearLayout)

        val iconBuilder = IconDrawableBuilder()
        iconBuilder.iconRes = R.raw.icon_large_refresh
        iconBuilder.tintColorAttr = R.attr.a2i
        val icon = retryIcon
        ViewSizeUtils.setSize(
            DimenUtils.round(DpConverter.dpToPx(40)),
            DimenUtils.round(DpConverter.dpToPx(40)),
            icon,
        )
        retryIcon.setImageDrawable(iconBuilder.build(retryIcon.context))
        val event = reactionEvent
        event.errorType = PlayerErrorState.PLAYER_ERROR.value
        event.errorCode = error?.errorCode
    }

    fun applyMuteState() {
        playerView.play()
        if (!userUnmuted) {
            playerView.setMute(true)
        }
    }

    final override fun resetPlayer() {
        playerView.stop()
        ViewUtils.setImageVisibility(0, coverImage.value as SmartImageView)
        playerView.setMute(true)
        userUnmuted = false
        awaitingFirstFrame = false
    }

    fun bindQuickLiveMessage(item: QuickLiveMessage) {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }

        val content = item.content ?: return
        val chatContext = dmSessionState.value as ChatContext? ?: return
        val helper = reactionHelper ?: return

        (rounding.value as QuickLiveRoundingLayout).setQuickLiveReact(true)
        pressLatencyTracker.markMessageReceived(message, "quick_live_react")

        val body = item.messageWrapper.holder.message
        val baseVideoComponent = content.baseVideoComponent
        helper.applyResolution(
            ArrayUtils.filterNotNull(
                arrayOf(
                    ResolutionComponent(1080, 1080),
                    MessageExtUtils.getResolution(body, "cover"),
                    baseVideoComponent.resolutionComponent,
                    baseVideoComponent.coverImage?.resolution,
                ),
            ),
        )

        val fallbackInfoComponent = FallbackInfoFactory.create(body, content)
        val fallbackInfo = if (fallbackInfoComponent != null) FallbackInfoConverter.convert(fallbackInfoComponent) else null
        // Cover path first, otherwise the video URL
        var thumbUrl: String? = MessageExtUtils.getCoverPath(body)
        if (thumbUrl == null || thumbUrl.length <= 0) {
            thumbUrl = if (!MessageExtUtils.isCoverFallbackDisabled(body)) MessageExtUtils.getVideoUrl(body) else null
        }

        helper.bindMessage(
            body,
            content,
            fallbackInfo,
            CoverFactory.create(
                thumbUrl,
                content.baseVideoComponent.coverImage,
                null,
                MessageExtUtils.getUrls(body, "cover", null),
            ),
            StringUtils4.hasText(content.baseVideoComponent.videoModel) ||
                StringUtils4.hasText(MessageExtUtils.getVideoUrl(message)),
            chatContext.sessionInfo.isMediaMsgMasking(),
            chatContext.sessionInfo,
            StickerUtils3.getStickerIds(content),
            AwS394S0200000_29_I1(this, content, 42),
        )

        val radius = DimenUtils.round(DpConverter.dpToPx(198)) / 2.0f
        (rounding.value as RoundingCornerLayout).setRoundingParams(RoundingParams2(radius, radius, radius, radius))

        val isMasking = chatContext.sessionInfo.isMediaMsgMasking()
        val template = TemplateExtractor.extract(body, QuickLiveVideoTemplate::class.java)
        val video = template?.baseVideoComponent
        val coverAttachment = MessageExtUtils.getAttachment(body)
        val coverPathList = ListUtils.singletonOrEmpty(MessageExtUtils.getCoverPath(body))
        val coverImageUrls = video?.coverImage?.urls ?: EmptyList.INSTANCE
        val coverUrls = MessageExtUtils.getUrls(body, "cover", null)
        val videoModel: String? = MessageExtUtils.getVideoModel(body) ?: video?.videoModel

        val dmModel = JsonUtils4.fromJson(DMVideoModel::class.java, videoModel) as DMVideoModel?
        val control = VideoControl()
        val bestVideo = dmModel?.videoList
            ?.let { ListUtils3.firstOrNull(it) }
            ?.let { ListUtils.arrayToList(arrayOf(it.mainUrl, it.backupUrl)) }
            ?.let { ListUtils3.withoutNulls(it) }
            ?: EmptyList.INSTANCE
        control.showProgressBar = 1
        control.draftProgressBar = 1

        val msgId = body.msgId
        val dmDuration: Double? = if (dmModel == null) {
            body.attachments?.let { ListUtils3.firstOrNull(it) }?.let { it.originalDuration.toDouble() }
        } else {
            (dmModel.vidDuration * 1000).toDouble()
        }

        var firstUrl: String? = MessageExtUtils.getVideoUrl(body)
        if (!StringUtils12.isValidPath(firstUrl)) {
            firstUrl = null
        }

        val contactState = ContactApiProvider.get()
            ?.userCache()
            ?.getUser(body.sender.toString(), body.secSender, "im_chat_media")
        val nickName = contactState?.nickName ?: ""
        val remarkName = contactState?.remarkName ?: ""
        val videoId = video?.id ?: ""

        // Size from the attachment, then the "play" attachment, then the template
        val originalWidth: Int = if (coverAttachment != null && coverAttachment.originalWidth != 0) {
            coverAttachment.originalWidth
        } else {
            body.attachments?.firstOrNull { it.displayType == "play" }?.mediaUrlStruct?.width
                ?: video?.let { AwemeMessageExtractor.resolutionOf(it) }?.width
                ?: 0
        }
        val originalHeight: Int = if (coverAttachment != null && coverAttachment.originalHeight != 0) {
            coverAttachment.originalHeight
        } else {
            body.attachments?.firstOrNull { it.displayType == "play" }?.mediaUrlStruct?.height
                ?: video?.let { AwemeMessageExtractor.resolutionOf(it) }?.height
                ?: 0
        }

        val coverList = ListUtils3.concat(ListUtils3.concat(coverPathList, coverUrls), coverImageUrls)
        val userModel = UserVideoModel(
            nickName,
            remarkName,
            videoId,
            originalWidth,
            originalHeight,
            firstUrl,
            videoModel,
            coverList,
            bestVideo,
            dmDuration,
            control,
            msgId.toString(),
        )

        val aweme = userModel.toAweme()
        if (isMasking != null) {
            aweme.setMediaSafetyModel(AwemeMessageExtractor.createMediaSafetyModel(body, isMasking))
        }
        aweme.awemeType = 502
        aweme.setImMsgId(body.msgId.toString())
        val author = aweme.author
        if (author != null) {
            author.uid = body.sender.toString()
            author.secUid = body.secSender
        }
        aweme.stickerIDs = if (template != null) StickerUtils3.getStickerIds(template) else null
        currentAweme = aweme
        playerView.updateAweme(currentAweme)

        if (!StringUtils4.hasText(content.baseVideoComponent.videoModel) &&
            !StringUtils4.hasText(MessageExtUtils.getVideoUrl(message))
        ) {
            val player = playerView
            val visibility = player.visibility
            player.visibility = 8
            VisibilityAnimator.onVisibilityChanged(visibility, 8, player)
        } else {
            val player = playerView
            val visibility = player.visibility
            player.visibility = 0
            VisibilityAnimator.onVisibilityChanged(visibility, 0, player)
            if (needsMuteApply) {
                applyMuteState()
                needsMuteApply = false
            }
        }

        val event = reactionEvent
        event.isValidVideo = StringUtils4.hasText(MessageExtUtils.getVideoUrl(message))
        event.msgId = message.msgId.toString()
        if (cachedTtl == null) {
            event.ttl = message.ttl.toString()
            cachedTtl = message.ttl
        }
        if (cachedExpired == null) {
            event.isExpired = MessageUtils.isExpired(message, AFwS154S0000000_29_I1.`get$arr$`(479))
            cachedExpired = MessageUtils.isExpired(message, AFwS154S0000000_29_I1.`get$arr$`(479))
        }
    }

    final override fun onRenderFirstFrame() {
        val event = reactionEvent
        event.firstFrameDuration = (System.currentTimeMillis() - startTime).toDouble()
        event.playState = PlayingState2.PLAYING.value
        ViewUtils.setImageVisibility(8, coverImage.value as SmartImageView)
        ViewUtils.setViewVisibility(8, maskView.value as View)
        ViewUtils.setSpinnerVisibility(spinner.value as TuxSpinner, 8)
        ViewUtils.setIconVisibility(retryIcon, 8)
        awaitingFirstFrame = false
        StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("onRenderFirstFrame: messageId: ")
                .append(message.msgId),
        )
    }

    override fun onBeforeDestroy() {
        playerView.stop()
    }

    final override fun onResume4() {
        if (canAutoHide) {
            animateLayout(false)
        }
    }

    final override fun onStart3() {}

    final override fun onDetach(item: Any?) {}

    override fun bindWithPayloads(item: T, payloads: List<Any>?) {
        if (payloads != null && !payloads.isEmpty()) {
            payloads
                .filterIsInstance<PayloadItem>()
                .forEach { payloadItem ->
                    val change = payloadItem.payload
                    if (change is ChangeFlags) {
                        if (change.needsRebind) {
                            bindQuickLiveMessage(item)
                        }
                    }
                }
        } else {
            bindQuickLiveMessage(item)
        }
    }

    fun handleTouch(view: View, redirect: Boolean) {
        val helper = reactionHelper ?: return
        val openAction = AwS532S0100000_29_I1(this, 685)
        val clickListener = ActionListener(openAction, 47)
        if ((redirect || !helper.handleClick(clickListener, view)) && message.isSuccessStatus) {
            openAction.invoke()
        }
    }

    final override fun onDetach2() {}

    fun animateLayout(expand: Boolean) {
        if (!expand) {
            if (!pendingAnimation && !userUnmuted) return
        } else if (userUnmuted) {
            return
        }
        if (expand.not()) {
            pendingAnimation = false
            userUnmuted = false
        }

        val video = contentView.findViewById<View>(R.id.z2f)
        val drawer = contentView.findViewById<LinearLayout>(R.id.f5z)
        animatorSet?.cancel()

        val diff = (DimenUtils.round(DpConverter.dpToPx(198)) - DimenUtils.round(DpConverter.dpToPx(116))) / 2.0f
        val translateX: ObjectAnimator
        val translateY: ObjectAnimator
        if (expand) {
            translateX = ObjectAnimator.ofFloat(video, View.TRANSLATION_X, diff)
            translateY = ObjectAnimator.ofFloat(video, View.TRANSLATION_Y, diff)
        } else {
            translateX = ObjectAnimator.ofFloat(video, View.TRANSLATION_X, 0.0f)
            translateY = ObjectAnimator.ofFloat(video, View.TRANSLATION_Y, 0.0f)
        }

        val heightAnim = ValueAnimator.ofFloat(0.0f, 1.0f)
        heightAnim.setDuration(150L)
        if (expand) {
            val compact = DimenUtils.round(DpConverter.dpToPx(116))
            heightAnim.addUpdateListener(AnimUpdateListener(compact, this, drawer, 0))
        } else {
            val expanded = DimenUtils.round(DpConverter.dpToPx(198))
            heightAnim.addUpdateListener(AnimUpdateListener(expanded, this, drawer, 1))
        }

        val set = AnimatorSet()
        animatorSet = set
        set.playTogether(
            ObjectAnimator.ofFloat(video, View.SCALE_X, if (expand) 1.7f else 1.0f),
            ObjectAnimator.ofFloat(video, View.SCALE_Y, if (expand.not()) 1.0f else 1.7f),
            translateX,
            translateY,
            heightAnim,
        )
        animatorSet?.setDuration(150L)
        if (interpolator == null) interpolator = DecelerateInterpolator()
        animatorSet?.addListener(QuickLiveReactionAnimListener(expand, this, drawer))
        animatorSet?.setInterpolator(interpolator)
        animatorSet?.start()
    }

    final override fun canBind(item: Any?): Boolean = true

    final override fun dr(): Int = R.layout.cvr

    final override fun onBind(item: Any?) {
        bindQuickLiveMessage(item as QuickLiveMessage)
    }

    final override fun onViewCreated(view: View) {
        playerView.surfaceHolder.addSurfaceCallback(SurfaceCallback3(this))
        SubscribeHelper.selectSubscribe(
            this,
            quickLiveReactionPlayerManagerViewModel,
            PlayerStateSelector.INSTANCE,
            null,
            AwS594S0100000_29_I1(this, 24),
            6,
        )
        contentView.findViewById<PlayerView>(R.id.yz3).setPlayerViewListener(this)
        ViewUtils.setDebouncedClickListener(
            contentView.findViewById<FrameLayout>(R.id.z2f),
            ActionListener(this, 101),
        )
        view.addOnAttachStateChangeListener(AttachStateDispatcher(this, 18))
        playerView.setAweme(currentAweme)
        playerView.updateAweme(currentAweme)

        CoroutineLauncher.launch(this.lifecycleScope, null, null, QuickLiveReactionCollector(this, null), 3)

        val loadingSpinner = view.findViewById<TuxSpinner>(R.id.ocq)
        val colorInt = AttrResolver.resolveColor(R.attr.nr, LJJIZ().context)
        loadingSpinner.LIZJ(R.raw.icon_spinner_normal, colorInt ?: 0)
    }

    override fun unBind() {
        animateLayout(false)
        userUnmuted = false
        playerView.stop()
        playerView.setMute(true)
        awaitingFirstFrame = false
    }

    final override fun onSlotAttached() {
        playerView.setMute(true)
    }
}
