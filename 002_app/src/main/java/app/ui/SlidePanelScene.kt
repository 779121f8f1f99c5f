/*
 * Hosts a ColorPanelView that fades in and out over 150 ms, and while it shows, the window can be
 * forced to full brightness and the immersion bar changed. Store subscriptions made in
 * onCreateView drive showPanel and dismissPanel. showPanel cancels any running fade, runs the
 * caller's callback, makes the panel visible, applies brightness and the bar, and then picks a
 * starting alpha. dismissPanel either hides at once through hidePanel or fades out first.
 * hidePanel undoes the bar and brightness changes using the same targetScene check and the saved
 * brightness value.
 */
package app.ui

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.scene.Scene
import Y.ARunnableS108S0100000_12_I1
import kotlin.jvm.internal.AwS432S0200000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import online.lihon.tiktok.R

/**
 * Scene that adds a [ColorPanelView] to its container and shows or hides it
 * with a fade, adjusting window brightness and the immersion bar.
 */
class SlidePanelScene : BaseFragment2<EdgeLightState, FilterResult3>() {

    companion object {
        @JvmStatic
        fun animateAlpha(targetAlpha: Float, panel: ColorPanelView, onEnd: (() -> Unit)?) {
            // ViewPropertyAnimator runs a withEndAction only when the animation ends normally, so
            // a cancelled fade never runs onEnd.
            val animation = panel.animate().alpha(targetAlpha).setDuration(150).setInterpolator(InterpolatorFactory.defaultInterpolator())
            animation.withEndAction(ARunnableS108S0100000_12_I1(onEnd, 56))
            animation.start()
        }
    }

    @JvmField var container: ViewGroup? = null
    @JvmField var panelView: ColorPanelView? = null
    @JvmField var effectPanel: EffectPanelView3? = null

    @JvmField var targetScene: Scene? = null
    @JvmField var animator: ValueAnimator? = null

    @JvmField var brightnessApplied = false

