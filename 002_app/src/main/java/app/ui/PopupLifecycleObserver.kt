/*
 * Bridges SparkPopup callbacks onto androidx Lifecycle events for a SlashPopupController. The
 * create, start, resume, pause, stop and destroy callbacks each forward the matching
 * Lifecycle.Event to the controller, then log the callback's name through ComponentManager. Every
 * other callback does nothing. The intercept hooks return false, declining to intercept loading,
 * back presses and dismissal.
 */
package app.ui

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkPopup

/**
 * This class keeps no state of its own; the controller receives each forwarded event in the order
 * the popup reports it.
 */
class PopupLifecycleObserver(@JvmField val controller: SlashPopupController) : SparkPopupListener {

    override fun onPopupDismiss() {}


    override fun onViewAttachedToWindow() {}


    override fun shouldInterceptLoad(popup: SparkPopup, sparkContext: SparkContext): Boolean = false

    override fun onPopupLoaded(popup: SparkPopup) {}


    override fun onPopupDestroyView() {}


    override fun onPopupDragging(popup: SparkPopup) {}

    override fun onPopupStateChanged(popup: SparkPopup, newState: Int) {}

    /**
     * Returning false declines to consume back presses.
     */
    override fun shouldInterceptBack(popup: SparkPopup) = false

    override fun onPopupShowStart(popup: SparkPopup) {}


    /**
     * The controller is told first and the log line comes second, the same order as in the other
     * forwarding callbacks.
     */
    override fun onPopupDestroy(popup: SparkPopup) {
        controller.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        ComponentManager.getInstance().log { PopupLifecycleObserver::class.java.name + "#onPopupDestroy" }
    }


    override fun onViewDetachedFromWindow() {}


    override fun onPopupConfigChanged(popup: SparkPopup, newConfig: Configuration) {}


    /**
     * Pairs with onPopupStop; both map straight to ON_START and ON_STOP without checking the popup
     * argument.
     */
    override fun onPopupStart(popup: SparkPopup) {
        controller.handleLifecycleEvent(Lifecycle.Event.ON_START)
        ComponentManager.getInstance().log { PopupLifecycleObserver::class.java.name + "#onPopupStart" }

    }

    override fun onPopupPause() {
        controller.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        ComponentManager.getInstance().log { PopupLifecycleObserver::class.java.name + "#onPopupPause" }
    }

    override fun onPopupSlide(popup: SparkPopup, view: View, slideOffset: Float) {}

    override fun onPopupStop() {
        controller.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        ComponentManager.getInstance().log { PopupLifecycleObserver::class.java.name + "#onPopupStop" }
    }

    override fun onPopupAttach(popup: SparkPopup) {}

    override fun onPopupCreate() {
        controller.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        ComponentManager.getInstance().log { PopupLifecycleObserver::class.java.name + "#onPopupCreate" }
    }

    override fun onPopupDismissStart() {}

    override fun onPopupFocusChanged(popup: SparkPopup, hasFocus: Boolean) {}


    override fun onPopupHideStart() {}

    override fun onPopupLayout() {}

    override fun onPopupMeasure() {}

    override fun onPopupHidden(popup: SparkPopup) {}


    override fun onPopupViewAttached(popup: SparkPopup, view: View) {}

    override fun shouldInterceptDismiss(popup: SparkPopup): Boolean = false


    override fun onPopupInflate(
        popup: SparkPopup,
        inflater: LayoutInflater
    ) {
    }

    override fun onPopupReady(popup: SparkPopup) {}


    /**
     * Resume and pause take no popup argument and forward unconditionally.
     */
    override fun onPopupResume() {
        controller.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        ComponentManager.getInstance().log { PopupLifecycleObserver::class.java.name + "#onPopupResume" }
    }

}
