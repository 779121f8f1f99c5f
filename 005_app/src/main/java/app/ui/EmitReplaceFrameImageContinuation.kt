/*
 * Emits a frame image result on the session's frame event stream as a resumable two-step task. The
 * first run, at label 0, passes session.config.frameEvents, the Boolean/String pair and the
 * session to emitter.emit. If emit returns the object from _03Y4.LJFF(), the method returns it and
 * finishes on a later call with label 1, which only checks the incoming value with _03aS.LIZIZ.
 * Either way the trace section is ended and Unit is returned; create rebuilds an instance with the
 * same values for invoke to start.
 */
package app.ui

import X._03W0
import X._03X3
import X._03X7
import X._03Y4
import X._03aS
import X._0ACI
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function2
import muq.a

/**
 * body: emit(frameEvents, frameImageResult, session).
 * Maps to: VisualSearchStreamEmitter.emitReplaceFrameImage.
 */
@_0ACI(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.VisualSearchStreamEmitter\$emitReplaceFrameImage\$1", f = "VisualSearchStreamEmitter.kt", l = [100], m = "invokeSuspend")
class EmitReplaceFrameImageContinuation(
    @JvmField val emitter: VisualSearchStreamEmitter,
    @JvmField val session: VisualSearchSession,
    @JvmField val frameImageResult: Pair<Boolean, String>,
    continuation: _03X3<in EmitReplaceFrameImageContinuation>?
) : _03X7(2, continuation), Function2<_03W0, _03X3<in Unit>, Any?> {
    /**
     * 0 means emit has not been called; 1 means it has, so a later call must not emit again.
     */
    @JvmField
    var label: Int = 0
    override fun invokeSuspend(o: Any?): Any? {
        TraceLogger.begin("VisualSearchStreamEmitter@dff.emitReplaceFrameImage$1")
        val o1 = _03Y4.LJFF()
        if (this.label != 0) {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            _03aS.LIZIZ(o)
        } else {
            _03aS.LIZIZ(o)
            val g = emitter
            val p = session
            val p1 = p.config.frameEvents
            val pair = frameImageResult
            // Set before emit so that a resumed call takes the label 1 branch and the pair is
            // emitted only once.
            label = 1
            // An identity match with o1 means emit has not finished, so the trace section ends
            // here and the result is delivered on the later call.
            if (g.emit(p1, pair, p, this) === o1) {
                TraceLogger.end("VisualSearchStreamEmitter@dff.emitReplaceFrameImage$1")
                return o1
            }
        }

        val unit = Unit
        TraceLogger.end("VisualSearchStreamEmitter@dff.emitReplaceFrameImage$1")
        return unit
    }

    /**
     * Each call creates a fresh instance and starts it with Unit at label 0.
     */
    override fun invoke(o: _03W0, o1: _03X3<in Unit>): Any? {
        return (create(o, o1) as a).invokeSuspend(Unit)
    }

    override fun create(o: Any?, x: _03X3<*>?): _03X3<Unit> {
        return EmitReplaceFrameImageContinuation(emitter, session, frameImageResult, x as _03X3<in EmitReplaceFrameImageContinuation>?)
    }
}
