/*
 * Renders a friends-feed photo post in one of three layouts chosen by image count: a single sized
 * photo with an optional stacked story card, a horizontal row of two to four photos, or a paged
 * list for more. onViewCreated finds the views and wires listeners and repost lines. onBind resets
 * state left by the previous item and fills whichever layout resolveDisplayType picks. Tap
 * handling, scrolling and view lookup recompute the same choice, so they always index the
 * container that is actually shown. A tap is mapped to an image index and a view, then handed to
 * the detail bridge through notifyPhotoClicked. The class registers itself as several abilities
 * and a view-state protocol on the ability host across onCreate, onParentSet and onViewCreated,
 * and removes every one of them in onBeforeDestroy.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.photo

import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AssemLifecycleHelper
import app.ui.AttrResolver
import app.ui.AwemeCountChecker
import app.ui.AwemeFeedItem
import app.ui.AwemeHolder2
import app.ui.AwemeUtils
import app.ui.BaseScrollListener
import app.ui.ChildAttachStateListener
import app.ui.DeviceCapability3
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.FeatureFlag7
import app.ui.FeatureFlagHolder5
import app.ui.FeatureFlags118
import app.ui.FeedUiUtils
import app.ui.FriendsV3CardCallbacks
import app.ui.FriendsV3CellAreaState
import app.ui.FriendsV3RepostPhotoItem
import app.ui.ImageLoader14
import app.ui.ImagePreloadHelper
import app.ui.ImageSizeMode
import app.ui.LazyFactory3
import app.ui.LazyValue4
import app.ui.ListItem2
import app.ui.LogPbHelper
import app.ui.MobLogUtil
import app.ui.PayloadUtils
import app.ui.PhotoAttachListener
import app.ui.PhotoCardFlag
import app.ui.PhotoDetailCallbacks
import app.ui.PhotoDisplayType
import app.ui.PhotoItemData
import app.ui.PhotoItemDecoration
import app.ui.PhotoListScrollConfigHolder
import app.ui.PhotoModeImageUtils
import app.ui.PhotoScrollListener
import app.ui.PhotoScrollView
import app.ui.PhotoViewReuseConfig
import app.ui.PlayCell
import app.ui.PlayError
import app.ui.PlayerManager
import app.ui.PlayerSession2
import app.ui.PortraitRatioConfig
import app.ui.PowerListView
import app.ui.ProtocolRegistry
import app.ui.RepostLineFactory
import app.ui.RtlUtils2
import app.ui.ScreenUtils2
import app.ui.SinglePhotoView
import app.ui.StoryDataHelper
import app.ui.StringBuilderUtils
import app.ui.SubscribeHelper
import app.ui.TimestampRegistry
import app.ui.ViewFactory6
import app.ui.ViewModelLazyFactory
import app.ui.ViewUtils
import app.ui.ViewUtils2
import app.ui.ViewUtils7
import app.ui.VisibilityAnimator
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.friendstab.detail.FriendsV3CellDetailNavigateAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.ability.FriendsV3CellPlayHostAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.ability.FriendsV3SharedElementSourceAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellUISlotAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.IFriendsV3GestureHandleAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.photo.ui.PhotoModeCell
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3ViewStateProtocol
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.viewmodel.FriendsV3CellAreaViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3DetailBridgeAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3FeedListAbility
import online.lihon.tiktok.R

/**
 * The play-host members are fixed stubs: isPlaying is false, there is no play view or surface, and
 * the player callbacks do nothing. Through those abilities the cell therefore offers only photo
 * lookup, shared-element views and tap-to-detail handling.
 */
class FriendV3PhotoAssem : BaseFriendsV3CellUISlotAssem(), FriendsV3CellPlayHostAbility, PhotoDetailCallbacks, FriendsV3CellDetailNavigateAbility, FriendsV3SharedElementSourceAbility, FriendsV3ViewStateProtocol, FriendsV3CardCallbacks {
    /**
     * List used for more than four images. Its layout manager is set only when context_2 is
     * non-null. The tap and scroll paths return early when the layout manager is not a
     * LinearLayoutManager.
     */
    var recyclerView: PowerListView? = null

    var singlePhotoView: SinglePhotoView? = null

    var radiusLayout: RadiusLayout? = null

    var photoScrollView: PhotoScrollView? = null

    /**
     * Row inside photoScrollView. When FeatureFlags118 is off and FeatureFlagHolder5 is on, its
     * first child is the multi-photo repost line, so a photo's child index is one higher than its
     * image index.
     */
    var photoLinearLayout: LinearLayout? = null

    /**
     * Created hidden in onViewCreated only when FeatureFlags118 is off and FeatureFlagHolder5 is
     * on. Otherwise it stays null, and updateRepostLine works with views tagged repost_line_tag
     * instead.
     */
    var repostLineSingle: View? = null

    var repostLineMulti: View? = null

    var isFirstSlideReported = false

    /**
     * Set to the current wall-clock time each time the cell becomes visible.
     */
    var visibleTimestamp = 0L

    /**
     * Sent as first_manual_click_duration in the slide event, and reset to 0 each time the cell
     * becomes visible.
     */
    var firstManualClickDuration = 0L

    /**
     * These flags are cleared in onBind, so a recycled cell never carries auto-scroll state over
     * from its previous item.
     */
    var hasAutoScrolled = false

    var hasUserScrolled = false

    var pendingScroll = false

    /**
     * Host that every ability and protocol registration goes through. If it resolves to null, all
     * register and unregister calls are skipped.
     */
    val abilityHostLazy: LazyValue4<AbilityHost?> = LazyFactory3.create { AbilityLocator.findHost(this) }

    val playCellLazy: LazyValue4<PlayCell?> = LazyFactory3.create { PlayCell(this) }

    val areaViewModel by ViewModelLazyFactory.cellScopeViewModel(this, FriendsV3CellAreaViewModel::class) { it }

