package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.repost.card

import app.ui.AbilityHost
import app.ui.AbilityLazies
import app.ui.AbilityLocator
import app.ui.AssemLayoutUtils
import app.ui.AssemVMFactory
import app.ui.AssemVMScope
import app.ui.AssemVMStores
import app.ui.AwemeFeedItem
import app.ui.ContentAreaViewModelKey
import app.ui.CoverHideSettings
import app.ui.DebugFlags
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventSubscribeUtils
import app.ui.FriendsCellItem
import app.ui.FriendsLogger
import app.ui.FriendsV3CellAreaState
import app.ui.ImageLoadListener
import app.ui.ImageLoader
import app.ui.IsVisibleAccessor
import app.ui.ItemSizeCalc
import app.ui.LazyFactory
import app.ui.PageViewModelKey
import app.ui.PayloadChecker
import app.ui.PlayCell
import app.ui.PlayError
import app.ui.PlayerContainer
import app.ui.PlayerSession
import app.ui.RenderFirstFrameEventRef
import app.ui.ResumePlayEventRef
import app.ui.SubscribeTag
import app.ui.SubscriptionConfigs
import app.ui.SurfaceReadyCallback
import app.ui.TouchInterceptor
import app.ui.TouchUtils
import app.ui.UrlModelConverter
import app.ui.VideoPlayViewModelKey
import app.ui.VideoPlayer
import app.ui.VideoViewSizer
import app.ui.ViewMarginUtils
import app.ui.ViewModelLazyFactory
import app.ui.ViewUtils

import Y.ACListenerS107S0200000_26_I1
import Y.AObjectS91S0100000_26_I1
import Y.ARunnableS122S0100000_26_I1

import android.view.MotionEvent
import android.view.Surface
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.friendstab.detail.FriendsV3CellDetailNavigateAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.ability.FriendsV3CellPlayHostAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.ability.FriendsV3SharedElementSourceAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellUISlotAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.IFriendsV3GestureHandleAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.viewmodel.FriendsV3CellAreaViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3DetailBridgeAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.player.FriendsV3PlayerAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3PageViewModel

import kotlin.jvm.internal.AFwS241S0000000_26_I1
import kotlin.jvm.internal.AFwS280S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1

import online.lihon.tiktok.R

