package com.ss.android.ugc.profile.business.ur.longpress

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope

import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.ur.longpress.AwemeRouteDetailPageParams

import kotlin.jvm.internal.AFwS209S0000000_34_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS568S0100000_34_I1
import kotlin.jvm.internal.AwS594S0100000_29_I1

import common.ActionArgs
import common.ActionItem
import common.ActionListBuilder
import app.ui.ActivityBinder
import app.ui.ActivityTracker
import app.ui.AppSettingsManager2
import app.ui.AssemActivityBase
import common.AttrResolver
import common.BackgroundBuilder
import common.BitRateInfo
import common.BooleanHolder
import common.ContainerBackground
import common.CoroutineLauncher
import common.CoverLoadCallback
import app.ui.DimenUtils
import common.DispatcherBackCallback
import app.ui.Dismissible2
import app.ui.DpConverter
import common.EventStream
import app.ui.ExtraState
import app.ui.FeedParam
import common.FeedParamResolver
import common.FloatHolder
import common.GestureParams
import app.ui.GestureState2
import app.ui.GradientDrawableBuilder
import common.HostActivity
import common.ImageLoader
import app.ui.ImageScaleType
import common.KeyDownActivity
import common.KeyDownListener
import app.ui.ListUtils3
import common.LivePhotoUtils
import common.LocalFile
import common.LongPressAwemeFragmentCompanion
import common.LongPressEventLogger
import app.ui.LongPressFragmentLauncher
import app.ui.LongPressResumeCoroutine
import app.ui.LongPressState
import common.MediaType
import common.NavigationBackCallback
import app.ui.NavigationSceneFinder
import common.PhotoModeUtils
import common.PlaybackEligibility
import app.ui.PlayerCommandBuilder
import app.ui.PlayerOptions2
import common.PlayerSource
import app.ui.PlayerSourceBuilder
import common.PreviewPlaySetting
import app.ui.RtlUtils
import common.SceneBackCallback
import common.StringBuilderUtils
import common.ThumbnailRect
import app.ui.UrlModelConverter
import common.VideoModelInfo
import app.ui.ViewInsetsHelper
import app.ui.ViewOutlineUtils
import common.ViewUtils
import app.ui.ViewVisibility
import common.VisibilityUtils

import listeners.LayoutListener156
import listeners.PayloadClickListener
import listeners.TouchListener28

import online.lihon.tiktok.R

class LongPressAwemeFragment : BaseFragment(), Dismissible2 {
    var aweme: Aweme? = null
    var pageParams: AwemeRouteDetailPageParams? = null
    var hostDelegate: FeedParam? = null
    var avatarUrls: List<UrlModel>? = null
    var headerLayout: ViewGroup? = null
    var videoCoverFrame: FrameLayout? = null
    var usernameContainer: FrameLayout? = null
    var usernameView: TuxTextView? = null
    var actionContainer: ViewGroup? = null
    var thumbnailView: ImageView? = null
    var videoContainer: FrameLayout? = null
    var coverImage: SmartImageView? = null
    var modeIcon: TuxIconView? = null
    var gestureViewModel: LongPressAwemeGestureViewModel? = null
    var actionCount = 0
    val keyDownListener = KeyDownListener(this)
    val playerHolderLazy = lazy(AwS537S0100000_34_I1(this, 885))
    val playerHolder: LongPressState?
        get() = playerHolderLazy.value as LongPressState?
    var activityCallback: AwS529S0100000_26_I1? = null
    var keyDownActivity: KeyDownActivity? = null
    var pendingIntent: Intent? = null
    var touchEvents: EventStream<MotionEvent>? = null
    var started = false
    var paused = false
    var resultSent = false
    var pendingDismiss = false
    var dismissing = false
    var closing = false
    var hasCompletedIntent = false
    val openingStartRect = RectF()
    val closingEndRect = RectF()
    var usernameCell: android.widget.LinearLayout? = null
    var actionItems: List<ActionItem> = emptyList()
    var thumbnailBitmap: android.graphics.Bitmap? = null
    var thumbnailBounds: Rect? = null

