/*
 * Runs tasks at once, or holds them back until rendering, depending on the rendered flag and the
 * PdpOptConfig lazyShowAfterRender setting. schedule wraps a plain function in a CallbackTask and
 * goes through the same enqueue path. Held tasks are appended to pendingTasks under the instance
 * lock. It also supplies one main-looper Handler per instance, created on first request either
 * lazily or through a null-checked field.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import com.ss.android.ugc.aweme.ecommerce.core.ab.PdpOptConfig
import kotlin.jvm.functions.Function0

class TaskScheduler4 : Scheduler4 {

    /**
     * Read once at construction, so getHandler always uses the same path for this instance.
     */
    private val useLazyDelegate: Boolean = FeatureFlags52.lazyMode < 0
    var rendered: Boolean = false
    var ready: Boolean = false
    private var cachedHandler: Handler? = null
    private val pendingTasks: MutableList<LifecycleActionBase> = mutableListOf()
    private val lazyHandler: LazyValue? = if (useLazyDelegate) {
        LazyFactory.create { Handler(Looper.getMainLooper()) }
    } else {
        null
    }
    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun markReady() {
        ready = true
    }

    override fun schedule(task: Function0<Unit>) {
        enqueue(CallbackTask(task))
    }
    override fun enqueue(task: LifecycleActionBase) {
        // The config is read on every call. A task runs on the calling thread when rendering is
        // done or when lazy showing is turned off.
        if (rendered || !(ConfigHolder10.config.value as PdpOptConfig).lazyShowAfterRender) {
            task.execute()
        } else {
            // The list is guarded by the instance lock because enqueue can be called from several
            // threads.
            synchronized(this) {
                pendingTasks.add(task)
            }
        }
    }
    /**
     * Returns a Handler bound to the main Looper, created on the first call and reused afterwards.
     */
    fun getHandler(): Handler {
                return if (useLazyDelegate) {
                    lazyHandler!!.value as Handler
                } else {
                    var handler = cachedHandler
                    if (handler == null) {
                        handler = Handler(Looper.getMainLooper())
                        cachedHandler = handler
                    }
                    handler
            }
    }
}
