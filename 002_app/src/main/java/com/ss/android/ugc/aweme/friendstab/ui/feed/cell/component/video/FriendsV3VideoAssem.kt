/*
 * Drives the video slot of a friends-feed cell. On bind it sizes the card, player container and
 * cover from the video's dimensions, loads the cover, and shows or hides the repost line, author
 * tag, label and story views. The player view is created in onViewCreated. The cover and retry
 * area stay up until a first-frame, resume or playing event for the bound aid hides them, and a
 * play failure brings the retry area back, wired to the player ability. Four ability interfaces
 * implemented here are registered with the host in onParentSet and removed in LJJI, which also
 * drops the touch interceptor added in onViewCreated.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.video

import app.ui.AuthorInfoView
import app.ui.ViewUtils
import app.ui.AbilityHost
import app.ui.AbilityLazy
import app.ui.AbilityLocator
import app.ui.AssemVMLazies
import app.ui.VMReuseStrategy
import app.ui.VMKeyStrategy
import app.ui.AttrResolver
import app.ui.AwemeFeedItem
import app.ui.AwemeUtils
import app.ui.AvatarUrlMapper
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.FeedLogger
import app.ui.ExperimentHelper
import app.ui.ImageCallback
import app.ui.ImageLoader
import app.ui.ListUtils
import app.ui.PlayError
import app.ui.PlaybackInfo
import app.ui.StoryDataHelper
import app.ui.TouchUtils
import app.ui.VisibilityMonitor
import app.ui.ViewPropertyMonitor
import app.ui.MarginUtils
import app.ui.VideoPlayerView
import app.ui.AssemScopes
import app.ui.ViewModelLazyFactory
import app.ui.WideCellExperiment
import app.ui.RepostLineExperiment
import app.ui.FeatureFlagsHolder
import app.ui.FeedActiveFlag
import app.ui.ResizeDedupeFlag
import app.ui.CellHeightRatioSetting
import app.ui.TagBarFixedWidthFlag
import app.ui.AspectRatioUtils
import app.ui.SurfaceReadyCallback
import app.ui.BaseFeedItem
import app.ui.FriendsV3CellAreaState
import app.ui.FriendsV3RepostVideoItem
import app.ui.FriendsV3RepostVideoRotationAnimator
import app.ui.RepostLineHelper
import app.ui.AnchorGate
import app.ui.CellTouchInterceptor
import app.ui.ClipHelper
import app.ui.FriendsV3CardCallbacksHelper

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayState
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.friendstab.detail.FriendsV3CellDetailNavigateAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.ability.FriendsV3CellPlayHostAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.ability.FriendsV3SharedElementSourceAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellUISlotAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.IFriendsV3GestureHandleAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.view.FriendsV3TagBarLayout
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.viewmodel.FriendsV3CellAreaViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3DetailBridgeAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.player.FriendsV3PlayerAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3PageViewModel

import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import online.lihon.tiktok.R

/**
 * One instance serves as play host, detail navigator, repost and shared-element source, and touch
 * interceptor, so it is what other components get when they look any of these up through
 * AbilityLocator.
 */