    override fun onDestroy() {
        keyDownActivity?.unRegisterActivityOnKeyDownListener(keyDownListener)
        keyDownActivity = null
        super.onDestroy()
        val holder = playerHolder
        if (holder != null) {
            val player = holder.player
            if (player != null) {
                player.stop()
                player.release()
                holder.gestureState?.let { gestureState ->
                    player.removeSurfaceListener(gestureState)
                }
                holder.extraData?.let { extraData ->
                    player.removePlayListener(extraData)
                }
            }
        }
        thumbnailBitmap = null
    }

    override fun onDestroyView() {
        thumbnailView?.setImageDrawable(null)
        thumbnailView = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            paused = false
            playerHolder?.player?.resume()
        }
        if (!started) {
            started = true
            CoroutineLauncher.launch(
                lifecycleScope,
                null,
                null,
                LongPressResumeCoroutine(this, null),
                3,
            )
        }
        val fragmentActivity = activity
        if (fragmentActivity is KeyDownActivity) {
            val previous = keyDownActivity
            if (previous !== fragmentActivity) {
                previous?.unRegisterActivityOnKeyDownListener(keyDownListener)
                fragmentActivity.registerActivityOnKeyDownListener(keyDownListener)
                keyDownActivity = fragmentActivity
            }
            return
        }
        val topHolder = ActivityTracker.current()
        val topView = topHolder?.getContentView()
        val topId = topView?.id.takeIf { it != -1 }
        if (
            fragmentActivity != null &&
            topId != null &&
            fragmentActivity.findViewById<View>(topId) === topView &&
            topHolder != null
        ) {
            val topScene = topHolder.getScene()
            if (topScene != null) {
                val finder = NavigationSceneFinder.find(topScene)
                if (finder != null) {
                    finder.LLLILZLLLI(this, SceneBackCallback(this))
                    return
                }
            }
        }
        if (fragmentActivity is AssemActivityBase) {
            val navScene = fragmentActivity.getNavigationScene()
            if (navScene != null) {
                navScene.LLLILZLLLI(this, NavigationBackCallback(this))
                return
            }
        }
        activity
            ?.getOnBackPressedDispatcher()
            ?.LIZ(this, DispatcherBackCallback(this))
    }

    override fun onStop() {
        super.onStop()
        if (!paused) {
            paused = true
            playerHolder?.player?.pause()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerLayout?.let { header ->
            ViewUtils.setGroupClickListener(header, LayoutListener156(this, 135))
        }
        videoCoverFrame?.let { frame ->
            ViewUtils.setFrameClickListener(frame, LayoutListener156(this, 136))
        }
        val touchSlop = context?.let { ctx ->
            ViewConfiguration.get(ctx).scaledTouchSlop / 2
        } ?: 0
        val startX = FloatHolder()
        val startY = FloatHolder()
        val cancelled = BooleanHolder()
        videoCoverFrame?.setOnTouchListener(TouchListener28(startX, startY, touchSlop, cancelled, 1))
        coverImage?.let { ViewUtils.setSmartImageVisibility(0, it) }
        aweme?.let { item ->
            val coverUrl = if (isPhotoModeAweme(item)) {
                item.photoModeImageInfo?.imagePostCover?.displayImageNoWatermark
            } else {
                item.video?.cover
            }
            coverUrl?.let { urlModel ->
                val urlList = urlModel.urlList
                if (urlList != null && urlList.size > 0 && !TextUtils.isEmpty(ListProtector.get(urlList, 0))) {
                    coverImage?.let { target ->
                        val request = ImageLoader.load(UrlModelConverter.convert(urlModel))
                        val ctx = context
                        request.setPlaceholder(if (ctx != null) AttrResolver.resolveDrawable(R.attr.bv, ctx) else null)
                        request.bitmapConfig = Bitmap.Config.ARGB_8888
                        request.imageScaleType = ImageScaleType.CUSTOM
                        request.cacheName = "long_press_aweme_cache"
                        request.setProductId("LongPressAweme")
                        request.bindTo(target)
                        ViewUtils.submitRequest(request)
                    }
                }
            }
        }
        val current = aweme
        val hasImages =
            current != null &&
                isPhotoModeAweme(current) &&
                current.video
                    ?.playAddr
                    ?.urlList
                    ?.isNotEmpty() == true
        if (
            (PreviewPlaySetting.getMode() == 1 || PreviewPlaySetting.getMode() == 2 || PreviewPlaySetting.getMode() == 4) &&
            (PlaybackEligibility.isEligible(current) || hasImages)
        ) {
            videoContainer?.let { container ->
                playerHolder?.let { holder ->
                    val player =
                        AppSettingsManager2
                            .getInstance()
                            .createPlayer(PlayerOptions2().apply { preview = true })
                    GestureState2(container).also {
                        holder.gestureState = it
                        player.addSurfaceListener(it)
                    }
                    holder.player = player
                    val state = holder.aweme
                    val imagePath =
                        state.video
                            ?.playAddr
                            ?.uri
                            ?.takeIf { uri ->
                                uri.isNotEmpty() && state.isPhotoMode()
                            }
                    val sourceBuilder = PlayerSourceBuilder(PlayerSource().apply { sourceId = state.aid })
                    sourceBuilder.urlList = state.video?.playAddr?.urlList
                    if (imagePath != null) {
                        sourceBuilder.key = imagePath
                    }
                    val source = sourceBuilder.build()
                    val config = source.newConfig()
                    config.setType(MediaType.VIDEO)
                    val options = config.options
                    options.loop = true
                    options.preRender = false
                    config.owner.playConfig = config
                    val modelInfo = VideoModelInfo(source)
                    modelInfo.videoModelStr = state.video?.videoModelStr
                    source.videoModel = modelInfo
                    val bitRateList = state.video?.bitRate ?: emptyList()
                    for (entry in bitRateList) {
                        val rateBuilder = PlayerSourceBuilder(source)
                        rateBuilder.codecType = if (entry.isBytevc1() == 1) 1 else 0
                        rateBuilder.size = entry.size
                        rateBuilder.key = entry.urlKey
                        rateBuilder.urlList = entry.urlList()
                        val rateInfo = BitRateInfo(rateBuilder)
                        rateInfo.bitRate = entry.bitRate
                        rateInfo.gearName = entry.gearName
                        rateInfo.qualityType = entry.qualityType
                        rateBuilder.bitRateInfo = rateInfo
                        rateBuilder.build()
                    }
                    val command = PlayerCommandBuilder(source).build()
                    command.getOptions()?.pageTriggerId = "CLICK"
                    val extraData = ExtraState(holder).also { holder.extraData = it }
                    player.addPlayListener(extraData)
                    player.play(command)
                }
                playerHolder?.player?.pause()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyConfig(AFwS209S0000000_34_I1.`get$arr$`(198))
        val bundle = arguments
        if (bundle != null) {
            val params = (bundle.getSerializable("aweme_route_detail_page_params") as? AwemeRouteDetailPageParams)
                .also { pageParams = it }
            aweme = params?.aweme
            avatarUrls = params?.topShareUserAvatarInfo
            bundle.getParcelable<RectF>("longpress_aweme_fragment_opening_start_rect")?.let {
                openingStartRect.set(it)
            } ?: openingStartRect.set(
                0.0f,
                0.0f,
                ViewVisibility
                    .getScreenWidth(
                        context,
                    ).toFloat(),
                ViewVisibility
                    .getScreenHeight(
                        context,
                    ).toFloat(),
            )
            bundle
                .getParcelable<RectF>(
                    "longpress_aweme_fragment_closing_end_rect",
                )?.let { closingEndRect.set(it) }
                ?: closingEndRect.set(
                    0.0f,
                    0.0f,
                    ViewVisibility
                        .getScreenWidth(
                            context,
                        ).toFloat(),
                    ViewVisibility
                        .getScreenHeight(
                            context,
                        ).toFloat(),
                )
            if (bundle.getBoolean(
                    "longpress_aweme_fragment_has_saved_thumbnail",
                    false,
                )
            ) {
                context?.let { ctx ->
                    val path =
                        LocalFile(
                            ViewUtils
                                .cacheDirOf(ctx),
                            "longpress_aweme_fragment_thumbnail_path",
                        )
                    thumbnailBitmap = if (path.exists()) BitmapFactory.decodeFile(path.absolutePath) else null
                }
            }
            gestureViewModel = LongPressAwemeGestureViewModel(GestureParams(bundle.getBundle("aweme_route_bundle"), pageParams))
        }
        hostDelegate = activity?.let { FeedParamResolver.Companion.resolve(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView = ViewUtils.inflate(inflater, R.layout.eko, container, false)
        ViewInsetsHelper.setSharedElementName(
            rootView.findViewById(R.id.video_username_cell),
            "video_cover_long_press_shared_element",
        )
        headerLayout =
            rootView
                .findViewById<LinearLayout>(2131402555)
                ?.also { header ->
                    header.background = GradientDrawableBuilder()
                        .apply { fillColorAttr = R.attr.a25 }
                        .build(rootView.context)
                    header.background?.alpha = 0
                    ViewUtils.setLinearLayoutAlpha(header, 0.0f)
                }
        usernameCell =
            rootView
                .findViewById<LinearLayout>(R.id.video_username_cell)
                ?.also { cell ->
                    ViewOutlineUtils.setRoundedOutline(
                        cell,
                        null,
                        DpConverter.fromInt(14),
                        DpConverter.fromInt(14),
                        DpConverter.fromInt(14),
                        DpConverter.fromInt(14),
                    )
                    ViewUtils.setLinearLayoutScaleX(cell, 0.0f)
                    ViewUtils.setLinearLayoutScaleY(cell, 0.0f)
                }
        videoCoverFrame =
            rootView
                .findViewById<FrameLayout>(R.id.ov2)
                ?.also { frame ->
                    frame.foreground =
                        GradientDrawableBuilder()
                            .apply {
                                topStartRadius = DpConverter.fromInt(14)
                                topEndRadius = DpConverter.fromInt(14)
                                strokeWidth = DimenUtils.round(DpConverter.fromDouble(0.5))
                                strokeColorAttr = R.attr.a0q
                            }
                            .build(rootView.context)
                    ViewOutlineUtils.setRoundedOutline(
                        frame,
                        null,
                        DpConverter.fromInt(14),
                        DpConverter.fromInt(14),
                        null,
                        null,
                    )
                }
        val targetAweme = aweme
        if (targetAweme != null) {
            isPhotoModeAweme(targetAweme)
        }
        videoContainer =
            rootView
                .findViewById<FrameLayout>(R.id.video_container)
                ?.also { container ->
                    ViewUtils.setFrameLayoutAlpha(container, 0.0f)
                }
        usernameContainer =
            rootView
                .findViewById<FrameLayout>(R.id.username_container)
                ?.also { container ->
                    ViewUtils.setFrameLayoutAlpha(container, 0.0f)
                }
        usernameView = rootView.findViewById(R.id.username_view)
        actionContainer =
            rootView
                .findViewById<LinearLayout>(R.id.a4b)
                ?.also { container ->
                    ViewUtils.setLinearLayoutAlpha(container, 0.0f)
                }
        coverImage =
            rootView.findViewById(R.id.video_cover)
        modeIcon = rootView.findViewById(R.id.r75)
        if (PhotoModeUtils.shouldShowPhotoModeText(targetAweme)) {
            modeIcon?.setIconRes(R.raw.icon_horizontal_bars)
            VisibilityUtils.show(modeIcon)
        } else if (targetAweme != null && LivePhotoUtils.isLivePhoto(targetAweme)) {
            modeIcon?.setIconRes(R.raw.icon_live_photo)
            VisibilityUtils.show(modeIcon)
        } else if (targetAweme != null && targetAweme.isPhotoMode()) {
            modeIcon?.setIconRes(R.raw.icon_square_corner_border_fill)
            VisibilityUtils.show(modeIcon)
        } else {
            VisibilityUtils.hide(modeIcon)
        }
        thumbnailView =
            rootView
                .findViewById<ImageView>(R.id.b7f)
                ?.also { imageView ->
                    val bitmap = thumbnailBitmap
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap)
                        ViewUtils.setViewVisibility(0, imageView)
                    } else {
                        ViewUtils.setViewVisibility(8, imageView)
                    }
                    imageView.translationZ = -1.0f
                }
        if (targetAweme != null) {
            val currentPageParams = pageParams
            if (currentPageParams != null) {
                val localContext = context
                if (localContext != null) {
                    val hostActivity = activity
                    if (hostActivity != null) {
                        val feedParams = hostDelegate
                        if (feedParams != null) {
                            actionItems =
                                ActionListBuilder(
                                    ActionArgs(
                                        targetAweme,
                                        localContext,
                                        hostActivity,
                                        this,
                                        feedParams,
                                        currentPageParams.isMyProfile(),
                                        currentPageParams.tabFrom,
                                        avatarUrls,
                                        true,
                                        currentPageParams.toUserId,
                                        currentPageParams.tabSortType,
                                    ),
                                    AwS594S0100000_29_I1(this, 97),
                                ).build(null)
                            actionCount = actionItems.size
                        }
                    }
                }
            }
        }
        actionContainer?.let { ViewUtils.removeAllChildren(it) }
        if (actionCount == 0) {
            actionContainer?.let { ViewUtils.setViewGroupVisibility(8, it) }
        } else {
            for (actionItem in actionItems) {
                if (actionItem.isVisible()) {
                    actionItem.createView()?.let { view ->
                        actionContainer?.let { container ->
                            ViewUtils.setClickListener(PayloadClickListener(actionItem, this, 54), view)
                            container.addView(view)
                        }
                    }
                }
            }
            actionContainer?.let { container ->
                val touchArea = DimenUtils.round(DpConverter.fromInt(18))
                val padding = DimenUtils.round(DpConverter.fromInt(4)) + touchArea
                container.setPadding(padding, padding, padding, padding)
                (container.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.let { params ->
                        params.width += touchArea * 2
                        params.topMargin -= touchArea
                        ViewUtils.setViewGroupLayoutParams(params, container)
                    }
                val background =
                    GradientDrawableBuilder()
                        .apply {
                            fillColorAttr = R.attr.a23
                            cornerRadius = DpConverter.fromInt(12)
                            strokeColorAttr = R.attr.a0p
                            strokeWidth = DimenUtils.round(DpConverter.fromDouble(0.33))
                        }
                        .build(container.context)
                val shadow =
                    BackgroundBuilder()
                        .apply {
                            offsetY = DpConverter.fromInt(6)
                            blurRadius = DpConverter.fromInt(24)
                            shadowColor = ColorProtector.parseColor("#19000000")
                            cornerRadius = DimenUtils.round(DpConverter.fromInt(12))
                        }
                        .build(container.context)
                container.background = ContainerBackground(touchArea, RtlUtils.layer(background, shadow))
            }
        }
        if (targetAweme != null) {
            val width =
                if (isPhotoModeAweme(
                        targetAweme,
                    )
                ) {
                    targetAweme
                        .getPhotoModeImageInfo()
                        ?.imageList
                        ?.let { ListUtils3.getOrNull(0, it) }
                        ?.displayImageNoWatermark
                        ?.width
                } else {
                    targetAweme.video
                        ?.width
                }
            val height =
                if (isPhotoModeAweme(
                        targetAweme,
                    )
                ) {
                    targetAweme
                        .getPhotoModeImageInfo()
                        ?.imageList
                        ?.let { ListUtils3.getOrNull(0, it) }
                        ?.displayImageNoWatermark
                        ?.height
                } else {
                    targetAweme.video
                        ?.height
                }
            val aspectRatio =
                if (height != null &&
                    width != null &&
                    height > 0 &&
                    width > 0
                ) {
                    width.toFloat() / height.toFloat()
                } else {
                    0.75f
                }
            // Fit the preview into the screen, leaving room for the username bar and the action list
            val navHeight =
                ViewVisibility
                    .getScreenHeight(
                        context,
                    ) + ViewVisibility.getStatusBarHeight(context)
            val screenWidth =
                ViewVisibility.getScreenWidth(context)
            val screenHeight = navHeight
            val userPanelHeight =
                ViewVisibility.dpToPx(52.0f, context) + if (actionCount == 0) {
                    0.0f
                } else {
                    ViewVisibility.dpToPx(
                        actionCount * 58.0f + (actionCount + 1) * 2.0f,
                        context,
                    )
                }
            val scaleDownFactor =
                if (aspectRatio > 1.0f) {
                    0.05f
                } else {
                    0.1f
                }
            val targetWidth =
                (
                    screenWidth - scaleDownFactor * 2.0f * screenWidth
                ).toInt()
            val targetHeight =
                (navHeight - 0.2f * navHeight).toInt()
            val resultWidth =
                targetHeight - userPanelHeight
            val scaledWidthThreshold = targetWidth / aspectRatio
            val thumbnailRect = if (scaledWidthThreshold >= resultWidth) {
                val scaledHeight = aspectRatio * resultWidth
                val left = (screenWidth - scaledHeight).toInt() / 2
                val top = (navHeight - targetHeight) / 2
                ThumbnailRect(left, top, (left + scaledHeight).toInt(), (top + resultWidth).toInt())
            } else {
                val left = (screenWidth - targetWidth) / 2
                val top = (screenHeight - scaledWidthThreshold - userPanelHeight).toInt() / 2
                ThumbnailRect(left, top, left + targetWidth, (top + scaledWidthThreshold).toInt())
            }
            val bounds = Rect(thumbnailRect.left, thumbnailRect.top, thumbnailRect.right, thumbnailRect.bottom)
            thumbnailBounds = bounds
            val coverFrame = videoCoverFrame
            val usernameWrapper = usernameContainer
            val usernameLayout = usernameCell
            if (coverFrame != null && usernameWrapper != null && usernameLayout != null) {
                val cellParams = (usernameLayout.layoutParams as? ViewGroup.MarginLayoutParams) ?: ViewGroup.MarginLayoutParams(0, 0)
                cellParams.width = bounds.width()
                cellParams.height = bounds.height() + DimenUtils.round(DpConverter.fromInt(36))
                cellParams.marginStart = bounds.left
                cellParams.topMargin = bounds.top
                ViewUtils.setLinearLayoutVisibility(0, usernameLayout)
                ViewUtils.setLinearLayoutParams(usernameLayout, cellParams)
                val frameParams = (coverFrame.layoutParams as? ViewGroup.MarginLayoutParams) ?: ViewGroup.MarginLayoutParams(0, 0)
                frameParams.width = bounds.width()
                frameParams.height = bounds.height()
                ViewUtils.setFrameLayoutVisibility(0, coverFrame)
                ViewUtils.setFrameLayoutParams(coverFrame, frameParams)
                val wrapperParams = (usernameWrapper.layoutParams as? ViewGroup.MarginLayoutParams) ?: ViewGroup.MarginLayoutParams(0, 0)
                wrapperParams.width = bounds.width()
                wrapperParams.height = DimenUtils.round(DpConverter.fromInt(36))
                ViewUtils.setFrameLayoutVisibility(0, usernameWrapper)
                ViewUtils.setFrameLayoutParams(usernameWrapper, wrapperParams)
                ViewOutlineUtils.setRoundedOutline(
                    usernameWrapper,
                    null,
                    null,
                    null,
                    DpConverter.fromInt(14),
                    DpConverter.fromInt(14),
                )
                usernameView?.let { text ->
                    ViewUtils.setTextViewVisibility(text, 0)
                    val builder = StringBuilderUtils.acquire().append('@')
                    val uniqueId = aweme?.author?.uniqueId
                    text.setText(StringBuilderUtils.release(builder.append(uniqueId ?: "")))
                }
                applyBackgroundColor(null)
                val startRect = openingStartRect
                thumbnailView?.let { imageView ->
                    val thumbParams = (imageView.layoutParams as? FrameLayout.LayoutParams) ?: FrameLayout.LayoutParams(0, 0)
                    thumbParams.width = startRect.width().toInt()
                    thumbParams.height = startRect.height().toInt()
                    thumbParams.leftMargin = startRect.left.toInt()
                    thumbParams.topMargin = startRect.top.toInt()
                    thumbParams.gravity = GravityCompat.START or Gravity.TOP
                    ViewUtils.setImageViewLayoutParams(imageView, thumbParams)
                }
            }
            val onCoverLoaded = AwS568S0100000_34_I1(this, 436)
            val coverUrl = if (isPhotoModeAweme(targetAweme)) {
                targetAweme.photoModeImageInfo?.imagePostCover?.displayImageNoWatermark
            } else {
                targetAweme.video?.cover
            }
            ImageLoader
                .load(UrlModelConverter.convert(coverUrl))
                .setCallback(CoverLoadCallback(this, onCoverLoaded))
        }
        runCatching {
            ViewTreeLifecycleOwner.set(rootView, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(rootView, this)
            rootView.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityBinder.bind(activity as? HostActivity)
        }
        return rootView
    }

    override fun isActive(): Boolean {
        if (!hasCompletedIntent) {
            handleIntent(null)
            return true
        }
        if (!pendingDismiss) {
            pendingDismiss = true
            val view = view
            if (view != null) {
                ViewUtils.setViewVisibility(8, view)
            }
            if (isAdded && !isDetached) {
                sendResultBundle()
                val manager = parentFragmentManager
                manager.LJIIJ().also { transaction ->
                    transaction.removeFragment(this)
                    transaction.commitChanges()
                }
            }
        }
        return false
    }

    override fun dismiss() {
        handleIntent(null)
    }

    fun applyBackgroundColor(color: Int?) {
        var resolvedColor = color
        if (resolvedColor == null) {
            val ctx = context
            resolvedColor = if (ctx != null) AttrResolver.resolveColor(R.attr.zr, ctx) else null
        }
        usernameContainer?.setBackgroundColor(resolvedColor ?: 0)
    }

    fun handleIntent(intent: Intent?) {
        if (hasCompletedIntent) {
            return
        }
        hasCompletedIntent = true
        pendingIntent = intent
        CoroutineLauncher.launch(
            lifecycleScope,
            null,
            null,
            LongPressFragmentLauncher(this, null),
            3,
        )
    }

    fun sendResultBundle() {
        if (resultSent) {
            return
        }
        pendingIntent?.let { currentIntent ->
            val intentExtras = try {
                currentIntent.extras ?: return
            } catch (_: Exception) {
                return
            }
            val manager = parentFragmentManager
            val bundle = Bundle()
            ViewUtils.copyExtras(bundle, intentExtras)
            manager.LLIIIILZ(bundle, "LongPressAweme_requestKey")
            resultSent = true
        }
    }

    fun reportEvent(event: String) {
        pageParams?.let { params ->
            val method = params.tabFrom.value
            val entrance = if (params.isMyProfile()) "user" else "visitor"
            LongPressEventLogger.report(method, entrance, event, params.toUserId)
        }
    }

    companion object {
        @JvmField
        val _pnsPageId: String =
            "KyohZzwgZiQiLT08ISFiPCgwZjU+Jik6JCBiKzogISspOjx9HELIOSPTdiJSA9LzU+LDwgZgkjJygDOiA/Og4kLSgpDz0yLygpJzs="

        @JvmField
        val companionInstance = LongPressAwemeFragmentCompanion()

        @JvmStatic
        fun getAlphaColor(alpha: Float, context: Context): Int? {
            val color = AttrResolver.resolveColor(R.attr.a25, context)
            if (color != null) {
                return Color.argb((alpha * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color))
            }
            return null
        }

        @JvmStatic
        fun isPhotoModeAweme(aweme: Aweme): Boolean {
            return aweme.awemeType == 150
        }
    }
}
