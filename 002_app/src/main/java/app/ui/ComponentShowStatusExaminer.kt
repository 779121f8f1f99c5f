/*
 * Maps component IDs to weakly held views and runs each newly added view through a three-step
 * examination chain. The caller's callback gets a show state only when the chain ends in
 * ExamineAllowed. After each add, entries whose views are collected, detached or lack a window
 * token are pruned. Debug lines go to the native log writer once it is ready, or to a fallback
 * logger before that.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.commercialize.service.IComponentShowStatusExamine
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS431S0200000_35_I1

class ComponentShowStatusExaminer : IComponentShowStatusExamine {
    /**
     * Weak references keep the map from holding views alive once the UI drops them.
     */
    val componentViews = mutableMapOf<ComponentId, WeakReference<View>>()
    /**
     * Set by setAnchorView and held weakly for the same reason as the component views.
     */
    var anchorRef: WeakReference<View>? = null

    /**
     * In the native branch the message lambda runs only when debug is on or the tag is forced; the
     * fallback branch always builds it.
     */
    private inline fun logDebug(message: () -> String) {
        if (LogSwitch.isNativeLogReady()) {
            val forced = LogSwitch.isTagForced("ComponentShowStatusExamineImpl")
            if (NativeLogWriter.isDebug() || forced) {
                NativeLogWriter.log(3, "ComponentShowStatusExamineImpl", message(), forced)
            }
        } else {
            FallbackLogger.d("ComponentShowStatusExamineImpl", message())
        }
    }

    override fun setAnchorView(anchorView: View) {
        anchorRef = WeakReference(anchorView)
    }

    override fun addComponent(
        componentID: ComponentId,
        componentView: View,
        callback: (ComponentShowState) -> Unit
    ) {
        val currentPosition = ViewVisibilityUtils.getViewRect(componentView)
        logDebug {
            "addComponent: componentID -> $componentID, currentPosition -> $currentPosition"
        }
        // The previous entry for this ID is dropped before the chain runs, so a step reading the
        // map through this examiner does not find the old view.
        componentViews.remove(componentID)
        val examinationResult = ExamineChain.examine(AwS431S0200000_35_I1(this, componentView, 126))
            .examine(AwS431S0200000_35_I1(this, componentView, 127))
            .examine(ExamineStep(this, componentView))

        logDebug {
            "addComponent examinationResult: $examinationResult"
        }
        // Results other than ExamineAllowed are only logged, yet the view is still stored below.
        if (examinationResult is ExamineAllowed) {
            callback(examinationResult.showState)
        }
        componentViews[componentID] = WeakReference(componentView)
        logDebug {
            "addComponent before clear: num of componentRectMap -> ${componentViews.size}"
        }
        val iterator = componentViews.iterator()
        while (iterator.hasNext()) {
            val componentViewRef = iterator.next().value
            val view = componentViewRef.get()
            // The new view is checked too: adding a view that is not attached stores it and then
            // removes it at once, leaving the map without that ID.
            if (view == null || !view.isAttachedToWindow || view.windowToken == null) {
                iterator.remove()
            }
        }
        logDebug {
            "addComponent after clear: num of componentRectMap -> ${componentViews.size}"
        }
    }

    override fun removeComponent(componentID: ComponentKey) {
        logDebug {
            "removeComponent: componentId -> $componentID"
        }
        // The key has a different type than the map's keys, so it is removed by plain object equality.
        (componentViews as MutableMap<Any, WeakReference<View>>).remove(componentID)
        logDebug {
            "removeComponent: num of componentRectMap -> ${componentViews.size}"
        }
    }

    /**
     * Only the component map is emptied; anchorRef is kept.
     */
    override fun clear() {
        logDebug {
            "clear"
        }
        componentViews.clear()
    }
}
