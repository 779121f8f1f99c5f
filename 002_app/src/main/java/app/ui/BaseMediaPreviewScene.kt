/*
 * Gives preview scenes their shared sizing, corner rounding and overlay handling.
 * onActivityCreated wires the scene to the Als logic container, passes dismissCallback in as the
 * close action, and subscribes to a text-style event that clears a list read from
 * featureContainer. onViewCreated then rounds the background and clips the dm9 view to the radius
 * from getCornerRadius. It also stores overlayView and tags the root view with displayIndex.
 * Subclasses pick the radius and call setOverlayVisible to show or hide the overlay while content
 * loads.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import online.lihon.tiktok.R

abstract class BaseMediaPreviewScene : UserVisibleHintGroupScene() {
    val defaultCornerRadius = 20.0

    /**
     * The value is in dp; onViewCreated converts it to pixels, so subclasses return dp values such
     * as 40.0.
     */
    open fun getCornerRadius(): Double = defaultCornerRadius

    var textStyleService: ComponentKeyS? = null
    var featureContainer: DiContainer? = null
    var media: ForwardMedia? = null
    var width: Int = 0
    var height: Int = 0
    var dismissCallback: (() -> Unit)? = null
    var overlayView: View? = null
    var displayIndex: Int = 0

    // Height follows a 9:16 portrait aspect ratio.
    open fun setWidthAndHeight(screenWidth: Int) {
        width = screenWidth
        // Integer division truncates: 1080 gives 1920, 1000 gives 1777.
        height = screenWidth * 16 / 9
    }

    fun setOverlayVisible(visible: Boolean) {
        overlayView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AlsTracker.register(this, {
        })
        ContextHelper.bind(this, scene = {
        })
        // The lambda is the close action given to the Als helper, so dismissCallback must be set
        // before this runs to have any effect.
        AlsLogicHelper.init(this, null) { dismissCallback?.invoke() }
        val dataContainer = (AlsLogicHelper.getLogicContainer(this) as FeatureAlsLogicContainer).LLJL
        if (dataContainer != null) {
            textStyleService = dataContainer.getComponent(null, ComponentKeyS::class.java)
            // Read once here; if featureContainer is null the list is null and the later clear
            // does nothing.
            val list = featureContainer?.getValue(ArrayList::class.java, null)
            textStyleService?.subscribe("on_this_day_change_text_style") { list?.clear() }
        }
    }

    /**
     * Final, so every subclass gets the same rounding; mutate() keeps the radius change off any
     * drawable state shared with other views.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireSceneContext()
        val radius = DensityUtils2.dpToPx(getCornerRadius(), context)
        (view.background?.mutate() as? GradientDrawable)?.cornerRadius = radius.toFloat()
        val viewToOutline: View = view.findViewById(R.id.dm9)
        viewToOutline.outlineProvider = RoundedCornerOutline(radius)
        viewToOutline.clipToOutline = true
        // Until this assignment, setOverlayVisible has no effect.
        overlayView = findViewById(R.id.od2)
        // The tag is read from displayIndex at this moment, so later changes to displayIndex do
        // not reach it.
        view.tag = displayIndex
    }

    var viewTag = 0
}
