/*
 * Wraps a recording host so callers can use it before the real recorder exists. The state moves
 * through Idle, Pending and Ready. Before Ready, init, initDuet and resetResManager are queued by
 * name on a CallTracker, and property reads that cannot be answered are counted. Calling init
 * while Pending initializes the delegate, switches to Ready and replays the queue on it; after
 * that every call is forwarded. The controller properties hand out proxies bound to this wrapper,
 * each built once on first access.
 */
package app.ui

import android.content.Context
import com.ss.android.vesdk.VERecorder
import java.util.concurrent.atomic.AtomicInteger

/**
 * delayed_init 模式下通过委托包装实现的录制器。
 *
 * 在实际录制器初始化之前记录对其的调用，初始化之后把调用转发给实际实现。
 */
class DelayedRecorder(@Suppress("UNUSED_PARAMETER") flags: Int = 0) : EffectHost {

    /**
     * 跟踪在录制器实际可用之前发生的 API 调用。
     */
    private val callTracker = CallTracker()

    /**
     * Guards state changes and queueing, so no call can be queued while init is replaying the
     * queue.
     */
    private val lock = Any()

    /**
     * Volatile so the lock-free fast paths see the latest state; here it only changes to Ready,
     * inside init.
     */
    @Volatile
    private var state: RecorderState = RecorderState.Idle

    /**
     * Set only after the queued calls have been replayed, so it is stricter than the state being
     * Ready.
     */
    @Volatile
    private var initialized = false

    /**
     * Handed to the tracker together with the delegate when queued calls are replayed during init.
     */
    @Volatile
    var pendingCallback: ((Collection<String>) -> Unit)? = null

    /**
     * Read once when the object is built, so a later change to RecorderProxyMode.mode does not
     * change how this instance creates its controllers.
     */
    private val mode: Int = RecorderProxyMode.mode

    // Lazy backing fields used when mode < 0 (null otherwise)
    private val cameraControllerLazy = if (mode < 0) lazy { CameraControllerProxy(this) } else null
    /**
     * Kotlin's default lazy is synchronized, so threads racing on first access get the same proxy.
     */
    private val effectControllerLazy = if (mode < 0) lazy { EffectControllerProxy(this) } else null
    private val mediaControllerLazy = if (mode < 0) lazy { RecorderProxy(this) } else null
    private val audioControllerLazy = if (mode < 0) lazy { AudioControllerProxy(this) } else null
    private val scanProxyLazy = if (mode < 0) lazy { ScanProxy(this) } else null
    private val deviceControllerLazy = if (mode < 0) lazy { DuetProxy(this) } else null

    // Backing fields used when mode >= 0 (created on first access)
    private var cameraControllerProxy: CameraControllerProxy? = null
    /**
     * Filled by the getters below on first read and reused afterwards.
     */
    private var effectControllerProxy: EffectControllerProxy? = null
    private var mediaControllerProxy: RecorderProxy? = null
    private var audioControllerProxy: AudioControllerProxy? = null
    private var sessionControllerProxy: ScanProxy? = null
    private var deviceControllerProxy: DuetProxy? = null

    /**
     * A negative mode takes the lazy path, where the !! holds because those fields were built for
     * exactly that case; otherwise the proxy is stored in its nullable field on first read.
     */
    override val cameraController: CameraControllerApi
        get() = if (mode < 0) cameraControllerLazy!!.value
                else cameraControllerProxy ?: CameraControllerProxy(this).also { cameraControllerProxy = it }
    override val effectController: EffectController
        get() = if (mode < 0) effectControllerLazy!!.value
                else effectControllerProxy ?: EffectControllerProxy(this).also { effectControllerProxy = it }
    override val mediaController: MediaApi
        get() = if (mode < 0) mediaControllerLazy!!.value
                else mediaControllerProxy ?: RecorderProxy(this).also { mediaControllerProxy = it }
    override val audioController: AudioController
        get() = if (mode < 0) audioControllerLazy!!.value
                else audioControllerProxy ?: AudioControllerProxy(this).also { audioControllerProxy = it }
    public override val sessionController: ScanApi
        get() = if (mode < 0) scanProxyLazy!!.value
                else sessionControllerProxy ?: ScanProxy(this).also { sessionControllerProxy = it }
    public override val deviceController: DuetApi
        get() = if (mode < 0) deviceControllerLazy!!.value
                else deviceControllerProxy ?: DuetProxy(this).also { deviceControllerProxy = it }
    /**
     * Only Idle has no recorder to read from, so it counts the access and throws
     * IllegalStateException; Pending already exposes the delegate's recorder.
     */
    public override val veRecorder: VERecorder
        get() = when (val current = state) {
            RecorderState.Idle -> {
                countCall("recorder.veRecorder")
                error("veRecorder accessed before attach(). Reading veRecorder before obtainRecorder breaks delayed init.")
            }

            is RecorderState.Pending -> current.delegate.veRecorder
            is RecorderState.Ready -> current.recorder.veRecorder
        }