class FriendsV3VideoAssem :
    BaseFriendsV3CellUISlotAssem(), FriendsV3CellPlayHostAbility, FriendsV3CellDetailNavigateAbility,
    FriendsV3RepostAbility, FriendsV3SharedElementSourceAbility,
    CellTouchInterceptor {

    override fun dr(): Int = R.layout.cea

    /**
     * Callers get cardLayout as the slot view only when hasCard() is true, otherwise null.
     */
    override fun getSlotView(): View? = if (hasCard()) cardLayout else null

    private val pageVM: FriendsV3PageViewModel by FriendsV3PageViewModel::class.let { vmClass ->
        AssemVMLazies.create(
            this,
            AssemVMLazies.defaultScope(this, vmClass),
            VMReuseStrategy.DEFAULT,
            VMKeyStrategy.DEFAULT,
            { vmClass.java.name },
            { null },
            null,
            true
        )
    }

    /**
     * Source of the first-frame and resume-play events that hide the cover.
     */
    private val actionBarViewModel: VideoPlayViewModel by ViewModelLazyFactory.create(
        this,
        VideoPlayViewModel::class
    ) { null }

    /**
     * Its isVideoRendered and isSelected changes refit the player, and isVideoRendered decides
     * whether openDetail hands over the player view.
     */
    private val cardAreaViewModel: FriendsV3CellAreaViewModel by ViewModelLazyFactory.create(
        this,
        FriendsV3CellAreaViewModel::class
    ) { null }

    val repostContainer: FrameLayout by lazy { contentView.findViewById<FrameLayout>(R.id.kxh) }
    /**
     * Author info view added to cardLayout only for repost items; depending on FeedActiveFlag it
     * is either kept and toggled or removed and recreated across binds.
     */
    var currentTag: AuthorInfoView? = null

    val avatarRow: LinearLayout by lazy { contentView.findViewById<LinearLayout>(R.id.dyt) }

    /**
     * Created once in onViewCreated, only when RepostLineExperiment is on and WideCellExperiment
     * is off; onBind only toggles its visibility.
     */
    var repostView: View? = null
    private val abilityHost: AbilityHost? by AbilityLazy.create { AbilityLocator.findHost(this) }

    /**
     * Loads the bound item's video cover, mapped through AvatarUrlMapper, into coverImage with
     * caching on; the cast requires LLJJJIL?.LL to be an AwemeFeedItem.
     */
    fun loadCover() {
        // 直接转UrlModel 加载
        val video = (LLJJJIL?.LL as AwemeFeedItem).aweme.video
        ImageLoader.load(
            AvatarUrlMapper.map(video?.cover)
        ).let {
            it.with(getContext_2())
            it.into(coverImage)
            it.useCache = true
            it.display(imageCallback)
        }
    }

    private val imageCallback: ImageCallback by lazy {
        // No methods are overridden, so load results get the interface defaults.
        object : ImageCallback {}
    }

    override fun onViewCreated(view: View) {
        // Radii are converted from dp and rounded to whole pixels: 10dp for cardLayout here and
        // 4dp for playerContainer below.
        cardLayout.setRadius(DensityUtils.roundToPx(DimensionUtils.dp2px(10)).toFloat())
        // The resolved attribute colour falls back to 0 when AttrResolver returns null.
        cardLayout.LIZIZ(
            AttrResolver.resolveColor(R.attr.a0p, view.context) ?: 0,
            DensityUtils.roundToPx(DimensionUtils.dp2px(0.5)),
            0,
            0
        )

        playerContainer.setRadius(DensityUtils.roundToPx(DimensionUtils.dp2px(4)).toFloat())

        coverLayout.LIZ(
            0F,
            DensityUtils.roundToPx(DimensionUtils.dp2px(10)).toFloat(),
            0f,
            DensityUtils.roundToPx(DimensionUtils.dp2px(10)).toFloat()
        )

        TouchUtils.blockTouch(coverLayout)

        // livePlayer exists only from here on, so getSurface, playView and playListener see null
        // before onViewCreated runs.
        livePlayer = VideoPlayerView.create(containerLayout, false, false)

        // The container is assigned before setup() is called.
        clipHelper.container = containerLayout
        clipHelper.setup()

        // Both first-frame and resume events hide the cover, but hideCover ignores any sourceId
        // other than the bound aid.
        selectSubscribe(actionBarViewModel, VideoPlayState::renderFirstFrameEvent) { event ->
            hideCover(event?.sourceId)
        }
        selectSubscribe(actionBarViewModel, VideoPlayState::onResumePlayEvent) { event ->
            hideCover(event?.sourceId)
        }
        // Refits the player to the video's aspect whenever isVideoRendered or isSelected changes;
        // the new values themselves are not used.
        selectSubscribe(
            cardAreaViewModel,
            FriendsV3CellAreaState::isVideoRendered,
            FriendsV3CellAreaState::isSelected,
            AssemScopes.defaultConfig(),
            null
        ) { _, _ ->
            fitVideoSize()
        }

        // In wide cells repostContainer loses its end padding and avatarRow's end margin ends up
        // at 68dp through its layout params. Otherwise RepostLineExperiment pre-creates a hidden
        // repost line.
        if (WideCellExperiment.isEnabled()) {
            MarginUtils.setMarginEnd(DensityUtils.roundToPx(DimensionUtils.dp2px(16)), avatarRow)
            if (WideCellExperiment.isEnabled()) {
                repostContainer.setPaddingRelative(
                    repostContainer.paddingStart,
                    repostContainer.paddingTop,
                    0,
                    repostContainer.paddingBottom
                )
                val marginEnd = DensityUtils.roundToPx(DimensionUtils.dp2px(68))
                (avatarRow.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd = marginEnd
                avatarRow.requestLayout()
            }
        } else if (RepostLineExperiment.isEnabled()) {
            val lineView = RepostLineHelper.create(repostContainer, null)
            ViewUtils.setVisibility(View.GONE, lineView)
            repostView = lineView
            // Added hidden; onBind shows it only for repost items.
            repostContainer.addView(repostView)
        }

        // Paired with removeTouchInterceptor in LJJI.
        gestureAbility?.addTouchInterceptor(this)
    }

    /**
     * Looked up lazily and passed to the detail bridge in openDetail; it may be null.
     */
    private val rotationAnimator: FriendsV3RepostVideoRotationAnimator? by AbilityLazy.create {
        AbilityLocator.find(this, FriendsV3RepostVideoRotationAnimator::class.java, null)
    }

    /**
     * Registers this instance under each of the four ability interfaces so components on the same
     * host can find it; LJJI unregisters them.
     */
    override fun onParentSet() {
        super.onParentSet()
        abilityHost?.also {
            AbilityLocator.register(it, this, FriendsV3CellPlayHostAbility::class.java, null, null)
            AbilityLocator.register(it, this, FriendsV3CellDetailNavigateAbility::class.java, null, null)
            AbilityLocator.register(it, this, FriendsV3RepostAbility::class.java, null, null)
            AbilityLocator.register(it, this, FriendsV3SharedElementSourceAbility::class.java, null, null)
        }

    }

    /**
     * Drops failures for any other video. For the bound aid it logs and shows the retry area,
     * whose click asks the player ability to retry.
     */
    override fun onPlayFailed(sourceId: String?, error: PlayError?, event: PlaybackInfo?) {
        if ((LLJJJIL?.LL as AwemeFeedItem).aweme.aid != sourceId) return
        // 播放失败 封面上的播放按钮
        FeedLogger.log(
            "FriendsV3VideoAssem",
            "displayRetry, onPlayFailed, sourceId=$sourceId, error=$error, playerEvent=$event"
        )

        showRetry {
            playerAbility?.retry()
        }
    }

    /**
     * Undoes the four registrations from onParentSet and the touch interceptor added in
     * onViewCreated.
     */
    override fun LJJI() {
        abilityHost?.also {
            AbilityLocator.unregister(it, FriendsV3CellPlayHostAbility::class.java, null)
            AbilityLocator.unregister(it, FriendsV3CellDetailNavigateAbility::class.java, null)
            AbilityLocator.unregister(it, FriendsV3RepostAbility::class.java, null)
            AbilityLocator.unregister(it, FriendsV3SharedElementSourceAbility::class.java, null)
        }
        gestureAbility?.removeTouchInterceptor(this)
    }

    /**
     * Shows clickArea and placeholder and hides cardState. Each call replaces clickArea's listener
     * with one that runs function, and hideCover later hides clickArea again.
     */
    fun showRetry(function: () -> Unit) {
        // 显示出来
        ViewUtils.setVisibility(View.VISIBLE, clickArea)
        ViewUtils.setVisibility(View.VISIBLE, placeholder)
        ViewUtils.setVisibility(View.GONE, cardState)
        ViewUtils.setOnClickListener(clickArea) {
            // 播放
            function.invoke()
        }
    }

    /**
     * Does nothing when the video is missing or its width or height is zero or negative;
     * runCatching also swallows a failed cast.
     */
    override fun fitVideoSize() {
        // 按视频宽高适配播放器
        runCatching {
            val video = (LLJJJIL?.LL as BaseFeedItem).aweme.video
            if (video != null) {
                val videoWidth = video.width
                if (videoWidth > 0) {
                    val videoHeight = video.height
                    if (videoHeight > 0) {
                        AspectRatioUtils.fit(
                            contentView.context,
                            livePlayer?.view,
                            videoWidth,
                            videoHeight,
                            3
                        )
                    }
                }
            }
        }
    }

    /**
     * Computes the card size in pixels from the available screen width and the video's aspect
     * ratio. It applies that size to the container, card and cover image, then sizes and offsets
     * coverLayout.
     */
    fun resize(width: Int, height: Int) {
        // 左右留白（dp）
        var startMargin = 68
        var endMargin = 16
        // 计算宽度
        val rawPair: Pair<Int, Int>
        // Wide cells ignore the video ratio: width is the screen minus 84dp, and height is that
        // width times the configured ratio, e.g. 600 px at ratio 1.5 gives 900 px.
        if (WideCellExperiment.isEnabled()) {
            val screenWidth = DimensionUtils.getScreenWidth(contentView.context) -
                (DensityUtils.roundToPx(DimensionUtils.dp2px(16)) + DensityUtils.roundToPx(DimensionUtils.dp2px(68)))
            rawPair = Pair(
                screenWidth,
                (screenWidth * CellHeightRatioSetting.ratio.value.toFloat()).toInt()
            )
        } else {
            // A height below 1 counts as 1, so the division never divides by zero.
            val ratio = width.toFloat() / (if (height < 1) 1 else height)
            val wide = WideCellExperiment.isEnabled()
            if (wide) {
                startMargin = 16
            } else if (LLJJJIL?.LL is FriendsV3RepostVideoItem) {
                startMargin = 80
            }
            // Using <= here gives square videos the wider end margin as well as portrait ones.
            if (ratio <= 1f) {
                endMargin = 77
            }
            val finalEndMargin = if (wide) endMargin + 52 else endMargin
            // Example with 600 px available: 1080x1920 (ratio 0.5625) gives 600x800, 1080x1080
            // gives 600x600, and 1920x1080 (ratio about 1.78) gives 600x337.
            val screenWidth = DimensionUtils.getScreenWidth(contentView.context) -
                (DensityUtils.roundToPx(DimensionUtils.dp2px(startMargin)) +
                    DensityUtils.roundToPx(DimensionUtils.dp2px(finalEndMargin)))
            // 计算高度
            rawPair = when {
                // 竖线 3 : 4
                ratio < 1f -> Pair(screenWidth, screenWidth * 4 / 3)
                // 1 ：1的情况 传入宽高相同
                ratio == 1f -> Pair(screenWidth, screenWidth)
                else -> Pair(screenWidth, (screenWidth / ratio).toInt())
            }
        }

        val finalWidth = rawPair.first
        val finalHeight = rawPair.second

        // 避免无意义的重复测量
        if (ResizeDedupeFlag.enabled.value) {
            // Only when ResizeDedupeFlag is on: viewPager holds the last applied width and
            // lastHeight the last height. Both start at -1, so the first call always applies, and
            // a repeated size returns before any layout params are touched.
            if (finalWidth == viewPager && finalHeight == lastHeight) {
                return
            }
            viewPager = finalWidth
            lastHeight = finalHeight
        }

        // Container, card and cover image all get the same width and height.
        containerLayout.layoutParams.also {
            it.width = finalWidth
            it.height = finalHeight
            ViewUtils.applyLayoutParams(containerLayout, it)
        }

        cardLayout.layoutParams.also {
            it.width = finalWidth
            it.height = finalHeight
            ViewUtils.applyLayoutParams(cardLayout, it)
        }

        coverImage.layoutParams.also {
            it.width = finalWidth
            it.height = finalHeight
            ViewUtils.applyLayoutParams(coverImage, it)
        }

        // coverLayout is 90% of the card height and is centred by the translationY below, e.g. 720
        // px for an 800 px card with a 40 px offset.
        val coverViewHeight = finalHeight.times(0.9f).toInt()
        coverLayout.layoutParams.also {
            it.height = coverViewHeight
            ViewUtils.updateLayoutParams(coverLayout, it)
        }

        // coverLayout is shifted sideways by one full card width, to the right normally and to the
        // left when isRtl() is true; ViewPropertyMonitor records it first.
        val helperVector = if (ExperimentHelper.isRtl()) -1 else 1

        coverLayout.let {
            ViewPropertyMonitor.recordTranslation(it)
            it.translationX = (helperVector * finalWidth).toFloat()
        }
        ViewUtils.setTranslationY(
            coverLayout,
            (finalHeight - coverViewHeight) / 2.0f
        )
        // The tag bar is capped at the card width only when the fixed-width flag is off and
        // AnchorGate is enabled.
        if (!TagBarFixedWidthFlag.enabled.value && AnchorGate.isEnabled()) {
            tagBarLayout.setMaxBarWidth(finalWidth)
        }
    }

    /**
     * Ignores events for any aid other than the bound one. With FeatureFlagsHolder on, each view
     * is hidden through HandlerHook.viewPost rather than at once.
     */
    fun hideCover(it: String?) {
        if (it != (LLJJJIL?.LL as AwemeFeedItem).aweme.aid) {
            return
        }

        if (FeatureFlagsHolder.enabled.value) {
            HandlerHook.viewPost(coverImage, Runnable { ViewUtils.setVisibility(View.GONE, coverImage) })
            HandlerHook.viewPost(clickArea, Runnable { ViewUtils.setVisibility(View.GONE, clickArea) })
            return
        }
        ViewUtils.setVisibility(View.GONE, coverImage)
        ViewUtils.setVisibility(View.GONE, clickArea)
    }

    /**
     * Playing events hide the cover the same way as first-frame and resume events.
     */
    override fun onPlaying(sourceId: String?, playbackInfo: PlaybackInfo?) {
        hideCover(sourceId)
    }

    override fun LJJJJLI() {
        // Inflates the same layout dr() returns, passing the superclass inflation as the callback.
        FriendsV3CardCallbacksHelper.inflate(this, R.layout.cea) { super.LJJJJLI() }
    }

    /**
     * Rebinds the cell in this order: repost line and avatar margin, size, cover, author tag,
     * label, then story indicator.
     */
    override fun onBind(t: Any) {
        t as AwemeFeedItem
        // Avatar end margin is 16dp in wide cells, 80dp for repost items and 68dp otherwise.
        if (WideCellExperiment.isEnabled()) {
            MarginUtils.setMarginEnd(DensityUtils.roundToPx(DimensionUtils.dp2px(16)), avatarRow)
            repostView?.also {
                ViewUtils.setVisibility(View.GONE, it)
            }
        } else if (RepostLineExperiment.isEnabled()) {
            if (LLJJJIL?.LL is FriendsV3RepostVideoItem) {
                MarginUtils.setMarginEnd(DensityUtils.roundToPx(DimensionUtils.dp2px(80)), avatarRow)
                repostView?.also {
                    ViewUtils.setVisibility(View.VISIBLE, it)
                }
            } else {
                MarginUtils.setMarginEnd(DensityUtils.roundToPx(DimensionUtils.dp2px(68)), avatarRow)
                repostView?.also {
                    ViewUtils.setVisibility(View.GONE, it)
                }
            }
        } else {
            // Without either experiment the line is looked up by the tag repost_line_tag, added
            // only when none is found and removed for non-repost items.
            if (LLJJJIL?.LL is FriendsV3RepostVideoItem) {
                MarginUtils.setMarginEnd(DensityUtils.roundToPx(DimensionUtils.dp2px(80)), avatarRow)
                if (repostContainer.findViewWithTag<View>("repost_line_tag") == null) {
                    repostContainer.addView(RepostLineHelper.create(repostContainer, null))
                }
            } else {
                MarginUtils.setMarginEnd(DensityUtils.roundToPx(DimensionUtils.dp2px(68)), avatarRow)
                repostContainer.findViewWithTag<View>("repost_line_tag")?.also {
                    ViewUtils.removeFromParent(it, repostContainer)
                }
            }
        }

        // The cover is shown again on every bind, since hideCover may have hidden it for the
        // earlier item.
        ViewUtils.setVisibility(View.VISIBLE, coverImage)
        // resize runs only for positive dimensions; otherwise the previous size stays.
        runCatching {
            val video = (LLJJJIL?.LL as BaseFeedItem).aweme.video
            if (video != null) {
                val videoWidth = video.width
                if (videoWidth > 0) {
                    val videoHeight = video.height
                    if (videoHeight > 0) {
                        resize(videoWidth, videoHeight)
                    }
                }
            }
        }

        loadCover()

        val flag = LLJJJIL?.LL is FriendsV3RepostVideoItem
        val aweme = t.aweme
        // With FeedActiveFlag the tag is kept and switched between GONE and VISIBLE, with each
        // change and its old value reported to VisibilityMonitor. Without the flag it is removed
        // for non-repost items and created again when needed.
        if (FeedActiveFlag.enabled.value) {
            if (!flag) {
                currentTag?.also { tag ->
                    val visible = tag.visibility
                    tag.visibility = View.GONE
                    VisibilityMonitor.onVisibilityChanged(visible, View.GONE, tag)
                }
            } else {
                val tag = currentTag
                // The first repost bind creates and binds the tag, then adds it to cardLayout.
                if (tag == null) {
                    val newTag = AuthorInfoView(contentView.context)
                    newTag.bind(this, aweme)
                    currentTag = newTag
                    cardLayout.addView(currentTag)
                } else {
                    val visible = tag.visibility
                    tag.visibility = View.VISIBLE
                    VisibilityMonitor.onVisibilityChanged(visible, View.VISIBLE, tag)
                    tag.bind(this, aweme)
                }
            }
        } else if (!flag) {
            currentTag?.also { tag ->
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(cardLayout, tag)
                cardLayout.removeView(tag)
                currentTag = null
            }
        } else {
            val tag = currentTag
            if (tag == null) {
                val newTag = AuthorInfoView(contentView.context)
                newTag.bind(this, aweme)
                currentTag = newTag
                cardLayout.addView(currentTag)
            } else {
                tag.bind(this, aweme)
            }
        }

        // playerContainer is shown only when AwemeUtils.shouldShowLabel returns true.
        val labelVisible = if (AwemeUtils.shouldShowLabel(t.aweme)) View.VISIBLE else View.GONE
        ViewUtils.setVisibility(labelVisible, playerContainer)

        // coverLayout is shown only when the author's story holds more than one item; an unknown
        // aweme or story counts as 0.
        val count = StoryDataHelper.getAweme(t.aweme.aid)?.userStory?.totalCount ?: 0L
        val visible = if (count > 1L) View.VISIBLE else View.GONE
        ViewUtils.setVisibility(visible, coverLayout)
    }


    /**
     * Used for retry clicks and for the play session handed to the detail page; when null, retry
     * does nothing and the session passed is null.
     */
    val playerAbility: FriendsV3PlayerAbility? by AbilityLazy.create {
        AbilityLocator.find(this, FriendsV3PlayerAbility::class.java, null)
    }

    /**
     * Hands over the player's surface at once when it is valid; otherwise, for a SurfaceView, it
     * waits through a SurfaceReadyCallback. With no player, no holder or another view type, holder
     * is never called.
     */
    override fun playListener(holder: (Surface) -> Unit) {
        val player = livePlayer ?: return
        val surface = player.surface
        if (surface != null && surface.isValid) {
            holder(surface)
            return
        }
        val view = player.view
        if (view is SurfaceView) {
            val surfaceHolder = view.holder ?: return
            surfaceHolder.addCallback(SurfaceReadyCallback(surfaceHolder, holder))
        }
    }

    override fun getSurface(): Surface? = livePlayer?.surface

    override val playView: View?
        get() = livePlayer?.view

    /**
     * Found lazily in contentView; clipHelper and VideoPlayerView.create both work on this view.
     */
    override val containerLayout: FrameLayout by lazy { contentView.findViewById<FrameLayout>(R.id.kwi) }


    private val gestureAbility: IFriendsV3GestureHandleAbility? by AbilityLazy.create {
        AbilityLocator.find(this, IFriendsV3GestureHandleAbility::class.java, null)
    }


    /**
     * Retry tap target: showRetry shows it and hideCover hides it.
     */
    val clickArea: FrameLayout by lazy { contentView.findViewById<FrameLayout>(R.id.bq8) }

    private val placeholder: View by lazy { contentView.findViewById<View>(R.id.bjb) }

    // 上次测量的宽高
    var viewPager = -1
    var lastHeight = -1

    val coverLayout: RadiusLayout by lazy { contentView.findViewById<RadiusLayout>(R.id.g17) }

    private val clipHelper = ClipHelper()

    val coverImage: SmartImageView by lazy { contentView.findViewById<SmartImageView>(R.id.ahl) }

    val cardLayout: RadiusLayout by lazy { contentView.findViewById<RadiusLayout>(R.id.b6i) }

    private val tagBarLayout: FriendsV3TagBarLayout by lazy {
        contentView.findViewById<FriendsV3TagBarLayout>(R.id.tag_bar_layout)
    }

    private val cardState: View by lazy { contentView.findViewById<View>(R.id.b6k) }

    private val playerContainer: RadiusLayout by lazy { contentView.findViewById<RadiusLayout>(R.id.bfn) }

    /**
     * Created in onViewCreated; null before that.
     */
    var livePlayer: VideoPlayerView? = null

    private val detailBridgeAbility: FriendsV3DetailBridgeAbility? by AbilityLazy.create {
        AbilityLocator.find(this, FriendsV3DetailBridgeAbility::class.java, null)
    }

    /**
     * Returns true only when the retry area is showing, and in that case also triggers its click.
     */
    override fun isPlaying(): Boolean {
        if (clickArea.visibility == View.VISIBLE) {
            clickArea.performClick()
            return true
        }
        return false
    }

    /**
     * While the retry area is visible, a call triggers its click instead of navigating.
     */
    override fun openDetail() {
        if (clickArea.visibility == View.VISIBLE) {
            clickArea.performClick()
            return
        }
        // The player view is passed only once isVideoRendered is true; before that the detail page
        // gets null and rendered as false.
        val rendered = cardAreaViewModel.getState_2().isVideoRendered == true
        // 已渲染时把播放器画面带入详情页
        val rawSurface = if (rendered) livePlayer?.view else null

        val playSession = playerAbility?.getPlaySession()
        detailBridgeAbility?.navigateToDetail(
            LLJJJIL?.LL as BaseFeedItem?,
            playSession,
            rawSurface,
            cardLayout,
            rendered,
            null,
            null,
            rotationAnimator
        )
    }

    /**
     * Any event inside cardLayout opens the detail page and is consumed; null events and events
     * outside it pass through.
     */
    override fun onInterceptMotion(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        if (TouchUtils.isInView(event, cardLayout)) {
            openDetail()
            return true
        }
        return false
    }

    override fun hasItems(list: List<*>?): Boolean {
        // True only for a non-null, non-empty list.
        return !ListUtils.isNullOrEmpty(list)
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        // Always reports false.
        return false
    }
}
