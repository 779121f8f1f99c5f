/*
 * Shows a popup through a SparkPopup that loadSparkPopup sets up on the main thread.
 * loadContinuation lets a pending load wait until the host becomes visible. onVisibilityChanged
 * resumes that wait, and onDestroyView cancels it and clears the popup.
 */
package app.ui

import android.widget.FrameLayout
import com.bytedance.hybrid.spark.page.SparkPopup
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SparkPopupTask(
    host: PopupHost,
    manager: PopupManager4,
    params: PopupTaskParams,
) : PopupTaskBase(host, manager, params), PopupLifecycleListener {

    internal var sparkPopup: SparkPopup? = null

    @Volatile
    internal var isLoaded = false

    internal var loadContinuation: CancellableContinuation<Unit>? = null

    override fun onCreateView(
        popup: FrameLayout,
        container: FrameLayout,
        callback: PopupResultCallback,
        onReadyAction: () -> Unit,
        onShowAction: () -> Unit,
        onDismissAction: () -> Unit
    ) {
        // Loading runs in a coroutine on the main dispatcher, immediately when already on the main
        // thread.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            loadSparkPopup(
                this@SparkPopupTask,
                onReadyAction,
                popup,
                callback,
                onDismissAction,
                onShowAction
            )
        }
    }

    /**
     * The wait is resumed only when the host turns visible. The task also stops receiving back
     * presses at that point.
     */
    override fun onVisibilityChanged(visibility: Boolean) {
        if (destroyed) {
            return
        }
        if (loadContinuation != null) {
            if (visibility) {
                host.backPress.remove(this)
                loadContinuation?.resume(Unit)
                loadContinuation = null
            }
        }
    }

    override fun onAttach() {

    }

    override fun onScrollChanged(y: Int) {

    }

    override fun onLayoutChanged(offset: Int, positionChanged: Boolean) {

    }

    override fun onKeyboardChanged(visible: Boolean) {

    }

    override fun onDestroyView(container: FrameLayout) {
        loadContinuation?.cancel()
        loadContinuation = null
        sparkPopup?.TS(true)
        sparkPopup = null
    }

    override fun onHidden() {

    }

    override fun onRelease() {

    }

    /**
     * Finishes the task as CLOSED when it is showing and not destroyed. Otherwise it does nothing.
     */
    fun reloadIfPending() {
        if (isShowing && !destroyed) {
            manager.finishTask(
                this,
                false,
                PopupResult.CLOSED
            )
        }
    }

    /**
     * Runs the caller's ready action first, then records an "open_success" event with the task's
     * event params.
     */
    fun onOpenSuccess(onReadyAction: () -> Unit) {
        onReadyAction.invoke()
        PopupEventTracker.track(params.eventParams, "open_success")
    }
}
