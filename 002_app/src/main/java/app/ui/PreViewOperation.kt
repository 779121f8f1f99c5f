/*
 * Runs one preview-view preload and lets later requests take over its result. execute dispatches
 * on the probe's mode to pre-render or pre-layout and builds the view through the input's factory
 * or a default one. Results are published through setResult, which stores the result, runs any
 * waiting reuser's callback and finishes the operation. A single atomic slot, pendingTask,
 * coordinates this with the cache: canBind claims it with PENDING, onReuse replaces PENDING with a
 * callback (blocking on a latch in FETCH_BLOCK mode), and setResult swaps in CONSUMED and runs
 * whatever it found.
 */
package app.ui

import adapters.PreViewCleanupTask
import adapters.PreViewLatchTask
import adapters.PreViewRenderTask
import adapters.PreViewTask
import android.content.Context
import com.lynx.tasm.LynxView
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONException
import org.json.JSONObject

class PreViewOperation(response: DslResponse) :
    Operation(response) {

    /**
     * Written by setResult before it swaps in CONSUMED, so the reuse paths read it again whenever
     * they find the slot has moved past PENDING.
     */
    @Volatile
    var result: PreViewResult? = null

    /**
     * null：尚无复用方等待
     * PENDING：已有复用方绑定，等待其登记回调
     * 其它 Runnable：结果产生时要执行的回调
     * CONSUMED：结果已产生
     */
    val pendingTask: AtomicReference<Runnable?> = AtomicReference<Runnable?>(null)

    override fun execute() {
        // The probe identifier must be a PreViewInput; the cast throws otherwise.
        val probeInput = task.probe.identifier as PreViewInput
        // The caller's Context is kept here before the swap below, so the view factories still
        // receive it.
        val context = probeInput.context
        // 以应用级 Context 替换调用方传入的 Context，创建视图时仍使用调用方的 Context
        probeInput.context = AppDependencies.instance().appContext()
        // Any mode other than the three listed ends at once with EMPTY_RESULT. FETCH_ASYNC builds
        // nothing and sets no result; it only clears the listener.
        when (probeInput.mode) {
            PreViewMode.PRE_LAYOUT -> executePreLayout(probeInput, context)
            PreViewMode.PRE_RENDER -> executePreRender(probeInput, context)
            PreViewMode.FETCH_ASYNC -> listener = null
            else -> setResult(EMPTY_RESULT)
        }
    }

    private fun executePreRender(probeInput: PreViewInput, context: Context) {
        probeInput.sparkContext.enableSequentialPrepare = true
        val factory = probeInput.viewFactory ?: defaultViewFactory(probeInput, 19)
        // runCatching turns an exception from the factory into a null view, which takes the
        // failure branch below.
        val view = runCatching {
            factory(
                context,
                probeInput.sparkContext.schema(),
                probeInput.sparkContext
            )
        }.getOrNull()
        val result = PreViewResult(view, PreViewState.CREATE, probeInput)
        // Nothing is rendered if the task is no longer valid once the view exists.
        if (view != null && task.isValid()) {
            view.setExtras(
                MapUtils.singleMap(
                    Pair(
                        "usePreload",
                        "1"
                    )
                )
            )
            view.setOptimization(2)
            view.render()
            result.state = PreViewState.RENDERED
            // Without pendingLoad, the rendered result and view are handed to a posted
            // PreViewRenderTask rather than set here. With pendingLoad the result is set at once.
            if (!probeInput.pendingLoad) {
                TaskExecutor.post(PreViewRenderTask(this, result, view, 13))
            } else {
                // Validity is checked again after render(), so a task invalidated in the meantime
                // destroys the view and publishes EMPTY_RESULT.
                if (!task.isValid()) {
                    view.destroy()
                    TaskExecutor.post(PreViewCleanupTask(view, 175))
                    setResult(EMPTY_RESULT)
                    return
                }
                setResult(result)
            }
        } else {
            // Reached when the factory gave null, threw, or the task was invalid. The cleanup task
            // is posted with whatever view exists, possibly null.
            TaskExecutor.post(PreViewCleanupTask(view, 174))
            probeInput.reporter?.report(
                probeInput.sparkContext.schema(),
                probeInput.biz,
                PreloadError("failed to create view")
            )
            setResult(EMPTY_RESULT)
        }
    }

    private fun executePreLayout(probeInput: PreViewInput, context: Context) {
        val uri = probeInput.probeKey.toUri()
        // Pre-layout is refused for schemas whose host starts with "webview"; they get
        // EMPTY_RESULT.
        if (uri?.host?.startsWith("webview") == true) {
            SparkLogger.logError(
                PreViewLog.logger,
                "SparkPreViewOperation",
                "executePreLayout",
                "prelayout webview",
                null,
                null,
                0x30
            )
            setResult(EMPTY_RESULT)
            return
        }
        val factory = probeInput.viewFactory ?: defaultViewFactory(probeInput, 18)
        val container = factory(
            context, probeInput.sparkContext.schema(),
            probeInput.sparkContext
        )
        val preViewResult = PreViewResult(container, PreViewState.CREATE, probeInput)
        // Pre-layout needs a valid task and a container whose kit view is a LynxView. Otherwise
        // the container is cleaned up, the reporter is notified and EMPTY_RESULT is published.
        if (container != null && task.isValid()) {
            val view = container.getKitView()
            if (view is LynxView) {
                container.setExtras(MapUtils.singleMap(Pair("usePreload", "1")))
                container.setOptimization(2)

                // With pendingLoad, the view is rendered now and its result is published straight
                // away, after a repeated validity check.
                if (probeInput.pendingLoad) {
                    probeInput.sparkContext.addListener(
                        SparkEventHandler(
                            this,
                            11
                        )
                    )
                    view.addLynxViewClient(PreViewClient(view, this))
                    container.render()
                    if (!task.isValid()) {
                        container.destroy()
                        TaskExecutor.post(PreViewCleanupTask(container, 173))
                        setResult(EMPTY_RESULT)
                        return
                    }
                    setResult(preViewResult)
                } else {
                    // 关闭 UiStateFlush
                    view.setEnableUIFlush(false)
                    // Without pendingLoad, a load hook and a Lynx client are attached with the
                    // same result object and loading starts. This branch returns without calling
                    // setResult.
                    probeInput.sparkContext
                        .addListener(
                            PreViewLoadHook(
                                probeInput,
                                view,
                                this,
                                preViewResult
                            )
                        )
                    view.addLynxViewClient(
                        PreViewLynxClient(
                            view,
                            preViewResult,
                            probeInput,
                            container,
                            this
                        )
                    )
                    container.startLoad()
                }
            } else {
                probeInput.reporter?.report(
                    probeInput.sparkContext.schema(),
                    probeInput.biz,
                    PreloadError("failed to get lyxnview")
                )
                TaskExecutor.post(PreViewCleanupTask(container, 172))
                setResult(EMPTY_RESULT)
            }
            return
        }
        // Reached when the factory returned null or the task was no longer valid, so container may
        // be null here.
        TaskExecutor.post(PreViewCleanupTask(container, 171))
        probeInput.reporter?.report(
            probeInput.sparkContext.schema(),
            probeInput.biz,
            PreloadError("failed to create view")
        )
        setResult(EMPTY_RESULT)
    }

    fun setResult(newResult: PreViewResult) {
        result = newResult
        // getAndSet lets exactly one caller take the slot's old value. Any non-null old value is
        // run, which wakes a reuser that registered through onReuse. The slot then stays CONSUMED,
        // which lets canBind claim it again.
        val consumed = pendingTask.getAndSet(CONSUMED)
        if (consumed != null) {
            // A view that reports itself not reusable is only logged; the callback still runs.
            if (newResult.view != null && !newResult.view.isReusable()) {
                SparkLogger.logWarn(
                    PreViewLog.logger,
                    "SparkPreViewOperation",
                    "onResult",
                    "cannot reuse result",
                    null,
                    null,
                    48
                )
            }
            consumed.run()
        }
        // finish is called for every result, empty or not.
        finish(newResult, null)
    }

    override fun isReady(probe: CacheProbe): Boolean {
        if (probe.prefetch) return false
        // Ready only while no reuser holds the slot: null before any binding, CONSUMED after a
        // result.
        return pendingTask.get().let { it == null || it === CONSUMED }
    }

    override fun canBind(probe: CacheProbe): Boolean {
        if (probe.prefetch) return false
        val other = probe.identifier
        if (other is PreViewInput) {
            val probeInput = task.probe.identifier as PreViewInput
            // A FETCH_TRY request binds only once a result exists.
            if (other.mode == PreViewMode.FETCH_TRY && result == null) return false
            if (!IdentityMatch.matches(
                    probeInput.sparkContext,
                    other.sparkContext
                )
            ) return false
            // Claims the slot for one reuser, either from null or, after a result, from CONSUMED.
            // If another reuser already holds PENDING or has registered a callback, binding fails.
            // For example, a CONSUMED slot returns true, while a PENDING slot returns false. The
            // outer loop repeats only if the slot reads null after the failed swap.
            while (!pendingTask.compareAndSet(null, PENDING)) {
                if (pendingTask.get() == null) continue
                while (!pendingTask.compareAndSet(CONSUMED, PENDING)) {
                    if (pendingTask.get() !== CONSUMED) return false
                }
                break
            }
            return true
        } else {
            return false
        }
    }

    override fun onReuse(operation: Operation): Boolean {
        val target = operation as PreViewOperation
        val repeatable = target.task.probe
        // Reuse runs only from a prefetch operation (this) to a non-prefetch one (target).
        if (repeatable.prefetch || !task.probe.prefetch) return false
        val probeInput = repeatable.identifier as PreViewInput
        when (probeInput.mode) {
            PreViewMode.FETCH_ASYNC -> {
                // A result that already exists is applied to the target and finished as a cache
                // hit.
                val current = result
                if (current != null) {
                    current.applyOptimization(target)
                    target.finish(current, ResultSource.CACHE)
                    return true
                }
                val callback = PreViewTask(target, this, 66)
                // Replaces the PENDING set by canBind with a callback for setResult to run. If the
                // slot stops being PENDING first, result is read again below.
                do {
                    if (pendingTask.compareAndSet(PENDING, callback)) {
                        return true
                    }
                } while (pendingTask.get() === PENDING)
                val result = result
                if (result != null) {
                    result.applyOptimization(target)
                    target.finish(result, ResultSource.CACHE)
                    return true
                }

                SparkLogger.logError(
                    PreViewLog.logger,
                    "SparkPreViewOperation",
                    "onReuse",
                    "viewResult is not updated when async",
                    null,
                    null,
                    0x30
                )
                return false
            }

            PreViewMode.FETCH_BLOCK -> {
                val current = result
                if (current != null) {
                    current.applyOptimization(target)
                    target.finish(current, ResultSource.CACHE)
                    return true
                }

                // latch.await() below blocks the calling thread until the latch is counted down.
                // The latch is given only to the callback that setResult runs.
                val latch = CountDownLatch(1)

                val callback = PreViewLatchTask(latch, 77)
                do {
                    if (pendingTask.compareAndSet(PENDING, callback)) {
                        latch.await()
                        // 同步等待到结果后，优化状态记为 10
                        val info = target.task.probe.identifier
                        if (info is PreViewInput) {
                            info.optimizationScore = 10
                        }
                        // Example: with the score set to 10, a RENDERED result then adds 2 in
                        // applyOptimization, so the target ends at 12. A missing result finishes
                        // with EMPTY_RESULT, marked REQUEST instead of CACHE.
                        val result = result
                        target.finish(
                            if (result != null) {
                                result.applyOptimization(target)
                                result
                            } else {
                                EMPTY_RESULT
                            }, ResultSource.REQUEST
                        )
                        return true
                    }
                } while (pendingTask.get() === PENDING)

                val result = result
                if (result != null) {
                    result.applyOptimization(target)
                    target.finish(result, ResultSource.CACHE)
                    return true
                }

                SparkLogger.logError(
                    PreViewLog.logger,
                    "SparkPreViewOperation",
                    "onReuse",
                    "viewResult is not updated when sync",
                    null,
                    null,
                    0x30
                )

                return false
            }

            else -> {
                // Only FETCH_ASYNC and FETCH_BLOCK can take over another operation's result.
                SparkLogger.logError(
                    PreViewLog.logger,
                    "SparkPreViewOperation",
                    "onReuse",
                    "unexpected mode ${probeInput.mode} for cross-task reuse",
                    null,
                    null,
                    0x30
                )
                return false
            }
        }
    }

    override fun reuseResult(cached: CacheResult): Boolean {
        if (cached is PreViewResult) {
            // A PreViewResult from the cache is applied to this operation before finishing, as in
            // onReuse.
            cached.applyOptimization(this)
            finish(cached, ResultSource.CACHE)
            return true
        } else {
            return false
        }
    }

    @Throws(JSONException::class)
    override fun toJson(): JSONObject? {
        // Null until a result is set, and EMPTY_RESULT also gives null, since it has no input.
        return result?.logJson()
    }

    override fun release(): Boolean {
        // Destroys the held view, if any, and always reports success.
        result?.view?.destroy()
        return true
    }

    companion object {

        /**
         * Sentinel values for the pendingTask slot, told apart from real callbacks with ===.
         */
        val PENDING: Runnable = PendingSentinel
        val CONSUMED: Runnable = ConsumedSentinel
        /**
         * Shared failure result with no view and no input, so isSuccess is false for it.
         */
        val EMPTY_RESULT = PreViewResult(null, PreViewState.CREATE, null)
    }
}
