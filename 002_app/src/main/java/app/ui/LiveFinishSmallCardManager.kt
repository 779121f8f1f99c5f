/*
 * Drives the end-of-live small card for a finished room as one shared state machine over the
 * current page fragment, the next page fragment and the pager that holds both. Callers first set
 * the fragments, pager, card info and currentIndex. They then feed events into onFinishCardEvent,
 * where each event either sets a readiness flag or advances cardState, and listeners hear every
 * change before its side effects run. State 0 starts a background pipeline that produces the card
 * background, and the readiness events lift the state to 5, which moves to the next page and
 * chains into the animation states. State 9 or -1 tears everything down through reset, and
 * rebindNextPage moves the card onto a new next page when the page list changes mid-session.
 */
package app.ui

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.view.animation.LinearInterpolator
import com.bytedance.android.feed.api.TopLiveSkylightEntranceEvent
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment
import com.bytedance.android.livesdk.livefinishcard.LiveEndPageFullToHalfOptSetting
import com.bytedance.android.livesdk.livefinishcard.LiveEndPageOptSetting
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

object LiveFinishSmallCardManager {
    // ========== 状态字段 ==========
    @JvmField
    var currentFragment: LivePlayFragment? = null
    /**
     * Page at currentIndex + 1 that receives the end card; rebindNextPage replaces it when the
     * fragment at that position changes.
     */
    @JvmField
    var nextFragment: LivePlayFragment? = null
    /**
     * Pager holding both pages; unlocked in state 6, then locked again in state 7 and in reset.
     */
    @JvmField
    var viewPager: LiveRoomStateHolder? = null
    /**
     * Card data handed to both pages; reset keeps it unless it is a half-screen card.
     */
    @JvmField
    var endLiveCardInfo: EndCardState? = null

    // 依赖就绪标记（Volatile）
    @JvmField
    @Volatile var mockLoaded = false
    @JvmField
    @Volatile var realLoaded = false
    @JvmField
    @Volatile var blurReady = false
    @JvmField
    @Volatile var roomDataReady = false
    @JvmField
    @Volatile var eventInfoReady = false
    /**
     * Starts true and reset puts it back to true, so the feed dependency counts as met unless it
     * is set false before the other dependencies arrive.
     */
    @JvmField
    @Volatile var feedReady = true

    @JvmField
    @Volatile var cardShown = false
    @JvmField
    @Volatile var cardDismissed = false

    /**
     * State values assigned here are -1 idle, 0 started, 5 all dependencies ready, 6 animating, 7
     * animation ended, 8 dismissing and 9 dismissed; 1 to 4 are never assigned in this object.
     */
    @JvmField var cardState = -1
    /**
     * Shared blur frame, cached only for half-screen cards so rebindNextPage can hand it to a
     * replacement next page.
     */
    @JvmField var blurBitmap: Bitmap? = null
    @JvmField var coverImage: ImageModel? = null
    /**
     * Subscription of the background pipeline started in state 0; disposed before a new one starts
     * and in reset.
     */
    @JvmField var pipelineDisposable: Disposable? = null
    /**
     * Pager index of currentFragment; the next page is looked up at currentIndex + 1, e.g. 4 gives
     * position 5.
     */
    @JvmField var currentIndex = -1
    /**
     * Called with each new cardState before that state's side effects run; reset removes the feed
     * injector's listener from it.
     */
    @JvmField val listeners = mutableListOf<FinishCardListener>()

