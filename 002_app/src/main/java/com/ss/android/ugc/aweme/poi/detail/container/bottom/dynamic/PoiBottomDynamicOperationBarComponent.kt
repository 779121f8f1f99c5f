/*
 * Builds a bottom operation bar for the POI detail page that holds a group of action buttons and
 * fades in or out as the page list scrolls. onViewCreated builds the layout, starts it fully
 * transparent and registers the component as a position listener, which onDestroy removes.
 * bindData replaces any earlier button group with one built from the bound module's button list.
 * onComponentsUpdated finds the topmost visible list item and calls animateVisibility, which shows
 * the bar once the list has moved past the head info component and hides it when head info is on
 * top. showAnimator and hideAnimator keep the two fades from running together.
 */
package com.ss.android.ugc.aweme.poi.detail.container.bottom.dynamic

import app.ui.AbilityLocator
import app.ui.AbilityScopes
import app.ui.ActionButtonGroupParams
import app.ui.AssemUtils
import app.ui.AttrResolver
import app.ui.BottomBarType
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventCallback
import app.ui.FragmentFinder
import app.ui.ItemPosition
import app.ui.ItemPositionResolver
import app.ui.OperationBarComponent
import app.ui.PoiDetailParams
import app.ui.PoiTracker
import app.ui.PoiUgcSlashKeyLocator
import app.ui.SlashComponentHelper
import app.ui.ViewUtils

import app.anim.FadeAnimatorListener

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.detail.container.dynamicbutton.PoiActionButtonGroupAssem
import com.ss.android.ugc.aweme.poi.detail.container.slash.component.PoiDetailBaseUiContentComponent
import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import com.ss.android.ugc.aweme.slash.component.navigation.QuickNavigationContext

import kotlin.math.abs

import online.lihon.tiktok.R

/**
 * Poi 动态底部操作栏。
 */
class PoiBottomDynamicOperationBarComponent : PoiDetailBaseUiContentComponent(), OperationBarComponent {

    /**
     * Tab index from QuickNavigationContext that is used to build the visible range. It is looked
     * up again on each update while it is 0 or below, so an index of 0 is read again every time.
     */
    var cachedNavigationIndex = 0


    /**
     * Id of the button FrameLayout, set in onViewCreated; it stays -1 until then.
     */
    var containerId: Int = -1
    
    /**
     * 底部操作按钮的容器。
     */
    var contentContainer: ViewGroup? = null


    /**
     * The view whose alpha is faded: the root view passed to onViewCreated, or the container view
     * if onViewCreated has not run yet.
     */
    val contentView: View
        get() = rootView ?: getContainerView()

    var rootView: View? = null

    override fun onIndexChanged(index: Int) {}

    override fun bindData(data: BaseComponentData) {
        // The cast throws for any data that is not a PoiBottomDynamicOperationBarModule.
        val module = data as PoiBottomDynamicOperationBarModule
        super.bindData(module)
        // The old button group assem is removed and the container is emptied before the new group
        // is added, so rebinding never stacks two groups.
        AssemUtils.removeAssem(this, PoiActionButtonGroupAssem::class, null)
        contentContainer?.let { ViewUtils.clearViews(it) }

        val assems = ActionButtonGroupParams(
            getDetailResponse(),
            SlashComponentHelper.getDetailParams(this)?.value as PoiDetailParams?,
            module.poiBottomButtonGroup?.buttonList,
            BottomBarType.POI_BOTTOM_BAR
        )
        AssemUtils.addAssem(this) { addBottomBar(assems) }
    }

    override fun onComponentsUpdated(componentPositions: List<ItemPosition>) {
        if(cachedNavigationIndex <= 0) {
            cachedNavigationIndex = FragmentFinder.findFragment(this)?.let {
                AbilityLocator.findAbility(
                    AbilityScopes.fromFragment(it, null),
                    QuickNavigationContext::class.java,
                    null
                )
            }?.currentTabIndex ?: 0
        }
        val visibleRange = ItemPositionResolver.createVisibleRange(
            getContainerView().context,
            SlashComponentHelper.getSlashContainer(this),
            cachedNavigationIndex
        )
        // Returns early when no component position falls in the visible range, and the bar keeps
        // its current alpha.
        val finalPosition = ItemPositionResolver.findTopPosition(visibleRange, componentPositions) ?: return
        val slashContainer = SlashComponentHelper.getSlashContainer(this)
        val index = finalPosition.index
        var componentTypeName: String? = null
        val state = slashContainer?.getListView()?.state
        // The index is checked against the list state's item count. A stale position leaves
        // componentTypeName null, which counts as not head info.
        if (state != null && index >= 0 && index < state.getItemCount()) {
            val item = state.getItem(index)
            if (item is BaseComponentData) {
                componentTypeName = item.componentType?.value
            }
        }
        // There are three cases. Head info on top fades the bar out, and any other type at index 1
        // or more fades it in. Any other type at index 0 changes nothing. A fade starts only if
        // alpha is not already at its target and the animator for the same direction is not
        // running.
        if(componentTypeName != "poi_head_info") {
            if (finalPosition.index >= 1) {
                // 开始显示逻辑
                if (contentView.alpha < 1f && showAnimator?.isStarted != true) {
                    animateVisibility(true)
                }
            }
        } else {
            // 开始隐藏逻辑
            if (contentView.alpha > 0f && hideAnimator?.isStarted != true) {
                animateVisibility(false)
            }
        }
    }

