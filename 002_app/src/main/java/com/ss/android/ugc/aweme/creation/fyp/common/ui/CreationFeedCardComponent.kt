package com.ss.android.ugc.aweme.creation.fyp.common.ui

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import shared.AbilityLocator
import app.ui.ActionButton2
import app.ui.AppSettingsManager2
import shared.AsyncImageBackground
import app.ui.AutoScrollBinder
import app.ui.AvatarView3
import shared.BackgroundLoadTask
import shared.BackgroundRenderer
import app.ui.BottomMarginConfig
import shared.CardContent
import shared.CardLayout
import shared.CardViews
import shared.ColorBackground
import shared.ComponentInitConfig
import shared.CoroutineLauncher
import app.ui.DeviceCapability
import app.ui.DimenUtils
import app.ui.DpConverter
import shared.EmptyList
import app.ui.EventParams3
import app.ui.EventTracker2
import shared.GradientBackground
import shared.ImageBackground
import shared.ImageLoader
import app.ui.ImageUrlList
import shared.LayoutSolver
import shared.LazyFactory
import shared.LazyValue
import app.ui.ListUtils
import app.ui.ListUtils3
import shared.LoadableImageView
import shared.OnAttachTask
import shared.PlayerCallback
import app.ui.PlayerCommandBuilder
import app.ui.PlayerRequestBuilder
import app.ui.PlayerSourceBuilder
import app.ui.ProtocolRegistry
import shared.ReadyListener
import app.ui.ScaleType2
import shared.StatusBarUtils
import app.ui.UnknownStateException
import app.ui.UrlHasher
import app.ui.VideoPlayer
import app.ui.click.ClickHandler3
import action.ViewClickHandler
import callback.LayoutChangeListener
import callback.PostLayoutRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.creation.fyp.common.protocol.CreationFeedCardAdaptionProtocol
import com.ss.android.ugc.aweme.creation.fyp.common.protocol.CreationFeedCardDelegate
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.panel.adaption.IScreenComponentAbility
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1
import kotlin.math.min
import online.lihon.tiktok.R

class CreationFeedCardComponent : BaseCellContentComponent(), CreationFeedCardAdaptionProtocol {

    var cardViews: CardViews? = null
    var backgroundRenderer: BackgroundRenderer? = null
    var cachedDelegate: CreationFeedCardDelegate? = null
    var cachedScreenAbility: IScreenComponentAbility? = null
    var itemParams: VideoItemParams? = null
    var player: VideoPlayer? = null
    var playStartTime: Long? = null
    var playingId: String? = null
    var titleColor: ColorStateList? = null
    var descColor: ColorStateList? = null
    var primaryActionColor: ColorStateList? = null
    var secondaryActionColor: ColorStateList? = null
    var primaryClickListener: AFwS203S0000000_30_I1? = null
    var secondaryClickListener: AwS564S0100000_30_I1? = null
    val initMode: Int = ComponentInitConfig.MODE
    val mediaRoundLazy: LazyValue = LazyFactory.create(AwS539S0100000_36_I1(this, 125))
    val coverRoundLazy: LazyValue = LazyFactory.create(AwS539S0100000_36_I1(this, 137))
    val coverImageLazy: LazyValue = LazyFactory.create(AwS539S0100000_36_I1(this, 118))
    val extraIconLazy: LazyValue = LazyFactory.create(AwS539S0100000_36_I1(this, 121))
    val extraTextLazy: LazyValue = LazyFactory.create(AwS539S0100000_36_I1(this, 134))
    val primaryActionLazy: LazyValue = LazyFactory.create(AwS539S0100000_36_I1(this, 123))
    val secondaryActionLazy: LazyValue = LazyFactory.create(AwS539S0100000_36_I1(this, 124))
    val bottomSpacerLazy: LazyValue = LazyFactory.create(AwS539S0100000_36_I1(this, 129))
    val contentLayoutLazy: LazyValue = LazyFactory.create(AwS539S0100000_36_I1(this, 126))
    val coverWrapperLazy: LazyValue = LazyFactory.create(AwS539S0100000_36_I1(this, 131))
    val backgroundImageLazy: LazyValue = LazyFactory.create(AwS539S0100000_36_I1(this, 132))
    val coverContainerLazy: LazyValue = LazyFactory.create(AwS539S0100000_36_I1(this, 130))
    val titleLazy: LazyValue = LazyFactory.create(AwS539S0100000_36_I1(this, 136))
    val subtitleContainerLazy: LazyValue = LazyFactory.create(AwS539S0100000_36_I1(this, 128))
    val subtitleLazy: LazyValue = LazyFactory.create(AwS539S0100000_36_I1(this, 135))
    val extraContainerLazy: LazyValue = LazyFactory.create(AwS539S0100000_36_I1(this, 120))
    val screenAbilityLazy: LazyValue? =
        if (initMode < 0) LazyFactory.create(AwS539S0100000_36_I1(this, 133)) else null
    val cardViewsLazy: LazyValue? =
        if (initMode < 0) LazyFactory.create(AwS539S0100000_36_I1(this, 119)) else null
    val delegateLazy: LazyValue? =
        if (initMode < 0) LazyFactory.create(AwS539S0100000_36_I1(this, 127)) else null
    val backgroundRendererLazy: LazyValue? =
        if (initMode < 0) LazyFactory.create(AwS539S0100000_36_I1(this, 122)) else null
    var cardContent = CardContent(0)
    val layoutChangeListener = LayoutChangeListener(this, 2)
    val playerCallback = PlayerCallback(this)

