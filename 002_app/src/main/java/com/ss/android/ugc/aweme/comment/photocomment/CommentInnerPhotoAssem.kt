package com.ss.android.ugc.aweme.comment.photocomment

import Y.ACListenerS164S0100000_37_I1
import Y.AObjectS94S0100000_29_I1
import Y.ARunnableS133S0100000_37_I1
import Y.ARunnableS28S1100000_37_I1
import Y.ARunnableS88S0200000_37_I1
import adapters.AfS194S0100000_37_I1
import app.ui.AbilityLocator
import app.ui.AbilityResolver2
import app.ui.ActionMenuHolder
import app.ui.ActionMenuVMInitializer
import app.ui.AssemVMFactory
import app.ui.BindItem
import app.ui.CommentAwemeChecker
import app.ui.CommentContextSourceDelegate
import app.ui.CommentImageSizing
import app.ui.CommentItemModel
import app.ui.CommentListState
import app.ui.CommentLivePhotoState
import app.ui.CommentLongPressPolicy
import app.ui.CommentMediaLoader
import app.ui.CommentMediaSpec
import app.ui.CommentMessageType
import app.ui.CommentSelectEvent
import app.ui.CommentTracker
import app.ui.CommentUtils
import app.ui.ConstraintLayoutParams
import app.ui.DefaultInterpolator
import app.ui.DimenUtils
import app.ui.DoubleTapZoomConfig
import app.ui.DpConverter
import app.ui.EnterAnimationConfig
import app.ui.EventBus4
import app.ui.EventTracker2
import app.ui.ExperimentGate6
import app.ui.ExperimentLimitHolder
import app.ui.FeatureFlags35
import app.ui.FragmentUtils3
import app.ui.ImageCallbackAdapter
import app.ui.ImageLoadListener
import app.ui.ImageLoader
import app.ui.ImageScaleHolder
import app.ui.ImageSizeHelper
import app.ui.ItemBindable
import app.ui.LivePhotoLoadTrace
import app.ui.LivePhotoPlayListener
import app.ui.LivePhotoPlayer
import app.ui.LivePhotoSourceModel
import app.ui.LivePhotoStarter
import app.ui.LivePhotoTracker
import app.ui.LongPressDefaults
import app.ui.MediaKind
import app.ui.MediaLoadConfig
import app.ui.MediaScene
import app.ui.PinchConfig
import app.ui.PlayError
import app.ui.PlayEventParams
import app.ui.PlayEventReporter
import app.ui.PlayState
import app.ui.PlayerCommandBuilder
import app.ui.PlayerHandle
import app.ui.PlayerOptions2
import app.ui.PlayerRegistry
import app.ui.PlayerRequest
import app.ui.PlayerRequestBuilder
import app.ui.PlayerSourceBuilder
import app.ui.ScaleType2
import app.ui.ScreenUtils3
import app.ui.SelectedCommentDelegate
import app.ui.SourceRegistry
import app.ui.StickerInfoParser
import app.ui.StringUtils
import app.ui.TabViewPager
import app.ui.TakoChecker
import app.ui.UrlImageSourceSized
import app.ui.UrlListHolder
import app.ui.UrlModelConverter
import app.ui.VMKeyProvider
import app.ui.VMOwnerScope
import app.ui.VideoPlayer
import app.ui.ViewCalls
import app.ui.ViewLayoutUtils
import app.ui.ViewModelLazyFactory
import app.ui.ZoomAnimationHolder
import app.ui.ZoomCallback
import app.ui.ZoomGestureHandler
import app.ui.ZoomImageView
import app.ui.ZoomType
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.CommentLivePhotoInfoModel
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.enterFrom
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentActionMenuVM
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Looper
import android.os.SystemClock
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.jvm.internal.AFwS215S0000000_37_I1
import kotlin.jvm.internal.AwS433S0200000_37_I1
import kotlin.jvm.internal.AwS47S0310000_37_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1
import online.lihon.tiktok.R
import org.json.JSONObject

class CommentInnerPhotoAssem : ReusedUIContentAssem<CommentInnerPhotoAssem>(), ItemBindable, ZoomCallback {
    var zoomRecyclerView: PlayerHandle? = null
    var zoomImageView: ZoomImageView? = null
    var livePhotoContainer: FrameLayout? = null
    var liveTitleView: View? = null
    var tabViewPager: TabViewPager? = null

