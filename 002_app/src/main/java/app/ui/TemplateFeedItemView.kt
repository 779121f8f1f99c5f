/*
 * Builds one template feed card and drives its preview video through one of two playback paths,
 * picked by FeatureGate on every call: a shared PlayerManager fed a PlayRequest, or a VideoPlayer
 * drawing into a TextureView it owns. Several cached values come either from lazy delegates or
 * from hand-filled nullable fields, depending on whether lazyFieldsFlag is negative. The host
 * calls setDiContainer, then playVideoFromProgress, pausePlayback, resumePlayback and stopPlayback
 * as the card changes state. Those calls share the progress, timing and report fields, which feed
 * two reports: a play duration to feedCallback and a play event to PlayEventReporter.
 */
package app.ui

import android.view.Gravity
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import app.runnable.PlayProgressRunnable
import app.ui.click.TitleClickLambda
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import app.ui.RoundingParams
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem
import com.ss.android.ugc.aweme.tools.mvtemplate.mvpreview.PendingPlayObserver
import kotlin.jvm.internal.AwS568S0100000_34_I1
import java.lang.ref.WeakReference
import online.lihon.tiktok.R

/**
 * 模板 feed 条目 View：显示模板封面/视频、标题、描述、作者信息与收藏按钮。
 */
class TemplateFeedItemView(
    val hostActivity: HostActivity,
    val parentScene: Scene,
    val asset: MixAsset,
    val position: Int,
    feedCallback: FeedCallback
) : FrameLayout(hostActivity) {

    // 小于 0 时，缓存值由下方的 lazy 代理提供，否则由对应的缓存字段提供
    val lazyFieldsFlag: Int = LazyFieldsConfig.mode
    /**
     * Every lazy delegate below is created only when lazyFieldsFlag is negative, and each matching
     * getter then reads it through !!, so the flag and the delegates must always agree.
     */
    val feedCallback: FeedEventCallback = feedCallback

    val itemView: View
    val coverView: SmartImageView
    val videoContainer: FrameLayout
    val loadingView: View
    val authorLayout: View
    val iconLayout: FrameLayout
    val credibleView: ImageView
    val favoriteButton: FavoriteButton
    /**
     * Pair of bookmark icons: first is the outline icon for not-favorited, second is the filled
     * one for favorited.
     */
    val favoriteIconsLazy: Lazy<Pair<TuxIconDrawable, TuxIconDrawable>>?
    var isFavorite: Boolean
    /**
     * Must be assigned before the favorite block in init reads templateFavoriteEnabled;
     * favoriteIconsLazy and darkModeWrapperLazy must likewise exist before updateFavoriteIcon runs
     * there.
     */
    val favoriteEnabledLazy: Lazy<Boolean>?
    val darkModeWrapperLazy: Lazy<DarkModeContextWrapper>?
    val cutsameItem: CutsameDataItem?
    val playerManagerLazy: Lazy<PlayerManager?>?
    val playerCallback: PlayerCallback
    /**
     * Assigned after the rest of init and read only from onAttachedToWindow, so it is set before
     * any read.
     */
    val activityRegistryLazy: Lazy<MaterialSelectHost?>?
    val lifecycleObserver: ActivityStateListener

    var activityRegistry: MaterialSelectHost? = null
    /**
     * In the manual path a null result is not remembered and the lookup is retried on the next
     * read. The lazy path keeps whatever its first read returned, including null when diContainer
     * was not yet set.
     */
    var cachedPlayerManager: PlayerManager? = null
    var favoriteEnabledCache: Boolean? = null
    var favoriteIconsCache: Pair<TuxIconDrawable, TuxIconDrawable>? = null
    var darkModeWrapper: DarkModeContextWrapper? = null
    /**
     * Set on the first initPlayer call, even when no container is available yet.
     */
    var playerInitialized = false
    private var diContainer: DiContainer? = null
    var videoPlayer: VideoPlayer? = null
    var textureView: TextureView? = null
    /**
     * Cleared by playVideoNew and stopPlayback; while true, a resumePlayback(true) only restarts
     * the duration clock.
     */
    var isLoadingShown = false
    /**
     * Start time of the span sent by reportPlayDuration; 0 means no span is open.
     */
    var playStartMillis: Long = 0L
    /**
     * Saved in pausePlayback on the PlayerManager path so that resumePlayback continues from the
     * same percentage.
     */
    var lastVideoProgress = 0f
    /**
     * Progress held back while the scene is not RESUMED; resumePlayback replays it in preference
     * to lastVideoProgress.
     */
    var pendingSeekProgress: Float? = null
    var pendingPlayObserver: PendingPlayObserver? = null
    var hasCache = false
    /**
     * Starts true, so reportPlayEvent does nothing until a VideoPlayer-path resumePlayback clears
     * it. The next report sets it again, which allows at most one event per resume.
     */
    var reportPending = true
    /**
     * Start of the span sent by reportPlayEvent; -1 until the first VideoPlayer-path resume.
     */
    var resumeStartMillis: Long = -1L

    companion object {
        const val NO_LAZY_INDEX = 0

        @JvmStatic
        fun isLazyPlayEnabled(): Boolean {
            // Read on every call, so the lazy-play branches follow the current config value rather
            // than one captured at construction.
            return LazyPlayConfig.enabled.value
        }
    }

    init {
        // The layout is inflated into this FrameLayout; all later findViewById calls search that
        // inflated tree.
        itemView = ViewUtils.inflate(R.layout.so, ViewUtils.layoutInflater(hostActivity), this)
        coverView = itemView.findViewById(R.id.cover)
        videoContainer = itemView.findViewById(R.id.video_container)
        loadingView = itemView.findViewById(R.id.rfh)
        val titleView: TextView = itemView.findViewById<TuxTextView>(R.id.yom)
        val descView: TextView = itemView.findViewById(R.id.ynz)
        authorLayout = itemView.findViewById(R.id.bfx)
        val authorAvatar: SmartImageView = itemView.findViewById(R.id.bfr)
        val authorName: TuxTextView = itemView.findViewById(R.id.bfz)
        iconLayout = itemView.findViewById(R.id.b6p)
        // The flag picks which of two layout views acts as the credible badge.
        credibleView = itemView.findViewById(if (StaticFlagProvider.flag.value) R.id.b6n else R.id.b6m)
        favoriteButton = itemView.findViewById(R.id.yo2)
        favoriteIconsLazy = if (lazyFieldsFlag < 0) lazy {
            createFavoriteIcon(false) to createFavoriteIcon(true)
        } else null
        // Only an explicit true counts as favorited; a null result from is_favorite() leaves the
        // card unfavorited.
        isFavorite = asset.asset.business_extra.is_favorite() == true
        favoriteEnabledLazy = if (lazyFieldsFlag < 0) lazy { TemplateFavoriteConfig.isEnabled() } else null
        darkModeWrapperLazy = if (lazyFieldsFlag < 0) lazy {
            DarkModeContextWrapper(hostActivity, ThemeUtils.resolveDark(true))
        } else null
        cutsameItem = AutoCutHelper.assetToCutsameItem(asset.asset)
        playerManagerLazy = if (lazyFieldsFlag < 0) lazy {
            // diContainer is still null during construction, so this lambda must run only after
            // setDiContainer.
            diContainer?.resolve(null, PlayerManager::class.java)
        } else null
        playerCallback = PlayerCallback(this)

        if (LookupValue.lazyValue.value) {
            // 只以弱引用交给 Scene，避免持有 View
            val reference = WeakReference(this)
            SceneLifecycleHelper.observe(parentScene, AwS568S0100000_34_I1(reference, 326))
        }

        // 绑定模板封面图
        TabKeyResolver.bind(coverView, cutsameItem, 2, position)

        // 绑定标题文本，标题为空串时使用默认文案
        var titleString: String? = cutsameItem?.title
        // Only an empty title is replaced. A null title stays null and leaves the TextView empty.
        if (titleString != null && titleString.length == 0) {
            titleString = ResourceHelper.getString(R.string.nks)
        }
        titleView.text = titleString

        val itemTitle = cutsameItem?.title
        // The click listener checks the raw item title, not the substituted default. An empty
        // title therefore gets the default text but no click handling.
        if (PugcTemplateHelper.isEnabled()) {
            titleView.setMaxLines(2)
            if (StringUtils.isNotEmpty(itemTitle)) {
                ViewUtils.bindClickListener(TitleClickLambda(titleView, itemTitle, this, 1), titleView)
            }
        }

        // 绑定描述文本
        descView.setText(CutsameTextFormatter.format(hostActivity, cutsameItem))

        // 绑定创作者信息：昵称和 uid 都不为空时才显示
        val currentItem = cutsameItem
        if (currentItem != null && StringUtils.isNotEmpty(currentItem.author?.nickname)
            && StringUtils.isNotEmpty(currentItem.author?.uid)
        ) {
            ViewVisibility.show(authorLayout)
            authorName.setText(currentItem.author?.nickname ?: "")

            // 头像取 urlList 的第一个地址，半径 10dp 的圆角
            val firstAvatarUrl = currentItem.author?.avatar?.urlList?.let { ListProtector.get(it, 0) } ?: ""
            // The avatar is loaded only when the first URL is non-empty; the rounded corners below
            // are applied either way.
            if (firstAvatarUrl.length > 0) {
                val avatarUrl = currentItem.author?.avatar?.urlList?.let { ListProtector.get(it, 0) } ?: ""
                ImageLoader.load(authorAvatar, avatarUrl, -1, -1)
            }
            // 10dp converted for this activity; for example, at density 3 each of the four corner
            // radii would be 30px.
            val cornerRadius = DimenUtils.dpToPx(10f, hostActivity)
            authorAvatar.getHierarchy().setRoundingParams(
                RoundingParams.fromCornersRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
            )

            // 头像和昵称共用同一个点击监听
            val authorClickListener = TemplateItemClickListener(this, 12)
            ViewUtils.setTapListener(authorAvatar, authorClickListener)
            ViewUtils.setLongTapListener(authorName, authorClickListener)
        } else {
            ViewVisibility.hide(authorLayout)
        }

        // 收藏功能关闭时移除收藏按钮
        if (!templateFavoriteEnabled) {
            // When favorites are disabled, the button is detached from its parent rather than
            // hidden, so it takes no layout space.
            val parent = favoriteButton.parent
            if (parent is ViewGroup) {
                ViewUtils.removeFromParent(favoriteButton, parent)
            }
        } else {
            // Sets the initial icon from isFavorite before the click and state listeners are
            // attached.
            updateFavoriteIcon()
            ViewUtils.bindClickListener(TemplateItemClickListener(this, 13), favoriteButton)
            favoriteButton.setOnStateChangeListener(FavoriteStateListener(this))
        }

        // 绑定条目点击
        if (FeatureGate.isEnabled()) {
            ViewUtils.bindClickListener(TemplateItemClickListener(this, 8), itemView)
        } else {
            ViewUtils.bindClickListener(TemplateItemClickListener(this, 11), itemView)
        }

        activityRegistryLazy = if (lazyFieldsFlag < 0) lazy {
            ActivityRegistryResolver.resolve(parentScene)
        } else null
        lifecycleObserver = ActivityStateListener(this)
    }

    private val avListenableActivityRegistry: MaterialSelectHost?
        get() {
            // Resolved from parentScene on first use and kept thereafter, in the field or in the
            // lazy delegate.
            if (lazyFieldsFlag < 0) return activityRegistryLazy!!.value
            var registry = activityRegistry
            if (registry == null) {
                registry = ActivityRegistryResolver.resolve(parentScene)
                activityRegistry = registry
            }
            return registry
        }

    private val darkModeContextWrapper: DarkModeContextWrapper
        get() {
            // Every favorite icon is built against this wrapper, so both icons share one theme
            // resolution.
            if (lazyFieldsFlag < 0) return darkModeWrapperLazy!!.value
            var wrapper = darkModeWrapper
            if (wrapper == null) {
                wrapper = DarkModeContextWrapper(hostActivity, ThemeUtils.resolveDark(true))
                darkModeWrapper = wrapper
            }
            return wrapper
        }

    private val templateFavoriteEnabled: Boolean
        get() {
            if (lazyFieldsFlag < 0) return favoriteEnabledLazy!!.value
            var enabled = favoriteEnabledCache
            if (enabled == null) {
                enabled = TemplateFavoriteConfig.isEnabled()
                favoriteEnabledCache = enabled
            }
            return enabled
        }

    private val templateFavoriteIcons: Pair<TuxIconDrawable, TuxIconDrawable>
        get() {
            // Both icons are built together on first use, and updateFavoriteIcon then only swaps
            // between them.
            if (lazyFieldsFlag < 0) return favoriteIconsLazy!!.value
            var icons = favoriteIconsCache
            if (icons == null) {
                icons = createFavoriteIcon(false) to createFavoriteIcon(true)
                favoriteIconsCache = icons
            }
            return icons
        }

    fun removePendingPlayObserver() {
        pendingPlayObserver?.let {
            // Detaches the observer that playVideoNew registered while waiting for RESUMED, then
            // clears the field so the next wait registers a fresh one.
            parentScene.lifecycle.removeObserver(it)
        }
        pendingPlayObserver = null
    }

    /**
     * z selects the favorited variant, which is the filled icon with its own colour attribute;
     * both variants are 32dp square.
     */
    fun createFavoriteIcon(z: Boolean): TuxIconDrawable {
        val builder = TuxIconParams().apply {
            iconRes = if (z) R.raw.icon_bookmark_fill else R.raw.icon_bookmark
            width = PxConverter.toPx(Dimens.dp(32))
            height = PxConverter.toPx(Dimens.dp(32))
            colorAttr = if (z) R.attr.oa else R.attr.a2a
        }
        return builder.build(darkModeContextWrapper)
    }

    /**
     * 初始化旧播放器：创建 TextureView 并加入视频容器，只执行一次
     */
    fun initPlayer() {
        // This method belongs only to the VideoPlayer path and does nothing when FeatureGate is
        // on.
        if (FeatureGate.isEnabled()) return
        if (playerInitialized) return
        // The flag is set before the container check. If diContainer is still null here, no player
        // is created and later calls return early, so setDiContainer must come first.
        playerInitialized = true
        val container = diContainer
        if (container != null) {
            videoPlayer = VideoPlayer(container)
            textureView = container.require(VideoViewComponent::class.java, null).videoViewFactory().create(hostActivity)
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
            textureView?.let { ViewUtils.setLayoutParams(it, layoutParams) }
            // Index 0 places the texture beneath any children already in videoContainer.
            videoContainer.addView(textureView, 0)
            textureView?.let { view -> videoPlayer?.wrap(view) }
            videoPlayer?.addPlayerListener(TemplatePlayerListener(this))
        }
    }

    fun reportPlayDuration() {
        // Without an open span nothing is sent. Example: playStartMillis 1000 and now 4000 send
        // 3000, after which the field resets to 0 so a second call sends nothing.
        if (playStartMillis == 0L) return
        System.currentTimeMillis()
        val player = videoPlayer
        if (player != null && player.videoDuration > 0L) {
            player.videoDuration
        }
        feedCallback.onPlayDuration(position, asset, System.currentTimeMillis() - playStartMillis)
        playStartMillis = 0L
    }

    fun reportPageChange(type: Int, action: String?) {
        val player = videoPlayer
        // Both values fall back to 0 when no VideoPlayer exists, which is always the case on the
        // PlayerManager path.
        val currentPosition = player?.currentPosition ?: 0L
        val currentPlayer = videoPlayer
        val duration = currentPlayer?.videoDuration ?: 0L
        feedCallback.onPageChange(PageChangeEvent(type, action, position, null, currentPosition, duration, 1, asset))
    }

    /**
     * 从指定进度播放视频
     */
    fun playVideoFromProgress(f: Float) {
        if (FeatureGate.isEnabled()) {
            playVideoNew(f)
            return
        }
        initPlayer()
        val view = textureView
        if (view != null) {
            // Posting to the TextureView defers the progress-based start until the view's message
            // queue runs it.
            HandlerHook.viewPost(view, PlayProgressRunnable(f, this, 0))
        }
    }

    /**
     * 通过播放管理器播放视频；页面未 RESUMED 时记下进度，等待恢复后再播放
     */
    fun playVideoNew(f: Float) {
        if (!FeatureGate.isEnabled()) return
        val currentItem = cutsameItem ?: return
        if (!currentItem.isPlayable()) return
        // Lazy play defers the start until the scene is RESUMED. Without lazy play, a call made
        // before RESUMED is dropped.
        val resumed = parentScene.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        if (isLazyPlayEnabled()) {
            if (!resumed) {
                pendingSeekProgress = f
                // Repeated calls while waiting only update pendingSeekProgress, so at most one
                // observer is registered.
                if (pendingPlayObserver == null) {
                    val observer = PendingPlayObserver(this)
                    pendingPlayObserver = observer
                    parentScene.lifecycle.addObserver(observer)
                }
                return
            }
            pendingSeekProgress = null
        } else if (!resumed) {
            return
        }
        Logger.log(LogTag.template, "TemplateFeedItemView playVideoNew: progress = $f")
        isLoadingShown = false
        ViewVisibility.hide(loadingView)
        val request = playRequest
        if (request == null) {
            // The pending observer is removed whether or not a request could be built, so it
            // cannot fire again.
            if (isLazyPlayEnabled()) removePendingPlayObserver()
            return
        }
        playerManager?.play(request, videoContainer, f, playerCallback)
        if (isLazyPlayEnabled()) removePendingPlayObserver()
    }

    /**
     * 暂停播放视频
     */
    fun pausePlayback(release: Boolean) {
        if (FeatureGate.isEnabled()) {
            // The progress is captured before pausing or detaching, so resumePlayback can restart
            // from it.
            lastVideoProgress = videoProgress
            val request = playRequest
            if (request != null) {
                // Only a release pauses the request and closes the duration span; otherwise the
                // request is detached and no duration is reported.
                if (release) {
                    playerManager?.pause(request)
                    reportPlayDuration()
                    return
                }
                playerManager?.detach(request)
                return
            }
        } else {
            videoPlayer?.pause()
            reportPlayEvent(2, 0, null, cutsameItem)
        }
        // Reached on the VideoPlayer path, and on the PlayerManager path when playRequest is null;
        // the duration is reported only for a release.
        if (!release) return
        reportPlayDuration()
    }

    /**
     * 恢复播放视频
     */
    fun resumePlayback(fromResume: Boolean) {
        if (fromResume) {
            // A resume coming from the lifecycle always reopens the duration span, even when
            // playback itself is skipped because loading is shown.
            playStartMillis = System.currentTimeMillis()
            if (isLoadingShown) return
        }
        if (FeatureGate.isEnabled()) {
            if (isLazyPlayEnabled()) {
                val pending = pendingSeekProgress
                if (pending != null) {
                    // A progress deferred by playVideoNew wins over the progress saved at pause.
                    playVideoNew(pending)
                    return
                }
            }
            val request = playRequest ?: return
            playerManager?.resume(request, videoContainer, lastVideoProgress, playerCallback)
            return
        }
        val player = videoPlayer
        // Nothing happens while the player is already playing.
        if (player != null && !player.isPlaying()) {
            val currentItem = cutsameItem
            if (currentItem != null) {
                val video = CutsameVideoMapper.toVideo(currentItem)
                loadTemplateCacheStatus(cutsameItem)
                val lastTryResumeVideoInfo = videoPlayer?.diContainer
                    ?.resolve(null, VideoViewComponent::class.java)
                    ?.componentFactory()
                    ?.lastTryResumeVideoInfo
                // 同一视频上次由其他播放标识尝试恢复时，改为按当前进度重新播放
                if (lastTryResumeVideoInfo != null
                    && lastTryResumeVideoInfo.first == video.aid
                    && lastTryResumeVideoInfo.second != PlayTagFactory.create(this, 1)
                ) {
                    playVideoFromProgress(videoProgress)
                } else {
                    player.tryResume(video, PlayTagFactory.create(this, 1))
                }
                // Enables exactly one reportPlayEvent, timed from this moment.
                reportPending = false
                resumeStartMillis = System.currentTimeMillis()
            }
        }
    }

    /**
     * 停止播放视频并恢复封面
     */
    fun stopPlayback(skipReport: Boolean) {
        // Clears the loading flag and any deferred start first, so a later RESUMED event cannot
        // restart a stopped card.
        isLoadingShown = false
        ViewVisibility.hide(loadingView)
        if (isLazyPlayEnabled()) {
            pendingSeekProgress = null
            removePendingPlayObserver()
        }
        if (FeatureGate.isEnabled()) {
            playRequest?.let { request ->
                playerManager?.cancel(request)
                playerManager?.stop(request, playerCallback)
            }
        } else {
            videoPlayer?.stop()
            reportPlayEvent(2, 0, null, cutsameItem)
        }
        // Video is hidden and the cover shown again, so the card falls back to its static image.
        ViewVisibility.hide(videoContainer)
        ViewVisibility.show(coverView)
        if (!skipReport) {
            // skipReport leaves the duration span open and playStartMillis unchanged.
            reportPlayDuration()
        }
    }

    /**
     * 预加载视频
     */
    fun preloadVideo() {
        if (FeatureGate.isEnabled()) {
            val request = playRequest
            if (request != null) {
                playerManager?.preload(request)
            }
            return
        }
        val currentItem = cutsameItem
        if (currentItem != null) {
            val video = CutsameVideoMapper.toVideo(currentItem)
            initPlayer()
            // Preloading first creates the VideoPlayer through initPlayer.
            videoPlayer?.preloadVideo(video, 819200)
        }
    }

    fun setCoverVisible(visible: Boolean) {
        // 0 and 4 are View.VISIBLE and View.INVISIBLE. Cover and video container always get the
        // same value, and INVISIBLE keeps their layout space.
        ViewUtils.setVisibility(if (visible) 0 else 4, coverView)
        ViewUtils.applyVisibility(if (visible) 0 else 4, videoContainer)
    }

    fun reportPlayEvent(reason: Int, endedBy: Int, format: String?, item: CutsameDataItem?) {
        // Sends nothing unless a VideoPlayer-path resume has happened since the last report.
        // Example: resume at 1000 and stop at 4000 report 3000.
        if (reportPending || resumeStartMillis <= 0L) return
        reportPending = true
        var playbackUrl: String? = null
        if (item != null) {
            val urlList = CutsameVideoMapper.toVideo(item).playAddr?.urlList
            // The URL is picked from the mapped video's play address; it stays null when the item
            // or its URL list is null.
            if (urlList != null) playbackUrl = UrlListHelper.pickUrl(urlList)
        }
        PlayEventReporter.report(
            reason,
            item,
            System.currentTimeMillis() - resumeStartMillis,
            endedBy,
            format,
            playbackUrl,
            2,
            hasCache,
            position
        )
    }

    fun updateFavoriteIcon() {
        // Uses the second (filled) icon when favorited and the first otherwise.
        val iconDrawable = if (isFavorite) templateFavoriteIcons.second else templateFavoriteIcons.first
        favoriteButton.setImageDrawable(iconDrawable)
    }

    /**
     * 记录视频是否已有缓存
     */
    fun loadTemplateCacheStatus(item: CutsameDataItem?) {
        if (item == null) return
        val player = videoPlayer
        val cacheSize = player?.getCacheSize(CutsameVideoMapper.toVideo(item))
        // Stays false when no VideoPlayer exists, since the cache size is then null.
        hasCache = cacheSize != null && cacheSize > 0
    }

    val playRequest: PlayRequest?
        get() {
            // A new request is built on each read, keyed by templateId and a cache directory
            // derived from this view's hashCode().
            val currentItem = cutsameItem ?: return null
            val templateId = currentItem.templateId
            val playKey = asset.asset to currentItem
            val cacheDir = PlayerCacheDir("template_feed/${hashCode()}")
            val playRatio = currentItem.playRatio()
            return PlayRequest(templateId, playKey, cacheDir, position, playRatio)
        }

    val playerManager: PlayerManager?
        get() {
            // Resolved through diContainer, so reads before setDiContainer return null.
            if (lazyFieldsFlag < 0) return playerManagerLazy!!.value
            var manager = cachedPlayerManager
            if (manager == null) {
                manager = diContainer?.resolve(null, PlayerManager::class.java)
                cachedPlayerManager = manager
            }
            return manager
        }

    // 播放进度百分比（0-100）
    val videoProgress: Float
        get() {
            if (FeatureGate.isEnabled()) {
                return playerManager?.progress() ?: 0f
            }
            val player = videoPlayer ?: return 0f
            val duration = player.videoDuration
            if (duration == 0L) return 0f
            // Example: currentPosition 2500 and videoDuration 10000 give 25. The duration==0 guard
            // avoids a division by zero.
            return player.currentPosition * 100f / duration
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The observer is added only when both gates are on; removal on detach is unconditional.
        if (FeatureGate.isEnabled() && PlayerSupportFlag.isEnabled()) {
            avListenableActivityRegistry?.addObserver(lifecycleObserver)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching also drops any deferred start, so the card will not begin playing when the
        // scene later resumes.
        avListenableActivityRegistry?.removeObserver(lifecycleObserver)
        if (isLazyPlayEnabled()) {
            pendingSeekProgress = null
            removePendingPlayObserver()
        }
    }

    fun setDiContainer(container: DiContainer?) {
        // Needed before initPlayer and before the first playerManager read; neither retries
        // successfully once it has run without a container.
        diContainer = container
    }
}