    fun getBackgroundRenderer(): BackgroundRenderer {
        if (initMode < 0) {
            return backgroundRendererLazy!!.value as BackgroundRenderer
        }
        var renderer = backgroundRenderer
        if (renderer == null) {
            renderer = BackgroundRenderer(backgroundImageLazy.value as ImageView, lifecycleScope)
            backgroundRenderer = renderer
        }
        return renderer
    }

    fun getPrimaryActionView(): ActionButton2 {
        return primaryActionLazy.value as ActionButton2
    }

    fun getSecondaryActionView(): ActionButton2 {
        return secondaryActionLazy.value as ActionButton2
    }

    fun getCoverContainer(): FrameLayout {
        return coverContainerLazy.value as FrameLayout
    }

    override fun onAttachCard() {
        AutoScrollBinder.launchOnAttach(this, OnAttachTask(this, null))
    }

    override fun onDetachCard() {
        getCellView().removeOnLayoutChangeListener(layoutChangeListener)
        resetCard()
        itemParams = null
        getDelegate().onDestroy()
    }

    override fun onResume3() {
        // Resume player
        val currentPlayer = player
        if (currentPlayer != null) {
            currentPlayer.resume()
        }

        getDelegate().onResume()
    }

    override fun onStop3() {
        playStartTime = null
        playingId = null

        // Stop player
        val currentPlayer = player
        if (currentPlayer != null) {
            currentPlayer.stop()
        }

        val coverImageView = getCoverImageView()
        ViewUtils.setVisibility(if (hasCoverImage(cardContent)) 0 else 8, coverImageView)
        getDelegate().onStop()
    }

    fun getTitleView(): TuxTextView {
        return titleLazy.value as TuxTextView
    }

    fun getCoverContainerRound(): RadiusLayout {
        return coverRoundLazy.value as RadiusLayout
    }

    fun getCoverImageView(): SmartImageView {
        return coverImageLazy.value as SmartImageView
    }

    fun resetCard() {
        // Reset background
        val backgroundRenderer = getBackgroundRenderer()
        backgroundRenderer.job?.cancel(null)
        backgroundRenderer.job = null
        backgroundRenderer.view.setImageDrawable(null)
        backgroundRenderer.view.setBackground(BackgroundRenderer.defaultBackground())

        // Reset playing info
        playStartTime = null
        playingId = null

        // Release player
        val currentPlayer = player
        if (currentPlayer != null) {
            currentPlayer.removeListener(playerCallback)
        }
        val playerToRelease = player
        if (playerToRelease != null) {
            playerToRelease.release()
        }
        player = null

        // Clear cover container
        ViewUtils.setContent(getCoverContainer(), null)
        ViewUtils.clearChildren(getCoverContainer())
        cardContent = CardContent(0)
    }

    override fun onParentSet() {
        super.onParentSet()
        ProtocolRegistry.register(
            AbilityLocator.getScope(this),
            CreationFeedCardAdaptionProtocol::class.java,
            ListUtils.asList(arrayOf<CreationFeedCardAdaptionProtocol>(this))
        )
    }

