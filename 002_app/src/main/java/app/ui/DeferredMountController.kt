/*
 * Runs a one-time mount of a scene through mountFunction and tracks progress in state; callers
 * queued in pendingCallbacks get the scene once it is at least STARTED, or null if mountFunction
 * returns null. mount clears the live-data observer and posted runnables, then either finishes at
 * once, waits for STARTED through a WaitUntilSceneStartedObserver that is given this controller,
 * or cancels if the scene is already destroyed. finishMount and cancel both detach that observer
 * through pendingScene and sceneStartObserver. MOUNT_FAILED and CANCELED are final: later mount
 * calls return without doing anything.
 */
package app.ui

import Y.AObserverS211S0100000_23_I1
import Y.ARunnableS40S0300000_23_I1
import Y.ARunnableS74S0200000_23_I1
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.social.creation.edit.util.ObserveLifecycleObserver
import com.ss.android.ugc.aweme.social.creation.edit.util.WaitUntilSceneStartedObserver

class DeferredMountController(
    val owner: LifecycleOwner,
    val liveData: MutableLiveData<*>?,
    val anchorView: View?,
    val deferMillis: Long,
    val mountFunction: (DeferMountReason) -> AiLiveHostContext?
) {

    /**
     * Starts at IDLE. mount sets MOUNTING, and it then becomes READY, MOUNT_FAILED or CANCELED.
     */
    var state = DeferMountState.IDLE
    /**
     * Drained as a copy and cleared on READY or MOUNT_FAILED. cancel clears it without calling any
     * callback.
     */
    val pendingCallbacks = ArrayList<(AiLiveHostContext?) -> Unit>()
    var mountedScene: AiLiveHostContext? = null
    /**
     * Non-null only while waiting for the scene to reach STARTED, and always paired with
     * sceneStartObserver so the observer can be removed from the right lifecycle.
     */
    var pendingScene: AiLiveHostContext? = null

    var liveDataObserver: AObserverS211S0100000_23_I1? = null
    var deferredMountRunnable: ARunnableS40S0300000_23_I1? = null
    var timeoutRunnable: ARunnableS74S0200000_23_I1? = null
    var lifecycleObserver: ObserveLifecycleObserver? = null
    var sceneStartObserver: WaitUntilSceneStartedObserver? = null

    /**
     * Only a state outside the four checked below, such as the initial IDLE, lets a mount start,
     * so repeat calls during or after a mount do nothing.
     */
    fun mount(reason: DeferMountReason) {
        if (state == DeferMountState.MOUNTING || state == DeferMountState.READY) {
            return
        }
        if (state == DeferMountState.MOUNT_FAILED) {
            return
        }
        if (state == DeferMountState.CANCELED) {
            return
        }
        state = DeferMountState.MOUNTING
        // Once mounting begins, the live-data observer and the runnables posted on anchorView are
        // no longer needed to trigger it, so they are removed first.
        clearPendingViews()
        val startTime = SystemClock.elapsedRealtime()
        val scene = mountFunction.invoke(reason)
        if (scene == null) {
            state = DeferMountState.MOUNT_FAILED
            // The list is copied and cleared before the callbacks run, so a callback that adds a
            // new callback does not change the loop in progress.
            val callbacks = ListUtils3.toList(pendingCallbacks)
            pendingCallbacks.clear()
            callbacks.forEach { callback -> callback.invoke(null) }
            AppLogger.error(LogTag.EDIT, "SocEditDeferMount mount failed, reason=$reason")
            return
        }
        // mountFunction may lead to cancel() being called, for example. If state is no longer
        // MOUNTING, the returned scene is dropped.
        if (state != DeferMountState.MOUNTING) {
            return
        }
        // A destroyed scene will never start, so cancel() drops the queued callbacks without
        // calling them.
        if (scene.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            cancel()
            return
        }
        // isAtLeast(STARTED) is true for STARTED and RESUMED, so an already running scene finishes
        // without an observer.
        if (scene.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            finishMount(scene, reason, startTime)
            return
        }
        pendingScene = scene
        val observer = WaitUntilSceneStartedObserver(this, scene, reason, startTime)
        sceneStartObserver = observer
        scene.getLifecycle().addObserver(observer)
    }

    /**
     * The state check ignores a late observer call after cancel or an earlier finish. The scene
     * passed in is used, not pendingScene, which is null when mount finished directly.
     */
    fun finishMount(scene: AiLiveHostContext, reason: DeferMountReason, startTime: Long) {
        if (state != DeferMountState.MOUNTING) {
            return
        }
        val startedScene = pendingScene
        val observer = sceneStartObserver
        if (startedScene != null && observer != null) {
            startedScene.getLifecycle().removeObserver(observer)
        }
        pendingScene = null
        sceneStartObserver = null
        mountedScene = scene
        state = DeferMountState.READY
        val callbacks = ListUtils3.toList(pendingCallbacks)
        pendingCallbacks.clear()
        callbacks.forEach { callback -> callback.invoke(scene) }
        AppLogger.info(LogTag.EDIT, "SocEditDeferMount mounted, reason=$reason, cost=${SystemClock.elapsedRealtime() - startTime}ms")
    }

    /**
     * Each removal checks for null. The fields are cleared even when anchorView or liveData is
     * null, so nothing stays registered here.
     */
    fun clearPendingViews() {
        val observer = liveDataObserver
        if (observer != null) {
            liveData?.removeObserver(observer)
        }
        liveDataObserver = null
        val runnable = deferredMountRunnable
        if (runnable != null) {
            anchorView?.let { HandlerHook.viewRemoveCallbacks(it, runnable) }
        }
        deferredMountRunnable = null
        val timeout = timeoutRunnable
        if (timeout != null) {
            anchorView?.let { HandlerHook.viewRemoveCallbacks(it, timeout) }
        }
        timeoutRunnable = null
    }

    /**
     * Sets a final state: after this, mount returns early and finishMount ignores the scene.
     * Queued callbacks are dropped without being called.
     */
    fun cancel() {
        state = DeferMountState.CANCELED
        pendingCallbacks.clear()
        mountedScene = null
        val sceneStartObserver1 = pendingScene
        val observer = sceneStartObserver
        if (sceneStartObserver1 != null && observer != null) {
            sceneStartObserver1.getLifecycle().removeObserver(observer)
        }
        pendingScene = null
        sceneStartObserver = null
        clearPendingViews()
        val lifecycleObserver1 = lifecycleObserver
        if (lifecycleObserver1 != null) {
            owner.getLifecycle().removeObserver(lifecycleObserver1)
        }
        lifecycleObserver = null
    }
}