    /**
     * Unlike veRecorder, the registry is withheld until Ready, so Pending also counts the read and
     * throws.
     */
    public override val recorderCallbackRegistry: CallbackRegistry
        get() = when (val current = state) {
            RecorderState.Idle -> {
                countCall("recorder.recorderCallbackRegistry")
                error(
                    "recorderCallbackRegistry accessed before initRecorder. " +
                        "Register callbacks via PendingRecorderState if you really need to."
                )
            }

            is RecorderState.Pending -> {
                countCall("recorder.recorderCallbackRegistry")
                error(
                    "recorderCallbackRegistry accessed before initRecorder. " +
                        "Register callbacks via PendingRecorderState if you really need to."
                )
            }

            is RecorderState.Ready -> current.recorder.recorderCallbackRegistry
        }

    /**
     * Returns 0 before Ready instead of throwing, counting each such read under one name.
     */
    override val initRecorderTime: Long
        get() = when (val current = state) {
            RecorderState.Idle -> {
                countCall("recorder.getInitRecorderTime")
                0L
            }

            is RecorderState.Pending -> {
                countCall("recorder.getInitRecorderTime")
                0L
            }

            is RecorderState.Ready -> current.recorder.initRecorderTime
        }

    override fun init(context: Context) {
        synchronized(lock) {
            when (val current = state) {
                RecorderState.Idle -> {
                    // No delegate exists yet, so init itself is queued and runs only when the
                    // tracker replays it.
                    dispatch("recorder.init", callTracker) { it.init(context) }
                }
                is RecorderState.Pending -> {
                    // start and cost measure the delegate's initialization in nanoseconds.
                    val start = System.nanoTime()
                    val recorder = current.delegate.veRecorder
                    // Fills LIZIZ from LJIIIZ() only while it is null, so an existing value is
                    // kept before the delegate's init runs.
                    if (recorder.LIZIZ == null) {
                        recorder.LIZIZ = recorder.LJIIIZ()
                    }
                    current.delegate.init(context)
                    val cost = System.nanoTime() - start
                    // Switching to Ready before replay means any later call reaching this wrapper
                    // is forwarded, not queued behind a queue that is already drained.
                    state = RecorderState.Ready(current.delegate)
                    // Replays the calls recorded before the recorder was ready
                    callTracker.applyTo(current.delegate, pendingCallback)
                    // Set last so the fast paths in initDuet and resetResManager skip the lock
                    // only after replay has finished.
                    initialized = true
                }
                is RecorderState.Ready -> current.recorder.init(context)
            }
        }
    }

    /**
     * In every state the queue is cleared, so calls recorded before release are not replayed by a
     * later init; the state itself is left unchanged.
     */
    override fun release() {
        synchronized(lock) {
            when (val current = state) {
                RecorderState.Idle -> callTracker.clear()
                is RecorderState.Pending -> {
                    current.delegate.release()
                    callTracker.clear()
                }

                is RecorderState.Ready -> {
                    current.recorder.release()
                    callTracker.clear()
                }
            }
        }
    }

    override fun initDuet() {
        // Fast path: already initialized
        val current = state
        // The state is read once into a local, so the type check and the call use the same value
        // without taking the lock.
        if (initialized && current is RecorderState.Ready) {
            current.recorder.initDuet()
            return
        }

        // Before replay has finished, the call is queued under the lock; once the state is Ready
        // it is forwarded.
        synchronized(lock) {
            when (val locked = state) {
                RecorderState.Idle -> dispatch("recorder.initDuet", callTracker) { it.initDuet() }
                is RecorderState.Pending -> dispatch("recorder.initDuet", callTracker) { it.initDuet() }
                is RecorderState.Ready -> locked.recorder.initDuet()
            }
        }
    }

    override fun resetResManager(resManager: ResManager, path: String) {
        // Fast path: already initialized
        val current = state
        // Same fast path as initDuet; on the slow path resManager and path are captured in the
        // queued lambda until replay.
        if (initialized && current is RecorderState.Ready) {
            current.recorder.resetResManager(resManager, path)
            return
        }

        synchronized(lock) {
            when (val locked = state) {
                RecorderState.Idle -> dispatch("recorder.resetResManager", callTracker) { it.resetResManager(resManager, path) }
                is RecorderState.Pending -> dispatch("recorder.resetResManager", callTracker) { it.resetResManager(resManager, path) }
                is RecorderState.Ready -> locked.recorder.resetResManager(resManager, path)
            }
        }
    }

    /**
     * Reports false in every state.
     */
    override fun isAvailable(): Boolean = false

    /**
     * Increments the counter stored under name, creating it at zero first, so the first call for a
     * name leaves it at 1.
     */
    fun countCall(name: String) {
        callTracker.callCounts.getOrPut(name) { AtomicInteger(0) }.incrementAndGet()
    }

    companion object {
        // Queues the call on the tracker until a recorder is ready to receive it
        @JvmStatic
        fun dispatch(
            name: String,
            tracker: CallTracker,
            action: (EffectHost) -> Unit,
        ) {
            Throwable().stackTrace
            // The wrapper lambda only forwards its argument, so action runs later with whatever
            // host the tracker passes when it replays the queue.
            tracker.enqueue(name) { action(it) }
        }
    }
}