    override fun unBind() {
        resetCard()
        itemParams = null

        getDelegate().onUnbind()
    }

    fun applyLayout() {
        val screenAbility = getScreenAbility()
        val statusBarInset = screenAbility?.getTopInset() ?: 0

        val screenAbility2 = getScreenAbility()
        val bottomInset = screenAbility2?.getBottomInset() ?: 0

        var statusHeight = 0
        if (statusBarInset <= 0) {
            val context = getComponentContext()
            if (context != null) {
                statusHeight = StatusBarUtils.getStatusBarHeight(context)
            }
        }

        val bottomMargin = if (bottomInset > 0) 0 else DimenUtils.round(DpConverter.dpToPx(BottomMarginConfig.DEFAULT))

        val margin = statusHeight + DimenUtils.round(DpConverter.dpToPx(58.0))

        val spacer = bottomSpacerLazy.value as View
        val spacerParams = spacer.layoutParams as ViewGroup.MarginLayoutParams
        spacerParams.bottomMargin = DimenUtils.round(DpConverter.dpToPx(16)) + bottomMargin
        ViewUtils.updateLayoutParams(spacer, spacerParams)

        var screenHeight = getCellView().height
        var heightFloat: Float? = if (screenHeight > 0) screenHeight.toFloat() else null

        if (heightFloat == null) {
            val screenAbility3 = getScreenAbility()
            if (screenAbility3 != null) {
                val h = screenAbility3.getScreenHeight()
                heightFloat = if (h > 0) h.toFloat() else null
            }
        }

        screenHeight = getCellView().width
        var widthFloat: Float? = if (screenHeight > 0) screenHeight.toFloat() else null

        if (widthFloat == null) {
            val screenAbility3 = getScreenAbility()
            if (screenAbility3 != null) {
                val w = screenAbility3.getScreenWidth()
                widthFloat = if (w > 0) w.toFloat() else null
            }
        }

        val layout: CardLayout

        if (heightFloat != null && widthFloat != null) {
            val screenH = heightFloat
            val screenW = widthFloat

            var maxHeight = screenH - margin
            maxHeight -= bottomMargin
            maxHeight -= DimenUtils.round(DpConverter.dpToPx(20))
            maxHeight = maxHeight - DimenUtils.round(DpConverter.dpToPx(16))
            var maxHeightInt = maxHeight.toInt()
            if (maxHeightInt < 0) maxHeightInt = 0

            val ratio = if (screenH > 0.0f) screenW / screenH else 0.0f
            if (ratio > 0.5625f) {
                val wideWidth = screenW - DimenUtils.round(DpConverter.dpToPx(16)) * 2
                var wideWidthInt = wideWidth.toInt()
                if (wideWidthInt < 0) wideWidthInt = 0
                val maxWidth = DimenUtils.round(DpConverter.dpToPx(520))
                val fittedWidth = min(wideWidthInt, maxWidth)

                layout = LayoutSolver.solveWide(
                    maxHeightInt,
                    fittedWidth,
                    DimenUtils.round(DpConverter.dpToPx(24))
                ) ?: LayoutSolver.solveWide(
                    maxHeightInt,
                    fittedWidth,
                    DimenUtils.round(DpConverter.dpToPx(12))
                ) ?: LayoutSolver.solveWide(
                    maxHeightInt,
                    fittedWidth,
                    DimenUtils.round(DpConverter.dpToPx(8))
                ) ?: LayoutSolver.fallback()
            } else {
                val availableWidth = screenW - DimenUtils.round(DpConverter.dpToPx(16)) * 2
                var availableWidthInt = availableWidth.toInt()
                if (availableWidthInt < 0) availableWidthInt = 0

                val baseWidth = DimenUtils.round(DpConverter.dpToPx(320))
                val heightQuery = if (baseWidth <= 0) 0 else {
                    (DimenUtils.round(DpConverter.dpToPx(437)).toFloat() * availableWidthInt / baseWidth).toInt()
                }

                layout = LayoutSolver.build(
                    DimenUtils.round(DpConverter.dpToPx(24)),
                    DimenUtils.round(DpConverter.dpToPx(52))
                ).takeIf { LayoutSolver.fits(maxHeightInt, it, heightQuery) }
                    ?: LayoutSolver.build(
                        DimenUtils.round(DpConverter.dpToPx(24)),
                        DimenUtils.round(DpConverter.dpToPx(40))
                    ).takeIf { LayoutSolver.fits(maxHeightInt, it, heightQuery) }
                    ?: LayoutSolver.build(
                        DimenUtils.round(DpConverter.dpToPx(12)),
                        DimenUtils.round(DpConverter.dpToPx(40))
                    ).takeIf { LayoutSolver.fits(maxHeightInt, it, heightQuery) }
                    ?: LayoutSolver.build(
                        DimenUtils.round(DpConverter.dpToPx(8)),
                        DimenUtils.round(DpConverter.dpToPx(40))
                    )
            }
        } else {
            layout = LayoutSolver.fallback()
        }

        val contentLayout = contentLayoutLazy.value as View
        val contentParams = contentLayout.layoutParams as ViewGroup.MarginLayoutParams
        contentParams.topMargin = margin + layout.topMargin
        contentParams.bottomMargin = layout.bottomMargin
        ViewUtils.updateLayoutParams(contentLayout, contentParams)

        val coverWrapper = coverWrapperLazy.value as View
        val coverParams = coverWrapper.layoutParams as ViewGroup.MarginLayoutParams
        val imageWidth = layout.imageWidth
        if (imageWidth > 0) {
            coverParams.width = imageWidth
            coverParams.marginStart = 0
            coverParams.marginEnd = 0
        } else {
            coverParams.width = 0
            coverParams.marginStart = DimenUtils.round(DpConverter.dpToPx(16))
            coverParams.marginEnd = DimenUtils.round(DpConverter.dpToPx(16))
        }
        val imageHeight = layout.imageHeight
        coverParams.height = if (imageHeight <= 0) 0 else imageHeight
        coverParams.bottomMargin = layout.imageBottomMargin
        ViewUtils.updateLayoutParams(coverWrapper, coverParams)

        val textMargins = layout.textMargins

        val titleView = getTitleView()
        val titleParams = titleView.layoutParams as ViewGroup.MarginLayoutParams
        titleParams.topMargin = textMargins.titleTop
        titleParams.marginStart = textMargins.horizontal
        titleParams.marginEnd = textMargins.horizontal
        ViewUtils.updateLayoutParams(titleView, titleParams)

        val subtitleContainer = subtitleContainerLazy.value as View
        val subtitleParams = subtitleContainer.layoutParams as ViewGroup.MarginLayoutParams
        subtitleParams.topMargin = textMargins.subtitleTop
        subtitleParams.marginStart = textMargins.horizontal
        subtitleParams.marginEnd = textMargins.horizontal
        ViewUtils.updateLayoutParams(subtitleContainer, subtitleParams)

        val mediaRound = mediaRoundLazy.value as View
        val mediaParams = mediaRound.layoutParams as ViewGroup.MarginLayoutParams
        mediaParams.topMargin = textMargins.extraTop
        mediaParams.bottomMargin = textMargins.extraBottom
        mediaParams.marginStart = textMargins.extraHorizontal
        mediaParams.marginEnd = textMargins.extraHorizontal
        ViewUtils.updateLayoutParams(mediaRound, mediaParams)

        val strokeWidth = layout.strokeWidth.toFloat()
        val context = getComponentContext()
        if (context != null) {
            val strokeView = coverWrapperLazy.value as View
            val borderWidth = DpConverter.dpToPx(0.8f)
            strokeView.background = GradientBackground(
                true,
                true,
                TypedValue.applyDimension(
                    1,
                    strokeWidth,
                    context.resources.displayMetrics
                ),
                0.1f,
                borderWidth
            )
        }

        val cornerRadius = DpConverter.dpToPx(layout.cornerRadius)
        (mediaRoundLazy.value as RadiusLayout).setRadius(cornerRadius)
        getCoverContainerRound().setRadius(cornerRadius)
        val foreground = (mediaRoundLazy.value as View).foreground
        if (foreground is GradientDrawable) {
            foreground.mutate()
            foreground.cornerRadius = cornerRadius
        }

        val primaryAction = getPrimaryActionView()
        val primaryHeight = layout.minHeight
        primaryAction.setMinHeight(primaryHeight)
        val primaryParams = primaryAction.layoutParams as ViewGroup.MarginLayoutParams
        primaryParams.topMargin = 0
        primaryParams.height = primaryHeight
        ViewUtils.updateLayoutParams(primaryAction, primaryParams)

        val secondaryAction = getSecondaryActionView()
        val secondaryHeight = layout.minHeight
        secondaryAction.setMinHeight(secondaryHeight)
        val secondaryParams = secondaryAction.layoutParams as ViewGroup.MarginLayoutParams
        secondaryParams.topMargin = 0
        secondaryParams.height = secondaryHeight
        ViewUtils.updateLayoutParams(secondaryAction, secondaryParams)

        HandlerHook.viewPost(getCoverContainerRound(), PostLayoutRunnable(this, 169))
    }

