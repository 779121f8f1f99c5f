/*
 * Slides a panel vertically in and out, with an outside area whose tap pops the navigation scene.
 * Show and hide requests come from view-model subscriptions and from panelApi LiveData, and each
 * one calls animatePanel. animatePanel blocks outside taps, defers the animation through a layout
 * listener while the view height is still 0, and otherwise calls animateTranslation with that
 * height. At most one pending layout listener is kept: a new request replaces it, and onHide
 * removes it.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import online.lihon.tiktok.R

class DismissablePanelFragment : BaseFragment<
        PanelHeaderState,
        PanelFooterState>() {
    /**
     * Found once by id and then reused; requireView still runs first on every call, so it throws
     * before the view exists, even when this field is already set.
     */
    var touchOutsideView: View? = null
    var contentFrame: FrameLayout? = null
    var panelApi: PanelApi? = null
    var layoutListener: PanelLayoutListener? = null

    fun findTouchOutsideView(): View? {
        val view = requireView()
        var touchOutside = touchOutsideView
        if (touchOutside == null) {
            touchOutside = view.findViewById(R.id.v_touch_outside)
            touchOutsideView = touchOutside
        }
        return touchOutside
    }

    /**
     * 面板高度尚为 0 时等布局完成再做位移动画
     */
    fun animatePanel(
        show: Boolean,
        beforeAnimate: () -> Unit,
        afterAnimate: () -> Unit,
        onEnd: () -> Unit
    ) {
        // Outside taps stay disabled until a show animation ends or a footer event arrives; a
        // finished hide animation does not turn them back on.
        findTouchOutsideView()?.isClickable = false
        val mView = this.mView
        // Without a view there is nothing to animate, but onEnd still runs, so the caller's
        // completion step is not lost.
        if (mView == null) {
            onEnd()
            return
        }
        if (mView.height == 0) {
            // Detaches the earlier pending listener first, so only the latest show or hide request
            // runs once layout completes.
            layoutListener?.let { oldListener ->
                val viewTreeObserver = mView.viewTreeObserver
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnGlobalLayoutListener(oldListener)
                    ListenerRegistry.unregister(
                        viewTreeObserver,
                        oldListener,
                        ViewTreeObserver.OnGlobalLayoutListener::class.java
                    )
                }
            }
            val listener = PanelLayoutListener(mView, this, show, beforeAnimate, afterAnimate, onEnd)
            // Kept so a later request or onHide can unregister it.
            layoutListener = listener
            val viewTreeObserver = mView.viewTreeObserver
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.addOnGlobalLayoutListener(listener)
                ListenerRegistry.register(
                    viewTreeObserver,
                    listener,
                    ViewTreeObserver.OnGlobalLayoutListener::class.java
                )
            }
            return
        }
        animateTranslation(mView, show, beforeAnimate, afterAnimate, this, onEnd, mView.height.toFloat())
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val view = requireView()

        (contentFrame ?: view.findViewById<FrameLayout>(R.id.ik2).also {
            contentFrame = it
        })?.let { frame ->
            frame.background = GradientDrawableBuilder().apply {
                backgroundColorAttr = R.attr.a1z
                topLeftRadius = DimenUtils.dp(26)
                bottomLeftRadius = DimenUtils.dp(26)
            }.build(ContextThemes.wrap(frame.context, true))
            ViewHooks.applyRootInsets(frame, ContentFrameListeners.INSTANCE)
        }

        findTouchOutsideView()?.apply {
            ViewHooks.setSafeOnClickListener({ _ -> requireNavigationScene().pop() }, this)
            // Starts clickable unless the config disables outside taps; animatePanel and the
            // footer event subscription toggle it again later.
            isClickable = !TouchOutsideConfig.isDisabled()
        }

        SceneBindings.bindLifecycle(this, null, false, { }, 3)
        SceneStates.bindState(this, null) { _ -> panelApi?.onPanelHidden() }
        // Header state changes show the panel and footer state changes hide it; the empty lambdas
        // add no work around the animation.
        BaseFragment.subscribe(this, getViewModel(), PanelHeaderStateProperty.INSTANCE) { _ ->
            animatePanel(true, {}, {}, {})
        }
        BaseFragment.subscribe(this, getViewModel(), PanelFooterStateProperty.INSTANCE) { _ ->
            animatePanel(false, {}, {}, {})
        }
        BaseFragment.subscribe(this, getViewModel(), PanelFooterEventProperty.INSTANCE) { _ ->
            findTouchOutsideView()?.isClickable = true
        }

        panelApi?.panelShowData()?.observe(this) { _ -> animatePanel(true, {}, {}, {}) }
        panelApi?.panelHideData()?.observe(this) { _ -> animatePanel(false, {}, {}, {}) }
        // A dismiss event pops the scene directly without running the hide animation.
        panelApi?.panelDismissEvent()?.observe(this) { _ -> requireNavigationScene().pop() }
    }

    /**
     * Removing the pending listener here stops a deferred show or hide from firing after the panel
     * is hidden.
     */
    override fun onHide() {
        panelApi?.onPanelHidden()
        layoutListener?.let { listener ->
            mView?.viewTreeObserver?.let { viewTreeObserver ->
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    ListenerRegistry.unregister(
                        viewTreeObserver,
                        listener,
                        ViewTreeObserver.OnGlobalLayoutListener::class.java
                    )
                }
            }
        }
        layoutListener = null
    }

    override fun onShow() {}


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup? =
        ViewHooks.inflate(inflater, R.layout.ev5, container, false) as ViewGroup


    companion object {
        fun animateTranslation(
            view: View,
            canAnimate: Boolean,
            beforeAnimate: () -> Unit,
            afterAnimate: () -> Unit,
            fragment: DismissablePanelFragment,
            onEnd: () -> Unit,
            height: Float
        ) {
            // Cancelling first stops a running show and a new hide (or the reverse) from competing
            // over translationY.
            view.animate().cancel()
            // True shows the panel and false hides it. With height 600, a show snaps translationY
            // to 600 and slides to 0 over 300 ms, while a hide snaps to 0 and slides to 600.
            if (canAnimate) {
                if (view.translationY != height) {
                    ViewHooks.setTranslationY(view, height)
                }
                view.animate().translationY(0f)
                    .setDuration(300L)
                    .withStartAction { beforeAnimate() }
                    .withEndAction {
                        afterAnimate()
                        // Only the show path re-enables outside taps when it ends.
                        fragment.touchOutsideView?.isClickable = true
                        onEnd()
                    }.start()
                return
            }
            if (view.translationY != 0f) {
                ViewHooks.setTranslationY(view, 0f)
            }
            view.animate().translationY(height)
                .setDuration(300L)
                .withStartAction { beforeAnimate() }
                .withEndAction {
                    afterAnimate()
                    onEnd()
                }.start()
        }
    }
}
