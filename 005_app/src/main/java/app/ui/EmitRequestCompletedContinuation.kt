/*
 * Signals that a request has completed by emitting true on session.config.completedEvents through
 * the emitter, as a resumable two-step task. At label 0 it calls emit and, if emit returns the
 * object from _03Y4.LJFF(), returns that object and waits. A later call at label 1 only checks its
 * input with _03aS.LIZIZ and then returns Unit. create rebuilds an instance from the emitter and
 * session so that invoke can start it from the beginning.
 */
package app.ui

import X._03W0
import X._03X3
import X._03X7
import X._03Y4
import X._03aS
import X._0ACI
import kotlin.Unit
import kotlin.jvm.functions.Function2
import muq.a

/**
 * body: emit(completedEvents, true, session).
 * Maps to: VisualSearchStreamEmitter.emitRequestCompleted.
 */
@_0ACI(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.VisualSearchStreamEmitter\$emitRequestCompleted\$1", f = "VisualSearchStreamEmitter.kt", l = [196], m = "invokeSuspend")
class EmitRequestCompletedContinuation(
    @JvmField val emitter: VisualSearchStreamEmitter,
    @JvmField val session: VisualSearchSession,
    continuation: _03X3<in EmitRequestCompletedContinuation>?
) : _03X7(2, continuation), Function2<_03W0, _03X3<in Unit>, Any?> {
    /**
     * 0 before emit, 1 after emit has started; other values throw.
     */
    @JvmField
    var label: Int = 0
    override fun invokeSuspend(o: Any?): Any? {
        TraceLogger.begin("VisualSearchStreamEmitter@dff.emitRequestCompleted$1")
        val o1 = _03Y4.LJFF()
        if (this.label != 0) {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            _03aS.LIZIZ(o)
        } else {
            _03aS.LIZIZ(o)
            val g = emitter
            val p = session.config.completedEvents
            val b = true
            val p1 = session
            // Set before emit so that a resumed call does not send true a second time.
            label = 1
            // When the result is o1, emit has not finished; the trace section is closed and o1 is
            // returned to the caller.
            if (g.emit(p, b, p1, this) === o1) {
                TraceLogger.end("VisualSearchStreamEmitter@dff.emitRequestCompleted$1")
                return o1
            }
        }

        val unit = Unit
        TraceLogger.end("VisualSearchStreamEmitter@dff.emitRequestCompleted$1")
        return unit
    }

    /**
     * Runs a fresh copy made by create, starting with Unit.
     */
    override fun invoke(o: _03W0, o1: _03X3<in Unit>): Any? {
        return (create(o, o1) as a).invokeSuspend(Unit)
    }

    override fun create(o: Any?, x: _03X3<*>?): _03X3<Unit> {
        return EmitRequestCompletedContinuation(emitter, session, x as _03X3<in EmitRequestCompletedContinuation>?)
    }
}