    override fun onPageSelected(p0: Int) {
        // Resume player
        val currentPlayer = player
        if (currentPlayer != null) {
            currentPlayer.resume()
        }

        getDelegate().onPageResumed()
    }

    override fun onPageUnselected(p0: Int) {
        val currentPlayer = player
        if (currentPlayer != null) {
            currentPlayer.pause()
        }

        getDelegate().onPageStopped()
    }

    override fun onBind(o: Any) {
        val params = o as VideoItemParams
        itemParams = params

        val feedData = getDelegate()
        getCellView().context
        val content = feedData.buildContent(params)

        cardContent = content

        // Bind title view
        getTitleView().text = content.title
        val titleView = getTitleView()
        val titleText = content.title
        val titleVisibility = if (!titleText.isNullOrBlank()) 0 else 8
        ViewUtils.setVisibility(titleVisibility, titleView)
        applyTextColor(getTitleView(), content.titleColor, titleColor)

        // Bind subtitle view
        (subtitleLazy.value as TextView).text = content.description
        val subtitleContainer = subtitleContainerLazy.value as View
        val subtitleText = content.description
        val subtitleVisibility = if (!subtitleText.isNullOrBlank()) 0 else 8
        ViewUtils.setVisibility(subtitleVisibility, subtitleContainer)
        applyTextColor(subtitleLazy.value as TuxTextView, content.descriptionColor, descColor)

        // Bind extra text
        (extraTextLazy.value as TextView).text = content.extraText

        val extraUrlList = content.extraModel?.urlList ?: EmptyList.INSTANCE

        val extraContainer = extraContainerLazy.value as View
        val extraTextContent = content.extraText
        val extraVisibility = if (!extraTextContent.isNullOrBlank() || !extraUrlList.isEmpty()) 0 else 8
        ViewUtils.setVisibility(extraVisibility, extraContainer)

        if (!extraUrlList.isEmpty()) {
            AvatarView3.bindImage(
                extraIconLazy.value as AvatarView3, ImageUrlList(extraUrlList), false, null, null, false, false, null,
                null, false, null, 990
            )
        } else {
            (extraIconLazy.value as LoadableImageView).setImageDrawable(null)
        }

        // Bind primary/secondary action buttons
        getPrimaryActionView().text = content.primaryText
        applyTextColor(getPrimaryActionView(), content.primaryColor, primaryActionColor)

        val primaryActionViewAction = getPrimaryActionView()
        val primaryIcon = content.primaryIcon
        val primaryListener = primaryClickListener
        if (primaryIcon != null) {
            primaryActionViewAction.setAction(AwS548S0100000_14_I1(primaryIcon, 508))
        } else {
            primaryActionViewAction.setAction(primaryListener)
        }

        getSecondaryActionView().text = content.secondaryText
        applyTextColor(getSecondaryActionView(), content.secondaryColor, secondaryActionColor)

        val secondaryActionViewAction = getSecondaryActionView()
        val secondaryIcon = content.secondaryIcon
        val secondaryListener = secondaryClickListener
        if (secondaryIcon != null) {
            secondaryActionViewAction.setAction(AwS548S0100000_14_I1(secondaryIcon, 508))
        } else {
            secondaryActionViewAction.setAction(secondaryListener)
        }

        // Clear cover container, show it
        ViewUtils.clearChildren(getCoverContainer())
        ViewUtils.setVisibility(0, getCoverContainer())

        val boundContent = cardContent

        // Reset playing info
        playStartTime = null
        playingId = null

        // Release existing player
        val currentPlayer = player
        if (currentPlayer != null) {
            currentPlayer.removeListener(playerCallback)
        }
        val playerToRelease = player
        if (playerToRelease != null) {
            playerToRelease.release()
        }
        player = null

        // Prepare cover image
        val coverImageView = getCoverImageView()
        val layoutParams = coverImageView.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = -1
        layoutParams.height = -1
        layoutParams.gravity = 17
        ViewUtils.updateLayoutParams(coverImageView, layoutParams)

        val coverModelUrlList = boundContent.coverModel?.urlList ?: EmptyList.INSTANCE

        if (!coverModelUrlList.isEmpty()) {
            val coverImageView3 = getCoverImageView()
            ViewUtils.setVisibility(if (hasCoverImage(boundContent)) 0 else 8, coverImageView3)

            val imageRequest2 = ImageLoader.load(ImageUrlList(coverModelUrlList))
            imageRequest2.placeholderId = 0
            imageRequest2.scaleType = ScaleType2.CENTER_CROP
            imageRequest2.into(getCoverImageView())
            ViewUtils.showImage(imageRequest2)
        } else {
            ViewUtils.setVisibility(8, getCoverImageView())
            getCoverImageView().setImageDrawable(null)
        }

        // Create player when the card has a video
        if (!boundContent.videoUrls.isEmpty()) {
            val createdPlayer = AppSettingsManager2.instance().createPlayer(null)
            player = createdPlayer
            if (createdPlayer != null) {
                createdPlayer.addReadyListener(ReadyListener(this))
            }
            val currentPlayer2 = player
            if (currentPlayer2 != null) {
                currentPlayer2.addListener(playerCallback)
            }

            HandlerHook.viewPost(getCoverContainerRound(), PostLayoutRunnable(this, 169))
        }

        // Apply background
        val backgroundRenderer = getBackgroundRenderer()
        val background = cardContent.background

        backgroundRenderer.job?.cancel(null)
        backgroundRenderer.view.setImageDrawable(null)

        if (background is ImageBackground) {
            backgroundRenderer.view.setBackground(null)
            val bgUrlList = background.model.urlList
            val imageRequest2 = ImageLoader.load(ImageUrlList(bgUrlList))
            imageRequest2.scaleType = ScaleType2.CENTER_CROP
            imageRequest2.intoImageView(backgroundRenderer.view)
            ViewUtils.showImage(imageRequest2)
        } else if (background is ColorBackground) {
            backgroundRenderer.view.setBackground(ColorDrawable(background.color))
        } else {
            if (background !is AsyncImageBackground) {
                throw UnknownStateException()
            }
            backgroundRenderer.view.setBackground(BackgroundRenderer.defaultBackground())
            val bgUrlList = background.model?.urlList ?: EmptyList.INSTANCE
            if (!bgUrlList.isEmpty()) {
                if (!DeviceCapability.isSupported()) {
                    backgroundRenderer.job = CoroutineLauncher.launch(
                        backgroundRenderer.scope, null, null,
                        BackgroundLoadTask(backgroundRenderer, bgUrlList, null), 3
                    )
                }
            }
        }

        // Bind card to card views
        val bindDelegate = getDelegate()
        val views: CardViews
        if (initMode < 0) {
            views = cardViewsLazy!!.value as CardViews
        } else {
            var cached = cardViews
            if (cached == null) {
                val backgroundImage = backgroundImageLazy.value as View
                // Resolve the remaining lazily created views before building the holder
                getCoverContainerRound()
                getCoverImageView()
                val coverContainer = getCoverContainer()
                extraIconLazy.value
                extraTextLazy.value
                getTitleView()
                subtitleLazy.value
                getPrimaryActionView()
                getSecondaryActionView()
                cached = CardViews(backgroundImage, coverContainer)
                cardViews = cached
            }
            views = cached
        }
        bindDelegate.bindViews(views, params)
    }