    /**
     * 事件驱动状态机核心
     */
    @JvmStatic
    fun onFinishCardEvent(event: FinishCardEvent) {
        // Starts from the current state, so an ignored event or a guarded transition whose
        // precondition fails leaves newState equal and skips everything below.
        var newState = cardState
        when (event) {
            FinishCardEvent.LIVE_FINISH_START -> newState = 0
            FinishCardEvent.FINISH_WIDGET_MOCK_LOADED -> {
                mockLoaded = true
                // Each ready event sets its own flag and jumps to 5 only if the other flags tested
                // in its branch are already set, so the last one to arrive triggers the card; the
                // tested sets are not the same in every branch.
                if (realLoaded && blurReady && roomDataReady && feedReady) newState = 5
            }
            FinishCardEvent.FINISH_WIDGET_REAL_LOADED -> {
                realLoaded = true
                if (mockLoaded && blurReady && roomDataReady && eventInfoReady && feedReady) newState = 5
            }
            FinishCardEvent.BLUR_FRAME_BITMAP_READY -> {
                blurReady = true
                if (mockLoaded && realLoaded && roomDataReady && eventInfoReady && feedReady) newState = 5
            }
            FinishCardEvent.FINISH_WIDGET_DATA_READY -> {
                roomDataReady = true
                if (mockLoaded && realLoaded && blurReady && eventInfoReady && feedReady) newState = 5
            }
            FinishCardEvent.LIVE_EVENT_INFO_READY -> {
                eventInfoReady = true
                if (mockLoaded && realLoaded && blurReady && roomDataReady && feedReady) newState = 5
                // 把下一页结束卡的 progress 同步给当前页的结束动画
                currentFragment?.let { prev ->
                    val nextW = nextFragment?.endCardWidget
                    val realProg = if (nextFragment != null && nextW != null) nextW.progress else 0f
                    prev.endAnimWidget?.progress = realProg
                }
            }
            // 多人连麦房 feed ready; 6 依赖全到 -> 推 ALL_DEPENDENCIES_READY (state 5)
            FinishCardEvent.MULTI_GUEST_FEED_READY -> {
                feedReady = true
                if (mockLoaded && realLoaded && blurReady && roomDataReady && eventInfoReady) {
                    newState = 5
                    Logger13.i("LiveFinishSmallCardManager", "onFinishCardEvent: MULTI_GUEST_FEED_READY, all deps ready -> ALL_DEPENDENCIES_READY")
                } else {
                    Logger13.i("LiveFinishSmallCardManager", "onFinishCardEvent: MULTI_GUEST_FEED_READY, still waiting deps [mock=" + mockLoaded + ",real=" + realLoaded + ",blur=" + blurReady + ",roomData=" + roomDataReady + ",eventInfo=" + eventInfoReady + "]")
                }
            }
            // Animation states advance strictly in order: 6 only from 5, 7 only from 6, 8 only
            // from 7; an out-of-order event is dropped.
            FinishCardEvent.FINISH_CARD_START_ANIM -> if (cardState == 5) newState = 6
            FinishCardEvent.FINISH_CARD_ANIM_END -> if (cardState == 6) newState = 7
            FinishCardEvent.DISMISS_CARD_START -> if (cardState == 7) newState = 8
            // Dismissal and session reset are accepted from any state.
            FinishCardEvent.CARD_DISMISSED -> newState = 9
            FinishCardEvent.FINISH_SESSION_RESET -> newState = -1
            else -> {}
        }
        if (newState != cardState) {
            cardState = newState
            listeners.forEach { it.onCardState(newState) }
            // reset sets cardState back to -1 and clears the fragments, so no state handling runs
            // for -1.
            if (newState == -1) { reset(); return }
            // State 8 has no case below; only the listeners learn of it.
            when (newState) {
                0 -> {
                    // LIVE_FINISH_START
                    if (currentFragment == null || nextFragment == null || viewPager == null) return
                    currentFragment?.showLiveEndWidget(true, endLiveCardInfo)
                    nextFragment?.showLiveEndWidget(false, endLiveCardInfo)

                    // 向 sky 通知 finish 状态
                    DataChannelGlobal.INSTANCE.post(TopLiveSkylightEntranceEvent::class.java,
                        SkylightEntranceData(false, "button", "button", true))

                    // ===== 按 screenShotType 生成结束卡背景图 =====
                    this.pipelineDisposable?.dispose()
                    var pipelineDisposable: Disposable? = null
                    currentFragment?.let { cfrag ->
                        val type = LiveEndPageOptSetting.screenShotType
                        // 低于 API 24、未出首帧、音频/连线房或横屏时不直接截取播放器画面
                        val isBelowApi24 = Build.VERSION.SDK_INT < 24
                        val isAudio = LiveModeChecker.isLinkMode(cfrag.room) || cfrag.room?.streamType == LiveMode.AUDIO
                        // Without a player the size stays 0x0, which counts as not horizontal; a
                        // 1920x1080 video is horizontal and uses the fallback, a 720x1280 one does
                        // not.
                        val wh = IntArray(2).also { cfrag.player?.getVideoSize(it) }
                        val isHorizontal = wh[0] > wh[1]
                        val canCapture = !isBelowApi24 && cfrag.isFirstFrameShow
                        val useFrame = canCapture && !isAudio && !isHorizontal
                        // Type 2 always uses the avatar request. Type 3 maps a captured player
                        // frame through BitmapFallbackMapper, and any other type uses
                        // CaptureFrameCallable directly. Both share the same fallbacks: the avatar
                        // when capture is impossible, the fallback request or the avatar when the
                        // frame is unsuitable, and the avatar when no player is found. For
                        // example, API 30 with the first frame shown, a portrait video room and
                        // type 5 reaches CaptureFrameCallable.
                        val pipeline: ApiCall? = when (type) {
                            3 -> {
                                if (!canCapture) {
                                    cfrag.buildAvatarRequest()
                                } else if (!useFrame) {
                                    cfrag.buildFallbackRequest() ?: cfrag.buildAvatarRequest()
                                } else {
                                    val player = ServiceLocator.get(IPullStreamService::class.java).getPlayerListener().getPlayer(cfrag.streamId)
                                    if (player == null) {
                                        cfrag.buildAvatarRequest() // 拿不到 player 时回退
                                    } else {
                                        ApiCall.create(PlayerFrameCallable(player))
                                            .map(BitmapFallbackMapper(cfrag))
                                            .observeOn(SchedulerProvider.computation())
                                    }
                                }
                            }
                            2 -> cfrag.buildAvatarRequest()
                            else -> if (!canCapture) {
                                cfrag.buildAvatarRequest()
                            } else if (!useFrame) {
                                cfrag.buildFallbackRequest() ?: cfrag.buildAvatarRequest()
                            } else {
                                val player = ServiceLocator.get(IPullStreamService::class.java).getPlayerListener().getPlayer(cfrag.streamId)
                                if (player == null) {
                                    cfrag.buildAvatarRequest() // 拿不到 player 时回退
                                } else {
                                    ApiCall.create(CaptureFrameCallable(player))
                                        .observeOn(SchedulerProvider.computation())
                                }
                            }
                        }
                        pipelineDisposable = if (pipeline == null) {
                            null
                        } else {
                            // The chain is subscribed on the IO scheduler; bitmaps go to
                            // DependencyBitmapConsumer and errors to DependencyInitConsumer.
                            pipeline.subscribeOn(IoScheduler.io())
                                .subscribe(DependencyBitmapConsumer.INSTANCE, DependencyInitConsumer.INSTANCE)
                        }
                    }
                    this.pipelineDisposable = pipelineDisposable
                    // Without a pipeline no background can be produced, so the end widget is
                    // hidden and the session dropped; reset sets cardState to -1 without a
                    // listener call.
                    if (this.pipelineDisposable == null) {
                        currentFragment?.hideEndWidget(true, null)
                        reset()
                    }
                }
                5 -> {
                    // ALL_DEPENDENCIES_READY
                    currentFragment?.showEndWidget()
                    nextFragment?.showEndWidget()
                    // The nested call moves the state straight to 6 and unlocks the pager before
                    // the page change below; after it returns, cardState is 6, not 5.
                    onFinishCardEvent(FinishCardEvent.FINISH_CARD_START_ANIM)
                    currentFragment?.let { cur ->
                        val root = cur.rootView
                        if (root is ScrollCardContainer) {
                            root.prepareEndCard(true, true)
                        }
                    }
                    nextFragment?.let { nextFrag ->
                        val root = nextFrag.rootView
                        if (root is ScrollCardContainer) {
                            root.prepareEndCard(true, true)
                        }
                    }
                    val card = endLiveCardInfo
                    // Full-to-half cards jump to the next page without animation and skip the 300
                    // ms scroll.
                    if (LiveEndPageFullToHalfOptSetting.isEnable(card?.enterFrom, card?.enterMethod)) {
                        val halfCard = endLiveCardInfo
                        if (halfCard != null && halfCard.isFullToHalf) {
                            // 直接切到下一页，不做滚动动画
                            viewPager?.setCurrentPage(currentIndex + 1, false)
                            return
                        }
                    }
                    viewPager?.scrollToPage(currentIndex + 1, 0, 300, true, true)
                }
                6 -> {
                    // FINISH_CARD_START_ANIM
                    viewPager?.locked = false
                }
                7 -> {
                    // FINISH_CARD_ANIM_END
                    viewPager?.locked = true
                    // The pager is locked again, and a page switch runnable is posted to the
                    // pager's message queue so it runs after the current work.
                    viewPager?.let { HandlerHook.viewPost(it, PageSwitchRunnable.INSTANCE) }

                    // 下一页显示半屏结束卡，并标记 isEndCardShowing=true
                    nextFragment?.let { nextFrag ->
                        val root = nextFrag.rootView
                        if (root is ScrollCardContainer) {
                            if (LivePlayFragment.isScrollUpInterceptEnabled()) {
                                (root as ScrollCardContainer).showCard(CardType.LIVE_END_HALF_SCREEN_CARD, true, CardDismissAction(nextFrag))
                            }
                        }
                        val mDrag = DragLayoutFinder.findDragLayout(DragLayoutFinder.findRoot(nextFrag.activity))
                        mDrag?.setIsEndCardShowing(true)
                    }
                    // 结束卡 alpha 0->1 并显示遮罩；卡片已完全显示时只显示遮罩
                    nextFragment?.let { n ->
                        if (n.currentPosition == 1) {
                            n.endCardWidget?.let { widget ->
                                val shownCard = widget.cardView
                                if (widget.hasCard && shownCard != null && shownCard.visibility == View.VISIBLE && widget.cardView?.alpha == 1f) {
                                    widget.maskView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
                                } else {
                                    widget.endCardInfo?.let { info ->
                                        val extras = info.extras
                                        val isHalfScreen = info.isHalfScreen
                                        if (extras != null) {
                                            // The show event goes out once per fade and only when
                                            // the card info has extras, tagged is_half_screen and
                                            // is_guest_spec from isHalfScreen.
                                            val event = EventFactory.create("livesdk_finish_show")
                                            event.putMap(extras)
                                            event.put(1, "is_half_screen")
                                            event.put(if (isHalfScreen) "1" else "0", "is_guest_spec")
                                            event.send()
                                        }
                                    }
                                    // Fades the card in linearly over 250 ms; the animator is kept
                                    // on the widget, and CardFadeListener receives its callbacks.
                                    widget.animating = true
                                    val anim = ObjectAnimator.ofFloat(widget.cardView, View.ALPHA, 0f, 1f)
                                    anim.duration = 250
                                    anim.interpolator = LinearInterpolator()
                                    anim.addListener(CardFadeListener(widget))
                                    ViewUtils.start(anim)
                                    widget.fadeAnimator = anim
                                    widget.cardView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
                                    widget.maskView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
                                }
                            }
                        }
                    }
                    nextFragment?.setEndCardShown(true)
                    // Both pages report full progress once the animation has ended.
                    currentFragment?.updateCardProgress(1f)
                    nextFragment?.updateCardProgress(1f)
                }
                9 -> {
                    // CARD_DISMISSED
                    currentFragment?.releaseEndCard()
                    nextFragment?.releaseEndCard()
                    nextFragment?.setEndCardShown(false)
                    // Chains into -1 so reset runs after both pages have released their cards.
                    onFinishCardEvent(FinishCardEvent.FINISH_SESSION_RESET)
                }
            }
        }
    }

