/*
 * Coordinates the shared-element enter and exit animation for an item cell on the friends detail
 * page, with separate paths for video items and photo-style items. Video items start through a
 * video-state subscription set up in onViewCreated, which calls startTransition. Photo-style items
 * are handled by prepareTransition and runAfterTransition, which size transitionImageView from the
 * current photo and copy its bitmap. Unless the page ability reports the transition as ready, both
 * start paths name the shared views with TransitionNames.of, switch on clean mode in the feed and
 * cell for a short time, and start the activity's postponed enter transition. The
 * transitionStarted and bitmapApplied flags make starting one-shot, and they let
 * runAfterTransition skip repeated setup until finishTransition clears the bitmap.
 */
package com.ss.android.ugc.aweme.feed.collection.friends.component

import common.Ability
import common.AbilityDelegates
import common.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AnalyticsService
import common.AnimationHelper
import common.AssemSubscriptions
import common.AssemViewModels
import app.ui.AwemeChecker
import common.AwemeStatusHelper
import common.AwemeUtils
import common.CellAdaptionCallback
import common.CellViewProvider
import common.EnterTransitionCleanListener
import common.EnterTransitionResetListener
import common.FeatureSwitch
import common.FragmentFinder
import common.FunctionRunnable
import common.PageStateProvider
import app.ui.ScopeChecker
import common.ScopedComponent
import app.ui.StoryCoverExtractor
import app.ui.StoryDataHelper
import common.TextModeHelper
import common.TransitionNames
import common.TransitionStateHelper
import common.VideoStateSelector
import common.VideoViewModelFactory
import common.ViewRecycler
import common.ViewUtils

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ability.IPhotoNumIndicatorAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.collection.friends.ability.FriendsDetailMaskAbility
import com.ss.android.ugc.aweme.feed.collection.friends.ability.FriendsDetailTransitionAbility
import com.ss.android.ugc.aweme.feed.collection.friends.ability.IFriendsDetailPageAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.VideoMaskInfo
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.feed.platform.cell.clean.ICellCleanAbility
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponentAbility
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope
import com.ss.android.ugc.feed.platform.panel.clean.IFeedCleanAbility
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility

import kotlin.Unit
import kotlin.jvm.functions.Function0

import online.lihon.tiktok.R

