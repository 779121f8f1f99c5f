/*
 * Presents a feed card that plays a looping clip, records show and stay-time events, and turns
 * clicks into either a generation scene or a coroutine task. bindAweme loads the item and its
 * material, resets the per-item flags and binds the CardPlayerView. startPlay, resumePlayback,
 * stopPlay, onPause and unBind then drive that view's player. Exposure state is shared across
 * calls: reportCardShow starts a timer in exposureStartMillis and reportStayTime consumes it, so a
 * show must come before a stay-time event can be sent. The publish listener is registered on each
 * bind and removed in unBind.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.creation.fyp.inspiration.InspirationCardMaterial
import com.ss.android.ugc.aweme.feed.adapter.playerview.BaseFeedPlayerView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.publish.ISocialPublishBridgeService

/**
 * Gets a View and its Fragment. The fragment's lifecycleScope owns the click and step coroutines,
 * and its activity is used for toasts.
 */
class InspirationCardPresenter(
    @JvmField val view: View,
    @JvmField val fragment: Fragment
) : AbilityHost4 {

    /**
     * Cache for the cast of view, used by findCardPlayerView when viewResolveMode is not negative.
     */
    @JvmField
    var cardPlayerView: CardPlayerView? = null
    @JvmField
    var aweme: Aweme? = null
    /**
     * Rebuilt from the item's card insert status on every bindAweme call, and null when there is
     * no aweme or status.
     */
    @JvmField
    var material: InspirationCardMaterial? = null
    /**
     * Makes stopPlay send step 1 at most once between resets; both startPlay and bindAweme clear
     * it.
     */
    @JvmField
    var playbackResumed = false
    @JvmField
    var playbackStopped = false
    /**
     * Stops repeated clicks from launching a second task coroutine for the same bound item; only
     * bindAweme clears it.
     */
    @JvmField
    var generationLaunched = false
    /**
     * Keeps the show event to once per exposure; stopPlay and bindAweme clear it so the next show
     * is logged again.
     */
    @JvmField
    var exposureReported = false
    /**
     * Zero means no timed exposure is running. reportCardShow sets it, and reportStayTime reads it
     * and puts it back to zero.
     */
    @JvmField
    var exposureStartMillis = 0L
    /**
     * Read once at construction, so its sign fixes for this presenter's lifetime how
     * findCardPlayerView resolves the view.
     */
    @JvmField
    val viewResolveMode: Int = FeatureFlags9.cardViewMode

    // A negative mode resolves the card view lazily instead of caching the cast of the bound view.
    @JvmField
    val lazyCardView: LazyValue<CardPlayerView?>? = if (viewResolveMode < 0) {
        LazyFactory.create(LazyCardViewInitializer(this))
    } else {
        null
    }

    /**
     * The same instance is passed to registerPublishListener and unregisterPublishListener, so it
     * must stay one object per presenter.
     */
    @JvmField
    val publishListener: CardPublishCallback = CardPublishCallback(this)

    /**
     * Attaches the three click handlers once per presenter. If the view does not resolve to a
     * CardPlayerView, none are attached.
     */
    init {
        findCardPlayerView()?.setOnNotInterested(NotInterestedListener(this))
        findCardPlayerView()?.setOnCtaClick(CtaClickListener(this))
        findCardPlayerView()?.setOnContentClick(ContentClickListener(this))
    }

    /**
     * Clears the step-1 guard, logs a show if visible, makes sure a player exists, then builds a
     * video request from the bound item's play address. Any missing piece (view, aweme, video,
     * address, URL list, or an empty filtered list) ends the call before playback.
     */
    override fun startPlay(i: Int) {
        playbackResumed = false
        playbackStopped = false
        if (view.isShown) {
            reportCardShow()
        }
        val cardView = findCardPlayerView() ?: return
        // Set before the player setup so the check further down passes unless something clears it
        // in between.
        cardView.isPrimaryCard = true
        // The player is created lazily and reused across plays. A failure inside runCatching
        // leaves player null, which makes the later play call a no-op.
        if (cardView.player == null) {
            runCatching {
                val player = AppSettingsManager2.getInstance().createPlayer(null)
                player?.apply {
                    addPlayListener(cardView.playListener)
                    // The container is emptied before the view provider is set, so old video views
                    // do not stay stacked under the new one.
                    ViewUtils.removeAllViews(cardView.videoContainer)
                    setPlayViewProvider(EmptyPlayViewProvider(cardView))
                    cardView.player = this
                }
            }
        }
        val boundAweme = cardView.aweme ?: return
        val video = boundAweme.getVideo() ?: return
        if (!cardView.isPrimaryCard) return
        val playUrl = video.getPlayAddr() ?: return
        val sourceUrls = playUrl.getUrlList() ?: return
        val urlList = ListUtils2.filterNotNull(sourceUrls)
        if (urlList.isEmpty()) return
        val builderHolder = VideoRequestBuilderHolder()
        // A missing aid becomes an empty video id rather than ending the call.
        builderHolder.videoId = boundAweme.getAid() ?: ""
        val builder = UrlBuilder2(builderHolder)
        // bytevc1 addresses get codec type 1; all others get 0.
        builder.codecType = if (playUrl.isBytevc1()) 1 else 0
        builder.urlKey = playUrl.getUrlKey()
        builder.urls = urlList
        val item = builder.build().toVideoModel()
        val videoInfo = item.videoInfo
        // The model is marked valid with mp4 format before it is wrapped into the request holder.
        videoInfo.valid = true
        videoInfo.format = "mp4"
        val holder = item.holder
        holder.videoModel = item
        val videoRequest = VideoRequestFactory(holder).create()
        "play aid=${cardView.aweme?.getAid()} loop=true group=${cardView.material?.experimentGroup} playOnce=${cardView.material?.playOnce} urlKey=${playUrl.getUrlKey()}".also {
            StringBuilderUtils.release(StringBuilderUtils.obtain().append(it))
        }
        // The view is prepared before play; a play failure is swallowed.
        cardView.prepareForPlay()
        runCatching { cardView.player?.play(videoRequest) }
    }

    override fun bind(position: Int, aweme: Aweme?) {
        bindAweme(aweme)
    }

    override fun getAweme(): Aweme? = aweme

    /**
     * Sends stay time before the view and flags change. Clearing exposureReported makes the next
     * visible show log again.
     */
    override fun stopPlay(needInject: Boolean) {
        reportStayTime()
        exposureReported = false
        findCardPlayerView()?.let { cardView ->
            cardView.isPrimaryCard = false
            runCatching { cardView.player?.stop() }
        }
        // Step 1 goes out only on the first stop after a bind or startPlay. For example, two stops
        // in a row send it once.
        if (!playbackResumed && !playbackStopped) {
            playbackResumed = true
            dispatchCardStep(1)
        }
    }

    override fun onFocusChanged(direct: Boolean) {
        resumePlayback()
    }

    /**
     * Does nothing while the view is not shown. Otherwise it may log a show, restarts the timer if
     * needed, and resumes only the primary card's player.
     */
    fun resumePlayback() {
        if (!view.isShown) {
            return
        }
        reportCardShow()
        val cardView = findCardPlayerView()
        if (cardView != null && cardView.isPrimaryCard) {
            runCatching { cardView.player?.resume() }
        }
    }

    /**
     * Duration is now minus start. For example, start 1,000 and now 61,000 gives 60,000 ms. A
     * backward clock or a gap over 86,400,000 ms gives -1. The timer is zeroed first, so a second
     * call before a new show returns early.
     */
    fun reportStayTime() {
        if (exposureStartMillis == 0L) return
        // Durations outside one day are reported as -1.
        val cardDurationMs = (System.currentTimeMillis() - exposureStartMillis).let { if (it < 0 || it > 86_400_000L) -1L else it }
        exposureStartMillis = 0L
        val aweme = this.aweme
        val material = this.material

        val params = EventParamsBuilder()
        params.appendInt(aweme?.getCardInsertInfo()?.getCardType(), "card_id")
        params.appendString("prompt_id", material?.promptId)
        params.appendString("server_task_id", material?.video?.fullTaskId ?: "")
        params.appendLong(cardDurationMs, "duration")
        EventLogger.logEvent("ttcrt_special_shaped_card_stay_time", params.params)
    }

    /**
     * The two guards are separate. The show event fires once per exposure, but the timer restarts
     * whenever it is zero, so a pause followed by a resume times a new stretch without a second
     * show event.
     */
    fun reportCardShow() {
        if (!exposureReported) {
            exposureReported = true
            val aweme = this.aweme
            val material = this.material
            val params = EventParamsBuilder()
            params.appendInt(aweme?.getCardInsertInfo()?.getCardType(), "card_id")
            params.appendString("prompt_id", material?.promptId)
            params.appendString("server_task_id", material?.video?.fullTaskId ?: "")
            EventLogger.logEvent("ttcrt_special_shaped_card_element_show", params.params)
        }
        if (exposureStartMillis == 0L) {
            exposureStartMillis = System.currentTimeMillis()
        }
    }

    override fun getCurrentAweme(): Aweme? = getAweme()

    /**
     * Logs and counts the click, then takes one of two branches. In each, the work after
     * blockIfCameoDeleted runs only when that call returns false, which happens only when
     * AITheaterGuard.isRestricted() is true.
     */
    fun onCardClick(context: Context, location: String) {
        "click $location aid=${this.aweme?.getAid()} group=${material?.experimentGroup} genStatus=${material?.genStatus}".also {
            StringBuilderUtils.release(StringBuilderUtils.obtain().append(it))
        }
        val aweme = this.aweme ?: return
        val currentMaterial = material
        // True only when material exists and genStatus is not 2. A null material always takes the
        // second branch.
        val cameoDeleted = currentMaterial != null && currentMaterial.genStatus != 2
        AdLogUtils.logClick(aweme, "homepage_hot", false)
        // Click logging and step 2 run before any branch check, so blocked clicks are still
        // counted.
        CardStatsReporter.reportCardClick(aweme, material, location)
        dispatchCardStep(2)
        if (cameoDeleted) {
            if (blockIfCameoDeleted()) return
            val promptId = material?.promptId ?: ""
            // An empty task id means no cached task for this prompt, so the generation scene opens
            // with params built from the current material.
            val taskId = PromptCache.findTaskId(promptId)
            if (taskId.isEmpty()) {
                val params = buildGenerationParams(aweme)
                val bundle = Bundle()
                ViewUtils.putExtra(bundle, "ctx2v_params", params)
                SceneLauncher.launchScene(
                    context,
                    bundle,
                    "InspirationCardGenerationScene",
                    null,
                    null,
                    null,
                    true,
                    56
                )
            } else if (!generationLaunched) {
                // Set before the launch so a second click during the coroutine does not start
                // another one.
                generationLaunched = true
                CoroutineLauncher.launch(fragment.lifecycleScope, null, null, NotInterestedCoroutine(this, taskId, promptId, context, aweme, null), 3)
            }
        } else if (!blockIfCameoDeleted()) {
            // Same pattern: with no cached task the card opens directly, otherwise one coroutine
            // is launched per bind.
            val taskId = PromptCache.findTaskId(material?.promptId ?: "")
            if (taskId.isEmpty()) {
                CardLauncher.openCard(context, aweme, material, "", false)
            } else if (!generationLaunched) {
                generationLaunched = true
                CoroutineLauncher.launch(fragment.lifecycleScope, null, null, CardClickCoroutine(this, taskId, context, aweme, null), 3)
            }
        }
    }

    /**
     * Replaces the bound item and material and resets every per-item flag and the timer. Returning
     * early for a published prompt skips view binding, preloading and listener registration.
     */
    fun bindAweme(aweme: Aweme?) {
        this.aweme = aweme
        this.material = InspirationCardMaterial.fromCardInsertStatus(aweme?.getCardInsertInfo()?.getCardInsertStatus())
        playbackResumed = false
        playbackStopped = false
        generationLaunched = false
        exposureReported = false
        exposureStartMillis = 0L
        if (SettingsManager2.getInstance().getBoolean(31744, "ctx2video_filter_published_card", true, true)) {
            val promptId = this.material?.promptId
            // A null or empty promptId never counts as published.
            if (promptId != null && promptId.length != 0 && PromptCache.publishedPromptIds().contains(promptId)) {
                "bind published card, remove aid=${aweme?.getAid()} promptId=${this.material?.promptId}".also {
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append(it))
                }
                if (aweme != null) {
                    // Posted to the view, so removal runs on a later pass of the view's message
                    // queue rather than during this bind.
                    HandlerHook.viewPost(view, RemovePublishedCardTask(this, aweme))
                }
                return
            }
        }
        if (aweme != null && aweme.getVideo() == null) {
            // Rebuild the video from the card material when the feed item arrives without one.
            val currentMaterial = this.material
            var restored = false
            if (currentMaterial != null) {
                // The preview clip is preferred over the full one. The video is replaced only when
                // buildVideo returns non-null.
                val clip = currentMaterial.video?.let { it.preview ?: it.full }
                val restoredVideo = currentMaterial.buildVideo(clip, aweme)
                if (restoredVideo != null) {
                    aweme.setVideo(restoredVideo)
                    restored = true
                }
            }
            "bind fallbackRestore=$restored (material=${this.material != null})".also {
                StringBuilderUtils.release(StringBuilderUtils.obtain().append(it))
            }
        }
        val urlModel: UrlModel? = aweme?.getVideo()?.getPlayAddr()
        val firstUrl = urlModel?.getUrlList()?.let(ListUtils2::firstOrNull)
        // Turns the first play URL into a log label. Expiry is compared in seconds. For example,
        // exp=1,000 and now=8,200 gives "EXPIRED 2h ago", since 7,200 / 3,600 = 2.
        val expiryState = if (firstUrl == null || firstUrl.isBlank()) {
            "url=null"
        } else {
            val expiry = InspirationCardMaterial.parseExpireTime(firstUrl)
            if (expiry == null) {
                "no-expiry-info"
            } else {
                val now = System.currentTimeMillis() / 1000
                if (expiry < now) "EXPIRED ${(now - expiry) / 3600}h ago (exp=$expiry)" else "valid (exp=$expiry)"
            }
        }
        "bind aid=${aweme?.getAid()} group=${material?.experimentGroup} playOnce=${material?.playOnce} | video=${aweme != null && aweme.getVideo() != null} uri=${urlModel?.getUri()} | url0: $expiryState".also {
            StringBuilderUtils.release(StringBuilderUtils.obtain().append(it))
        }
        // The view gets the aweme and material after any video restore above, so a restored video
        // is visible to it.
        val cardView = findCardPlayerView()
        cardView?.bind(aweme, material)
        val forwardUrls = aweme?.getVideo()?.getPlayAddr()?.getUrlList()
        // Preloading needs a non-empty URL list. Failures inside runCatching are dropped.
        if (aweme != null && !forwardUrls.isNullOrEmpty()) {
            runCatching {
                val media = CreativeServiceHub.instance.forwardService().createForwardMedia("homepage_hot", "", aweme, false)
                CoroutineLauncher.launch(ScopeFactory.create(_03Sq.LIZJ), null, null, PreloadForwardMediaTask(media, null), 3)
            }
        }
        // Registration happens on each successful bind, paired with the removal in unBind.
        val service = pluggableSpi(ISocialPublishBridgeService::class.java) as ISocialPublishBridgeService?
        service?.registerPublishListener(publishListener, PublishResultCallback(this))
    }

    override fun getAwemeType(): Int = 104

    override fun onDestroyView() {
    }

    override fun onShow() {
        resumePlayback()
    }

    override fun onPageShow(position: Int) {
        resumePlayback()
    }

    override fun getCardLifecycleState(): LifecycleState2? = LifecycleState2.INITIALIZED

    override fun getBoundAweme(): Aweme? = getAweme()

    /**
     * Closes the timed stretch and pauses the view. The player and primary flag stay as they are.
     */
    override fun onPause() {
        reportStayTime()
        findCardPlayerView()?.pause()
    }

    /**
     * Removes the play listener before release and then nulls player, so the next startPlay builds
     * a fresh one. The publish listener is unregistered last.
     */
    override fun unBind() {
        findCardPlayerView()?.let { cardView ->
            cardView.isPrimaryCard = false
            runCatching {
                cardView.player?.removePlayListener(cardView.playListener)
                cardView.player?.release()
            }
            cardView.player = null
        }
        val service = pluggableSpi(ISocialPublishBridgeService::class.java) as ISocialPublishBridgeService?
        service?.unregisterPublishListener(publishListener)
    }

    /**
     * Same as onPause: sends stay time, then pauses the view.
     */
    override fun onPageHide(position: Int) {
        reportStayTime()
        findCardPlayerView()?.pause()
    }

    override fun onPageSelected(position: Int) {
    }

    /**
     * A negative mode defers to the lazy value, which must exist because it is created under the
     * same condition. Otherwise the view is cast once and cached; a failed cast caches null and is
     * retried on the next call.
     */
    fun findCardPlayerView(): CardPlayerView? {
        if (viewResolveMode < 0) {
            return lazyCardView!!.value
        }
        var cardView = cardPlayerView
        if (cardView == null) {
            cardView = view as? CardPlayerView
            cardPlayerView = cardView
        }
        return cardView
    }

    /**
     * Returns false at once when AITheaterGuard.isRestricted() is true. Otherwise it logs, tries
     * to show a toast if the fragment has an activity, and returns true even when there is no
     * activity.
     */
    fun blockIfCameoDeleted(): Boolean {
        if (AITheaterGuard.isRestricted()) return false
        val activity = fragment.activity
        "cameo deleted, block promptId=${material?.promptId} act=${activity != null}".also {
            StringBuilderUtils.release(StringBuilderUtils.obtain().append(it))
        }
        if (activity != null) {
            runCatching {
                val toast = ToastBuilder(activity)
                toast.setMessage(activity.getString(2131829890))
                toast.show()
            }
        }
        return true
    }

    /**
     * Flattens material and aweme fields into GenerationParams, replacing each missing value with
     * "" or 0. Several positional arguments are fixed literals.
     */
    fun buildGenerationParams(aweme: Aweme): GenerationParams {
        val defaultAvatarProvider = DefaultPromptProvider()
        val mat = material
        // Falls through empty as well as null values. For example, an empty promptText with title
        // "Beach" gives "Beach", and both empty give the built-in sentence.
        val promptText: String =
            mat?.promptText?.takeIf { it.isNotEmpty() }
                ?: mat?.title?.takeIf { it.isNotEmpty() }
                ?: "A cinematic recap of your day"
        val promptId: String = mat?.promptId ?: ""
        val sessionId: Long = mat?.sessionId ?: 0L
        val cameoId: String = mat?.cameo?.resourceId ?: ""
        val serverWorkflowId: String = mat?.video?.serverWorkflowId ?: ""
        val originTitle: String = mat?.title ?: ""
        val originExperimentGroup: String = mat?.experimentGroup ?: ""
        val awemeId = aweme.getAid() ?: ""
        val originImageUrl = aweme.getVideo()?.getCover()?.getUrlList()?.let(ListUtils2::firstOrNull) ?: ""
        // The first avatar URL wins even when it is "", because only null falls through to
        // aiSelfAvatar. Any empty result is then replaced by the default provider.
        val cameoUrl: String = (mat?.cameo?.avatar?.urlList?.let(ListUtils2::firstOrNull)
            ?: mat?.aiSelfAvatar
            ?: "").ifEmpty { defaultAvatarProvider() }
        val originCardType: String = aweme.getCardInsertInfo()?.getCardType()?.toString() ?: ""
        val camEffect: String = mat?.extra ?: ""
        return GenerationParams(
            promptText,
            promptId,
            sessionId,
            cameoId,
            serverWorkflowId,
            "",
            originTitle,
            originExperimentGroup,
            awemeId,
            originImageUrl,
            cameoUrl,
            "",
            originCardType,
            "",
            false,
            0,
            "",
            camEffect
        )
    }

    /**
     * Sends a card step with the current prompt and session (0 when there is no material) in the
     * fragment's lifecycleScope. stopPlay sends 1 and onCardClick sends 2.
     */
    fun dispatchCardStep(step: Int) {
        val material = this.material
        val promptId = material?.promptId
        val sessionId = material?.sessionId ?: 0L
        CoroutineLauncher.launch(
            fragment.lifecycleScope,
            _03Sq.LIZJ,
            null,
            SendCardEventCoroutine(step, sessionId, promptId, null),
            2
        )
    }

    override fun setCellEventSink(sink: CellEventSink?) {
    }

    override fun setCellLoadListener(listener: CellLoadListener?) {
    }

    override fun onViewAttached() {
    }

    override fun onScrollTriggered(triggerType: Int, isScrolling: Boolean) {
    }

    override fun onViewDetached() {
    }

    /**
     * This and the overrides below mostly give fixed answers or do nothing, so the host gets no
     * cover, container or player from this presenter.
     */
    override fun getCoverView(): View? = null

    override fun isAdCell(): Boolean = false

    override fun onAwemeUpdated(aweme: Aweme?) {
    }

    override fun getAdAbility(): AdAbility? = null

    override fun onHolderCreated() {
    }

    override fun onHolderRecycled() {
    }

    override fun setFeedObserver(observer: FeedObserver?) {
    }

    override fun onFeedRefresh() {
    }

    override fun onVisibilityChanged(visible: Boolean) {
    }

    override fun onItemRemoved(pid: Int, awemeId: String?) {
    }

    override fun onFeedLoadMore() {
    }

    override fun isLiveCell(): Boolean {
        throw NullPointerException()
    }

    override fun onItemInserted(pid: Int, awemeId: String?) {
    }

    override fun setStartTime(scene: Long) {
    }

    override fun setCommentVisible(show: Boolean) {
        throw NullPointerException()
    }

    override fun onDragged(dragDistance: Int, scrollYOffset: Long) {
    }

    override fun getCellMeasurer(): CellMeasurer? = null

    override fun getCellPresenter(): CellPresenter? = null

    override fun onCommentPanelShown() {
        throw NullPointerException()
    }

    override fun onUserVisible() {
    }

    override fun findHost(key: String?): AbilityHost4? = null

    override fun onUserInvisible() {
    }

    override fun onPlayCompleted() {
    }

    override fun getParentHost(): AbilityHost4? = null

    override fun setCardListener(listener: CardListener?) {
    }

    override fun setPageType(pageType: String?) {
    }

    override fun canSlide(): Boolean = true

    /**
     * Always returns false, whatever the card's player is doing.
     */
    override fun isPlaying(): Boolean = false

    override fun dispatchCellEvent(cellEventArgs: CellEventArgs?) {
        throw NullPointerException()
    }

    override fun setCellChangeListener(listener: CellChangeListener?) {
    }

    override fun onPlayError(code: Int, extra: Int, type: Int, message: String?, url: String?) {
    }

    override fun setMuted(muted: Boolean) {
    }

    override fun onPlayFailed() {
    }

    override fun isFullscreen(): Boolean = false

    override fun getContentView(): View? = null

    override fun onPlayStateChanged(playing: Boolean, fromUser: Boolean) {
    }

    override fun canPreload(): Boolean = true

    override fun onItemChanged(position: Int, aweme: Aweme?) {
    }

    override fun getTouchListener(): View.OnTouchListener? = null

    override fun onSwipe(distance: Float, width: Int, height: Int, orientation: Int) {
        throw NullPointerException()
    }

    override fun isCommentShowing(): Boolean = false

    override fun isMuted(): Boolean = false

    override fun setCellStateListener(listener: CellStateListener?) {
    }

    override fun onUserVisibleHint(visible: Boolean) {
    }

    override fun updateMobParams(params: Map<Any?, Any?>?) {
    }

    override fun onPlayStats(
        current: Int,
        total: Int,
        cdnCacheHitSize: Long,
        cdnCacheMissSize: Long,
        cdnCacheErrorSize: Long,
        controlBandwidth: Long,
        dataBandwidth: Long
    ) {
    }

    override fun getCardModel(): CardModel? = null

    override fun handlePayload(payload: Any?) {
    }

    override fun getPlayerPair(): PlayerPair? = null

    override fun getPlayerView(): BaseFeedPlayerView? = null

    override fun setLoopEnabled(loop: Boolean) {
    }

    override fun setEnterFrom(enterFrom: String?) {
    }

    override fun onPreload() {
    }

    override fun setControlsVisible(show: Boolean) {
    }

    override fun onRenderFirstFrame() {
    }

    override fun isLongPressed(): Boolean = false

    override fun onBufferStart() {
    }

    override fun isDialogShowing(): Boolean = false

    override fun canShowGuide(): Boolean = true

    override fun onFilterChanged(filter: Int) {
    }

    override fun getCoverImageView(): ImageView? = null

    override fun setFragmentTag(fragmentSubTag: String?, isResetAdapter: Boolean) {
    }

    override fun setCoverVisible(visible: Boolean) {
    }

    override fun preloadAweme(aweme: Aweme?) {
    }

    override fun onBufferEnd() {
    }

    override fun onDynamicEvent(isDynamic: Boolean, params: EventParams5) {
    }

    override fun onSceneChanged(scene: Int, isAbTest: Boolean) {
    }

    override fun onSeekStart() {
    }

    override fun onShownChanged(isShown: Boolean) {
    }

    override fun isImageCell(): Boolean = false

    override fun findViewByTag(tag: String?, create: Boolean): View? = null

    /**
     * Pause and release state are reported as fixed false even after onPause or unBind.
     */
    override fun isPaused(): Boolean = false

    override fun isReleased(): Boolean = false

    override fun onScrollOffset(offset: Int) {
    }

    override fun onSeekEnd() {
    }

    override fun findContainer(containerId: String?): View? = null

    override fun setAwemeId(awemeId: String?) {
    }

    override fun onSharePanelShown() {
        throw NullPointerException()
    }

    override fun onEnterBackground() {
    }

    override fun attachOverlay(overlay: View?) {
    }

    override fun setInjectEnabled(needInject: Boolean) {
    }

    override fun isInteracting(): Boolean = false

    override fun onResume() {
    }

    override fun onScrollEnd() {
        throw NullPointerException()
    }

    override fun onFaceDetectChanged(isDynamic: Boolean, isFaceDetected: Boolean) {
    }

    /**
     * Auto-play support is a constant true, and startPlay does not check it.
     */
    override fun supportsAutoPlay(): Boolean = true

    override fun setPlaySink(sink: Int) {
    }

    override fun onOverlayChanged(direct: Boolean, isOverlay: Boolean) {
    }

    override fun setSceneId(scene: Long?) {
    }

    override fun setPlaying(isPlay: Boolean) {
    }

    override fun setCellClickListener(listener: CellClickListener?) {
    }

    override fun onPageFunction(pageType: String?, func: String?) {
    }

    override fun onShareClicked(channel: Int, awemeId: String?, platform: String?) {
    }

    override fun onEnterForeground() {
    }

    override fun onDownloadStats(
        current: Long,
        videoSize: Long,
        downloadSpeed: Long,
        downloadTime: Long,
        totalCount: Int,
        kernelHandle: Long,
        status: Int
    ) {
    }

    override fun onDialogShown() {
    }

    override fun onCommentDialogEvent(event: CommentDialogEvent?) {
    }

    override fun setTouchListener(listener: View.OnTouchListener?) {
    }

    override fun onDialogDismissed() {
    }

    override fun onReportResult(code: Int, result: String?, msg: String?) {
    }

    override fun setHandlerHolder(handlerHolder: HandlerHolder?) {
    }
}