    /** 生成 1x1 占位模糊帧，同步给两页并推 BLUR_FRAME_BITMAP_READY */
    @JvmStatic
    fun prepareBlurFrame() {
        // One 1x1 ARGB_8888 bitmap is shared by both pages as the blur frame.
        val blur = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        currentFragment?.setBlurBitmap(blur)
        nextFragment?.setBlurBitmap(blur)
        if (endLiveCardInfo?.isHalfScreen == true) blurBitmap = blur
        // Marks the blur dependency ready, which may move the state to 5 if the other flags in
        // that branch are set.
        onFinishCardEvent(FinishCardEvent.BLUR_FRAME_BITMAP_READY)
    }

    /**
     * list 变化时，把结束卡迁到 currentIndex+1 位置上的新 nextFragment。
     */
    @JvmStatic
    fun rebindNextPage() {
        val vp = viewPager
        val card = endLiveCardInfo
        // Needs both a pager and card info; without either there is nothing to move, and nothing
        // is changed.
        if (vp == null || card == null) {
            Logger13.w("LiveFinishSmallCardManager", "rebindNextPageAfterListChange: abort, viewPager=$vp, endLiveCardInfo=$card")
            return
        }
        val adapter = vp.adapter
        if (adapter !is LiveDetailPagerAdapter) {
            Logger13.w("LiveFinishSmallCardManager", "rebindNextPageAfterListChange: abort, adapter is not LiveDetailPagerAdapter")
            return
        }
        val newNextPos = currentIndex + 1
        val newNextBase = adapter.getFragmentAt(newNextPos)
        val newNextFrag = newNextBase as? LivePlayFragment
        if (newNextFrag == null) {
            Logger13.w("LiveFinishSmallCardManager", "rebindNextPageAfterListChange: abort, no LivePlayFragment at pos=$newNextPos")
            return
        }
        // The same instance means the list change did not move the next page.
        if (newNextFrag === nextFragment) {
            Logger13.i("LiveFinishSmallCardManager", "rebindNextPageAfterListChange: nextPage unchanged at pos=$newNextPos, no rebind needed")
            return
        }

        Logger13.i("LiveFinishSmallCardManager", "rebindNextPageAfterListChange: swap nextPage at pos=$newNextPos, move end card OLD_next -> NEW_next")
        val oldNextFrag = nextFragment
        oldNextFrag?.releaseEndCard()
        nextFragment = newNextFrag
        // Flags tied to the next page are cleared so the new page must report loaded, room data
        // and event info again; mock and blur readiness stay set and cardState is untouched.
        realLoaded = false
        roomDataReady = false
        eventInfoReady = false
        newNextFrag.showLiveEndWidget(false, card)
        val cachedBlur = blurBitmap
        // A recycled bitmap cannot be drawn, so only a live cached frame is handed over.
        if (cachedBlur != null && !cachedBlur.isRecycled) {
            Logger13.i("LiveFinishSmallCardManager", "rebindNextPageAfterListChange: sync cached blur bitmap to NEW_next")
            newNextFrag.setBlurBitmap(cachedBlur)
        }
    }

