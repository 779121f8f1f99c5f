/*
 * Runs a friends-feed detail page. It decides when the base page entry runs, sets up the drag
 * layout and a play/pause button, and sends exit and playback analytics. enterPage may hand
 * super.enterPage to a transition ability's enter or exit listener. That ability is found through
 * the view pager's parent host, or else through the enclosing common cell. onStart stamps
 * startTimeMillis, and onStop passes it to reportExitEvent, which resets it to zero. onPause sends
 * a single play report when the hosting activity is finishing, using the playing state cached at
 * entry.
 */
package com.ss.android.ugc.aweme.detail.ui.friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.lifecycle.Lifecycle
import app.ui.Ability
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.ActivityResolver
import app.ui.AnalyticsService
import app.ui.AwemeCountChecker
import app.ui.AwemeUtils
import app.ui.BottomBarController
import app.ui.ContainerUtils
import app.ui.DeviceCapability
import app.ui.DragLayout
import app.ui.EditModeUtils
import app.ui.EnterEventManager
import app.ui.ExperimentManager
import app.ui.FragmentParentFinder
import app.ui.FragmentUtils
import app.ui.FriendsConfig
import app.ui.HostResolver
import app.ui.ListUtils
import app.ui.MapUtils
import app.ui.MobLogUtil
import app.ui.PlayPause
import app.ui.PlayRequest
import app.ui.PlayResume
import app.ui.ServiceHub
import app.ui.SharedIdStore
import app.ui.StoryConfig
import app.ui.StoryDataHelper
import app.ui.StoryPosition
import app.ui.StoryState
import app.ui.ViewInflater
import app.ui.ViewUtils
import app.ui.ViewVisibility
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.detail.platform.DetailPageComponent
import com.ss.android.ugc.aweme.feed.collection.collection.ability.FeedCollectionViewPagerAbility
import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility
import com.ss.android.ugc.aweme.feed.collection.friends.ability.FriendsDetailTransitionAbility
import com.ss.android.ugc.aweme.feed.collection.friends.ability.IFriendsDetailPageAbility
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.story.currentIndex
import com.ss.android.ugc.aweme.tablet.impl.business.split.split.SplitContainerManager
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import online.lihon.tiktok.R

/**
 * Also acts as an ability provider, so AbilityLocator can return this component once onParentSet
 * has registered it.
 */
