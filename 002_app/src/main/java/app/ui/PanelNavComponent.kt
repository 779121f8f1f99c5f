/*
 * Backs a panel shown in a navigation scene. Show and hide changes go out as a bounce event
 * carrying the panel's measured height. The `BottomBarApi` resolved from the DI container is used
 * when present. Otherwise the same flag and event are written into `trackManager` under fixed
 * keys. `isExiting` lets only the first exit request through, `exit` pops the scene on the UI
 * thread, and `onResult` hands a result to the navigation scene for this panel's scene.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene
import online.lihon.tiktok.R

open class PanelNavComponent<T : CutoutExitController>(
    private val diContainer: DiContainer,
    val navigationScene: NavigationScene?,
    val scene: Scene?,
    open val panelName: String
) : BaseComponent(diContainer), CutoutExitController,
    app.ui.DiContainerOwner {

    /**
     * Set by the first `isExiting` call; nothing in this class clears it.
     */
    private var isPending: Boolean = false

    /**
     * Resolved lazily from the DI container; null selects the `trackManager` fallback in `onExit`
     * and `onBack`.
     */
    val epPanelApiComponent: BottomBarApi? by DiProvider.provide(getDiContainer(), BottomBarApi::class.java, null)

    /**
     * Returns 0 when the context has no activity or any of the three views is missing. Because it
     * reads `measuredHeight`, views not yet measured add 0. For example, 120 + 400 + 80 gives 600.
     */
    fun getPanelHeight(context: Context): Int {
        // 检查 Activity
        val activity = context.findActivity() ?: return 0

        // 检查 View
        val container = activity.findViewById<View?>(R.id.gpn) ?: return 0
        val content = activity.findViewById<View?>(R.id.zov) ?: return 0

        // 检查 soundContainer
        val soundContainer = activity.findViewById<View?>(R.id.gpo) ?: return 0

        return container.measuredHeight + content.measuredHeight + soundContainer.measuredHeight
    }

    /**
     * The cast is unchecked because of type erasure, so a component that does not really implement
     * `T` fails only where a caller uses the result as `T`.
     */
    @Suppress("UNCHECKED_CAST")
    override val apiComponent: T
        get() = this as T


    /**
     * The `animated` flag is ignored, and nothing happens when `navigationScene` is null.
     */
    override fun exit(animated: Boolean) {
        MainThreadUtils.runOnUiThread { navigationScene?.pop() }
    }

    /**
     * Reports the panel as showing; the event height is whatever `getPanelHeight` measures at this
     * moment.
     */
    override fun onExit() {
        val height = getPanelHeight(this.context).toFloat()
        if (epPanelApiComponent != null) {
            epPanelApiComponent?.setShowing(true)
            epPanelApiComponent?.postBounceEvent(PanelBounceEvent(height, panelName, isShowing = true))
        } else {
            // When `s3()` returns null, neither the flag nor the event is recorded.
            s3()?.let {
                it.trackManager.put(true, "is_bottom_panel_showing", false)
                val bounceEvent = PanelBounceEvent(height, panelName, isShowing = true)
                it.trackManager.put(bounceEvent, "panel_bounce_event", false)
            }
        }
    }

    /**
     * Mirrors `onExit` with the showing flag set to false on both paths.
     */
    override fun onBack() {
        val height = getPanelHeight(this.context).toFloat()
        if (epPanelApiComponent != null) {
            epPanelApiComponent?.setShowing(false)
            epPanelApiComponent?.postBounceEvent(
                PanelBounceEvent(
                    height,
                    panelName,
                    isShowing = false
                )
            )
        } else {
            s3()?.let {
                it.trackManager.put(false, "is_bottom_panel_showing", false)
                var bounceEvent = PanelBounceEvent(height, panelName, isShowing = false)
                it.trackManager.put(bounceEvent, "panel_bounce_event", false)
            }
        }
    }

    /**
     * The first call returns false and marks the panel pending, and every later call returns true,
     * so callers can drop repeated exit attempts.
     */
    override fun isExiting(): Boolean {
        if (isPending) {
            Logger.i("PanelNavComponent already pending: $panelName")
            return true
        } else {
            isPending = true
            Logger.i("PanelNavComponent pending: $panelName")
            return false
        }
    }

    /**
     * Does nothing without a scene; an `IllegalArgumentException` from `setResult` is logged and
     * swallowed.
     */
    override fun onResult(result: Any?) {
        try {
            scene?.let {
                navigationScene?.setResult(it, result)
            }
        } catch (e: IllegalArgumentException) {
            Logger.e("PanelNavComponent save error: $panelName", e)
        }
    }


    override fun getDiContainer() = diContainer
}