    var boundCid: String? = null
    var photoIndexHint: Int = 0
    var livePhotoInfo: CommentLivePhotoInfoModel? = null

    var loadKey: String? = null
    var isReadyToPlay = false
    var pendingPlay = false
    var currentPlayId: Long = 0
    var livePhotoPlayer: LivePhotoPlayer? = null
    var playerListener: LivePhotoPlayListener? = null
    var livePhotoTag: String? = null
    var isPlayRequested = false
    var isLoadEnded = false
    var playStartTime: Long = 0
    var isReported = false
    var isEndReported = false
    var isStarted = false
    var isUserExiting = false
    var dragState = 0
    var abilityScrollDisabled = false
    var pendingZoomCid: String? = null

    val source: CommentListState? by SelectedCommentDelegate()
    val contextSource: CommentContextSource? by CommentContextSourceDelegate()

    val commentActionMenuVM: CommentActionMenuVM by ViewModelLazyFactory.create(
        this,
        AssemVMFactory.resolveScope(this, CommentActionMenuVM::class),
        VMOwnerScope,
        VMKeyProvider.DEFAULT,
        AObjectS94S0100000_29_I1(CommentActionMenuVM::class, 33),
        null,
        ActionMenuVMInitializer
    )

    var lastPlayId: Long = -1
    var playIndex: Int = -1
    var playState: PlayState = PlayState.IDLE
    val pinchEnabledDefault = PinchConfig.enabled
    val longPressEnabledDefault = LongPressDefaults.enabled

    companion object {
        @JvmStatic
        fun updateBadgeVisibility(assem: CommentInnerPhotoAssem, animated: Boolean, flags: Int) {
            val alpha = if ((flags and 1) != 0) 1.0f else 0.0f
            val keepShown = if ((flags and 2) != 0) false else animated
            val view = assem.liveTitleView ?: return
            view.animate().cancel()
            if (!keepShown) {
                val imageView = assem.zoomImageView
                if (imageView != null && !imageView.transformMatrix.isIdentity) {
                    ViewCalls.setAlpha(view, alpha)
                    ViewCalls.setVisibility(4, view)
                    return
                }
            }
            ViewCalls.setAlpha(view, alpha)
            ViewCalls.setVisibility(if (assem.livePhotoInfo == null) 8 else 0, view)
        }

        @JvmStatic
        fun releasePlayerListeners(assem: CommentInnerPhotoAssem, player: VideoPlayer) {
            val listener = assem.playerListener
            val renderer = assem.livePhotoPlayer
            if (listener != null) {
                player.removeListener(listener)
            }
            if (renderer != null) {
                player.detachRenderer(renderer)
            }
            assem.playerListener = null
            assem.livePhotoPlayer = null
        }

        @JvmStatic
        fun applyZoomGestureState(layout: FrameLayout, assem: CommentInnerPhotoAssem) {
            ViewCalls.setLayoutVisibility(8, layout)
            assem.zoomImageView?.setPinchEnabled(assem.pinchEnabledDefault)
            assem.zoomImageView?.setLongPressEnabled(assem.isLongPressAllowed())
        }

        @JvmStatic
        fun bindLivePhoto(
            assem: CommentInnerPhotoAssem,
            player: VideoPlayer,
            renderer: LivePhotoPlayer,
            model: CommentLivePhotoInfoModel,
            layout: FrameLayout
        ) {
            if (!assem.isCurrentPhoto()) {
                applyZoomGestureState(layout, assem)
                releasePlayerListeners(assem, player)
                return
            }

            player.attachRenderer(renderer)
            val listener = LivePhotoPlayListener(assem, layout, player)
            assem.playerListener = listener
            player.addListener(listener)

            LivePhotoSourceModel(model)
            val videoId = model.videoId ?: model.localVideoPath ?: ""
            val builder = PlayerRequestBuilder()
            builder.videoId = videoId

            val resourceConfig = PlayerSourceBuilder(builder)
            val localPath = model.localVideoPath
            if (!localPath.isNullOrEmpty()) {
                resourceConfig.setLocalPath(localPath)
                resourceConfig.cacheKey = videoId.hashCode().toString()
                resourceConfig.commit()
            } else {
                resourceConfig.urls = model.urlList
                resourceConfig.commit()
            }

            val options = PlayerOptions2()
            options.format = "mp4"
            options.useHardwareDecoder = false
            options.loop = false
            options.muted = false
            options.isLivePhoto = true
            builder.options = PlayerRequest(options)
            player.play(PlayerCommandBuilder(builder).build())
        }
    }