    var showAnimator: Animator? = null
    var hideAnimator: Animator? = null

    fun animateVisibility(show: Boolean) {
        val animator = ValueAnimator.ofFloat(
            contentView.alpha,
            if (show) 1f else 0f
        )
        // Duration scales with the distance left to fade. Showing from alpha 0.4 gives 200 × 0.6 =
        // 120 ms, and a full fade takes 200 ms.
        val logicalDuration = 200L * abs(
            (if (show) 1f else 0f) - contentView.alpha
        )
        val duration = logicalDuration.toLong()
        // When alpha already equals the target, the computed duration is 0, so it is raised to 1
        // ms.
        animator.duration = if( duration < 1) 1 else  duration
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { animation ->
            val alpha = animation.animatedValue as Float
            contentView.alpha = abs(alpha)
        }
        animator.addListener(FadeAnimatorListener(show, this, 1))
        animator.addListener(FadeAnimatorListener(show, this, 0))
        // The opposite fade is cancelled so that only one animator drives contentView at a time.
        // The new animator is stored so later updates see it as started.
        if (show) {
            hideAnimator?.cancel()
            showAnimator = animator
        } else {
            showAnimator?.cancel()
            hideAnimator = animator
        }
        animator.start()
    }

    /**
     * The unbind is announced before the tracking event is sent. The event's source key falls back
     * to the page key when the helper has none.
     */
    override fun unbindData() {

        SlashComponentHelper.notifyUnbind(this)
        PoiTracker.trackEvent(
            AbilityLocator.getTrackScene(this),
            SlashComponentHelper.getSourceKey(this) ?: PoiUgcSlashKeyLocator.getPageKey(this),
            PoiUgcSlashKeyLocator.getPageKey(this),
            EventCallback(PageFinder.via(getContainerView()))
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The bar is a vertical LinearLayout that holds a 1 dp divider line above a FrameLayout
        // for the buttons. The FrameLayout has a 12 dp top margin and an 18 dp bottom margin.
        val contentLayout = LinearLayout(view.context).apply {
            id = View.generateViewId()
            ViewUtils.setLinearLayoutParams(
                this,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            orientation = LinearLayout.VERTICAL
            AttrResolver.resolveColor(R.attr.a0b, context)?.let { setBackgroundColor(it) }
        }
        contentLayout.addView(View(view.context).apply {
            ViewUtils.setViewLayoutParams(
                this,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DimenUtils.roundToPx(DpConverter.dp(1))
                )
            )
            AttrResolver.resolveColor(R.attr.a0p, context)?.let { setBackgroundColor(it) }
        })
        val buttonContainer = FrameLayout(view.context).apply {
            id = View.generateViewId()
            ViewUtils.setFrameLayoutParams(
                this,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = DimenUtils.roundToPx(DpConverter.dp(12))
                    bottomMargin = DimenUtils.roundToPx(DpConverter.dp(18))
                }
            )
        }
        contentLayout.addView(buttonContainer)
        // The bar is attached only when the given view is a ViewGroup; the fields below are set
        // either way.
        if (view is ViewGroup) {
            view.addView(contentLayout)
        }
        containerId = buttonContainer.id
        contentContainer = buttonContainer
        rootView = view
        // Starts transparent, so the bar stays hidden until a scroll update fades it in.
        ViewUtils.setViewAlpha(contentView, 0f)
        // Registers the component for onComponentsUpdated; onDestroy removes it.
        SlashComponentHelper.getSlashContainer(this)?.addPositionListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        SlashComponentHelper.getSlashContainer(this)?.removePositionListener(this)
    }
}