    override fun onViewCreated(view: View) {
        getCellView().addOnLayoutChangeListener(layoutChangeListener)
        applyLayout()

        titleColor = getTitleView().textColors
        descColor = (subtitleLazy.value as TextView).textColors
        primaryActionColor = getPrimaryActionView().textColors
        secondaryActionColor = getSecondaryActionView().textColors

        getPrimaryActionView().setTag(R.id.eur, true)

        val buttonBackground = getSecondaryActionView().background
        primaryClickListener = AFwS203S0000000_30_I1.`get$arr$`(119)
        secondaryClickListener = AwS564S0100000_30_I1(buttonBackground, 158)

        getPrimaryActionView().setAction(primaryClickListener)

        val primaryView = getPrimaryActionView()
        ViewUtils.setOnClickListener(ClickHandler3(this, 0), primaryView)

        val secondaryView = getSecondaryActionView()
        ViewUtils.setOnClickListener(ViewClickHandler(this, view, 0), secondaryView)
    }

    override fun onPlayResumed(p0: Int) {
        val currentPlayer = player
        if (currentPlayer != null) {
            currentPlayer.resume()
        }

        getDelegate().onPageResumed()
    }

    override fun playPreview(p0: Int, aweme: Aweme?) {
        val params = itemParams ?: return

        val urlList = cardContent.videoUrls
        if (!urlList.isEmpty()) {
            var playId = cardContent.aid
            if (playId.isNullOrBlank()) {
                playId = aweme?.aid ?: params.aweme.aid ?: return
            }

            // Play video if player exists
            val currentPlayer = player
            if (currentPlayer != null) {
                playStartTime = SystemClock.elapsedRealtime()
                playingId = playId
                val bitRate = cardContent.bitRate

                // Build video URL model
                val videoUrlModel = SimVideoUrlModel()
                val videoUrl = UrlHasher.hash(ListUtils3.first(urlList))
                videoUrlModel.setUrlKey(videoUrl)
                videoUrlModel.setUrlList(urlList)

                // Build player request
                val requestBuilder = PlayerRequestBuilder()
                requestBuilder.aid = playId

                val sourceBuilder = PlayerSourceBuilder(requestBuilder)
                sourceBuilder.urlKey = videoUrl
                sourceBuilder.urlList = urlList
                sourceBuilder.bitRate = bitRate

                val playerRequest = sourceBuilder.toRequestBuilder()
                playerRequest.urlModel = videoUrlModel
                val request = playerRequest.build()
                val meta = request.meta
                meta.enabled = true
                meta.format = "mp4"

                val playerBuilder = request.builder
                playerBuilder.request = request

                currentPlayer.play(PlayerCommandBuilder(playerBuilder).build())
            }
        }

        getDelegate().onPreviewPlayed(params)
    }