class FriendsV3RepostCardVideoContentAssem : BaseFriendsV3CellUISlotAssem(),
    FriendsV3CellPlayHostAbility,
    FriendsV3CellDetailNavigateAbility,
    FriendsV3SharedElementSourceAbility,
    TouchInterceptor {

    private var playerView: VideoPlayer? = null
    private val descriptionViewLazy = LazyFactory.create(AwS529S0100000_26_I1(this, 570))
    private val coverImageLazy = LazyFactory.create(AwS529S0100000_26_I1(this, 577))
    private val playerSurfaceLazy = LazyFactory.create(AwS529S0100000_26_I1(this, 573))
    private val playerContainerLazy = LazyFactory.create(AwS529S0100000_26_I1(this, 574))
    private val titleViewLazy = LazyFactory.create(AwS529S0100000_26_I1(this, 571))
    private val playButtonLazy = LazyFactory.create(AwS529S0100000_26_I1(this, 572))
    private val loadingViewLazy = LazyFactory.create(AwS529S0100000_26_I1(this, 578))
    private val errorViewLazy = LazyFactory.create(AwS529S0100000_26_I1(this, 566))
    private val containerBinder = PlayerContainer()
    private val abilityHostLazy = AbilityLazies.of(AwS529S0100000_26_I1(this, 567))
    private val playerAbilityLazy = AbilityLazies.of(AwS529S0100000_26_I1(this, 581))
    private val gestureAbilityLazy = AbilityLazies.of(AwS529S0100000_26_I1(this, 576))
    private val playCellLazy = AbilityLazies.of(AwS529S0100000_26_I1(this, 569))

    private val pageVM: FriendsV3PageViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.keyFor(this, FriendsV3PageViewModel::class),
        AssemVMScope.INSTANCE,
        AssemVMStores.DEFAULT,
        AObjectS91S0100000_26_I1(FriendsV3PageViewModel::class, 96),
        PageViewModelKey.INSTANCE,
        null,
        true,
    )
    private val videoPlayViewModel = ViewModelLazyFactory.create(
        this,
        VideoPlayViewModel::class,
        VideoPlayViewModelKey.INSTANCE,
    )
    private val cellAreaViewModel = ViewModelLazyFactory.create(
        this,
        FriendsV3CellAreaViewModel::class,
        ContentAreaViewModelKey.INSTANCE,
    )
    private val detailBridgeLazy = AbilityLazies.of(AwS529S0100000_26_I1(this, 575))
    private val imageCallbackLazy = LazyFactory.create(AwS529S0100000_26_I1(this, 568))

    override fun getPlayView(): View? {
        return playerView?.view
    }

    override fun onInterceptMotion(ev: MotionEvent?): Boolean {
        ev ?: return false
        if (TouchUtils.isInside(ev, playerSurfaceLazy.value as View)) {
            openDetail()
            return true
        }
        return false
    }

    fun loadCover() {
        val holder = contentHolder
        val video = (holder?.item as AwemeFeedItem).aweme.video
        val request = ImageLoader.load(UrlModelConverter.convert(video?.cover))
        request.context(getContext_2())
        request.into(getCoverImage())
        request.useCache = true
        request.display(imageCallbackLazy.value as ImageLoadListener)
    }

    override fun onBeforeDestroy() {
        val host = abilityHostLazy.value as AbilityHost?
        if (host != null) {
            AbilityLocator.unregister(host, FriendsV3CellPlayHostAbility::class.java, null)
            AbilityLocator.unregister(host, FriendsV3CellDetailNavigateAbility::class.java, null)
            AbilityLocator.unregister(host, FriendsV3SharedElementSourceAbility::class.java, null)
        }
        (gestureAbilityLazy.value as IFriendsV3GestureHandleAbility?)?.removeInterceptor(this)
    }

    override fun initLayout() {
        AssemLayoutUtils.inflate(this, R.layout.cdu) { super.initLayout() }
    }

    fun showPlayControl(action: () -> Unit) {
        ViewUtils.setVisibility(0, getPlayButton())
        ViewUtils.setVisibility(0, loadingViewLazy.value as View)
        ViewUtils.setVisibility(8, errorViewLazy.value as View)
        ViewUtils.setOnClickListener(getPlayButton(), ACListenerS107S0200000_26_I1(this, action, 19))
    }

    override fun getPlayerSurfaceView(): View? {
        if (isContentViewReady()) {
            return playerSurfaceLazy.value as View
        }
        return null
    }

    fun getPlayButton(): FrameLayout {
        return playButtonLazy.value as FrameLayout
    }

    fun getCoverImage(): SmartImageView {
        return coverImageLazy.value as SmartImageView
    }

    override fun fitPlayViewSize() {
        runCatching {
            val holder = contentHolder
            val video = (holder?.item as FriendsCellItem).aweme.video
            if (video != null) {
                val width = video.width
                if (width > 0) {
                    val height = video.height
                    if (height > 0) {
                        VideoViewSizer.resize(contentView.context, playerView?.view, width, height, 3)
                    }
                }
            }
        }
    }

    fun getPlayerAbility(): FriendsV3PlayerAbility? {
        return playerAbilityLazy.value as FriendsV3PlayerAbility?
    }

    fun updateCoverView(sourceId: String?) {
        val holder = contentHolder
        if (sourceId != (holder?.item as AwemeFeedItem).aweme.aid) return
        if (CoverHideSettings.postHide.value as Boolean) {
            HandlerHook.viewPost(getCoverImage(), ARunnableS122S0100000_26_I1(this, 79))
            HandlerHook.viewPost(getPlayButton(), ARunnableS122S0100000_26_I1(this, 80))
            return
        }
        ViewUtils.setVisibility(8, getCoverImage())
        ViewUtils.setVisibility(8, getPlayButton())
    }

    fun applyLayoutSize(width: Int, height: Int) {
        val (w, h) = ItemSizeCalc.calculate(width, height, requireHostView().context)
        val container = playerContainerLazy.value as View
        val params1 = container.layoutParams
        params1.width = w
        params1.height = h
        ViewUtils.setLayoutParams(container, params1)
        val surface = playerSurfaceLazy.value as View
        val params2 = surface.layoutParams
        params2.width = w
        params2.height = h
        ViewUtils.setLayoutParams(surface, params2)
        val cover: View = getCoverImage()
        val params3 = cover.layoutParams
        params3.width = w
        params3.height = h
        ViewUtils.setLayoutParams(cover, params3)
    }

    override fun getLayoutId(): Int = R.layout.cdu

    override fun isPlaying(): Boolean {
        if (getPlayButton().visibility == View.VISIBLE) {
            getPlayButton().performClick()
            return true
        }
        return false
    }

    override fun getSurface(): Surface? = playerView?.surface

    override fun shouldBind(list: List<*>): Boolean = !PayloadChecker.isIgnorable(list)

    override fun setPlayerListener(onSurfaceAddedBlock: (Surface) -> Unit) {
        val playerViewLocal = playerView ?: return
        val surface = playerViewLocal.surface
        if (surface != null && surface.isValid) {
            onSurfaceAddedBlock(surface)
            return
        }
        // Wait for the surface of the SurfaceView to be created.
        val view = playerViewLocal.view
        if (view is SurfaceView) {
            val holder = view.holder ?: return
            holder.addCallback(SurfaceReadyCallback(holder, onSurfaceAddedBlock))
        }
    }

    override fun onBind(item: Any) {
        val data = item as AwemeFeedItem
        ViewUtils.setVisibility(0, getCoverImage())
        runCatching {
            val holder = contentHolder
            val video = (holder?.item as FriendsCellItem).aweme.video
            if (video != null) {
                val width = video.width
                if (width > 0) {
                    val height = video.height
                    if (height > 0) {
                        applyLayoutSize(width, height)
                    }
                }
            }
        }
        loadCover()
        if (DebugFlags.isDebugInfoEnabled()) {
            (titleViewLazy.value as TextView).text = data.aweme.aid
            ViewUtils.applyVisibility(titleViewLazy.value as TuxTextView, 0)
        } else {
            ViewUtils.applyVisibility(titleViewLazy.value as TuxTextView, 8)
        }

        val descriptionView = descriptionViewLazy.value as View
        val desc = data.aweme.desc
        ViewMarginUtils.setTopMargin(
            DimenUtils.dpToPx(DpConverter.valueOf(if (desc.isNullOrEmpty()) 10 else 6)),
            descriptionView,
        )
    }

    override fun onParentSet() {
        super.onParentSet()
        val host = abilityHostLazy.value as AbilityHost?
        if (host != null) {
            AbilityLocator.register(host, this, FriendsV3CellPlayHostAbility::class.java, null, null)
            AbilityLocator.register(host, this, FriendsV3CellDetailNavigateAbility::class.java, null, null)
            AbilityLocator.register(host, this, FriendsV3SharedElementSourceAbility::class.java, null, null)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onPlayFailed(sourceId: String?, error: PlayError?, playerEvent: PlayerSession?) {
        val holder = contentHolder
        if ((holder?.item as AwemeFeedItem).aweme.aid != sourceId) {
            return
        }
        FriendsLogger.info(
            "FriendsV3RepostVideoContentAssem",
            "displayRetry, onPlayFailed, sourceId=$sourceId, error=$error, playerEvent=$playerEvent",
        )
        showPlayControl(AwS529S0100000_26_I1(this, 580) as () -> Unit)
    }

    override fun onPlaying(sourceId: String?, sessionId: PlayerSession?) {
        updateCoverView(sourceId)
    }

    override fun onViewCreated(view: View) {
        playerView = VideoPlayer.create(playerContainerLazy.value as ViewGroup, false, false)

        containerBinder.container = playerContainerLazy.value as ViewGroup
        containerBinder.attach()

        EventSubscribeUtils.subscribeEvent(
            this,
            videoPlayViewModel.value as VideoPlayViewModel,
            RenderFirstFrameEventRef.INSTANCE,
            null,
            AFwS241S0000000_26_I1.`get$arr$`(35),
            6,
        )
        EventSubscribeUtils.subscribeEvent(
            this,
            videoPlayViewModel.value as VideoPlayViewModel,
            ResumePlayEventRef.INSTANCE,
            null,
            AFwS241S0000000_26_I1.`get$arr$`(36),
            6,
        )
        selectSubscribe(
            cellAreaViewModel.value as FriendsV3CellAreaViewModel,
            IsVisibleAccessor.INSTANCE,
            SubscribeTag.INSTANCE,
            SubscriptionConfigs.defaultConfig(),
            null,
            AFwS280S0000000_26_I1.`get$arr$`(1),
        )
        (gestureAbilityLazy.value as IFriendsV3GestureHandleAbility?)?.addInterceptor(this)
    }

    override fun getPlayerContainer(): FrameLayout {
        return playerContainerLazy.value as FrameLayout
    }

    override fun openDetail() {
        if (getPlayButton().visibility == View.VISIBLE) {
            getPlayButton().performClick()
            return
        }
        val cellAreaState =
            (cellAreaViewModel.value as FriendsV3CellAreaViewModel).getState_2() as FriendsV3CellAreaState
        val isVideoPlaying = cellAreaState.isVisible == true
        val playerViewLocal = playerView
        val playView = if (isVideoPlaying && playerViewLocal != null) {
            playerViewLocal.view
        } else null
        val playerAbility = getPlayerAbility()
        val playerInfo = playerAbility?.getPlayerInfo()

        val detailBridge = detailBridgeLazy.value as FriendsV3DetailBridgeAbility?
        if (detailBridge != null) {
            val holder = contentHolder
            detailBridge.showDetail(
                holder?.item as FriendsCellItem?,
                playerInfo,
                playView,
                playerSurfaceLazy.value as View,
                isVideoPlaying,
                null,
                null,
                playCellLazy.value as PlayCell?,
            )
        }
    }
}