    fun dispatchPendingZoomCid() {
        val cid = pendingZoomCid ?: return
        pendingZoomCid = null
        ViewCalls.post(BPEAHandler(Looper.getMainLooper()), ARunnableS28S1100000_37_I1(this, cid, 8))
    }

    fun setAbilityScrollEnabled(enabled: Boolean) {
        if (abilityScrollDisabled == enabled) return
        abilityScrollDisabled = enabled
        val host = AbilityLocator.hostOf(this)
        AbilityLocator.find(host, CommentInnerHorizontalPhotoPagerAbility::class.java, null)?.setPagingEnabled(!enabled)
    }

    fun isLongPressAllowed(): Boolean {
        return longPressEnabledDefault || FeatureFlags35.isEnabled()
    }

    override fun setUserInputEnabled(enabled: Boolean) {
        tabViewPager?.setUserInputEnabled(enabled)
    }

    fun reportLivePhotoPlay(interruptReason: String, forceReport: Boolean, playError: PlayError?) {
        if (isReported || livePhotoInfo == null || playState == PlayState.IDLE || playState == PlayState.TERMINATED) {
            return
        }

        val hasPlayed = playStartTime > 0
        val playDuration = if (hasPlayed) SystemClock.elapsedRealtime() - playStartTime else 0L
        if (!forceReport && !hasPlayed && interruptReason != "user_exit") {
            return
        }

        isReported = true
        playState = PlayState.TERMINATED
        val playResult = when (interruptReason) {
            "error" -> "error"
            "completed" -> "completed"
            "user_exit" -> if (hasPlayed || playDuration != 0L) "user_exit" else "scroll_away"
            else -> interruptReason.lowercase(Locale.ROOT)
        }

        EventTracker2.logEvent(
            "comment_live_photo_play",
            JSONObject().apply {
                put("media_type", "photo")
                put("is_live_photo", 1)
                put("duration", playDuration)
                put("interrupt_reason", interruptReason)
            }
        )
        val isError = playResult == "error"
        PlayEventReporter.reportPlay(
            PlayEventParams(
                "consume_play",
                "inner_feed_slide",
                if (isError) -1 else 1,
                if (isError) "motion" else "none",
                playResult,
                playError?.errorCode ?: 0L,
                if (playError != null) PlayError::class.java.name else "",
                playDuration,
                0L,
                if (playResult == "scroll_away") 0L else playDuration,
                0L,
                0L
            )
        )
    }

    fun stopLivePhotoPlayback(clearListeners: Boolean) {
        isUserExiting = false
        reportLivePhotoPlay("user_exit", forceReport = false, playError = null)
        if (clearListeners && isStarted && !isEndReported) {
            endLivePhotoLoad(success = false)
        }
        isStarted = false
        updateBadgeVisibility(this, animated = false, flags = 3)

        livePhotoContainer?.let { layout ->
            ViewCalls.setLayoutVisibility(8, layout)
        }
        zoomImageView?.setPinchEnabled(pinchEnabledDefault)
        zoomImageView?.setLongPressEnabled(isLongPressAllowed())

        val listener = playerListener
        val renderer = livePhotoPlayer
        if (listener != null && renderer != null) {
            PlayerRegistry.playerOf(FragmentUtils3.fragmentOf(this))?.let { player ->
                player.removeListener(listener)
                player.stop()
                player.detachRenderer(renderer)
            }
        }
        playerListener = null
        livePhotoPlayer = null
    }

    override fun onViewRecycled() {
        setAbilityScrollEnabled(false)
        dispatchPendingZoomCid()
        pendingPlay = false
        liveTitleView?.animate()?.cancel()
        stopLivePhotoPlayback(clearListeners = true)
        zoomRecyclerView?.setController(null)
        val root = getContentView()
        if (root is ViewGroup) {
            root.setOnTouchListener(null)
        }
        zoomRecyclerView = null
        zoomImageView = null
        livePhotoContainer = null
        liveTitleView = null
        tabViewPager = null
    }