    var tag = ""

    /**
     * Casts the inflated content view to FrameLayout, so the cast fails if the root has another
     * type. This view is both the shared element and the parent of repostLineSingle.
     */
    val containerLayout: FrameLayout by lazy { contentView as FrameLayout }

    val photoFrames: MutableList<FrameLayout> = ArrayList()

    /**
     * Pool of row photo views reused across binds when PhotoViewReuseConfig is on. Its order
     * matches image order, and onBind trims or grows it to the current image count.
     */
    val photoViews: MutableList<SinglePhotoView> = ArrayList()

    val feedListAbility: LazyValue4<FriendsV3FeedListAbility?> = LazyFactory3.create { AbilityLocator.findAbility(this, FriendsV3FeedListAbility::class.java) }

    val feedPanelAbility: LazyValue4<Any?> = LazyFactory3.create { null }

    val gestureHandleAbility: LazyValue4<IFriendsV3GestureHandleAbility?> = LazyFactory3.create { AbilityLocator.findAbility(this, IFriendsV3GestureHandleAbility::class.java) }

    val detailBridgeAbility: LazyValue4<FriendsV3DetailBridgeAbility?> = LazyFactory3.create { AbilityLocator.findAbility(this, FriendsV3DetailBridgeAbility::class.java) }

    /**
     * Passed as the detail state to the detail bridge on every photo tap.
     */
    val detailStateLazy: LazyValue4<PlayerManager?> = LazyFactory3.create { PlayerManager(this) }

    val cellPlayAbility: LazyValue4<Any?> = LazyFactory3.create { null }

    val feedScrollListener: BaseScrollListener by lazy { object : BaseScrollListener() {} }

    val recyclerViewScrollListener: BaseScrollListener by lazy { BaseScrollListener() }

    /**
     * Casts the bound data to AwemeHolder2. It throws if called before a bind or when the data has
     * another type, so every caller depends on a bound item.
     */
    fun getAweme() = (apiComponent?.data as AwemeHolder2).aweme

    fun getContainerLayout(): FrameLayout {
        return containerLayout
    }

    fun isRepostCell(): Boolean {
        return apiComponent?.data is FriendsV3RepostPhotoItem
    }

    /**
     * Gives repost cells a repost line of the given height inside parent, and hides or removes the
     * line for other cells. Does nothing when parent is null or FeatureFlags118 is on. With
     * FeatureFlagHolder5, the pre-made line that matches parent is toggled. Otherwise a tagged
     * line is resized, created or removed.
     */
    fun updateRepostLine(height: Int, parent: ViewGroup?) {
        if (parent == null) return
        if (FeatureFlags118.isEnabled()) return
        if (FeatureFlagHolder5.isEnabled()) {
            // Repost lines were created up front in onViewCreated; only toggle and resize them
            val lineView = if (parent == containerLayout) repostLineSingle else repostLineMulti
            if (isRepostCell()) {
                lineView?.let {
                    ViewUtils.setViewVisibility(0, it)
                    ViewUtils7.setHeight(height, it)
                }
            } else {
                lineView?.let { ViewUtils.setViewVisibility(8, it) }
            }
        } else {
            if (isRepostCell()) {
                // An existing tagged line is reused, so repeated binds resize it rather than
                // stacking new ones.
                val lineView = parent.findViewWithTag<View>("repost_line_tag")
                if (lineView != null) {
                    ViewUtils7.setHeight(height, lineView)
                    return
                }
                parent.addView(RepostLineFactory.create(parent, height))
                return
            }
            parent.findViewWithTag<View>("repost_line_tag")?.let {
                ViewUtils.removeChild(it, parent)
            }
        }
    }

    override fun getSharedElementViews(): List<View> {
        return listOf(containerLayout)
    }

    override fun getSharedElementContainer(): FrameLayout {
        return containerLayout
    }

    /**
     * Opens the detail page at the given image index, and returns without action when no detail
     * bridge ability is found. For local photos, the shared-element view is narrowed to its child
     * with id wr0 when one exists, falling back to the tapped view. The cell's current isActive
     * state and its play cell are passed along as well.
     */
    fun notifyPhotoClicked(position: Int, view: View?) {
        val detailBridge = detailBridgeAbility.value ?: return
        val feedItem = apiComponent?.data as AwemeFeedItem?
        val detailState = detailStateLazy.value
        var targetView: View? = null
        if (view != null) {
            var photoView: View = view
            if (AwemeUtils.isLocalPhoto(getAweme())) {
                photoView = view.findViewById(R.id.wr0) ?: view
            }
            targetView = photoView
        }
        detailBridge.openDetail(
            feedItem,
            detailState,
            null,
            targetView,
            areaViewModel.state_2.isActive == true,
            position,
            this,
            playCellLazy.value
        )
    }

    /**
     * Opens detail at the photo the user is looking at. The single layout always uses index 0; the
     * row and the list use the first fully visible photo found by findVisibleItemPair.
     */
    override fun scrollToCurrentPhoto() {
        val displayType = resolveDisplayType(apiComponent?.data as AwemeFeedItem)
        val (index, view) = when (displayType) {
            PhotoDisplayType.SINGLE_PHOTO -> Pair<Int, View?>(0, singlePhotoView)
            PhotoDisplayType.HORIZONTAL_SCROLL_VIEW -> findVisibleItemPair(photoScrollView) { index ->
                photoLinearLayout?.let { getPhotoFrameAt(index, it) }
            }
            PhotoDisplayType.POWER_LIST -> findVisibleItemPair(recyclerView) { index ->
                recyclerView?.layoutManager?.findViewByPosition(index)
            }
        }
        notifyPhotoClicked(index, view)
    }