    @JvmField var selectedIndex = -1
    @JvmField var savedBrightness = -1f
    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        bundle: Bundle?,
    ): ViewGroup {
        val view = ViewUtils.inflate(inflater, R.layout.ewj, parent, false)
        container = view.findViewById<ViewGroup>(R.id.h0r)

        // The panel is created from the store's lightConfig and starts GONE, so the first
        // showPanel sees it as hidden.
        val panel = ColorPanelView(requireSceneContext(), getStore().state.lightConfig)
        val oldVisibility = panel.getVisibility()
        panel.setVisibility(View.GONE)
        VisibilityAnimator.onVisibilityChanged(oldVisibility, View.GONE, panel)
        panelView = panel
        container?.addView(panel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val currentScene = NavigationSceneFinder.find(this)
        // This value is captured once; applyImmersionColor and hidePanel change the bar only while
        // the navigation scene still reports the same value.
        targetScene = currentScene?.LLLLIL()

        BaseFragment2.subscribe(this, getStore(), ShowAdjustableEdgeLightEventAccessor, AwS570S0100000_36_I1(this, 685))

        BaseFragment2.subscribe(this, getStore(), ShowControlPanelEventAccessor, AwS570S0100000_36_I1(this, 687))

        BaseFragment2.subscribe(this, getStore(), HideControlPanelEventAccessor, AwS570S0100000_36_I1(this, 689))

        BaseFragment2.subscribe(this, getStore(), OpenEdgeLightEventAccessor, AwS570S0100000_36_I1(this, 692))

        BaseFragment2.subscribe(this, getStore(), ShowEdgeLightAccessorAlt, AwS570S0100000_36_I1(this, 672))

        BaseFragment2.subscribe(this, getStore(), ChangeColorEventAccessor2, AwS570S0100000_36_I1(this, 676))

        BaseFragment2.subscribe(this, getStore(), CloseFlashNeedAnimAccessor2, AwS570S0100000_36_I1(this, 680))

        BaseFragment2.subscribe(this, getStore(), NeedDuetAccessor, AwS570S0100000_36_I1(this, 681))

        BaseFragment2.subscribe(this, getStore(), UpdateLightConfigWithAnimAccessor, AwS570S0100000_36_I1(this, 683))

        // The listener is constructed with this scene and attached to the inflated root view.
        val detachListenerInstance = EdgeLightDetachListener(this)

        view.addOnAttachStateChangeListener(detachListenerInstance)

        return view as ViewGroup
    }

    fun showPanel(initialIndex: Int, function: () -> Unit) {
        val panel = panelView ?: return
        // These flags are read before cancelAnimation and the callback run, so they describe the
        // panel as it was when the call arrived.
        val wasVisible = panel.getVisibility() == View.VISIBLE
        val wasTranslucent = panel.getAlpha() < 1f
        val wasEffectVisible = effectPanel != null && effectPanel?.getVisibility() == View.VISIBLE
        // Cancelling stops a running fade-out, and its end action then never runs, so a pending
        // dismissal cannot hide the panel that is being shown.
        cancelAnimation()
        function()
        val oldVisibility = panel.getVisibility()
        panel.setVisibility(View.VISIBLE)
        VisibilityAnimator.onVisibilityChanged(oldVisibility, View.VISIBLE, panel)
        applyFullBrightness()
        applyImmersionColor(initialIndex)
        selectedIndex = initialIndex
        // An opaque panel skips the fade-in unless it was hidden while the effect panel was visible
        if (wasVisible || !wasEffectVisible) {
            // Example: a visible panel caught at alpha 0.4 during a fade-out skips both branches
            // and fades from 0.4 up to 1. A hidden panel at alpha 1 with no visible effect panel
            // appears at once.
            if (!wasTranslucent) {
                ViewUtils2.prepare(panel)
                panel.setAlpha(1f)
                return
            }
            if (!wasVisible) {
                ViewUtils2.prepare(panel)
                panel.setAlpha(0f)
            }
        } else {
            ViewUtils2.prepare(panel)
            panel.setAlpha(0f)
        }
        animateAlpha(1f, panel, null)
    }

    /**
     * The alpha is reset to 1 after hiding, so the next showPanel sees an opaque panel and skips
     * the fade unless the effect panel is visible.
     */
    fun hidePanel(panel: ColorPanelView) {
        ViewUtils.applyVisibility(View.GONE, panel)
        ViewUtils.setViewAlpha(panel, 1f)

        // Reset immersion bar
        if (ContextProvider3.getContextOrNull(this) != null) {
            val currentScene = NavigationSceneFinder.find(this)
            if (currentScene?.LLLLIL() == targetScene) {
                val bar = ImmersionBarHelper.from(requireActivity() as HostActivity)
                bar.LIZ(false)
                bar.LJIIIZ(0)
                bar.LIZIZ.LJIILIIL(false)
                bar.LIZIZ.LJIIIIZZ(false)
                bar.LJ(R.attr.ed)
                bar.LIZLLL()
            }
        }

        // Restore brightness
        if (brightnessApplied) {
            // This mirrors applyFullBrightness: the saved value is written back only while the
            // flag is set, and the flag is cleared only when an activity is present.
            mActivity?.let { activity ->
                val window = activity.getWindow()
                val lp = window.getAttributes()
                lp.screenBrightness = savedBrightness
                window.setAttributes(lp)
                brightnessApplied = false
            }
        }
    }

    /**
     * Apply full brightness mode when the setting allows it.
     */
    fun applyFullBrightness() {
        // When the setting is off, the brightness is left alone and brightnessApplied stays false,
        // so hidePanel restores nothing.
        if (!EdgeLightSettings.getConfig().autoAdjustFullBrightness) return
        if (brightnessApplied) return
        mActivity?.let { activity ->
            val window = activity.getWindow()
            val lp = window.getAttributes()
            savedBrightness = lp.screenBrightness
            lp.screenBrightness = 1.0f
            window.setAttributes(lp)
            brightnessApplied = true
        }
    }

    fun applyImmersionColor(value: Int) {
        ContextProvider3.getContextOrNull(this) ?: return
        val currentScene = NavigationSceneFinder.find(this)
        if (currentScene?.LLLLIL() != targetScene) return
        // The value parameter is not read; the bar gets the R.attr.bn attribute, the same theme
        // attribute EffectPanelView3 uses for its background.
        val bar = ImmersionBarHelper.from(requireActivity() as HostActivity)
        bar.LIZ(false)
        bar.LJIIIZ(0)
        bar.LIZIZ.LJIILIIL(true)
        bar.LJ(R.attr.bn)
        bar.LIZIZ.LJIIIIZZ(false)
        bar.LIZLLL()
    }

    fun cancelAnimation() {
        // Cancelling through animate() stops any alpha fade started by animateAlpha on this panel.
        val currentAnimator = panelView?.animate()
        currentAnimator?.cancel()
    }

    fun dismissPanel(animate: Boolean) {
        val panel = panelView ?: return
        cancelAnimation()
        // A panel that is not visible, or a call with animate false, is hidden immediately;
        // otherwise it fades to 0 first and the end action built from this scene and the panel
        // runs afterwards.
        if (!animate || panel.getVisibility() != View.VISIBLE) {
            hidePanel(panel)
        } else {
            animateAlpha(0f, panel, AwS432S0200000_36_I1(this, panel, 93))
        }
    }
}