class FriendsDetailTransitionAssem : BaseCellSlotComponent(), FriendsDetailTransitionAbility,
        AbilityProvider, ScopedComponent {

    /**
     * Set when either start path runs, or skips because the page is ready. Nothing in this class
     * sets it back to false, so each instance starts a transition at most once.
     */
    var transitionStarted = false
    /**
     * True while transitionImageView holds a bitmap copied by runAfterTransition; finishTransition
     * clears the image and this flag together.
     */
    var bitmapApplied = false

    /**
     * Looked up on first access, so it must not be read before the container view exists.
     */
    val coverView: View by lazy {
        getContainerView().findViewById<View>(R.id.eyx)
    }

    val transitionImageView: ImageView by lazy {
        getContainerView().findViewById<ImageView>(R.id.eyy)
    }

    /**
     * Each ability below is a lookup by interface through AbilityLocator. Every use casts to a
     * nullable type and calls through ?., so a missing ability turns that call into a no-op.
     */
    val photoSlidesAbility = AbilityDelegates.create {
        AbilityLocator.find(this, IPhotoSlidesAbility::class.java, null)
    }
    val photoNumIndicatorAbility = AbilityDelegates.create {
        AbilityLocator.find(this, IPhotoNumIndicatorAbility::class.java, null)
    }
    val videoCellAbility = AbilityDelegates.create {
        AbilityLocator.find(this, IVideoCellAbility::class.java, null)
    }
    val cellAdaptionAbility = AbilityDelegates.create {
        AbilityLocator.find(this, CellAdaptionComponentAbility::class.java, null)
    }
    val cellCleanAbility = AbilityDelegates.create {
        AbilityLocator.find(this, ICellCleanAbility::class.java, null)
    }
    val feedCleanAbility = AbilityDelegates.create {
        AbilityLocator.find(this, IFeedCleanAbility::class.java, null)
    }
    val viewModel by AssemViewModels.lazyViewModel(this@FriendsDetailTransitionAssem,
            VideoViewModel::class, VideoViewModelFactory.INSTANCE)
    val helper = TransitionStateHelper(this)

    /**
     * Prefers the view of the video cell ability when it also provides a cell view, and falls back
     * to the view pager's view. It returns null when neither exists; otherwise the result is the
     * child with the fixed id inside that view.
     */
    fun findTransitionTargetView(): View? {
        // if not cell, just find view in the pager.
        val cellView = ((videoCellAbility.value as IVideoCellAbility?) as? CellViewProvider)?.getCellView()
            ?: AbilityLocator.find(
                this,
                IViewPagerComponentAbility::class.java,
                null,
            )?.view
            ?: return null
        return cellView.findViewById<View>(R.id.lig)
    }

    fun getPhotoImageView() = (photoSlidesAbility.value as IPhotoSlidesAbility?)?.getCurrentPhotoHolder()
        ?.imageView

    /**
     * Requires a bound VideoItemParams; when none is bound, the non-null cast throws.
     */
    fun getAweme() = (contentHolder?.item as VideoItemParams).aweme

    fun getVideoView() = (videoCellAbility.value as IVideoCellAbility?)?.getPlayerState()?.videoView

    override fun getLayoutId(): Int {
        return R.layout.bbj
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(VideoCellScope::class.java))
    }

    /**
     * Lists the same single scope that checkParentScope checks against.
     */
    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(VideoCellScope::class.java)
        return list
    }

    override fun onBind(item: Any?) {
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Only items that are neither photo type, static story nor image type get the video-state
        // subscription and the adaption callback; other item kinds get neither here.
        if (!AwemeChecker.isPhotoType((contentHolder?.item as VideoItemParams).aweme) &&
                !StoryCoverExtractor.isStaticStory((contentHolder?.item as VideoItemParams).aweme) &&
                !AwemeUtils.isImageType((contentHolder?.item as VideoItemParams).aweme)) {
            AssemSubscriptions.subscribe(
                this,
                viewModel,
                VideoStateSelector.INSTANCE,
                null,
                {
                    // Runs on each emitted video state; the guards in startTransition keep
                    // repeated emissions from starting twice.
                    startTransition()
                },
                6,
            )

            (cellAdaptionAbility.value as CellAdaptionComponentAbility?)
                ?.addAdaptionCallback(CellAdaptionCallback(this), false)
        }
    }

    /**
     * Returns false in three cases: the item does not support the detail transition, the page
     * state has no viewed aid, or this item matches the viewed one. Callers go ahead only on
     * false. Example: viewed aid "A" and item aid "A" make sameAweme true, so the result is false.
     */
    override fun shouldAnimate(bindCellChecked: Boolean): Boolean {
        val aweme = (contentHolder?.item as VideoItemParams).aweme
        val aid = aweme?.aid
        if (!AwemeUtils.supportsDetailTransition((contentHolder?.item as VideoItemParams).aweme)) {
            return false
        }

        val viewedGroupId =
                PageStateProvider.get(FragmentFinder.findActivity(this) ?: getContainerView().context).aid
                        ?: return false

        // When the caller passes true and the feature switch is on, the item's aid is compared
        // with StoryDataHelper's resolved aid for the aweme found by that aid, instead of with the
        // page's viewed aid.
        val sameAweme = if (bindCellChecked && FeatureSwitch.isEnabled()) {
            val boundAweme = StoryDataHelper.findAweme(aid)
            aid == StoryDataHelper.resolveAid(boundAweme?.aid)
        } else {
            aid == viewedGroupId
        }

        return !sameAweme
    }

    /**
     * Sizes the cover and transitionImageView on every call, even after the transition has
     * started. On the first start it does one of two things. If the page is ready, it names both
     * the photo view and transitionImageView. Otherwise it names only the photo view, enables
     * clean mode for 250 ms and starts the postponed enter transition.
     */
    override fun prepareTransition() {
        if (shouldAnimate(false)) {
            return
        }
        // With no slides ability the index falls back to 0, the first photo.
        val pos = (photoSlidesAbility.value as IPhotoSlidesAbility?)?.getCurrentIndex() ?: 0
        adjustCoverLayout(getPhotoImageView())
        // 更新当前高度
        val imageInfo = TextModeHelper.getImage(getAweme(), pos, false)
        updateImageHeight(imageInfo?.width, imageInfo?.height)
        if (transitionStarted) {
            return
        }

        val aid = (contentHolder?.item as VideoItemParams).aweme.aid
        val pageAbility = AbilityLocator.find(AbilityLocator.getRoot(this), IFriendsDetailPageAbility::class.java, null)
        if (pageAbility?.isTransitionReady() == true) {
            getPhotoImageView()?.transitionName =
                    TransitionNames.of(pos, aid)
            // 设置共享元素的名称来开启转场动画
            transitionImageView.transitionName =
                    TransitionNames.of(pos, aid)
            transitionStarted = true
            return
        }

        // 添加转场动画监听器
        addTransitionListener()
        // Clean mode is switched on here and switched off by the runnable posted 250 ms later. The
        // fallback in addTransitionListener also switches it off after 300 ms when there is no
        // shared-element transition.
        setCleanAbilitiesEnabled(true)
        HandlerHook.viewPostDelay(getContainerView(), Runnable {
            setCleanAbilitiesEnabled(false)
        }, 250L)
        // 设置共享元素的名称来开启转场动画
        getPhotoImageView()?.transitionName =
                TransitionNames.of(pos, aid)
        // 启动延迟的过渡动画
        FragmentFinder.findActivity(this)?.startPostponedEnterTransition()
        transitionStarted = true
    }

    /**
     * A zero or missing size falls back to wrap content. Otherwise the height keeps the image's
     * aspect ratio at the container's width: a width of 1080 and a 1000×1500 image give
     * 1080*1500/1000 = 1620. The multiplication runs before the division, so only the final result
     * is truncated.
     */
    fun updateImageHeight(width: Int?, height: Int?) {
        if (width == null || height == null || width == 0 || height == 0) {
            updateViewHeight(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                transitionImageView,
            )
        } else {
            updateViewHeight(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getContainerView().width * height / width,
                transitionImageView,
            )
        }
    }

    // 宽度总是撑满父布局
    fun updateViewHeight(width: Int, height: Int, view: View) {
        val layoutParams = view.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = height
        ViewUtils.applyLayoutParams(view, layoutParams)
    }

    /**
     * When the activity, window or shared-element enter transition is missing, the elvis branch
     * posts a runnable that switches clean mode off after 300 ms.
     */
    fun addTransitionListener() {
        FragmentFinder.findActivity(this)
            ?.window?.sharedElementEnterTransition?.addListener(EnterTransitionCleanListener(this))
            // 没有共享元素转场时延迟处理
            ?: HandlerHook.viewPostDelay(getContainerView(), Runnable {
                setCleanAbilitiesEnabled(false)
            }, 300L)
    }

    /**
     * Copies the photo view's height and a positive translation to coverView so the cover lines up
     * with the photo. A height of 0, such as before layout, or a non-positive offset leaves that
     * property of the cover unchanged.
     */
    fun adjustCoverLayout(view: View?) {
        if (view == null) return
        val minTop = view.height
        val scrollOffset = view.translationY

        if (minTop > 0) {
            updateViewHeight(
                ViewGroup.LayoutParams.MATCH_PARENT,
                minTop,
                coverView,
            )
        }

        if (scrollOffset > 0) {
            ViewUtils.applyTranslationY(coverView, scrollOffset)
        }
    }

    /**
     * Restores the current photo's content view through ViewRecycler for photo-style items, and
     * the video view otherwise. startTransition schedules this after 300 ms when there is no
     * shared-element transition.
     */
    fun resetTransitionView() {
        if (AwemeChecker.isPhotoType(getAweme()) ||
            StoryCoverExtractor.isStaticStory(getAweme()) ||
            AwemeUtils.isImageType(getAweme())
        ) {
            (photoSlidesAbility.value as IPhotoSlidesAbility?)?.getCurrentPhotoHolder()?.getContentView()?.let {
                ViewRecycler.restore(it)
            }
        } else {
            getVideoView()?.let {
                ViewRecycler.restore(it)
            }
        }
    }

    /**
     * Shows the detail mask, clears the cover's background and reveals the cover first;
     * onTransitionEnd runs only once runAfterTransition decides the content is ready.
     */
    override fun setExitListener(onTransitionEnd: Function0<Unit>?) {
        showDetailMask()
        coverView.background = null
        ViewRecycler.reveal(coverView)
        runAfterTransition { onTransitionEnd?.invoke() }
    }

    override fun setEnterListener(onTransitionEnd: Function0<Unit>?) {
        val action: () -> Unit = {
            startTransition()
            onTransitionEnd?.invoke()
        }
        // With the switch on, both the start and the callback wait until AnalyticsService reports
        // ready; otherwise both run at once.
        if (FeatureSwitch.isEnabled()) {
            AnalyticsService.INSTANCE.runWhenReady(FunctionRunnable(action))
            return
        }
        action.invoke()
    }

    /**
     * Clearing the flag makes the next runAfterTransition copy the bitmap again.
     */
    override fun finishTransition() {
        transitionImageView.setImageBitmap(null)
        bitmapApplied = false
    }

    /**
     * Runs the callback at once if a bitmap is already applied. Video items run it from the
     * completion block of AnimationHelper.animate on the video view. Photo-style items first size
     * the cover and image, name transitionImageView and copy the current photo's bitmap; they then
     * run the callback whether or not a bitmap was found.
     */
    override fun runAfterTransition(afterRun: (() -> Unit)?) {
        if (bitmapApplied) {
            afterRun?.invoke()
            return
        }
        // 对于非图文帖，等待播放view显示再执行回调
        if (!AwemeChecker.isPhotoType(getAweme()) &&
            !StoryCoverExtractor.isStaticStory(getAweme()) &&
            !AwemeUtils.isImageType(getAweme())
        ) {
            AnimationHelper.animate(getVideoView(), 0.3F) {
                afterRun?.invoke()
            }
            return
        }

        val pos = (photoSlidesAbility.value as IPhotoSlidesAbility?)?.getCurrentIndex() ?: 0
        adjustCoverLayout(getPhotoImageView())
        val imageInfo = TextModeHelper.getImage(getAweme(), pos, false)
        updateImageHeight(imageInfo?.width, imageInfo?.height)

        val bitmap = (photoSlidesAbility.value as IPhotoSlidesAbility?)?.getCurrentPhotoHolder()?.getBitmap()

        // 设置共享元素
        transitionImageView.transitionName =
            TransitionNames.of(pos, getAweme().aid)
        // 更新ImageView
        if (bitmap != null) {
            transitionImageView.setImageBitmap(bitmap)
            bitmapApplied = true
        }

        afterRun?.invoke()
    }

    /**
     * Both clean abilities use the same "friends_trans" key, and each enable in this class is
     * followed by a call with false. The photo count indicator stays hidden for as long as clean
     * mode is on.
     */
    fun setCleanAbilitiesEnabled(enabled: Boolean) {
        (feedCleanAbility.value as IFeedCleanAbility?)
            ?.setCleanMode(null, "friends_trans", enabled, true, true, false)
        (cellCleanAbility.value as ICellCleanAbility?)
            ?.setCleanMode(null, "friends_trans", enabled, false, false, true)
        if (enabled) {
            (photoNumIndicatorAbility.value as IPhotoNumIndicatorAbility?)?.hideIndicator()
        } else {
            (photoNumIndicatorAbility.value as IPhotoNumIndicatorAbility?)?.showIndicator()
        }
    }

    override fun provideAbility(type: String): Ability? {
        // Returns this component only when the requested type string hashes to this fixed value;
        // any other type gets null.
        if (type.hashCode() != -155505264) {
            return null
        }
        return this
    }

    /**
     * Uses the same guards as prepareTransition, but checks them before any sizing. When the page
     * reports ready, only transitionImageView is named, and it gets no photo index.
     */
    fun startTransition() {
        if (shouldAnimate(false)) {
            return
        }
        if (transitionStarted) {
            return
        }

        val aid = (contentHolder?.item as VideoItemParams).aweme.aid

        val pageAbility = AbilityLocator.find(AbilityLocator.getRoot(this), IFriendsDetailPageAbility::class.java, null)
        if (pageAbility?.isTransitionReady() == true) {
            // 设置共享元素的名称来开启转场动画
            transitionImageView.transitionName =
                TransitionNames.of(null, aid)
            transitionStarted = true
            return
        }

        val targetView = AnalyticsService.INSTANCE.getTransitionView()
        // 添加转场动画监听器
        addTransitionListener()

        // Hides the target view inside the cell or pager. Afterwards resetTransitionView runs,
        // either from the reset listener below or from the 300 ms fallback.
        findTransitionTargetView()?.let {
            ViewRecycler.hide(it)
        }

        FragmentFinder.findActivity(this)
            ?.window?.sharedElementEnterTransition?.addListener(EnterTransitionResetListener(this))
            // 没有共享元素转场时延迟处理
            ?: HandlerHook.viewPostDelay(getContainerView(), Runnable {
                resetTransitionView()
            }, 300L)

        setCleanAbilitiesEnabled(true)
        HandlerHook.viewPostDelay(getContainerView(), Runnable {
            setCleanAbilitiesEnabled(false)
        }, 250L)

        // The postponed enter transition starts only from the completion block of animating the
        // view fetched above with 0.5.
        AnimationHelper.animate(targetView, 0.5F) {
            // 启动延迟的过渡动画
            FragmentFinder.findActivity(this@FriendsDetailTransitionAssem)?.startPostponedEnterTransition()
        }
    }

    /**
     * Deleted, reviewing and restricted items always request the mask. Other items request it only
     * when their content-classification mask info has showMask set to true. The mask ability is
     * looked up from the root, so nothing happens if the page provides none.
     */
    fun showDetailMask() {
        val aweme = getAweme() ?: return
        if (!AwemeStatusHelper.isDeleted(aweme) && !AwemeStatusHelper.isReviewing(aweme) &&
                !AwemeStatusHelper.isRestricted(aweme)) {
            val maskInfo: VideoMaskInfo? = aweme.contentClassificationMaskInfo
            if (maskInfo == null || maskInfo.showMask != true) {
                return
            }
        }
        val maskAbility =
            AbilityLocator.find(AbilityLocator.getRoot(this), FriendsDetailMaskAbility::class.java, null)
        maskAbility?.showMask()
    }
}
