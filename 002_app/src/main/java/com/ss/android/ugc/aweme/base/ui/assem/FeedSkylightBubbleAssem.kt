/*
 * Shows, hides and titles a floating skylight bubble at the top of a feed tab. containerVM
 * delivers enter and exit events that drive setBubbleVisible, which animates the content view
 * through the shared animatorSet, resets its title and logs red dot and list counts. Long-press
 * clean-mode events from the event bus hide the bubble and save its prior state in containerVM, so
 * it can be marked shown again when clean mode ends. The tab mode comes from hierarchy data stored
 * under a fixed key and is 0 when that data is missing; mode 2 turns on the following-list checks.
 */
package com.ss.android.ugc.aweme.base.ui.assem

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import X.AbilityUtils
import X.AssemLazies
import X.AssemLifecycleOwnerProvider
import X.AssemVMLazyFactory
import X.AssemVMStoreOwnerProvider
import X.AssemViewModelLazy
import X.BubbleContainerStateSelector
import X.BubbleEnterEvent
import X.BubbleExitEvent
import X.CleanModeFlags
import X.DimenUtils
import X.DpConverter
import X.EventBusRegistry
import X.FeedConfig
import X.FragmentTabResolver
import X.FragmentUtils
import X.GestureType
import X.GestureViewTags
import X.GradientDrawableBuilder
import X.HierarchyData
import X.HierarchyDataGetter
import X.HierarchyDataLazy
import X.LongPressEvent
import X.RedDotManager
import X.SkylightCoordinator
import X.SkylightTitleProvider
import X.StatusBarUtils
import X.Subscribe
import X.ThemeHolder
import X.VMArgumentsHolder
import X.VMScopeDefault
import X.VMStateFactoryDefaults
import X.ViewModelStoreProviders
import X.hide
import X.selectSubscribe
import X.show

import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.base.vm.FeedSkylightContainerViewModel
import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel
import com.ss.android.ugc.aweme.experiment.FollowingSkylightAddRecentFollowExp
import com.ss.android.ugc.aweme.model.SkylightFollowingUserItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import online.lihon.tiktok.R

/**
 * 天窗气泡组装。
 */
class FeedSkylightBubbleAssem : UISlotAssem() {