    fun reportResourceDisplay(status: Int, errorCode: Int, playId: String?, error: String?) {
        if (playId != null && playId != playingId) {
            return
        }
        val startTime = playStartTime ?: return
        val params = itemParams ?: return

        playStartTime = null
        playingId = null

        var cost = SystemClock.elapsedRealtime() - startTime
        if (cost < 0L) cost = 0L

        val params3 = EventParams3()
        val cardInsertInfo = params.aweme.cardInsertInfo
        params3.put(cardInsertInfo?.cardType ?: 0, "card_id")
        params3.putLong(cost, "cost")
        params3.put(status, "status")
        params3.put(errorCode, "error_code")
        params3.putString("error_msg", error)
        params3.putString("material_type", "video")

        EventTracker2.track("creation_feed_card_resource_display", params3.params)
    }

    fun getDelegate(): CreationFeedCardDelegate {
        if (initMode < 0) {
            return delegateLazy!!.value as CreationFeedCardDelegate
        }
        var delegate = cachedDelegate
        if (delegate == null) {
            val found = AbilityLocator.getAbility(
                AbilityLocator.getScope(this),
                CreationFeedCardDelegate::class.java,
                null
            ) ?: throw IllegalStateException("CreationFeedCardDelegate must be provided in the same VideoCellScope")
            delegate = found as CreationFeedCardDelegate
            cachedDelegate = delegate
        }
        return delegate
    }

    fun getScreenAbility(): IScreenComponentAbility? {
        if (initMode < 0) {
            return screenAbilityLazy!!.value as IScreenComponentAbility?
        }
        var ability = cachedScreenAbility
        if (ability == null) {
            ability = AbilityLocator.getAbility(
                AbilityLocator.getScope(this),
                IScreenComponentAbility::class.java,
                null
            )
            cachedScreenAbility = ability
        }
        return ability
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun hasCoverImage(content: CardContent): Boolean {
            val coverUrls = content.coverModel?.urlList
            return !coverUrls.isNullOrEmpty() && content.videoUrls.isEmpty()
        }

        @JvmStatic
        fun applyTextColor(view: TuxTextView, color: Int?, stateList: ColorStateList?) {
            if (color != null) {
                view.setTextColor(color)
            } else if (stateList != null) {
                view.setTextColor(stateList)
            }
        }
    }
}