    override fun onEnterZoom() {
        setAbilityScrollEnabled(true)
        liveTitleView?.animate()?.cancel()
        liveTitleView?.let { ViewCalls.setVisibility(4, it) }

        val cid = (attachedData?.data as CommentItemModel?)?.comment?.getCid() ?: return
        pendingZoomCid = cid
        source?.setZoomHostUiHiddenCid(cid)
        ViewCalls.post(BPEAHandler(Looper.getMainLooper()), ARunnableS28S1100000_37_I1(this, cid, 3))
    }

    override fun onExitZoom() {
        setAbilityScrollEnabled(false)
        if (playState == PlayState.PLAYING) {
            liveTitleView?.animate()?.cancel()
            liveTitleView?.let { ViewCalls.setVisibility(4, it) }
        } else {
            updateBadgeVisibility(this, animated = false, flags = 3)
        }
        dispatchPendingZoomCid()
    }

    fun notifyEnterImageShown() {
        val enterCid = source?.getEnterComment()?.getCid()
        val itemCid = (attachedData?.data as CommentItemModel?)?.comment?.getCid()
        val isEnterComment = enterCid == itemCid
        val state = source
        val isAnchorPhoto = state != null && state.getAnchorPhotoIndex() == photoIndexHint
        if (EnterAnimationConfig.enabled) {
            if (!isEnterComment || !isAnchorPhoto) return
            val activity = FragmentUtils3.activityOf(this)
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread(ARunnableS88S0200000_37_I1(activity, this, 11))
            }
        } else {
            val activity = FragmentUtils3.activityOf(this)
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread(ARunnableS133S0100000_37_I1(activity, 30))
            }
        }
    }

    override fun onDoubleTap(f: Float, f2: Float) {
        if (DoubleTapZoomConfig.isEnabled()) {
            val handler = zoomImageView?.gestureHandler
            if (handler != null && !(handler.currentScale > 1.0f) && !handler.isAnimating) {
                handler.zoomType = ZoomType.DOUBLE_TAP_ZOOM
                handler.zoomedByUser = true
                handler.callback?.onEnterZoom()
                handler.callback?.reportZoomAction("double_tap")
                val animator: ZoomAnimationHolder = if (handler.mode < 0) {
                    handler.defaultAnimator.value as ZoomAnimationHolder
                } else {
                    handler.animator ?: ZoomAnimationHolder(handler).also { handler.animator = it }
                }
                val endAction = AwS540S0100000_37_I1(handler, 1322)
                val target = animator.gestureHandler
                val scale = 3.0f / target.currentScale
                val width = target.contentView.width.toFloat()
                val height = animator.gestureHandler.contentView.height.toFloat()
                // Zoom around the tapped point, kept inside the image bounds
                val pivot = if (!(f < 0.0f) && !(f2 < 0.0f)) {
                    val imageRect = animator.gestureHandler.getImageRect()
                    if (imageRect.isEmpty) {
                        Pair(width / 2.0f, height / 2.0f)
                    } else {
                        Pair(f.coerceIn(imageRect.left, imageRect.right), f2.coerceIn(imageRect.top, imageRect.bottom))
                    }
                } else {
                    Pair(width / 2.0f, height / 2.0f)
                }
                val startMatrix = Matrix(animator.gestureHandler.imageMatrix)
                val endMatrix = Matrix(animator.gestureHandler.imageMatrix)
                endMatrix.postScale(scale, scale, pivot.first, pivot.second)
                val imageSize = animator.gestureHandler.getImageSize()
                if (imageSize != null) {
                    val left = (animator.gestureHandler.contentView.width - imageSize.first) / 2.0f
                    val top = (animator.gestureHandler.contentView.height - imageSize.second) / 2.0f
                    val bounds = RectF(left, top, imageSize.first + left, imageSize.second + top)
                    endMatrix.mapRect(bounds)
                    val boundsHandler = animator.gestureHandler
                    val offset = boundsHandler.computeTranslation(
                        boundsHandler.containerView.width,
                        animator.gestureHandler.containerView.height,
                        bounds
                    )
                    if (offset != null) {
                        endMatrix.postTranslate(offset.x, offset.y)
                    }
                }
                val animHandler = animator.gestureHandler
                animHandler.isAnimating = true
                animHandler.animateMatrix(
                    startMatrix,
                    endMatrix,
                    DefaultInterpolator(),
                    null,
                    null,
                    AwS433S0200000_37_I1(animator.gestureHandler, endAction, 109)
                )
            }
            return
        }
        EventBus4.post(CommentSelectEvent((attachedData?.data as CommentItemModel).comment))
    }

    override fun onIdle() = Unit

    override fun onDataChanged(data: Any?) = Unit

    override fun onScale(f: Float) = Unit

    fun isCurrentPhoto(): Boolean {
        val cid = source?.getCurSelectedComment()?.getCid() ?: source?.getEnterComment()?.getCid()
        val currentPhotoIndex = source?.getCurrentPhotoIndex() ?: source?.getAnchorPhotoIndex() ?: 0
        val bound = boundCid
        return (!bound.isNullOrEmpty() || !StringUtils.isEmpty(cid)) &&
            bound == cid &&
            photoIndexHint == currentPhotoIndex
    }

    fun startLivePhotoPlayback() {
        if (!isCurrentPhoto()) return
        if (isPlayRequested) return
        if (source?.getDragState() == 1) return

        val model = livePhotoInfo ?: return
        val layout = livePhotoContainer ?: return
        val videoId = model.videoId
        val urlList = model.urlList
        val localVideoPath = model.localVideoPath
        val hasServerSource = !videoId.isNullOrEmpty() && !urlList.isNullOrEmpty()
        val hasLocalSource = !localVideoPath.isNullOrEmpty()

        if (!hasServerSource && !hasLocalSource) {
            endLivePhotoLoad(success = false)
            return
        }
        if (!isReadyToPlay) {
            pendingPlay = true
            return
        }
        if (lastPlayId == currentPlayId) return
        lastPlayId = currentPlayId
        isLoadEnded = false
        stopLivePhotoPlayback(clearListeners = false)
        playStartTime = 0
        isReported = false
        isEndReported = false
        isStarted = false
        playState = PlayState.IDLE
        playState = PlayState.STARTING
        isStarted = true
        ViewCalls.setLayoutVisibility(0, layout)

        val player = PlayerRegistry.playerOf(FragmentUtils3.fragmentOf(this)) ?: run {
            endLivePhotoLoad(success = false)
            return
        }
        val renderer = LivePhotoPlayer(layout)
        livePhotoPlayer = renderer
        zoomRecyclerView?.let { recyclerView ->
            ViewLayoutUtils.postOnLayout(recyclerView, LivePhotoStarter(3, layout, model, renderer, this, player))
        }
    }

    fun updateBadgePosition() {
        val title = liveTitleView ?: return
        val layout = livePhotoContainer ?: return
        val topMargin = DimenUtils.toPx(DpConverter.dp(8))
        val titleTop = DimenUtils.toPx(DpConverter.dp(8))
        val minTitleTop = DimenUtils.toPx(DpConverter.dp(44))
        val dx = layout.left.toFloat() + topMargin - title.left
        val dy = maxOf(layout.top.toFloat() + titleTop, minTitleTop.toFloat()) - title.top
        ViewCalls.setTranslationX(title, dx)
        ViewCalls.setTranslationY(title, dy)
        ViewCalls.setVisibility(
            if (livePhotoInfo != null) 0 else 8,
            title
        )
    }

    fun setVerticalBias(useBottomPadding: Boolean) {
        val layout = livePhotoContainer ?: return
        val layoutParams = layout.layoutParams as? ConstraintLayoutParams ?: return
        layoutParams.topMargin = 0
        layoutParams.bottomMargin = 0
        layoutParams.verticalBias = if (useBottomPadding) 0f else 0.5f
        livePhotoContainer?.let { ViewCalls.setLayoutParams(it, layoutParams) }
    }

    override fun showActionMenu() {
        val fragment = FragmentUtils3.fragmentOf(this) ?: return
        val parentCid = if ((attachedData?.data as CommentItemModel).comment.getCommentType() == 2) {
            (attachedData?.data as CommentItemModel).comment.getRootCommentId()
        } else {
            null
        }
        val messageType = CommentMessageType.of((attachedData?.data as CommentItemModel?)?.comment)
        val host = AbilityLocator.hostOf(this)
        val provider = AbilityResolver2.findCommentListVM(FragmentUtils3.fragmentOf(this), host)
        val providedComment = provider?.findParentComment((attachedData?.data as CommentItemModel?)?.comment)
        val providedCid = providedComment?.getCid()
        val itemCid = (attachedData?.data as CommentItemModel?)?.comment?.getCid()
        val replyMessageType =
            if (providedCid != itemCid) CommentMessageType.of(providedComment)
            else ""
        val stickerId = (attachedData?.data as CommentItemModel?)?.comment?.getStickerStruct()?.getId()
        val stickerSetId =
            (attachedData?.data as CommentItemModel?)?.comment?.getStickerStruct()?.getSetId()?.toString()
        val stickerType = StickerInfoParser.typeName(
            (attachedData?.data as CommentItemModel?)?.comment?.getStickerStruct()?.getStickerType()
        )
        val enterFrom = enterFrom(contextSource)
        val awemeId = aweme(contextSource)?.getAid()
        val itemId = (attachedData?.data as CommentItemModel?)?.comment?.getCid()
        val isAuthorPin = (attachedData?.data as CommentItemModel).comment.isAuthorPin()
        val enterMethod = CommentUtils.isSelfAweme(contextSource)
        val reportFrom =
            CommentLongPressPolicy.evaluate((attachedData?.data as CommentItemModel).comment, enterMethod)
        val currentSortType = contextSource?.getCurrSortType()
        val currentPhotoIndex = photoIndexHint
        val imageSourceType =
            when (
                (
                    attachedData?.data as CommentItemModel?
                    )?.comment
                    ?.getImageList()
                    ?.getOrNull(currentPhotoIndex)
                    ?.getSource()
            ) {
                2 -> "visual_poet"
                else -> "upload"
            }
        val isAIGenerated = (attachedData?.data as CommentItemModel?)?.comment?.getIsTakoGenerated()
        val productId = TakoChecker.productIdOf(
            (attachedData?.data as CommentItemModel?)?.comment
        )
        val comment = (attachedData?.data as CommentItemModel?)?.comment
        CommentTracker.logLongPress(
            enterFrom,
            awemeId,
            itemId,
            isAuthorPin,
            reportFrom,
            currentSortType,
            1,
            parentCid,
            messageType,
            replyMessageType,
            stickerId,
            stickerSetId,
            stickerType,
            imageSourceType,
            isAIGenerated,
            productId,
            comment
        )
        val livePhotoState = if (!CommentAwemeChecker.isEligible(aweme(contextSource))) {
            null
        } else {
            (attachedData?.data as CommentItemModel).comment.getCid()?.takeIf {
                it.isNotEmpty()
            }?.let {
                CommentLivePhotoState.cache[it]
            }
        }
        commentActionMenuVM.showActionMenu(
            params = CommentUtils.buildActionParams(
                2,
                (attachedData?.data as CommentItemModel).comment,
                false
            ),
            actionMenuHolder = livePhotoState?.let { ActionMenuHolder(it) },
            reportParam = null,
            fragment = fragment,
            commentSource = contextSource,
            commentListSpan = null,
            activity = null,
            status = "inner_press",
            longPressDismiss = 1,
            itemListener = null,
            isOwnerLongPress = false,
            photoIndex = photoIndexHint,
            sortType = livePhotoState?.isActive()
        )
    }

    override fun onPartialBind(item: BindItem, payloads: List<*>) {
        onBind(item)
    }

    override fun onZoomReset() {
        SourceRegistry.find(
            AbilityLocator.hostOf(this), "source_default_key", CommentListState::class.java, null
        )?.update(AFwS215S0000000_37_I1.`get$arr$`(100))
    }

    override fun reportZoomAction(action: String) {
        val photoType = if (livePhotoInfo != null) {
            "live_once"
        } else {
            "static"
        }
        val cid = (attachedData?.data as CommentItemModel?)?.comment?.getCid()

        val params = ParamBuilder()
        params.putParam("comment_id", cid ?: "")
        params.putParam("sub_photo_type", photoType)
        params.putParam("action_type", action)
        CommentTracker.logEvent(params, "photo_comment_zoom")
    }

    override fun onBind(item: Any?) {
        val model = item as CommentItemModel
        setAbilityScrollEnabled(false)
        dispatchPendingZoomCid()
        val imageStructs = model.comment.getImageList() ?: return
        if (imageStructs.isEmpty()) return
        val cid = model.comment.getCid()
        val photoIndex = model.photoIndex
        if (boundCid != cid || photoIndexHint != photoIndex) {
            lastPlayId = -1
        }
        boundCid = cid
        photoIndexHint = photoIndex
        val imageStruct = model.comment.getImageList()?.getOrNull(photoIndex) ?: return
        livePhotoInfo = imageStruct.getLivePhotoInfoModel()
        livePhotoInfo?.let {
            if (ExperimentLimitHolder.preloadMode() == 3 || ExperimentLimitHolder.preloadMode() == 4) {
                PlayerRegistry.playerOf(FragmentUtils3.fragmentOf(this))
            }
        }
        playStartTime = 0
        isReported = false
        isEndReported = false
        isStarted = false
        playState = PlayState.IDLE
        stopLivePhotoPlayback(clearListeners = true)
        liveTitleView?.let { ViewCalls.setVisibility(4, it) }
        isReadyToPlay = false
        pendingPlay = false
        isPlayRequested = false
        isLoadEnded = false
        isUserExiting = false
        dragState = source?.getDragState() ?: 0
        zoomRecyclerView?.let { recyclerView ->
            val imageView = zoomImageView
            if (imageView != null) {
                val zoomKey = "${model.comment.getCid() ?: ""}#$photoIndex"
                val host = AbilityLocator.hostOf(this)
                imageView.zoomKey = zoomKey
                imageView.gestureHandler =
                    ZoomGestureHandler(imageView.context, host, imageView, recyclerView, imageView, this)
            }
        }
        val urlModel = imageStruct.getCropUrl() ?: imageStruct.getOriginUrl()
        val urlList = Collections.singletonList(urlModel)
        loadKey = urlList?.getOrNull(0)?.hashCode()?.toString()
        val screenDimension = ImageSizeHelper.isLarge(urlList?.getOrNull(0))
        val modelCid = model.comment.getCid()
        val enterCid = source?.getEnterComment()?.getCid()
        val zoomViewModel = source
        val prefillUri = if (
            modelCid == enterCid &&
            zoomViewModel != null &&
            photoIndex == zoomViewModel.getAnchorPhotoIndex()
        ) {
            source?.getEnterCacheUrl()
        } else {
            imageStruct.getCropUrl()?.getUrlList()?.getOrNull(0)
        }
        val lazyListener = lazy(
            AwS47S0310000_37_I1(
                urlList,
                this,
                screenDimension,
                model,
                0
            )
        )
        if (!ExperimentGate6.isEnabled()) {
            val listener = lazyListener.value as ImageLoadListener
            val firstUrl = urlList?.firstOrNull()
            val imageUrl = urlList?.getOrNull(0)
            val request = ImageLoader.load(UrlModelConverter.toImageUrl(imageUrl))
            request.scaleType = ScaleType2.FIT_CENTER
            request.callerId("PhotoDetailActivity")
            ImageSizeHelper.applySize(request, firstUrl, firstUrl?.getWidth() ?: 0, firstUrl?.getHeight() ?: 0)
            request.into(zoomRecyclerView)
            request.callback = ImageCallbackAdapter(this, urlList)
            if (prefillUri != null) {
                request.cacheUrl = prefillUri
                source?.setEnterCacheUrl(null)
            }
            val width = firstUrl?.getWidth() ?: -1
            val height = firstUrl?.getHeight() ?: -1
            var screenWidth = getContext_2()?.let { ScreenUtils3.screenWidth(it) } ?: 0
            var screenHeight = (getContext_2()?.let { ScreenUtils3.screenHeight(it) } ?: 0) -
                DimenUtils.toPx(DpConverter.dp(56))
            // Fit the image inside the screen while keeping its aspect ratio
            val targetSize = if (width > 0 && height > 0 && screenWidth > 0 && screenHeight > 0) {
                val w = width.toFloat()
                val h = height.toFloat()
                val sw = screenWidth.toFloat()
                val sh = screenHeight.toFloat()
                if (w / h > sw / sh) {
                    screenHeight = (h * sw / w).toInt()
                } else {
                    screenWidth = (w * sh / h).toInt()
                }
                Pair(screenWidth, screenHeight)
            } else {
                Pair(-1, -1)
            }
            val sizing = CommentImageSizing.compute(
                MediaKind.DETAIL,
                width,
                height,
                targetSize.first,
                targetSize.second,
                false
            )
            if (sizing.useArgb8888) {
                request.bitmapConfig = Bitmap.Config.ARGB_8888
            }
            val scale = sizing.scale
            if (scale > 1.0f) {
                ImageScaleHolder.applyScale(request, scale)
            }
            val size = sizing.size
            request.resize(size.width, size.height, sizing.resizeOption)
            request.display(listener)
            if (isCurrentPhoto()) {
                startLivePhotoPlayback()
            }
        } else {
            val listener = lazyListener.value as ImageLoadListener
            val imageHolder = zoomRecyclerView
            if (imageHolder != null) {
                val screenWidth = getContext_2()?.let { ScreenUtils3.screenWidth(it) } ?: 0
                val screenHeight = (getContext_2()?.let { ScreenUtils3.screenHeight(it) } ?: 0) -
                    DimenUtils.toPx(DpConverter.dp(56))
                MediaLoadConfig.defaultSize
                val comment = model.comment
                val firstUrl = urlList?.firstOrNull()
                if (firstUrl != null) {
                    val originalSize = Size(
                        firstUrl.getWidth().takeIf { it >= 0 } ?: 0,
                        firstUrl.getHeight().takeIf { it >= 0 } ?: 0
                    )
                    val imageSource = UrlImageSourceSized(firstUrl, originalSize)
                    val width = originalSize.width
                    val height = originalSize.height
                    val displaySize = if (width > 0 && height > 0 && screenWidth > 0 && screenHeight > 0) {
                        val ratio = width.toFloat() / height
                        val sw = screenWidth.toFloat()
                        val sh = screenHeight.toFloat()
                        if (ratio > sw / sh) Size(screenWidth, (sw / ratio).toInt())
                        else Size((sh * ratio).toInt(), screenHeight)
                    } else {
                        Size(-1, -1)
                    }
                    val spec = CommentMediaSpec(
                        MediaScene.DETAIL_FULL_INNER,
                        imageSource,
                        displaySize,
                        comment?.getCid(),
                        prefillUri != null,
                        prefillUri
                    )
                    CommentMediaLoader.load(spec, imageHolder, listener, UrlListHolder(urlList), false)
                    if (spec.enterCoverUsed) {
                        source?.setEnterCacheUrl(null)
                    }
                    if (isCurrentPhoto()) {
                        startLivePhotoPlayback()
                    }
                }
            }
        }
    }

    override fun unBind() = Unit

    override fun canHandle(data: Any?): Boolean {
        return true
    }

    override fun onViewCreated(view: View) {
        zoomRecyclerView = view.findViewById(R.id.ejy)
        val imageView = view.findViewById<ZoomImageView>(R.id.emd)
        zoomImageView = imageView
        imageView?.setPinchEnabled(pinchEnabledDefault)
        zoomImageView?.setLongPressEnabled(isLongPressAllowed())
        val layout = view.findViewById<FrameLayout>(R.id.ekt)
        livePhotoContainer = layout
        layout?.let { ViewCalls.setLayoutVisibility(8, it) }
        liveTitleView = view.findViewById(R.id.ims)
        liveTitleView?.findViewById<View>(R.id.mao)?.let { titleView ->
            ViewCalls.setVisibility(0, titleView)
        }
        liveTitleView?.findViewById<View>(R.id.tv_live_title)?.let { titleLabel ->
            ViewCalls.setVisibility(0, titleLabel)
        }
        liveTitleView?.findViewById<View>(R.id.map)?.let { disabledLabel ->
            ViewCalls.setVisibility(8, disabledLabel)
        }
        liveTitleView?.findViewById<View>(R.id.tv_live_title_disabled)?.let { titleLabel ->
            ViewCalls.setVisibility(8, titleLabel)
        }
        liveTitleView?.let { ViewCalls.setOnClickListener(ACListenerS164S0100000_37_I1(this, 39), it) }
        val root = getContentView()
        if (root is ViewGroup) {
            root.setOnTouchListener(zoomImageView)
        }
        tabViewPager = zoomRecyclerView?.rootView?.findViewById(R.id.lbk)
        val host = AbilityLocator.hostOf(this)
        val stateHolder = SourceRegistry.find(host, "source_default_key", CommentListState::class.java, null)
        stateHolder?.observe(AfS194S0100000_37_I1(this, 10))
    }

    fun endLivePhotoLoad(success: Boolean) {
        if (isEndReported) return
        val key = loadKey
        if (key != null) {
            "endLivePhotoVideoLoad $key isSuccess=$success"
            val trace = (LivePhotoTracker.loadTraces as LinkedHashMap<*, *>)[key] as LivePhotoLoadTrace?
            if (trace != null) {
                trace.endTime = System.currentTimeMillis()
                trace.success = success
                LivePhotoTracker.report(trace)
            }
        }
        isEndReported = true
    }
}
