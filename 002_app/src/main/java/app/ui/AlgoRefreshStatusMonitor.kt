/*
 * Runs a coroutine body that observes the ALGO_REFRESH_STATUS key on the provider and collects
 * each emitted value into AlgoRefreshStatusCollector, which stores in InitialStatusConfig whether
 * the value equals true. invokeSuspend is a two-state machine keyed by label. invoke builds a
 * fresh instance through create and starts it, and each pass is bracketed by TraceLogger begin and
 * end calls.
 */
package app.ui

import kotlin.Unit

import X._03X3
import X._03X7
import X._03Y4
import X._03aS
import X._0ACI

import muq.a

/** Coroutine body that collects the algo refresh status flow into [AlgoRefreshStatusCollector]. */
@_0ACI(c = "com.ss.android.ugc.tiktok.pns.feedsafety.algorefresh.AlgoRefreshManager\$monitorRefreshStatus\$1", f = "AlgoRefreshManager.kt", l = [59], m = "invokeSuspend")
class AlgoRefreshStatusMonitor(
    val provider: StatusProvider?,
    continuation: _03X3<in AlgoRefreshStatusMonitor>?
) : _03X7(2, continuation), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("AlgoRefreshManager@cd33.monitorRefreshStatus\$1")
        val coroutineSuspended = _03Y4.LJFF()
        when (label) {
            0 -> {
                _03aS.LIZIZ(result)
                val flowResult = provider?.observe(StatusKey.ALGO_REFRESH_STATUS)
                // A null provider or a null flow skips collection, and the body ends with Unit.
                if (flowResult != null) {
                    // label is set to 1 before collect, so a later resume enters branch 1 and does
                    // not start the observation again.
                    label = 1
                    if (flowResult.collect(AlgoRefreshStatusCollector, this) == coroutineSuspended) {
                        TraceLogger.end("AlgoRefreshManager@cd33.monitorRefreshStatus\$1")
                        return coroutineSuspended
                    }
                }
            }

            1 -> _03aS.LIZIZ(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        TraceLogger.end("AlgoRefreshManager@cd33.monitorRefreshStatus\$1")
        return Unit
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(
            value,
            completion as _03X3<*>
        ) as a).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: _03X3<*>): _03X3<Unit> {
        return AlgoRefreshStatusMonitor(provider, completion as _03X3<in AlgoRefreshStatusMonitor>) as _03X3<Unit>
    }
}
