/*
 * Turns an ad component into a full-screen transparent touch layer that feeds a GestureController
 * built from the component's gesture context model, and logs an "othershow" event when the
 * component appears. The gesture model is resolved either through a lazy value or through a cached
 * factory result, depending on FeatureFlags52.mode, and every entry point goes through
 * resolveGestureModel. onCreateView creates the touch view and publishes it in addYoursAbility.
 * onRelease detaches it and clears both references, so a later onCreateView builds a new one.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.component.gestureupcomponent.AnoleGestureContextModel
import kotlin.jvm.internal.AwS459S0200000_33_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1
import org.json.JSONException

class GestureComponent(
    model: AnoleComponentModel,
    dgd: AdComponentData,
    emd: ComponentHost2,
    context: Context
) : AnoleComponent2(model, dgd, emd, context) {
    /**
     * Read once per instance; a negative value selects the lazy path in resolveGestureModel, so
     * both fields below depend on it staying fixed.
     */
    val featureFlag: Int = FeatureFlags52.mode
    /**
     * Built only when featureFlag is negative; otherwise null, and gestureModel caches the result
     * instead.
     */
    val gestureModelLazy: LazyValue<*>? = if (featureFlag < 0) {
        LazyFactory.create(AwS536S0100000_33_I1(this, 166))
    } else null

    var gestureModel: AnoleGestureContextModel? = null
    var touchView: View? = null

    @Throws(JSONException::class)
    override fun onShow(model: AnoleComponentAppearModel) {
        super.onShow(model)
        // The tag falls back from the tap context's log tag to the slide context's log tag, then
        // to "draw_ad" when neither is present.
        val tag = resolveGestureModel()?.getTapContext()?.getLogInfo()?.tag
            ?: resolveGestureModel()?.getSlideContext()?.getLogInfo()?.tag ?: "draw_ad"
        val builder = EventBuilderFactory.create(
            tag,
            "othershow",
            activityDelegate.rawAd
        )
        builder.appendParam(
            "full_screen_gesture",
            "refer"
        )
        builder.putParam(componentModel.getID(), "component_id")
        builder.putParam(
            activityDelegate.rawAd.getAnoleModel()?.templateID,
            "template_id"
        )
        builder.putParam(componentModel.type, "component_type")
        // is_lynx is always reported as 0 for this native component.
        builder.putParam(0, "is_lynx")
        builder.send()
    }

    override fun shouldDispatchTouch(): Boolean = false

    override fun logComponentInfo() {
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("AnoleGestureComponent,type:").append(componentModel.type)
        )
    }

    override fun onRelease() {
        super.onRelease()
        // The listener is cleared before the view is detached, so the GestureController is no
        // longer reachable from the view.
        touchView?.let { view ->
            view.setOnTouchListener(null)
            val parent = view.parent
            if (parent is ViewGroup) {
                ViewUtils.removeFromParent(view, parent)
            }
        }
        touchView = null
        addYoursAbility = null
    }

    fun resolveGestureModel(): AnoleGestureContextModel? {
        // Lazy path: the value is created on first access and cast; a null lazy value yields null.
        if (featureFlag < 0) {
            return gestureModelLazy?.value as AnoleGestureContextModel?
        }

        // Cached path: while the factory keeps returning null, it is called again on every
        // resolve.
        if (gestureModel == null) {
            gestureModel = GestureModelFactory.create(this)
        }
        return gestureModel
    }

    override fun onCreateView(parent: ViewGroup, emk: ComponentCallback) {
        super.onCreateView(parent, emk)
        // With no model, or with a model that has neither a tap nor a slide context, the component
        // gets no view.
        val anoleGestureContextModel = resolveGestureModel() ?: return

        if (anoleGestureContextModel.getTapContext() == null && anoleGestureContextModel.getSlideContext() == null) {
            return
        }

        // The controller receives the scroll and report callbacks bound to this model and
        // component, and the touch view below is its only input.
        val gestureController = GestureController(
            context = coroutineLabel,
            model = anoleGestureContextModel,
            onScroll = AwS459S0200000_33_I1(
                anoleGestureContextModel,
                this,
                6
            ),
            onEvent = GestureReportCallback(
                anoleGestureContextModel,
                this
            )
        )

        touchView = View(coroutineLabel).apply {
            setBackgroundColor(android.graphics.Color.TRANSPARENT)
            // -1 by -1 is MATCH_PARENT in both directions, so the transparent view covers the
            // whole parent and catches every touch in it.
            ViewUtils.setLayoutParams(
                this,
                ViewGroup.LayoutParams(-1, -1)
            )

            setOnTouchListener(gestureController.touchListener)
        }
        // Publishing the touch view here is what lets onRelease detach it later.
        addYoursAbility =
            touchView
    }

    override fun isReady(): ComponentReadyState {
        return ComponentReadyState(true, null)
    }
}
