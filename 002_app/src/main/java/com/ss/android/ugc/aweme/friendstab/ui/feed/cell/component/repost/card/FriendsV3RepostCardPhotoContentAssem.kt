/*
 * Lays out the first one or two photos of a photo-mode post inside a repost card and opens the
 * detail view when one of them is tapped. The lifecycle runs in a fixed order: onCreate registers
 * the view-state protocol, onParentSet binds the play-host and shared-element abilities, and
 * onViewCreated binds detail navigation, registers the touch interceptor and records where a press
 * lands. onBeforeDestroy reverses every one of these registrations. onBind sizes the first photo
 * from its aspect ratio and the layout type, then derives the second photo's width from that same
 * height so both share one row height. The play-host members return null or false and perform no
 * playback, and createMoveAnimator builds a decaying sideways shake.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.repost.card

import android.content.Context
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.PhotoModeImage
import com.ss.android.ugc.aweme.friendstab.detail.FriendsV3CellDetailNavigateAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.ability.FriendsV3CellPlayHostAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.ability.FriendsV3SharedElementSourceAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellUISlotAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.IFriendsV3GestureHandleAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3ViewStateProtocol
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.viewmodel.FriendsV3CellAreaViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3DetailBridgeAbility
import common.AbilityHost
import common.AbilityLazy
import common.AbilityLocator
import common.AnimationConfig
import app.ui.AnimationProperty
import app.ui.AnimationType
import common.AssemLayoutLoader
import common.AssemSubscriptions
import app.ui.AwemeCountChecker
import app.ui.AwemeFeedItem
import common.AwemeHolder
import app.ui.BezierInterpolator
import common.DetailCallbacks
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeedUiUtils
import app.ui.FloatValue
import common.FriendsV3CellAreaState
import common.ImageFitMode
import common.MoveEndCallback
import common.PayloadUtils
import common.PhotoLayoutType
import app.ui.PhotoModeImageUtils
import common.PhotoSizeCalculator
import app.ui.PlayCell
import common.PlayError
import common.PlaybackInfo
import app.ui.PlayerManager
import app.ui.ProtocolRegistry
import common.RepostCardExperiment
import common.SharedElementNames
import app.ui.SinglePhotoView
import app.ui.SpringAnimator
import common.StringBuilderUtils
import common.SubscribeConfigs
import app.ui.TimestampRegistry
import common.TouchInterceptor
import app.ui.TranslateXAnimation
import common.ViewMarginHelper
import common.ViewModelDelegates
import common.ViewUtils
import common.VisibilityUtils
import java.util.Collections
import online.lihon.tiktok.R

class FriendsV3RepostCardPhotoContentAssem :
    BaseFriendsV3CellUISlotAssem(),
    FriendsV3CellPlayHostAbility,
    FriendsV3CellDetailNavigateAbility,
    FriendsV3SharedElementSourceAbility,
    FriendsV3ViewStateProtocol,
    TouchInterceptor,
    DetailCallbacks {

    companion object {
        // 动画时长
        private const val ANIM_DURATION = 115L

        @JvmField
        val INITIAL_POSITION = 0
    }

    var savedIndex: Int? = null

    var animator: SpringAnimator? = null

    var exposed = false

    /**
     * 按下的位置x,y
     */
    var startX = 0f
    var startY = 0f

    var pressed = false

    /**
     * Wall-clock milliseconds, set only when the detail visibility changes with animFlag true.
     */
    var startTime = 0L

    var sameCard: Boolean = false

    var bound: Boolean = false

    /**
     * The experiment value is read once, when the assem is constructed; both fallback lazies exist
     * only when it is negative, and even then they yield null.
     */
    val experimentValue = RepostCardExperiment.value

    // 仅在实验值为负时创建
    val fallbackViewLazy: Lazy<Any?>? = if (experimentValue < 0) lazy { null } else null

    private val abilityHost by AbilityLazy.create { findAbility(AbilityHost::class.java) }
    private val playErrorHandler by AbilityLazy.create<Any?> { null }
    private val playCell by AbilityLazy.create { findAbility(PlayCell::class.java) }

    val fallbackContainerLazy: Lazy<Any?>? = if (experimentValue < 0) lazy { null } else null

    private val cardState by ViewModelDelegates.assemViewModel(this, FriendsV3CellAreaViewModel::class) {
        FriendsV3CellAreaViewModel::class.java.name
    }

    /**
     * This lazy does no locking, so it relies on being accessed from a single thread.
     */
    private val firstPhoto by lazy(LazyThreadSafetyMode.NONE) {
        mView.findViewById<SinglePhotoView>(R.id.dm0)
    }
    private val secondPhotoView by lazy(LazyThreadSafetyMode.NONE) {
        mView.findViewById<SinglePhotoView>(R.id.dm1)
    }
    /**
     * This FrameLayout acts as the container layout, as the only track view and as the view that
     * records touch-down positions.
     */
    private val viewPager by lazy {
        mView.findViewById<FrameLayout>(R.id.d_e)
    }
    private val cellAbility by AbilityLazy.create<Any?> { null }
    private val gestureHandle by AbilityLazy.create { findAbility(IFriendsV3GestureHandleAbility::class.java) }
    private val detailBridge by AbilityLazy.create { findAbility(FriendsV3DetailBridgeAbility::class.java) }
    private val player by AbilityLazy.create { findAbility(PlayerManager::class.java) }
    private val panelAbility by AbilityLazy.create<Any?> { null }

    override fun setPlayerListener(listener: (() -> Unit)?) {
    }

    override fun initLayout() {
        // 异步加载布局，回调中交给父类完成初始化
        AssemLayoutLoader.load(this, R.layout.cdt) { super.initLayout() }
    }

    override fun getLayoutId() = R.layout.cdt

    override fun handlePayloads(payloads: List<Any?>): Boolean {
        return !PayloadUtils.shouldIgnore(payloads)
    }

    override fun attached(i: Int) {
    }

    override fun onBind(item: AwemeHolder) {
        // Both flags are reset on every bind so that state from a previously bound post does not
        // carry over.
        bound = false
        sameCard = false
        val aid = (bindingHolder?.item as AwemeHolder).aweme.aid
        // Drops any timestamp stored for this post's id, which is taken from the holder's item
        // rather than from the parameter.
        TimestampRegistry.timestamps.remove(aid)
        // Only a post with exactly one image counts as SINGLE_PHOTO. Zero images falls into
        // MULTI_PHOTO, but the empty branch below then hides both views anyway.
        val layoutType = if (AwemeCountChecker.imageCount(item.aweme) == 1) {
            PhotoLayoutType.SINGLE_PHOTO
        } else {
            PhotoLayoutType.MULTI_PHOTO
        }
        VisibilityUtils.setVisibleOrGone(secondPhotoView(), layoutType == PhotoLayoutType.MULTI_PHOTO)
        // Missing photo info is treated as an empty list.
        val photoImages = photoModeImages() ?: emptyList()
        if (photoImages.isEmpty()) {
            ViewUtils.setVisibility(firstPhoto, View.GONE)
            ViewUtils.setVisibility(secondPhotoView(), View.GONE)
        } else {
            val firstImage = ListProtector.get(photoImages, 0) as PhotoModeImage
            val firstImageAspectRatio = firstImage.aspectRatio
            // 237dp is kept only when the first image has no aspect ratio. For example, a single
            // image with ratio 1.5 gets wideWidth, a single image with ratio 0.8 gets narrowWidth,
            // and a multi-photo post always gets narrowWidth.
            var firstImageWidth = DimenUtils.round(DpConverter.dp(237))
            if (firstImageAspectRatio != null) {
                // 单图横图使用较宽的尺寸，其余使用默认尺寸
                firstImageWidth = when (layoutType) {
                    PhotoLayoutType.SINGLE_PHOTO -> {
                        if (firstImageAspectRatio > 1f) PhotoSizeCalculator.wideWidth() else PhotoSizeCalculator.narrowWidth()
                    }
                    PhotoLayoutType.MULTI_PHOTO -> {
                        PhotoSizeCalculator.narrowWidth()
                    }
                }
            }
            // The height is the second element of the calculated size when the width is held
            // fixed.
            val firstImageHeight =
                PhotoSizeCalculator.calculateSize(firstImage.aspectRatio, firstImageWidth, ImageFitMode.FIX_WIDTH).second
            val firstPhotoView = firstPhoto
            ViewUtils.setVisibility(firstPhotoView, View.VISIBLE)
            firstPhotoView.bind(
                firstImage,
                0,
                Pair(firstImageWidth, firstImageHeight),
                item.aweme,
                ImageView.ScaleType.FIT_CENTER,
                false,
                this,
                true,
                if (!PhotoModeImageUtils.shouldShowPhotoModeText(item.aweme)) photoModeImages()?.size ?: 0 else 0,
                isExactFirst = true
            )
            // The transition name combines the index and the post id so the detail screen's
            // shared-element transition can match this view.
            firstPhotoView.transitionName = SharedElementNames.photoTransitionName(0, item.aweme.aid)
            if (photoImages.size > 1) {
                val secondImage = ListProtector.get(photoImages, 1) as PhotoModeImage
                // 第二张图与第一张图等高
                val secondImageWidth = PhotoSizeCalculator.calculateSize(
                    secondImage.aspectRatio,
                    firstImageHeight,
                    ImageFitMode.FIX_HEIGHT
                ).first
                val secondPhoto = secondPhotoView()
                ViewUtils.setVisibility(secondPhoto, View.VISIBLE)
                secondPhoto.bind(
                    secondImage,
                    1,
                    Pair(secondImageWidth, firstImageHeight),
                    item.aweme,
                    ImageView.ScaleType.FIT_CENTER,
                    false,
                    this,
                    isExactSecond = true
                )
                secondPhoto.transitionName = SharedElementNames.photoTransitionName(1, item.aweme.aid)
            } else {
                ViewUtils.setVisibility(secondPhotoView(), View.GONE)
            }
        }
        val container = viewPager
        val desc = item.aweme.desc
        // The top spacing is 6dp when the description has text and 10dp when it is null or empty.
        ViewMarginHelper.applyMargin(DimenUtils.round(DpConverter.dp(if (desc != null && desc.length != 0) 6 else 10)), container)
    }

    override fun onInterceptMotion(ev: MotionEvent?): Boolean {
        if (ev == null) return false
        // Builds a log string and returns the builder to the pool; this does not affect the
        // result.
        StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("shouldHandleSingleTap, x:")
                .append(ev.rawX)
                .append(",y:")
                .append(ev.rawY)
        )
        // Views are hit-tested in order, index 0 for the first photo and 1 for the second. The
        // first hit opens the detail at that index and consumes the event.
        listOfNotNull(
            firstPhoto,
            secondPhotoView()
        ).forEachIndexed { index, view ->
            if (FeedUiUtils.isTouchInView(ev, view)) {
                openDetail(index, view)
                return true
            }
        }
        return false
    }

    /**
     * The protocol is registered as a one-element list, and onBeforeDestroy unregisters it.
     */
    override fun onCreate() {
        super.onCreate()
        abilityHost?.let {
            ProtocolRegistry.register(
                it,
                FriendsV3ViewStateProtocol::class.java,
                mutableListOf<FriendsV3ViewStateProtocol>(this)
            )
        }
    }

    /**
     * The play-host and shared-element abilities are bound here, while detail navigation is bound
     * later in onViewCreated.
     */
    override fun onParentSet() {
        super.onParentSet()
        abilityHost?.let {
            AbilityLocator.bind(it, this, FriendsV3CellPlayHostAbility::class.java, null, null)
            AbilityLocator.bind(it, this, FriendsV3SharedElementSourceAbility::class.java, null, null)
        }
    }

    override fun onViewCreated(view: View) {
        abilityHost?.let {
            AbilityLocator.bind(it, this, FriendsV3CellDetailNavigateAbility::class.java, null, null)
        }
        gestureHandle?.registerInterceptor(this)

        AssemSubscriptions.selectSubscribe(
            this,
            cardState,
            FriendsV3CellAreaState::isCardMode,
            SubscribeConfigs.defaultConfig()
        ) { }

        // 记录按下的位置
        viewPager.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                startX = event.rawX
                startY = event.rawY
                pressed = true
            }
            false
        }
    }

    /**
     * As a play host this cell has no playback view and no surface, and it never reports playing.
     */
    override fun getPlayView(): View? = null

    override fun release() {
    }

    override fun getSurface(): Surface? = null

    override fun isPlaying() = false

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun getContainerLayout(): FrameLayout = viewPager

    /**
     * The shared element is always the first photo, because position 0 resolves to it.
     */
    override fun getSharedElementView(): View? {
        return findViewByPosition(0)
    }

    override fun getTrackViews(): List<View> = Collections.singletonList<View>(viewPager)

    fun secondPhotoView(): SinglePhotoView = secondPhotoView

    /**
     * Every position other than 1, such as 0 or 5, resolves to the first photo.
     */
    override fun findViewByPosition(position: Int): View? {
        return if (position == 1) secondPhotoView() else firstPhoto
    }

    override fun navigateToDetail() {
        val target = Pair(0, firstPhoto)
        openDetail(target.first, target.second)
    }

    /**
     * Rebuilt on every call, which happens twice during onBind; returns null when the post has no
     * photo info.
     */
    fun photoModeImages(): List<PhotoModeImage>? =
        (bindingHolder?.item as AwemeHolder).aweme.photoModeImageInfo?.let {
            PhotoModeImageUtils.buildPhotoModeImages(it)
        }

    /**
     * The tapped view is passed as the host view along with its index, and this object is passed
     * as the detail callbacks. A null isCardMode counts as false.
     */
    fun openDetail(
        index: Int,
        view: View
    ) {
        detailBridge?.showDetail(
            bindingHolder?.item as AwemeFeedItem?,
            player,
            null,
            view,
            (cardState.getState_2() as FriendsV3CellAreaState).isCardMode == true,
            index,
            this,
            playCell
        )
    }

    override fun onDetailVisibilityChanged(
        fullscreenHostView: View?,
        animFlag: Boolean
    ) {
        if (animFlag) {
            startTime = System.currentTimeMillis()
        }
    }

    /**
     * Unbinds all three abilities bound in onParentSet and onViewCreated, then removes the
     * protocol registered in onCreate.
     */
    override fun onBeforeDestroy() {
        abilityHost?.let {
            AbilityLocator.unbind(it, FriendsV3CellPlayHostAbility::class.java, null)
            AbilityLocator.unbind(it, FriendsV3CellDetailNavigateAbility::class.java, null)
            AbilityLocator.unbind(it, FriendsV3SharedElementSourceAbility::class.java, null)
        }
        abilityHost?.let {
            ProtocolRegistry.unregister(it, FriendsV3ViewStateProtocol::class.java, this)
        }
    }

    /**
     * Returns null if either the context or the view is missing. Otherwise the view is moved along
     * translationX through 0, 8, -8, 6, -6, 2, -2 and back to 0dp, a swing that shrinks from 8 to
     * 6 to 2dp. The moves use the ease-in-out cubic Bezier with control points (0.42, 0) and
     * (0.58, 1) and ANIM_DURATION.
     */
    fun createMoveAnimator(contentView: View?, activity: Context?): SpringAnimator? {
        activity ?: return null
        val target = contentView ?: return null

        // 左右来回晃动，幅度逐渐减小
        val animations = listOf(
            AnimationProperty("move1", TranslateXAnimation(0.0f, DpConverter.dp(8))),
            AnimationProperty("move2", TranslateXAnimation(DpConverter.dp(8), DpConverter.dp(-8))),
            AnimationProperty("move3", TranslateXAnimation(DpConverter.dp(-8), DpConverter.dp(6))),
            AnimationProperty("move4", TranslateXAnimation(DpConverter.dp(6), DpConverter.dp(-6))),
            AnimationProperty("move5", TranslateXAnimation(DpConverter.dp(-6), DpConverter.dp(2))),
            AnimationProperty("move6", TranslateXAnimation(DpConverter.dp(2), DpConverter.dp(-2))),
            AnimationProperty("move7", TranslateXAnimation(DpConverter.dp(-2), 0.0f))
        )

        val bezierInterpolator = BezierInterpolator(
            FloatValue(0.42f),
            FloatValue(0.0f),
            FloatValue(0.58f),
            FloatValue(1.0f),
            ANIM_DURATION
        )

        val animator = SpringAnimator(
            activity,
            target,
            AnimationConfig(AnimationType.BEZIER, bezierInterpolator, animations),
            false
        )
        // Only the last step, "move7", has a listener attached, and it receives the target view
        // and this assem.
        animator.addListener("move7", MoveEndCallback(target, this))
        return animator
    }

    /**
     * Both playback callbacks are empty, so playback events cause no change here.
     */
    override fun onPlaying(vid: String?, payload: PlaybackInfo) { }

    override fun onPlayFailed(
        vid: String?,
        error: PlayError,
        payload: PlaybackInfo
    ) { }
}