class FriendsDetailPageComponent : DetailPageComponent(), IFriendsDetailPageAbility,
    AbilityProvider {
    /**
     * Set by markInterrupted and cleared again by the scroll-state callback bound in
     * onViewCreated.
     */
    override fun isInterrupted(): Boolean = interrupted

    /**
     * Does nothing until onViewInflated has found the drag layout.
     */
    override fun forceDisableDrag() {
        dragLayout?.setForceDisableDrag(true)
    }

    /**
     * Zero means no visit is being timed: either onStart has not run yet or reportExitEvent has
     * already consumed the timestamp.
     */
    var startTimeMillis: Long = 0

    var interrupted: Boolean = false

    // Activity finish 时的播放上报只执行一次
    var exitReported: Boolean = false

    // enterPage 时缓存播放器的播放状态
    var wasPlaying: Boolean? = null

    override fun markInterrupted() {
        interrupted = true
    }

    /**
     * Resets the panel helper before re-entering, so the entry logic below runs from a clean panel
     * state.
     */
    override fun onBack() {
        panel?.panelHelper?.reset()
        enterPage()
    }

    override fun enterPage() {
        // Cached only when enter events are enabled. onPause checks the same flag, so it reads
        // this value in preference to the live player state.
        if (EnterEventManager.isEnabled()) wasPlaying = panel?.playerManager?.isPlaying
        AnalyticsService.markPageEnter()
        // On unsupported devices the transition lookup is skipped entirely and the base entry runs
        // at once.
        if (DeviceCapability.isSupported().not()) {
            super.enterPage()
            return
        }

        // When the transition will animate, the base entry waits for the exit listener. If the
        // ability lookup yields null, the base entry runs immediately.
        if (findTransitionAbility()?.shouldAnimate(true) == true) {
            findTransitionAbility()?.setExitListener {
                super.enterPage()
            } ?: run {
                super.enterPage()
            }
        } else {
            // On the friends fragment, any missing link in the chain view pager → parent → host →
            // photo-slides ability falls back to an immediate base entry, with no listener.
            if (FriendsConfig.isEnabled() && FragmentUtils.isFriendsFragment(fragment)) {
                // 获取 IViewPagerComponent
                val viewPager = viewPagerAbility() ?: run {
                    super.enterPage()
                    return
                }
                // 从 IViewPagerComponent 获取 parent
                val parent = viewPager.pageInfo() ?: run {
                    super.enterPage()
                    return
                }
                // 从 parent 获取 host
                val host = HostResolver.resolveHost(parent) ?: run {
                    super.enterPage()
                    return
                }
                // 通过 AbilityLocator 找到 IPhotoSlidesAbility，currentPhotoIndex 不为 0 时直接走 super
                val photoSlidesAbility = AbilityLocator.find(host, IPhotoSlidesAbility::class.java, null)
                // Example: a photo post showing its third slide has index 2. It enters at once
                // instead of waiting for the enter transition.
                if (photoSlidesAbility == null || photoSlidesAbility.currentPhotoIndex() != 0) {
                    super.enterPage()
                    return
                }
            }
            // Same fallback pattern as the exit branch: the listener defers the base entry, and a
            // null lookup runs it directly.
            findTransitionAbility()?.setEnterListener {
                super.enterPage()
            } ?: run {
                super.enterPage()
            }
        }
    }

    /**
     * Assigned in onViewInflated. It stays null if the layout lacks that view, and then every drag
     * call here is skipped.
     */
    var dragLayout: DragLayout? = null
    /**
     * Filled only in friends edit mode. onShow and onHide then toggle these views together with
     * dragging.
     */
    val viewsToRecycle: MutableList<View> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = ViewInflater.inflate(R.layout.bmp, activity, container, false)
        val eventManager = ServiceHub.provider().shareEventManager()
        // Returns the split container's content view when there is one; otherwise it returns the
        // freshly inflated root.
        return SplitContainerManager.attach(panel?.pageTag() ?: "", fragment, root, false)
            .also { isFirstShow = it }.contentView() ?: root
    }

    override fun setViewListener(
        v: View,
        listener: (Int) -> Boolean
    ) {
        // A later registration for the same view replaces the earlier listener. onDestroy clears
        // the whole map.
        dragLayout?.touchListeners?.put(v, listener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scroll-state binding uses the parent fragment as its owner when one exists, and the
        // activity otherwise.
        ActivityResolver.resolveActivity(this)?.let { hostActivity ->
            (FragmentParentFinder.findParent(fragment) ?: hostActivity).let { owner ->
                BottomBarController.scrollStateManager(hostActivity).bind(owner) {
                    // Each callback clears the interrupt flag and re-enables interruption, undoing
                    // markInterrupted.
                    interrupted = false
                    panel?.panelHelper?.setInterruptEnabled(true)
                }
            }
        }
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        // The base layout is recycled because this page supplies its own controls.
        quaverLayout?.let { ViewVisibility.recycle(it) }
        // The stub is inflated, but the click handler is attached only if the result is a
        // TuxIconView.
        view.findViewById<ViewStub>(R.id.ouz)?.let {
            ViewUtils.inflateStub(it)
        }?.let {
            if (it is TuxIconView) {
                ViewVisibility.show(it)
                ViewUtils.setOnClick(it) {
                    // If the playing state is unknown (null), a click does nothing. Otherwise it
                    // toggles: playing pauses with the button reason, paused resumes with the
                    // subpage reason.
                    panel?.playerManager?.isPlaying?.let { isPlaying ->
                        if(isPlaying) {
                            panel?.panelHelper?.pause(PlayPause.BUTTON)
                        } else {
                            panel?.panelHelper?.resume(PlayResume.SUBPAGE)
                        }
                    }
                }
            }
        }

        dragLayout = view.findViewById(R.id.ikz)

        if (EditModeUtils.isFriendsMode(editModel)) {
            val playerView = view.findViewById<View>(R.id.gd3)
            val avatarView = view.findViewById<View>(R.id.w3l)
            val themeView = view.findViewById<View>(R.id.chd)
            viewsToRecycle.addAll(ListUtils.listOf(playerView, avatarView, themeView))
        }

        // Without enter events the page starts with its views hidden; resetState later shows them
        // again.
        if (!EnterEventManager.isEnabled()) {
            updateVisibility(false)
        }
    }

    override fun onShow() {
        dragLayout?.setEnableDrag(true)
        viewsToRecycle.forEach {
            ViewVisibility.show(it)
        }
    }

    override fun onHide() {
        dragLayout?.setEnableDrag(false)
        viewsToRecycle.forEach {
            ViewVisibility.hide(it)
        }
    }

    override fun disableTransform() {
        dragLayout?.setEnableTransform(false)
    }

    /**
     * Returns false for the framework's onStart-empty query.
     */
    override fun get_assem_onStart_isOnStartEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun onStart() {
        super.onStart()
        // 启动计时
        startTimeMillis = System.currentTimeMillis()
        // On unsupported devices the analytics timer is started here, since enterPage skipped the
        // transition path.
        if (DeviceCapability.isSupported().not()) {
            AnalyticsService.onStartTimer()
        }
    }

    override fun get_assem_onStop_isOnStopEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun onStop() {
        super.onStop()
        // Prevents a second report after reportExitEvent has reset the timer, and stops a duration
        // being measured from zero.
        if (startTimeMillis == 0L) return
        // 上报退出事件
        reportExitEvent()
    }

    override fun onPause() {
        super.onPause()
        // Activity finish 时上报一次当前的播放信息
        if (!EnterEventManager.isEnabled()) return
        if (exitReported) return
        val selfHost = ActivityResolver.resolveActivity(this) ?: return
        // A pause that is not the activity finishing (for example going to background) reports
        // nothing and leaves the flag unset.
        if (!selfHost.isFinishing) return
        // The flag is set before the null checks below, so a missing player or aweme still uses up
        // the single report.
        exitReported = true
        val playerManager = panel?.playerManager ?: return
        val currentAweme = pageAweme ?: return
        val contentId = currentAweme.aid?.takeIf { it.isNotEmpty() } ?: return
        // Falls back to the aweme id when the story uid is null or empty.
        val sourceContentId = StoryState.currentUid.takeIf { !it.isNullOrEmpty() }
            ?: contentId
        val isPlaying = wasPlaying ?: playerManager.isPlaying
        val ctx =
            PlayRequest(playerManager, contentId, sourceContentId, isPlaying)
        AnalyticsService.reportPlay(ctx)
    }

    /** 页面退出埋点。 */
    fun reportExitEvent() {
        // 先从当前 cell 的 scopedCell 查找，再从 parent cell 查找
        val outerCellAbility = run {
            // The outer view-pager ability is looked up first in the current cell's scoped cell,
            // then in the parent cell's. With no cell host, it stays null.
            val cellHost = panel?.pageInfo() ?: return@run null
            (cellHost as? CommonCellAbility)?.scopedCell?.let { cell ->
                AbilityLocator.find(
                    ContainerUtils.resolveAbilityOwner(cell),
                    FeedCollectionViewPagerAbility::class.java,
                    null
                )
            } ?: (cellHost.parentPageInfo() as? CommonCellAbility)?.scopedCell?.let { cell ->
                AbilityLocator.find(
                    ContainerUtils.resolveAbilityOwner(cell),
                    FeedCollectionViewPagerAbility::class.java,
                    null
                )
            }
        }
        // Prefers the item the outer pager is currently showing, and uses this page's aweme when
        // no outer pager exists.
        val currentAweme = outerCellAbility?.currentAweme() ?: pageAweme

        // Example: started at 10 000 ms and stopped at 13 500 ms gives a stay of 3 500 ms.
        val totalTimeMs = System.currentTimeMillis() - startTimeMillis

        val isStory = AwemeUtils.isStoryAweme(currentAweme)

        val storyData = if (isStory && currentAweme != null) {
            val storyRepo = ExperimentManager.instance
            val authorUid = currentAweme.authorUid
            // Looks up the user story by author uid first. If that fails, the story resolver
            // supplies an aweme that carries a story, and its id is looked up instead.
            val userStory =
                storyRepo.awemeRepository().getAweme(authorUid)?.userStory
                    ?: run {
                        val fallbackId =
                            storyRepo.storyResolver().resolveStoryAweme(
                                fragment,
                                currentAweme
                            )?.takeIf { it.userStory != null }?.aid
                        storyRepo.awemeRepository().getAweme(fallbackId ?: "")?.userStory
                    }
            userStory?.let { story ->
                val storyPosition =
                    StoryDataHelper.storyPositionOf(currentAweme.authorUid)
                // A stored story position supplies the start number; otherwise the story's current
                // position is used.
                val startNum = storyPosition?.startNum ?: story.currentPosition.toInt()
                val totalCount = story.totalCount
                val aid = currentAweme.aid
                // Example: the outer list holds ids [a, b, c] and aid is b, which gives 1. If b is
                // absent, or loading throws, story.currentIndex is used.
                val currentNum = if (outerCellAbility != null && !aid.isNullOrEmpty()) {
                    runCatching { outerCellAbility.dataSource().loadAwemes() }.getOrNull()
                        ?.indexOfFirst { aweme -> aweme?.aid == aid }
                        ?.let { idx -> if (idx >= 0) idx else story.currentIndex }
                        ?: story.currentIndex
                } else {
                    story.currentIndex
                }
                StoryPosition(
                    startNum = startNum,
                    currentNum = currentNum,
                    totalCount = totalCount
                )
            }
        } else {
            null
        }

        // Fields without a value go into the map as nulls. story_* and item_cnt are set only for
        // story awemes that resolved a user story.
        MobLogUtil.instance.reportMob(
            "ttsocial_friend_tab_detail_page_exit",
            MapUtils.toMap(
                "enter_from" to "homepage_friends",
                "author_id" to currentAweme?.authorUid,
                "aweme_type" to currentAweme?.awemeType,
                "request_id" to currentAweme?.requestId,
                "stay_duration_ms" to totalTimeMs,
                "pic_cnt" to currentAweme?.let { AwemeCountChecker.countPics(it) },
                "is_recommend" to if (shouldReportRecommend()) true else false,
                "group_id" to currentAweme?.aid,
                "story_type" to if (isStory) "story" else "post",
                "story_collection_id" to if (isStory && currentAweme != null) {
                    AwemeUtils.storyCollectionId(currentAweme)
                } else null,
                "story_start_num" to storyData?.startNum,
                "story_current_num" to storyData?.currentNum,
                "item_cnt" to storyData?.totalCount?.toInt(),
            )
        )

        // 重置计时器
        startTimeMillis = 0
    }

    /** 是否为推荐页进入 / 推荐频道。 */
    private fun shouldReportRecommend(): Boolean = when {
        // Common mode always counts as recommend. Recommend mode counts only when enter events are
        // enabled and the current story uid is in the shared id set.
        EditModeUtils.isCommonMode(editModel) -> true
        EnterEventManager.isEnabled() && EditModeUtils.isRecommendMode(editModel) ->
            StoryState.currentUid.let { !it.isNullOrEmpty() && SharedIdStore.ids.contains(it) }
        else -> false
    }

    /**
     * Called twice per entry in enterPage. Each call repeats the full lookup, so the two calls can
     * return different results if the hierarchy changes in between.
     */
    fun findTransitionAbility(): FriendsDetailTransitionAbility? {
        // 先通过 host 查找，找不到再从 CommonCell 的 scopedCell 查找
        val viewPager = viewPagerAbility()
        if (viewPager != null) {
            val parent = viewPager.pageInfo()
            if (parent != null) {
                val host = HostResolver.resolveHost(parent)
                if (host != null) {
                    val ability =
                        AbilityLocator.find(host, FriendsDetailTransitionAbility::class.java, null)
                    if (ability != null) return ability
                }
            }
        }
        // Fallback: searches the scoped cell of the parent common cell, then of that cell's
        // parent, mirroring reportExitEvent's lookup.
        return viewPagerAbility()?.let { viewPager ->
            viewPager.pageInfo()?.let { parent ->
                (parent as? CommonCellAbility)?.scopedCell?.let { cell ->
                    AbilityLocator.find(
                        ContainerUtils.resolveAbilityOwner(cell),
                        FriendsDetailTransitionAbility::class.java,
                        null
                    )
                } ?: (parent.parentPageInfo() as? CommonCellAbility)?.scopedCell?.let { cell ->
                    AbilityLocator.find(
                        ContainerUtils.resolveAbilityOwner(cell),
                        FriendsDetailTransitionAbility::class.java,
                        null
                    )
                }
            }
        }
    }

    /**
     * Answers only for the single class name whose hashCode equals this constant; every other name
     * gets null.
     */
    override fun provideAbility(clazz: String): Ability? =
        if (clazz.hashCode() != 1476451645) null else this

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    override fun onDestroy() {
        dragLayout?.touchListeners?.clear()

        // The player is released only when story config is on, analytics has no owner, and the
        // current fragment is missing or already below CREATED.
        if (StoryConfig.enabled.value && !AnalyticsService.hasOwner()) {
            val hostFrag = AnalyticsService.currentFragment()
            val lifecycle = hostFrag?.lifecycle
            val destroying = lifecycle == null ||
                !lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
            if (destroying) panel?.playerManager?.release()
        }

        super.onDestroy()
    }

    override fun resetState() {
        // Undoes the hidden start from onViewInflated by making the views visible again.
        updateVisibility(true)
    }

}
