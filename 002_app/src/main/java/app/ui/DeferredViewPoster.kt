/*
 * Posts an action onto a RecyclerView's queue, at most one at a time, and only while armed is set
 * and the caller's key equals pendingKey. Before posting it removes any pending runnable from its
 * pending view and clears both. It then records the new view and runnable as posted. The runnable
 * is handed a reference to itself through a Ref.ObjectRef.
 */
package app.ui

import Y.DeferredPostRunnable
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.Ref

class DeferredViewPoster(
    val viewProvider: () -> RecyclerView?
) {
    val postDelayMillis: Long = 300L
    var pendingKey: Long = 0L
    var armed: Boolean = false
    var isPosting: Boolean = false

    var pendingView: RecyclerView? = null
    var pendingRunnable: Runnable? = null
    var postedView: RecyclerView? = null
    var postedRunnable: Runnable? = null

    /**
     * Returns early without side effects if the poster is not armed, the key differs, a post is in
     * flight, or the provider yields no view. For example, key 5 with pendingKey 4 does nothing.
     */
    fun postDeferred(key: Long, action: () -> Unit) {
        if (!armed) return
        if (key != pendingKey) return
        if (isPosting) return
        val view = viewProvider() ?: return
        pendingRunnable?.let { r -> pendingView?.let { v -> HandlerHook.viewRemoveCallbacks(v, r) } }
        pendingRunnable = null
        pendingView = null
        isPosting = true
        // The runnable receives a reference to itself
        val runnableRef = Ref.ObjectRef<Runnable?>()
        val runnable = DeferredPostRunnable(this, runnableRef, key, action, 1)
        runnableRef.element = runnable
        postedView = view
        postedRunnable = runnable
        val posted = HandlerHook.viewPost(view, runnable)
        if (!posted) {
            postedRunnable = null
            postedView = null
            // A rejected post clears the posted fields, but isPosting is reset only while
            // pendingKey still equals this key.
            if (key == pendingKey) isPosting = false
        }
    }

}
