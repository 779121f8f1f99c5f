/*
 * Drives a stable bottom bar of POI buttons that fades in and out in response to scroll events on
 * the slash container's event bus. bindStableModule fills the buttons and shows the navigate
 * button only when the module has a location. onViewCreated subscribes to scroll position events
 * and starts the bar transparent. onEvent then starts 200 ms alpha animators through
 * startAlphaAnimation, and onDestroy unsubscribes.
 */
package com.ss.android.ugc.aweme.poi.detail.container.bottom.dynamic

import app.ui.AssemUtils
import app.ui.BusEvent
import app.ui.DynamicBottomBar
import app.ui.GoneViewUtils
import app.ui.ScrollPositionEvent
import app.ui.SlashComponentHelper
import app.ui.ViewUtils
import app.ui.VisibleViewUtils

import app.anim.FadeAnimatorListener

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

import com.ss.android.ugc.aweme.poi.detail.container.bottom.PoiBaseBottomButtonsComponent
import com.ss.android.ugc.aweme.poi.detail.container.bottom.stable.PoiStableBottomBarModule

import online.lihon.tiktok.R

class PoiDynamicBottomBarComponent : PoiBaseBottomButtonsComponent(), DynamicBottomBar {

    override fun bindStableModule(
        module: PoiStableBottomBarModule) {
        // First the buttons are bound. Then the navigate button and its assem are added or removed
        // depending on poiLocation. Last, the buttons are refreshed.
        bindBottomButtons(module, true)
        if (module.poiLocation == null) {
            navigateButton?.let { GoneViewUtils.setGone(it) }
            AssemUtils.removeAssem(this, PoiNavigateButtonAssem::class, null)
        } else {
            navigateButton?.let { VisibleViewUtils.setVisible(it) }
            AssemUtils.addAssem(this) {
                addBottomBar(PoiNavigateButtonAssem())
            }
        }
        refreshBottomButtons(module, true)
    }

    override fun hideIfTransparent() {
        // Only an alpha of exactly 0 makes the bar INVISIBLE; a partly faded bar is left as it is.
        if (requireBarView().alpha == 0f) {
            ViewUtils.setViewVisibility(View.INVISIBLE, requireBarView())
        }
    }

    var cachedBarView: View? = null

    fun requireBarView(): View {
        // Looks up the bar by id on the first call and reuses the cached view on every later call.
        return cachedBarView ?: getContainerView().findViewById<View>(R.id.chq).also {
            cachedBarView = it
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        SlashComponentHelper.getSlashContainer(this)?.getEventBus()?.subscribe("SlashScrollPositionEvent", this)
        // 设置初始隐藏状态
        ViewUtils.setViewAlpha(requireBarView(), 0f)
    }

    var showAnimator: Animator? = null
    var hideAnimator: Animator? = null

    override fun onEvent(event: BusEvent) {
        if (event is ScrollPositionEvent) {
            // 开始显示逻辑
            if (event.componentType?.value != "poi_head_info" && requireBarView().alpha < 1f &&
                showAnimator?.isStarted != true) {
                // The bar shows only when the event position is 1 or more. The range is fixed at 0
                // to 1, so the bar restarts from fully transparent whatever its current alpha.
                if (event.position >= 1) {
                    ValueAnimator.ofFloat(0f,1f).also {
                        startAlphaAnimation(it, true)
                        // The field is assigned after startAlphaAnimation has started the
                        // animator, so the cancel check inside it sees only the earlier animators.
                        showAnimator = it
                    }
                }
            }

            // 开始隐藏逻辑
            if (event.componentType?.value == "poi_head_info" && requireBarView().alpha > 0f &&
                hideAnimator?.isStarted != true) {
                // Hiding needs only head info at the top, with no position check, and always runs
                // from 1 to 0.
                ValueAnimator.ofFloat(1f,0f).also {
                    startAlphaAnimation(it, false)
                    hideAnimator = it
                }
            }
        }
    }

    fun startAlphaAnimation(animator: ValueAnimator, show: Boolean) {
        animator.duration = 200
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { animation ->
            val alpha = animation.animatedValue as Float
            requireBarView().alpha = alpha
        }
        animator.addListener(FadeAnimatorListener(show, this, 3))
        animator.addListener(FadeAnimatorListener(show, this, 2))
        // Only a running opposite animator is cancelled, so the two fades do not drive the bar
        // together.
        if (show) {
            if (hideAnimator?.isStarted == true) {
                hideAnimator?.cancel()
            }
        } else {
            if (showAnimator?.isStarted == true) {
                showAnimator?.cancel()
            }
        }
        animator.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribes the same event name that onViewCreated subscribed.
        SlashComponentHelper.getSlashContainer(this)?.getEventBus()?.unsubscribe("SlashScrollPositionEvent", this)
    }
}