    /** 重置结束卡会话状态 */
    @JvmStatic
    fun reset() {
        // Locks the pager and releases both cards before dropping the references, since the
        // release goes through them.
        viewPager?.locked = true
        currentFragment?.releaseEndCard()
        nextFragment?.releaseEndCard()
        currentFragment = null
        nextFragment = null
        viewPager = null

        realLoaded = false
        mockLoaded = false
        blurReady = false
        roomDataReady = false
        eventInfoReady = false
        // State is cleared directly, without notifying listeners.
        cardState = -1
        // The disposed subscription stays referenced until the next state 0 replaces it.
        pipelineDisposable?.dispose()
        coverImage = null

        feedReady = true
        cardShown = false
        cardDismissed = false

        // 清理 MG feed 注入会话状态
        if (MgFeedInjector.pendingInject || MgFeedInjector.injected) {
            Logger13.i("LiveEndMgFeedInjector", "reset: clear mg feed inject session state")
        }
        MgFeedInjector.pendingInject = false
        MgFeedInjector.injected = false
        val pendingTask = MgFeedInjector.pendingTask
        if (pendingTask != null) {
            // The pending injection task is removed from its handler so it cannot run after the
            // session ends.
            MgFeedInjector.handler.removeCallbacks(pendingTask)
        }
        MgFeedInjector.pendingTask = null
        val stateListener = MgFeedInjector.stateListener
        listeners.remove(stateListener)
        MgFeedInjector.feedData = null
        blurBitmap = null

        // 半屏态时清空 endLiveCardInfo
        val curCard = endLiveCardInfo
        // Card info that is not half-screen survives reset.
        if (curCard?.isHalfScreen == true) {
            endLiveCardInfo = null
        }
    }
}
