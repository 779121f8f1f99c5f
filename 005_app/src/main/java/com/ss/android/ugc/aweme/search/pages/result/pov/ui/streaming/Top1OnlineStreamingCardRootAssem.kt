/*
 * Controls the root container of the streaming card through error, fade-in and state transitions.
 * onStateChanged maps card states to view work: DATA_READY fades out unless a fade-in exists,
 * SUCCESS reveals the footer, IN_CACHE resets the views and FAIL shows the error. showErrorState
 * pins the root height and shows the error view, then starts the error animation either at once or
 * through a posted runnable. showFadeIn builds a delayed fade that grows from defaultHeight toward
 * the feed's initial maximum height. showErrorHint clears any shown error before it replays the
 * error animation.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.ui.streaming

import android.view.ViewGroup
import app.ui.AnimationProperty
import app.ui.AppContextProvider
import app.ui.CardState
import app.ui.FadeUpdateListener
import app.ui.FloatRange
import app.ui.ScrollPadding
import app.ui.ShowErrorRunnable
import app.ui.ViewStateRunnable
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.online.SearchOnlinePovCardRootAssem

class Top1OnlineStreamingCardRootAssem @JvmOverloads constructor(
    needResaultChange: Boolean = false,
) :
    SearchOnlinePovCardRootAssem(needResaultChange) {
    /**
     * The height is pinned to the container's current height if it is positive, else to
     * defaultHeight; for example, a container of height 0 gets defaultHeight.
     */
    override fun showErrorState() {
        if (useDefaultError) {
            super.showErrorState()
            return
        }
        val container = rootContainer
        val height: Int
        if (container != null && container.height > 0) {
            height = container.height
            ViewUtils.setLayoutHeight(height, container)
        } else {
            height = defaultHeight
            if (container != null) {
                ViewUtils.setLayoutHeight(height, container)
            }
        }

        //显示错误框
        errorView?.let { ScrollPadding.show(it) }
        footerContainer?.let { ScrollPadding.hide(it) }

        if (container == null) {
            // With no container, the animation starts directly; otherwise it is deferred to the
            // container's message queue through ShowErrorRunnable.
            showErrorAnimation(height, animationDuration, FloatRange(0f, 1f))
            errorAnimator?.reset(true)
            return
        }
        HandlerHook.viewPost(container, ShowErrorRunnable(container, this, height))
    }

    override fun showFadeIn() {
        // Returns early without a footer, and builds a fade only when initialMaxCardHeight is
        // above 0.
        val context = footerContainer?.context ?: return
        val container = footerContainer ?: return
        val animationBounds = listOf(AnimationProperty("fadeIn", FloatRange(0f, 1f)))
        (currentFeedData?.initialMaxCardHeight)?.let { initialMaxCardHeight ->
            if (initialMaxCardHeight > 0) {
                var newHeight = initialMaxCardHeight
                val oldHeight = defaultHeight
                // A failed dimension lookup adds 0. Example: 600 plus 24 gives newHeight 624, and
                // with defaultHeight 300 the diff is 324.
                newHeight += try {
                    AppContextProvider.getContext().resources.getDimensionPixelSize(2131297817)
                } catch (e: Exception) {
                    0
                }
                val diff = newHeight - oldHeight
                fadeInAnimation = createFadeAnimation(
                    context,
                    container,
                    fadeInConfig,
                    animationBounds
                ).apply {
                    // The fade starts 100 ms after launch, and its listener resizes the footer
                    // between oldHeight and newHeight.
                    setStartDelay(100L)
                    setListener(
                        "fadeIn",
                        FadeUpdateListener(oldHeight, diff, container, newHeight, this@Top1OnlineStreamingCardRootAssem)
                    )
                }
            }
        }
    }

    override fun onStateChanged(state: CardState) {
        when (state) {
            CardState.DATA_READY -> {
                // The fade-out plays only if neither a fade-in animation nor a fade-in progress
                // exists, and running animations are cancelled first.
                if (fadeInAnimation == null && fadeInProgress == null) {
                    cancelAnimations(true)
                    playFadeOut()
                }
            }

            CardState.SUCCESS -> {
                footerContainer?.also {
                    // Only an explicit false posts ViewStateRunnable after 100 ms; true or null
                    // cancels animations and sets the footer to wrap its content.
                    if (streamRequestViewModel.state.streamFlag == false) {
                        HandlerHook.viewPostDelay(it, ViewStateRunnable(it, this), 100L)
                    } else {
                        cancelAnimations(true)
                        footerContainer?.let { footer ->
                            ViewUtils.setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT, footer)
                        }
                    }
                    // 隐藏初始化和错误页面
                    ScrollPadding.hide(errorView)
                    ScrollPadding.hide(listContainer)
                    cancelAnimations(false)

                    // After the error and list views are hidden and the animations cancelled, the
                    // footer is made fully opaque and shown.
                    footerContainer?.let { footer -> footer.alpha = 1f }
                    ScrollPadding.show(footerContainer)
                }
            }

            CardState.IN_CACHE -> {
                resetViews()
            }

            CardState.FAIL -> {
                showErrorState()
            }

            else -> {}
        }
    }

    override fun showErrorHint() {
        // If an error is showing, its animator is stopped and dropped, the flag is cleared, and
        // the footer and root heights are restored.
        if (errorShown) {
            errorAnimator?.stop()
            errorAnimator = null
            errorShown = false
            footerContainer?.also {
                ViewUtils.setLayoutHeight(collapsedHeight, it)
            }
            rootContainer?.also {
                ViewUtils.setLayoutHeightDirect(ViewGroup.LayoutParams.WRAP_CONTENT, it)
            }
        }
        // The error animation then replays with collapsedHeight and defaultHeight, the footer is
        // hidden and the animator is reset.
        showErrorAnimation(collapsedHeight, defaultHeight, FloatRange(0f, 1f))
        footerContainer?.also { ScrollPadding.hide(it) }
        errorAnimator?.reset(true)
    }
}