    /**
     * Holds bubbleState and bubbleSuppressed, which onClearModeEvent reads and writes across the
     * start and end of clean mode.
     */
    val containerVM: FeedSkylightContainerViewModel by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.storeKeyOf(this, FeedSkylightContainerViewModel::class),
        VMScopeDefault,
        VMStateFactoryDefaults.DEFAULT,
        { this },
        BubbleContainerStateSelector,
        null,
        true
    )
    val listViewModel = AssemViewModelLazy(
        FeedSkylightListViewModel::class,
        { this },
        VMArgumentsHolder(),
        AssemVMLazyFactory.storeOwnerOf(this),
        ViewModelStoreProviders.of(this),
        { it },
        { this },
        AssemVMStoreOwnerProvider(this, true, true),
        AssemLifecycleOwnerProvider(this)
    )

    val listViewModelInstance: FeedSkylightListViewModel
        get() = listViewModel.value

    private val titleView: TextView by lazy { getContentView().findViewById(R.id.tv_skylight_bubble_text) }
    /**
     * Falls back to mode 0 when there is no hierarchy data or it has no tab mode.
     */
    val modeLazy = AssemLazies.create { hierarchyDataHolder.value?.tabMode ?: 0 }

    val hierarchyDataHolder = HierarchyDataLazy<HierarchyData>(
        checkSupervisorPrepared(),
        HierarchyDataGetter(this, HierarchyData::class.java, "feed_skylight_hierarchy_data_key")
    )

    val mode: Int get() = modeLazy.value

    override val layoutRes = R.layout.c99
    /**
     * Set true once a clean-mode show event has hidden the bubble, so repeated show events don't
     * overwrite the saved state; reset when clean mode ends.
     */
    var bubbleShowing = false

    var alphaAnimator: ObjectAnimator? = null
    val animatorSet = AnimatorSet()

    /** 关注天窗下既无红点计数也无关注用户时返回 true */
    fun isFollowingListEmpty(): Boolean {
        // Only the following tab (mode 2) with the experiment on can count as empty; every other
        // case returns false. Example: mode 2, a red dot count of 0 and a list holding no
        // SkylightFollowingUserItem, or a null list, gives true.
        if (mode != 2 || !FollowingSkylightAddRecentFollowExp.isFollowingEnabled()) return false
        val hasUnread = RedDotManager.getCount(mode) > 0
        return !hasUnread && listViewModelInstance.listGetAll().orEmpty().filterIsInstance<SkylightFollowingUserItem>().isEmpty()
    }

    @Subscribe
    fun onClearModeEvent(event: LongPressEvent) {
        if (!CleanModeFlags.isEnabled()) return

        // Page-switch gestures are ignored while the hosting fragment is visible to the user.
        if (GestureType.SWITCH_PAGE.type == event.type) {
            val isMainTabVisible = FragmentUtils.findFragment(this)?.userVisibleHint == true
            if (isMainTabVisible) {
                return
            }
        }
        // Events from another entry source are dropped; when both values are missing they compare
        // equal and the event passes.
        val currentFrom = hierarchyDataHolder.value?.extras?.get("enter_from")
        if (event.from != currentFrom) return

        // A show=false event ends clean mode and a show=true event starts it.
        if (!event.show) {
            // 清屏模式结束：恢复之前被清屏隐藏的气泡状态
            if (containerVM.bubbleSuppressed) {
                val tabFrag = FragmentUtils.findFragment(this)
                if (tabFrag != null) FeedConfig.store().setBubbleShown(mode, tabFrag, true)
                containerVM.bubbleSuppressed = false
            }
            bubbleShowing = false
        } else if (!bubbleShowing) {
            // Saved into bubbleSuppressed so that the end of clean mode knows whether to mark the
            // bubble shown again for this mode and fragment.
            val previousState = containerVM.bubbleState
            setBubbleVisible(false, true)
            val tabFrag = FragmentUtils.findFragment(this)
            if (tabFrag != null) FeedConfig.store().setBubbleShown(mode, tabFrag, false)
            containerVM.bubbleSuppressed = previousState
            bubbleShowing = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the subscriber added in onViewCreated, so the bus stops delivering events to
        // this destroyed assem.
        EventBusRegistry.unregister(this)
        alphaAnimator?.cancel()
        alphaAnimator?.removeAllListeners()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        EventBusRegistry.register(this)
        val bubbleView = getContentView()
        // Rounded 16dp background with a 1dp stroke; both colours are resolved from theme
        // attributes against the view's context.
        bubbleView.background = GradientDrawableBuilder().apply {
            radius = DpConverter.toPx(16)
            colorAttr = R.attr.bp
            strokeWidth = DimenUtils.toPx(DpConverter.toPx(1))
            strokeColorAttr = R.attr.a01
        }.build(bubbleView.context)

        bubbleView.setOnClickListener {
            setBubbleVisible(false, false)
        }
        titleView.text = view.context.getString(2131850779)

        FragmentUtils.findFragment(this)?.let { fragment ->
            AbilityUtils.getCleanAbility(fragment)?.attachView(getContentView())
        }

        // 气泡位于状态栏下方 60dp 处
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(getContentView().context)
        // Adds to the top margin the layout already set instead of replacing it.
        val layoutParams = getContentView().layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin += DimenUtils.toPx(DpConverter.toPx(60)) + statusBarHeight
        getContentView().layoutParams = layoutParams

        // Enter and exit events are posted to the view's queue, so the visibility change runs on
        // the UI thread after the current delivery returns.
        selectSubscribe(
            containerVM,
            BubbleEnterEvent,
            onDeliver = { bubbleView.post { setBubbleVisible(true, true) } }
        )
        selectSubscribe(
            containerVM,
            BubbleExitEvent,
            onDeliver = { bubbleView.post { setBubbleVisible(false, true) } }
        )

        GestureViewTags.setGestureTag(
            getContentView(),
            ThemeHolder.viewStyleLazy.value
        )
    }

    /**
     * Shows or hides the content view, judging its current state by visibility. Showing first
     * resets the title to the default text; if the view is already visible nothing else happens,
     * otherwise it is shown and red dot, limit and repository counts are logged. Hiding a view
     * that is already GONE does nothing.
     */
    fun setBubbleVisible(isVisible: Boolean, animation: Boolean) {
        if (isVisible) {
            setTitle("")
            if (getContentView().visibility == View.VISIBLE) return
            if (animation) {
                val view = getContentView()
                // The set is shared by show and hide, so old listeners are removed first;
                // otherwise a pending hide's end listener could set GONE after this show has
                // begun.
                animatorSet.cancel()
                animatorSet.removeAllListeners()
                val alpha = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)
                val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.0f, 1.0f)
                val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.0f, 1.0f)
                animatorSet.setDuration(300L)
                animatorSet.setInterpolator(DecelerateInterpolator())
                animatorSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: Animator) {
                        // Visibility switches on only when the animation starts, with alpha and
                        // scale already at 0, so the bubble does not flash at full size.
                        view.visibility = View.VISIBLE
                    }
                })
                animatorSet.playTogether(alpha, scaleX, scaleY)
                animatorSet.start()
                val skylightList = listViewModelInstance.feedRepository
                val restarted = if (skylightList is SkylightCoordinator) {
                    skylightList.onDestroy()
                    false
                } else null
                if (restarted == true) {
                    alphaAnimator?.cancel()
                    lifecycleScope.launch(Dispatchers.Main) {
                        setTitle("")
                    }
                }
            } else {
                getContentView().show()
            }
            // Repository counts are logged only for mode 2 and only when the repository is a
            // SkylightCoordinator; in every other case 0 is logged.
            val finalCount = if (mode == 2) {
                val repo = listViewModelInstance.feedRepository
                (repo as? SkylightCoordinator)?.itemCount ?: 0
            } else 0
            val finalUnread = if (mode == 2) {
                val repo = listViewModelInstance.feedRepository
                (repo as? SkylightCoordinator)?.unreadCount ?: 0
            } else 0
            FeedConfig.logger.logStats(
                redDotCount = RedDotManager.getCount(mode),
                redDotLimit = RedDotManager.getLimit(mode),
                finalRepoCount = finalCount,
                finalUnreadCount = finalUnread,
                bubbleCount = RedDotManager.getRecords()[mode]?.count ?: 0,
                tab = FragmentTabResolver.resolveTab(mode),
                flag = RedDotManager.getFlags(mode)
            )
        } else {
            if (getContentView().visibility == View.GONE) return
            if (animation) {
                getContentView().hide()
                return
            }
            val view = getContentView()
            // Same reset as the show path, so a running show animation leaves no stale listener on
            // the shared set.
            animatorSet.cancel()
            animatorSet.removeAllListeners()
            val alpha = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f)
            val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.0f)
            val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.0f)
            animatorSet.setDuration(300L)
            animatorSet.setInterpolator(DecelerateInterpolator())
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    // GONE is set only at the end, so the fade and shrink stay on screen while
                    // they play.
                    view.visibility = View.GONE
                }
            })
            animatorSet.playTogether(alpha, scaleX, scaleY)
            animatorSet.start()
        }
    }

    /** 设置气泡文案；传入空串时使用默认天窗气泡文案。 */
    fun setTitle(title: String) {
        // A non-empty title is used as given; only the empty string selects a default.
        if (title.isNotEmpty()) {
            titleView.text = title
            return
        }
        titleView.text = if (FollowingSkylightAddRecentFollowExp.isEnabled()) {
            // With the experiment on, the coordinator's red dot text is used first and the mode's
            // default title second; if the assem has no context, the text is set to null.
            context?.let { ctx ->
                val prov = listViewModelInstance.feedRepository
                (prov as? SkylightCoordinator)?.getRedDotText(ctx, includeNewEmoji = false)
                    ?: SkylightTitleProvider.getTitle(mode)
            }
        } else {
            SkylightTitleProvider.getTitle(mode)
        }
    }
}
