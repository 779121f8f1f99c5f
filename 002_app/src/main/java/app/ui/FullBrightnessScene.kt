/*
 * Adds a hidden FullBrightnessView to the inflated layout, subscribes this scene to a set of store
 * events, and provides helpers that force window brightness to full and restore it, and that reset
 * or recolor the immersion bar. brightnessApplied and savedBrightness pair applyFullBrightness
 * with restoreBrightness, so the original window value is captured once and put back once. The
 * immersion-bar helpers act only while the navigation scene's current value still equals
 * targetScene, which is captured when the view is created.
 */
package app.ui

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.scene.Scene
import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.AwS570S0100000_36_I1
import online.lihon.tiktok.R

/**
 * Scene that adds a [FullBrightnessView] to its container and drives the
 * window brightness and the immersion bar.
 */
class FullBrightnessScene : BaseFragment2<EdgeLightState, FilterResult3>() {

    @JvmField var container: ViewGroup? = null
    @JvmField var brightnessView: FullBrightnessView? = null
    @JvmField var brightnessApplied = false
    @JvmField var targetScene: Scene? = null
    @JvmField var animator: Animator? = null
    /**
     * -1f equals WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, the window's "follow the
     * system setting" value.
     */
    @JvmField var savedBrightness = -1f
    @JvmField var selectedIndex = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        bundle: Bundle?,
    ): ViewGroup {
        val view = ViewUtils.inflate(inflater, R.layout.ewj, parent, false)
        container = view.findViewById<ViewGroup>(R.id.h0r)

        // The view is built from the store's current lightConfig and stays GONE until a subscriber
        // shows it.
        val fbv = FullBrightnessView(requireSceneContext(), getStore().state.lightConfig)
        ViewUtils.setVisibility(fbv, View.GONE)
        brightnessView = fbv
        container?.addView(fbv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val currentScene = NavigationSceneFinder.find(this)
        // This value is recorded once, and the immersion-bar methods compare against it to avoid
        // changing the bar after another scene has taken over.
        targetScene = currentScene?.LLLLIL()

        BaseFragment2.subscribe(this, getStore(), BrightnessChangedKey, AwS570S0100000_36_I1(this, 688))
        BaseFragment2.subscribe(this, getStore(), ShowEdgeLightAccessor, AwS570S0100000_36_I1(this, 690))
        subscribeWithState(getStore(), ScaleEdgeLightEventAccessor, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 691))
        BaseFragment2.subscribe(this, getStore(), ChangeColorEventAccessor, AwS570S0100000_36_I1(this, 693))
        BaseFragment2.subscribe(this, getStore(), CloseFlashNeedAnimAccessor, AwS570S0100000_36_I1(this, 682))
        BaseFragment2.subscribe(this, getStore(), ProgressKey, AwS570S0100000_36_I1(this, 684))
        BaseFragment2.subscribe(this, getStore(), DismissKey2, AwS570S0100000_36_I1(this, 686))

        return view as ViewGroup
    }

    fun applyFullBrightness() {
        // Without this guard, a second call would save 1.0 as the original value, and restoring
        // would leave the screen at full brightness.
        if (brightnessApplied) return
        // When there is no activity the flag stays unchanged, so a later call can still apply the
        // change.
        mActivity?.let { activity ->
            val window = activity.getWindow()
            val lp = window.getAttributes()
            savedBrightness = lp.screenBrightness
            lp.screenBrightness = 1.0f
            window.setAttributes(lp)
            brightnessApplied = true
        }
    }

    fun restoreBrightness() {
        // Only a value saved by applyFullBrightness is written back; if mActivity is null the flag
        // stays set and a later call retries.
        if (!brightnessApplied) return
        mActivity?.let { activity ->
            val window = activity.getWindow()
            val lp = window.getAttributes()
            lp.screenBrightness = savedBrightness
            window.setAttributes(lp)
            brightnessApplied = false
        }
    }

    fun resetImmersionBar() {
        // This returns early when no context is available, for example when the scene is not
        // attached.
        ContextProvider3.getContextOrNull(this) ?: return
        val currentScene = NavigationSceneFinder.find(this)
        if (currentScene?.LLLLIL() != targetScene) return
        val bar = ImmersionBarHelper.from(requireActivity() as HostActivity)
        bar.LIZ(false)
        bar.LJIIIZ(0)
        bar.LIZIZ.LJIILIIL(false)
        bar.LIZIZ.LJIIIIZZ(false)
        bar.LJ(R.attr.ed)
        bar.LIZLLL()
    }

    /**
     * The color argument goes to the bar's LJFF call; unlike resetImmersionBar, this method passes
     * true to the two LIZIZ calls and does not apply the R.attr.ed attribute.
     */
    fun applyImmersionColor(color: Int) {
        ContextProvider3.getContextOrNull(this) ?: return
        val currentScene = NavigationSceneFinder.find(this)
        if (currentScene?.LLLLIL() != targetScene) return
        val bar = ImmersionBarHelper.from(requireActivity() as HostActivity)
        bar.LIZ(false)
        bar.LJIIIZ(0)
        bar.LIZIZ.LJIILIIL(true)
        bar.LJFF(color)
        bar.LIZIZ.LJIIIIZZ(true)
        bar.LIZLLL()
    }
}