    /**
     * Walks image indices in order. It returns the first child lying fully inside the parent's
     * visible range; failing that, the first partly visible child; failing that, index 0 with
     * whatever viewAtIndex(0) gives. Indices with no view are skipped. Example: with scrollX 200,
     * width 500 and children at 0..300 and 306..606, the first child is only partly visible and
     * the second is fully visible, so index 1 is returned.
     */
    fun findVisibleItemPair(parentView: View?, viewAtIndex: (Int) -> View?): Pair<Int, View?> {
        // Computed before the null check, so it is also the result when parentView is null.
        val defaultPair = Pair(0, viewAtIndex(0))

        if (parentView == null) return defaultPair

        var firstPosition = -1
        var firstView: View? = null
        // Bounded by the post's image count rather than the parent's child count, so children
        // beyond that count are never checked.
        val count = AwemeCountChecker.getImageCount(getAweme())

        for (i in 0 until count) {
            val currentView = viewAtIndex(i) ?: continue

            if (isChildInScrollRange(parentView, currentView, true)) {
                return Pair(i, currentView)
            }

            if (firstPosition == -1 && isChildInScrollRange(parentView, currentView, false)) {
                firstPosition = i
                firstView = currentView
            }
        }

        return if (firstPosition != -1 && firstView != null) {
            Pair(firstPosition, firstView)
        } else {
            defaultPair
        }
    }

    /**
     * Scrolls so the photo at position sits with its right edge 64 dp inside the viewport's right
     * edge. Negative positions are ignored, and the single layout has nothing to scroll.
     */
    override fun scrollToPhotoPosition(position: Int) {
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("scrollToPosition,position:").append(position))
        if (position < 0) return
        val displayType = resolveDisplayType(apiComponent?.data as AwemeFeedItem)

        when (displayType) {
            PhotoDisplayType.HORIZONTAL_SCROLL_VIEW -> {
                photoScrollView?.let { scrollView ->
                    photoLinearLayout?.let { linearLayout ->
                        getPhotoFrameAt(position, linearLayout)?.let { view ->
                            val margin = DimenUtils.roundToPx(DpConverter.dpToPx(64))
                            // Distance from the inset right edge of the visible range to the
                            // child's right edge. Example: view.right 700, scrollX 0, width 600
                            // and a 64 px margin give 700 - 0 - 536 = 164, so the row scrolls 164
                            // px. A photo that is already further left gives a negative distance
                            // and scrolls back.
                            val scrollDistance = view.right - scrollView.scrollX - (scrollView.width - margin)
                            scrollView.scrollBy(scrollDistance, 0)
                        }
                    }
                }
            }

            PhotoDisplayType.POWER_LIST -> recyclerView?.let { scrollRecyclerToPosition(it, position, 64) }
            PhotoDisplayType.SINGLE_PHOTO -> {}
        }
    }

    override val firstPhotoView: View?
        get() = this.findViewByPosition(0)

    override fun getLayoutResId(): Int {
        return R.layout.cdd
    }

    /**
     * Smoothly scrolls the list so the item at position ends rightMarginDp inside the list's right
     * edge. If the item is not laid out yet, the list jumps to it and the method runs again after
     * layout.
     */
    fun scrollRecyclerToPosition(rv: RecyclerView, position: Int, rightMarginDp: Int) {
        val rightMargin = DimenUtils.roundToPx(DpConverter.dpToPx(rightMarginDp))
        val layoutManager = rv.layoutManager as? LinearLayoutManager ?: return

        val targetView = layoutManager.findViewByPosition(position)

        if (targetView == null) {
            // Not laid out yet: jump there first and retry once the layout pass has run
            rv.scrollToPosition(position)
            HandlerHook.viewPost(rv, Runnable {
                scrollRecyclerToPosition(rv, position, rightMarginDp)
            })
        } else {
            val recyclerViewWidth = rv.width
            val itemViewRightEdge = targetView.right
            // Example: width 1000, item right edge 1100 and a 64 px margin give 1000 - 1100 - 64 =
            // -164. The negated value scrolls the content 164 px, moving the item's right edge to
            // 936.
            val scrollDistance = recyclerViewWidth - itemViewRightEdge - rightMargin

            rv.smoothScrollBy(-scrollDistance, 0)
        }
    }

    override fun release() {
    }

    override fun setPlayerListener(callback: (Any?) -> Unit) {
    }

    /**
     * Only the change to visible is handled; becoming hidden leaves both values as they were.
     */
    override fun onCellVisibilityChanged(view: View?, visible: Boolean) {
        if (visible) {
            visibleTimestamp = System.currentTimeMillis()
            firstManualClickDuration = 0L
        }
    }

    /**
     * Builds the multi_photo_slide event from the bound post's author, type, request id, group id,
     * image count and log_pb, plus the slid-to position, action type, enter method and
     * firstManualClickDuration. is_detail_page is always sent as 0.
     */
    fun logMultiPhotoSlide(position: Int, actionType: String?, enterMethod: String?) {
        val params = buildMap<String, Any?> {
            putAll(
                mapOf(
                    "enter_from" to "homepage_friends",
                    "author_id" to getAweme()?.authorUid,
                    "aweme_type" to getAweme()?.awemeType,
                    "request_id" to getAweme()?.requestId,
                    "group_id" to getAweme()?.aid,
                    "pic_cnt" to getAweme()?.let { AwemeCountChecker.getImageCount(it) },
                    "log_pb" to LogPbHelper.INSTANCE.getLogPb(getAweme().requestId),
                    "pic_location" to position,
                    "action_type" to actionType,
                    "is_detail_page" to "0",
                    "enter_method" to enterMethod,
                    "first_manual_click_duration" to firstManualClickDuration
                )
            )
        }
        MobLogUtil.sendEvent("multi_photo_slide", params)
    }

    /**
     * Before filling the layout for the new item, clears everything a recycled cell may carry from
     * its previous one: scroll flags and offsets, repost lines, the row's children when views are
     * not reused, and the TimestampRegistry record for the post's aid. It then shows exactly one
     * of the three containers and hides the story card, so any branch that wants the card must
     * show it again.
     */
    override fun onBind(item: Any) {
        val feedItem = item as AwemeFeedItem
        pendingScroll = false
        hasAutoScrolled = false
        photoScrollView?.hasScrolled = false
        if (FeatureFlagHolder5.isEnabled()) {
            repostLineSingle?.let { ViewUtils.setViewVisibility(8, it) }
            repostLineMulti?.let { ViewUtils.setViewVisibility(8, it) }
        } else {
            containerLayout.findViewWithTag<View>("repost_line_tag")?.let {
                ViewUtils.removeChildView(it, containerLayout)
            }
        }
        // Without view reuse, the row is rebuilt from scratch on every bind. The repost line is
        // added back first so it stays ahead of the photos added later.
        if (!PhotoViewReuseConfig.enabled.value) {
            photoLinearLayout?.let { ViewUtils.removeAllChildren(it) }
            if (FeatureFlagHolder5.isEnabled()) {
                repostLineMulti?.let { line -> photoLinearLayout?.addView(line) }
            }
        }
        photoScrollView?.scrollTo(0, 0)
        recyclerView?.scrollToPosition(0)
        TimestampRegistry.records.remove(getAweme().aid)
        // Decided once here; the visibility toggles and every branch below use this same value.
        val displayType = resolveDisplayType(feedItem)
        singlePhotoView?.let {
            ViewUtils.setVisibilityCompat(it, if (PhotoDisplayType.SINGLE_PHOTO == displayType) View.VISIBLE else View.GONE)
        }
        photoScrollView?.let {
            val targetVisibility = if (PhotoDisplayType.HORIZONTAL_SCROLL_VIEW == displayType) View.VISIBLE else View.GONE
            val currentVisibility = it.visibility
            it.visibility = targetVisibility
            VisibilityAnimator.onVisibilityChanged(currentVisibility, targetVisibility, it)
        }
        recyclerView?.let {
            ViewUtils.applyVisibility(if (PhotoDisplayType.POWER_LIST == displayType) View.VISIBLE else View.GONE, it)
        }
        // Hidden by default. Only the single-photo branch shows it again, and only when the author
        // has more than one story.
        radiusLayout?.let { ViewUtils.updateVisibility(it, View.GONE) }
        when (displayType) {
            PhotoDisplayType.SINGLE_PHOTO -> {
                // Start inset of the single photo: 16 dp in the FeatureFlags118 layout, 80 dp for
                // repost cells, 68 dp otherwise. The story card offset below also uses this value.
                val totalPadding = if (FeatureFlags118.isEnabled())
                    DimenUtils.roundToPx(DpConverter.dpToPx(16))
                else if (isRepostCell())
                    DimenUtils.roundToPx(DpConverter.dpToPx(80))
                else
                    DimenUtils.roundToPx(DpConverter.dpToPx(68))

                ViewUtils7.setMarginStart(totalPadding, singlePhotoView)
                val imageInfo = feedItem.aweme.photoModeImageInfo
                // Only the first image is used. When there is no image info or the list is empty,
                // none of the sizing, binding or story-card steps below run.
                val firstImage = if (imageInfo != null) PhotoModeImageUtils.getImages(imageInfo).getOrNull(0) else null
                firstImage?.let { image ->
                    val dimensions = if (FeatureFlags118.isEnabled()) {
                        val aspectRatio = image.aspectRatio
                        val maxWidth =
                            ScreenUtils2.getScreenWidth() - DimenUtils.roundToPx(DpConverter.dpToPx(84))
                        val height = if (aspectRatio != null && !(aspectRatio <= 0f)) {
                            if (aspectRatio > 1.0f) {
                                (maxWidth * (2f / 3f)).toInt()
                            } else if (!(aspectRatio < 1.0f)) {
                                maxWidth
                            } else {
                                (maxWidth * PortraitRatioConfig.ratio.value.toFloat()).toInt()
                            }
                        } else {
                            maxWidth
                        }
                        Pair(maxWidth, height)
                    } else {
                        // The default width is 237 dp. A positive ratio instead picks
                        // ImageLoader14's landscape width when above 1 and its portrait width at 1
                        // or below. The height comes from the ratio and the chosen width in SINGLE
                        // mode.
                        val aspectRatio = image.aspectRatio

                        var imageWidth = DimenUtils.roundToPx(DpConverter.dpToPx(237))
                        if (aspectRatio != null && aspectRatio > 0f) {
                            imageWidth = if (aspectRatio > 1.0f) {
                                ImageLoader14.getLandscapeWidth()
                            } else {
                                ImageLoader14.getPortraitWidth()
                            }
                        }
                        val imageHeight = ImageLoader14.computeSize(
                            aspectRatio,
                            imageWidth,
                            ImageSizeMode.SINGLE
                        ).second.toInt()
                        Pair(imageWidth, imageHeight)
                    }

                    val imageWidth = dimensions.first
                    val imageHeight = dimensions.second

                    // The repost line beside the single photo takes the photo's computed height.
                    updateRepostLine(imageHeight, containerLayout)

                    val showImageCount =
                        FeatureFlag7.isEnabled() && FeedUiUtils.shouldShowImageCount(feedItem.aweme)
                    val showRepostMark =
                        FeatureFlag7.isEnabled() && isRepostCell()

                    singlePhotoView?.let { view ->
                        val size = Pair(imageWidth, imageHeight)
                        val imageSource = feedItem.aweme
                        val scaleType = ImageView.ScaleType.FIT_CENTER
                        val isRepost = isRepostCell()
                        // The mask is drawn when either the image count or the repost mark is
                        // shown. The count passed is 0 whenever the count badge is hidden.
                        val showMask = showImageCount || showRepostMark
                        val photoCount = if (showImageCount) AwemeCountChecker.getImageCount(feedItem.aweme) else 0
                        view.bind(
                            image,
                            0,
                            size,
                            imageSource,
                            scaleType,
                            isRepost,
                            this,
                            showMask,
                            photoCount,
                            showRepostMark = showRepostMark
                        )
                    }

                    // Uses the same index-and-aid naming as the row photos, with index 0.
                    singlePhotoView?.transitionName =
                        DeviceCapability3.transitionName(
                            0,
                            feedItem.aweme.aid
                        )

                    // A stacked story card peeks out next to the photo when the author has more than one story
                    val story = feedItem.aweme
                    radiusLayout?.let { layout ->
                        val userStoryCount = story?.aid
                            ?.let {
                                StoryDataHelper.getAweme(
                                    it
                                )
                            }
                            ?.userStory
                            ?.totalCount

                        // The story count is read from StoryDataHelper's entry for the aid, not
                        // from the bound post. A missing entry or a count of 1 or less keeps the
                        // card hidden.
                        if (userStoryCount != null && userStoryCount > 1L) {
                            // The card is 90% of the photo's height and centred on it vertically:
                            // a 600 px photo gives a 540 px card moved 30 px down.
                            val storyHeight = (imageHeight * 0.9f).toInt()
                            val layoutParams = layout.layoutParams
                            layoutParams.height = storyHeight
                            ViewUtils.setLayoutParamsCompat(layout, layoutParams)

                            // Shifted by the start inset plus the photo width so the card begins
                            // right after the photo, and negated in right-to-left layouts.
                            // Example: 48 px inset plus 828 px width gives 876 px.
                            val offset =
                                ((totalPadding + imageWidth) * (if (!RtlUtils2.isRtl()) 1 else -1)).toFloat()
                            ViewUtils2.onViewMutate(layout)
                            layout.translationX = offset
                            ViewUtils.setTranslationYCompat(layout, (imageHeight - storyHeight) / 2.0f)
                            ViewUtils.updateVisibility(layout, View.VISIBLE)
                        } else {
                            ViewUtils.updateVisibility(layout, View.GONE)
                        }
                    }
                }
            }

            PhotoDisplayType.HORIZONTAL_SCROLL_VIEW -> {
                val imageInfo = feedItem.aweme.photoModeImageInfo
                if (imageInfo != null) {
                    val photoList = PhotoModeImageUtils.getImages(imageInfo)
                    // Every row photo is 200 dp tall; each photo's width follows from its aspect
                    // ratio in MULTI mode.
                    val heightPx = DimenUtils.roundToPx(DpConverter.dpToPx(200))
                    updateRepostLine(heightPx, photoLinearLayout)
                    if (PhotoViewReuseConfig.enabled.value) {
                        photoLinearLayout?.let { linearLayout ->
                            val targetSize = photoList.size

                            // Reuse the existing photo views, trimming or growing the pool to the image count
                            while (photoViews.size > targetSize) {
                                // Views are removed from the end, so each remaining view keeps the
                                // index that matches its image.
                                ViewUtils.removeViewFrom(ListProtector.remove(photoViews, photoViews.lastIndex), linearLayout)
                            }

                            while (photoViews.size < targetSize) {
                                // New views get id v6y, the id that getPhotoFrameAt matches when
                                // it counts photos.
                                val view = SinglePhotoView(getHostView().context)
                                view.id = R.id.v6y
                                linearLayout.addView(view)
                                photoViews.add(view)
                            }

                            photoList.forEachIndexed { index, image ->
                                val imageWidth = ImageLoader14.computeSize(
                                    image.aspectRatio,
                                    heightPx,
                                    ImageSizeMode.MULTI
                                ).first.toInt()

                                val showImageCount =
                                    FeatureFlag7.isEnabled() && FeedUiUtils.shouldShowImageCount(feedItem.aweme)
                                val showRepostMark =
                                    FeatureFlag7.isEnabled() && isRepostCell() && index == 0

                                val view = ListProtector.get(photoViews, index)
                                // The tag carries the image index, for example positon_2 for the
                                // third photo.
                                view.tag = "positon_${index}"

                                // Wrap-content with gravity 17, which is Gravity.CENTER. There is
                                // a 3 dp start margin except on the first photo and a 3 dp end
                                // margin except on the last, so neighbours sit 6 dp apart and the
                                // outer edges stay flush.
                                val params = LinearLayout.LayoutParams(-2, -2).apply {
                                    gravity = 17
                                    setMargins(
                                        if (index == 0) 0 else DimenUtils.roundToPx(
                                            DpConverter.dpToPx(3)
                                        ),
                                        0,
                                        if (index == AwemeCountChecker.getImageCount(feedItem.aweme) - 1) 0 else DimenUtils.roundToPx(
                                            DpConverter.dpToPx(3)
                                        ),
                                        0
                                    )
                                }

                                ViewUtils2.onViewMutate(view)
                                view.layoutParams = params

                                // Only index 0 gets the count mask and the repost flag, so a
                                // repost with three images shows them once, on its first photo.
                                view.bind(
                                    image,
                                    index,
                                    Pair(
                                        imageWidth,
                                        heightPx
                                    ),
                                    feedItem.aweme,
                                    ImageView.ScaleType.CENTER,
                                    isRepostCell() && index == 0,
                                    this,
                                    (showImageCount && index == 0) || showRepostMark,
                                    if (showImageCount) AwemeCountChecker.getImageCount(
                                        feedItem.aweme
                                    ) else 0,
                                    showRepostMark = showRepostMark
                                )

                                view.transitionName =
                                    DeviceCapability3.transitionName(
                                        index,
                                        feedItem.aweme.aid
                                    )
                            }
                        }
                    } else {
                        // Creates a fresh view for each image on every bind. Because onBind
                        // emptied the row, its children are the optional repost line followed by
                        // these photos.
                        photoList.forEachIndexed { index, image ->
                            val context = getHostView().context
                            val view = SinglePhotoView(context).apply {
                                id = R.id.v6y
                                tag = "positon_${index}"
                            }

                            val showImageCount =
                                FeatureFlag7.isEnabled() && FeedUiUtils.shouldShowImageCount(feedItem.aweme)
                            // findViewById returns the view itself when the view's own id matches,
                            // so holder is the new view.
                            val holder = view.findViewById<SinglePhotoView>(R.id.v6y)
                            val isRepostFirst = isRepostCell() && index == 0
                            val showRepostMark =
                                FeatureFlag7.isEnabled() && isRepostFirst
                            holder.bind(
                                image,
                                index,
                                Pair(
                                    ImageLoader14.computeSize(
                                        image.aspectRatio,
                                        heightPx,
                                        ImageSizeMode.MULTI
                                    ).first.toInt(),
                                    heightPx
                                ),
                                feedItem.aweme,
                                ImageView.ScaleType.CENTER,
                                isRepostFirst,
                                this,
                                (showImageCount && index == 0) || showRepostMark,
                                if (showImageCount) AwemeCountChecker.getImageCount(
                                    feedItem.aweme
                                ) else 0,
                                showRepostMark = showRepostMark
                            )
                            view.transitionName =
                                DeviceCapability3.transitionName(
                                    index,
                                    feedItem.aweme.aid
                                )

                            // Same spacing rule as the reuse path: 3 dp between neighbours and no
                            // margin at either end.
                            photoLinearLayout?.addView(view, LinearLayout.LayoutParams(-2, -2).apply {
                                gravity = 17
                                setMargins(
                                    if (index == 0) 0 else DimenUtils.roundToPx(
                                        DpConverter.dpToPx(3)
                                    ),
                                    0,
                                    if (index == AwemeCountChecker.getImageCount(feedItem.aweme) - 1) 0 else DimenUtils.roundToPx(
                                        DpConverter.dpToPx(3)
                                    ),
                                    0
                                )
                            })
                        }
                    }
                }
            }

            PhotoDisplayType.POWER_LIST -> {
                val compactLayout = FeatureFlags118.isEnabled()
                this.recyclerView?.let { recyclerView ->
                    recyclerView.state?.clearItems(null)
                    recyclerView.setPaddingRelative(
                        DimenUtils.roundToPx(
                            DpConverter.dpToPx(if (isRepostCell()) 80 else 68)
                        ),
                        recyclerView.paddingTop,
                        recyclerView.paddingEnd,
                        recyclerView.paddingBottom
                    )
                    // Final start padding: 16 dp in the compact layout, otherwise 80 dp for repost
                    // cells and 68 dp for the rest.
                    recyclerView.setPadding(
                        if (compactLayout) {
                            DimenUtils.roundToPx(DpConverter.dpToPx(16))
                        } else {
                            if (isRepostCell()) {
                                DimenUtils.roundToPx(DpConverter.dpToPx(80))
                            } else {
                                DimenUtils.roundToPx(DpConverter.dpToPx(68))
                            }
                        },
                        recyclerView.paddingTop,
                        recyclerView.paddingRight,
                        recyclerView.paddingBottom
                    )

                    // Only one decoration is ever added here, so removing index 0 drops the one
                    // left from the previous bind. A new decoration is added only for non-compact
                    // repost cells, spaced by the a0p attribute, or 0 when that attribute does not
                    // resolve.
                    if (recyclerView.itemDecorationCount > 0) {
                        recyclerView.removeItemDecorationAt(0)
                    }
                    if (compactLayout.not() && isRepostCell()) {
                        val repostPhotoSpacing =
                            AttrResolver.resolveAttr(R.attr.a0p, recyclerView.context) ?: 0
                        recyclerView.addItemDecoration(
                            PhotoItemDecoration(
                                repostPhotoSpacing
                            )
                        )
                    }
                }
                val photoItems = ArrayList<ListItem2>()
                // Adds one list item per imageList entry. Each image is looked up by index through
                // PhotoModeImageUtils and is null when that list is shorter. Every index is
                // preloaded, and only index 0 of a repost is flagged.
                feedItem.aweme.photoModeImageInfo?.imageList?.let { images ->
                    images.forEachIndexed { index, _ ->
                        val imageInfo = feedItem.aweme.photoModeImageInfo
                        val image = if (imageInfo != null) {
                            PhotoModeImageUtils.getImages(imageInfo).getOrNull(index)
                        } else {
                            null
                        }
                        AwemeCountChecker.getImageCount(feedItem.aweme)
                        ImagePreloadHelper.preload(index, feedItem.aweme)

                        photoItems.add(
                            PhotoItemData(
                                image,
                                index,
                                feedItem.aweme,
                                feedItem,
                                isRepostCell() && index == 0
                            )
                        )
                    }
                }
                recyclerView?.state?.submitItems(photoItems, null)
            }
        }
    }

    /**
     * Returns true only when the tap lands on a photo, after opening detail for it. A null event,
     * a missing container or a miss returns false, so the tap can be handled elsewhere.
     */
    override fun onInterceptMotion(event: MotionEvent?): Boolean {
        event ?: return false

        StringBuilderUtils.release(StringBuilderUtils.obtain().append("shouldHandleSingleTap, x:").append(event.rawX).append(",y:").append(event.rawY))

        val photoDisplayType = resolveDisplayType(apiComponent?.data as AwemeFeedItem)

        when (photoDisplayType) {
            PhotoDisplayType.SINGLE_PHOTO -> {
                val photoView = singlePhotoView ?: return false
                if (FeedUiUtils.isTouchInside(event, photoView)) {
                    notifyPhotoClicked(0, photoView)
                    return true
                }
            }

            PhotoDisplayType.HORIZONTAL_SCROLL_VIEW -> {
                val scrollView = photoScrollView ?: return false
                var firstIndex = scrollView.leftFirstVisibleChildPosition
                val lastIndex = scrollView.rightMostChildPosition
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("shouldHandleSingleTap for photo in scrollable view,firstIndex:").append(firstIndex).append(",endIndex:").append(lastIndex))

                val parentLayout = scrollView.getChildAt(0) as? ViewGroup ?: return false
                val childCount = parentLayout.childCount
                // The range check accepts childCount itself. In that case getChildAt returns null
                // and the loop below returns false.
                if (firstIndex > lastIndex || firstIndex !in 0..childCount || lastIndex !in 0..childCount) return false

                // Positions count photo views only, so subtract the views placed before the first photo
                parentLayout.children.forEachIndexed { childIndex, child ->
                    if (child is SinglePhotoView) {
                        while (firstIndex <= lastIndex) {
                            val childView = parentLayout.getChildAt(firstIndex) ?: return false
                            if (childView is SinglePhotoView && FeedUiUtils.isTouchInside(event, childView)) {
                                // Example: with the repost line at child 0 and the first photo at
                                // child 1, a tap on child 3 gives image index 2.
                                val imageIndex = firstIndex - childIndex
                                notifyPhotoClicked(
                                    if (imageIndex >= 0) imageIndex else 0,
                                    childView
                                )
                                return true
                            }
                            firstIndex++
                        }
                        // The search starts only at the first photo child, and iteration stops
                        // there whether or not a photo was hit.
                        return false
                    }
                }
                return false
            }

            PhotoDisplayType.POWER_LIST -> {
                val listView = recyclerView ?: return false
                val layoutManager = listView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val recyclerViewLocation = IntArray(2)
                    listView.getLocationOnScreen(recyclerViewLocation)
                    // Raw coordinates are relative to the screen, so the list's screen position is
                    // subtracted to get the list-local point that findChildViewUnder expects.
                    val eventX = event.rawX - recyclerViewLocation[0]
                    val eventY = event.rawY - recyclerViewLocation[1]

                    val childView = listView.findChildViewUnder(eventX, eventY)
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("shouldHandleSingleTap for photo in recyclerView, eventX:").append(eventX).append(", eventY:").append(eventY).append(", childView=")
                            .append(childView)
                    )
                    if (childView != null) {
                        // The hit child's adapter position is used as the image index.
                        notifyPhotoClicked(layoutManager.getPosition(childView), childView)
                        return true
                    }
                } else {
                    return false
                }
            }
        }
        return false
    }

    override fun isPlaying(): Boolean {
        return false
    }

    override fun getPlayView(): View? {
        return null
    }

    override fun getSurface(): Surface? {
        return null
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * Only full rebinds are accepted; any partial payload makes this cell skip the bind.
     */
    override fun canBind(payloads: List<*>?): Boolean {
        return !PayloadUtils.hasPartialPayload(payloads)
    }

    /**
     * Returns null when the row has no photo at that index or the list item is not laid out.
     */
    override fun findViewByPosition(position: Int): View? {
        return when (resolveDisplayType(apiComponent?.data as AwemeFeedItem)) {
            PhotoDisplayType.HORIZONTAL_SCROLL_VIEW -> photoLinearLayout?.let { getPhotoFrameAt(position, it) }
            PhotoDisplayType.SINGLE_PHOTO -> singlePhotoView
            PhotoDisplayType.POWER_LIST -> recyclerView?.layoutManager?.findViewByPosition(position)
        }
    }

    override fun initLayout() {
        ViewFactory6.inflate(this, R.layout.cdd) {
            super.initLayout()
        }
    }

    /**
     * Order matters here: repost lines go into the row before any photos, so they stay ahead of
     * the photos that onBind adds, and lookups skip them by id.
     */
    override fun onViewCreated(view: View) {
        if (PhotoCardFlag.isEnabled()) {
            AssemLifecycleHelper.observe(this, null) { _ -> }
        }

        view.findViewById<View>(R.id.o6i)
        singlePhotoView = view.findViewById(R.id.wgi)

        radiusLayout = view.findViewById<RadiusLayout>(R.id.me_)?.apply {
            LIZ(0.0f, DimenUtils.roundToPx(DpConverter.dpToPx(10)).toFloat(), 0.0f, DimenUtils.roundToPx(DpConverter.dpToPx(10)).toFloat())
            FeedUiUtils.applyStoryStyle(this)
        }

        photoScrollView = view.findViewById<PhotoScrollView>(R.id.k_y)?.apply {
            setScrollListener(PhotoScrollListener(this@FriendV3PhotoAssem))
        }

        photoLinearLayout = view.findViewById<LinearLayout>(R.id.k_g)

        if (!FeatureFlags118.isEnabled() && FeatureFlagHolder5.isEnabled()) {
            // Create hidden repost lines once so binding only has to toggle them
            repostLineSingle = RepostLineFactory.create(containerLayout, null).apply {
                ViewUtils.setViewVisibility(8, this)
            }
            containerLayout.addView(repostLineSingle)

            photoLinearLayout?.let { layout ->
                val lineView = RepostLineFactory.create(layout, null).apply {
                    ViewUtils.setViewVisibility(8, this)
                }
                repostLineMulti = lineView
                layout.addView(lineView)
            }
        }

        recyclerView = view.findViewById<PowerListView>(R.id.r78)
        recyclerView?.registerCell(PhotoModeCell::class.java)
        recyclerView?.setTag(R.id.snm, AbilityLocator.getAbilityTag(this))
        // With nested scrolling off, the list's scrolls are not dispatched to nested-scrolling
        // parents.
        recyclerView?.isNestedScrollingEnabled = false

        val context = context_2
        if (context != null) {
            // Set only when a context is available; the extra layout space kept while idle comes
            // from the scroll config.
            recyclerView?.layoutManager = CustomPageLimitLinearLayoutManager(
                PhotoListScrollConfigHolder.config.value.idleExtraLayoutSpaceFactor,
                context
            )
        }

        recyclerView?.setOnScrollListener(recyclerViewScrollListener)

        val powerList = recyclerView
        val photoAttachListener = PhotoAttachListener(powerList)
        photoAttachListener.attemptScrollCell = { }
        powerList!!.addOnChildAttachStateChangeListener(ChildAttachStateListener(photoAttachListener))

        // Removed again in onBeforeDestroy.
        feedListAbility.value?.setFeedListener(feedScrollListener)

        abilityHostLazy.value?.let {
            // Paired with the unregister in onBeforeDestroy; the play-host and shared-element
            // abilities are registered in onParentSet instead.
            AbilityLocator.registerAbility(it, this, FriendsV3CellDetailNavigateAbility::class.java, null, null)
        }

        gestureHandleAbility.value?.registerGestureHandler(this)

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {})

        SubscribeHelper.subscribe(this, areaViewModel, FriendsV3CellAreaState::isActive, DispatcherProvider.main(), { _ -> }, 4)

        // Compact layout: the row, the list and the j47 view all start 16 dp in, matching the 16
        // dp start that onBind gives single photos.
        if (FeatureFlags118.isEnabled()) {
            val guideline = DimenUtils.roundToPx(DpConverter.dpToPx(16))

            photoLinearLayout?.apply { setPadding(guideline, paddingTop, paddingRight, paddingBottom) }
            recyclerView?.apply { setPadding(guideline, paddingTop, paddingRight, paddingBottom) }
            contentView.findViewById<View>(R.id.j47)?.let { ViewUtils7.setMarginStart(guideline, it) }
        }
    }

    override fun onCreate() {
        super.onCreate()
        abilityHostLazy.value?.let {
            // Registers this instance as the view-state protocol; onBeforeDestroy removes this
            // same instance.
            ProtocolRegistry.registerProtocols(it, FriendsV3ViewStateProtocol::class.java, listOf<FriendsV3ViewStateProtocol>(this))
        }
    }

    override fun onParentSet() {
        super.onParentSet()
        abilityHostLazy.value?.let {
            AbilityLocator.registerAbility(it, this, FriendsV3CellPlayHostAbility::class.java, null, null)
            AbilityLocator.registerAbility(it, this, FriendsV3SharedElementSourceAbility::class.java, null, null)
        }
    }

    override fun onPlayFailed(source: String?, error: PlayError?, session: PlayerSession2?) {
    }

    override fun onPlaying(source: String?, session: PlayerSession2?) {
    }

    /**
     * Undoes every registration made in onCreate, onParentSet and onViewCreated, detaches the feed
     * listener, and empties the row view pool and the frame list.
     */
    override fun onBeforeDestroy() {
        photoFrames.clear()
        photoViews.clear()
        feedListAbility.value?.removeFeedListener(feedScrollListener)
        abilityHostLazy.value?.let {
            AbilityLocator.unregisterAbility(it, FriendsV3CellPlayHostAbility::class.java, null)
            AbilityLocator.unregisterAbility(it, FriendsV3CellDetailNavigateAbility::class.java, null)
            AbilityLocator.unregisterAbility(it, FriendsV3SharedElementSourceAbility::class.java, null)
        }

        abilityHostLazy.value?.let {
            ProtocolRegistry.unregisterProtocol(it, FriendsV3ViewStateProtocol::class.java, this)
        }
    }

    override fun unBind() {
        // Drops the list items, so an unbound cell keeps no photo data in its list.
        recyclerView?.state?.clearItems(null)
    }

    companion object {
        /**
         * Local photos and single images use the single photo view, up to four images
         * a horizontal scroll view, and more images a list.
         */
        @JvmStatic
        fun resolveDisplayType(feedItem: AwemeFeedItem): PhotoDisplayType {
            return when {
                AwemeUtils.isLocalPhoto(feedItem.aweme) -> PhotoDisplayType.SINGLE_PHOTO

                else -> {
                    val awemeCount = AwemeCountChecker.getImageCount(feedItem.aweme)
                    when {
                        // A count of 0 falls through to the horizontal row. Exactly 1 gives a
                        // single photo, 2 to 4 the row, and 5 or more the list.
                        awemeCount == 1 -> PhotoDisplayType.SINGLE_PHOTO
                        awemeCount > 4 -> PhotoDisplayType.POWER_LIST
                        else -> PhotoDisplayType.HORIZONTAL_SCROLL_VIEW
                    }
                }
            }
        }

        @JvmStatic
        fun getPhotoFrameAt(position: Int, linearLayout: LinearLayout): FrameLayout? {
            var count = 0
            for (i in 0 until linearLayout.childCount) {
                val view = linearLayout.getChildAt(i) as? FrameLayout
                // count++ compares the old value before incrementing, so only FrameLayouts with id
                // v6y are counted and other children, such as repost lines, do not shift
                // positions. Position 1 returns the second matching child.
                if (view?.id == R.id.v6y && count++ == position) {
                    return view
                }
            }
            return null
        }

        @JvmStatic
        fun isChildInScrollRange(parentView: View, childView: View, forward: Boolean): Boolean {
            // Example: scrollX 200 and width 500 give a visible range of 200..700. A child at
            // 306..606 is fully inside it; a child at 0..300 is only partly inside.
            val scrollX = parentView.scrollX
            val parentWidth = parentView.width
            val childLeft = childView.left
            val childRight = childView.right

            return if (forward) {
                // Child lies fully inside the visible range
                childLeft >= scrollX && childRight <= scrollX + parentWidth
            } else {
                // Child is at least partly visible
                childLeft <= scrollX + parentWidth && childRight >= scrollX
            }
        }
    }
}
