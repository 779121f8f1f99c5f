/*
 * Runs the dispatch of a named visual search action as a resumable two-step task. The first run
 * asks handler.dispatcher to dispatch actionName for session. The result either comes back at
 * once, or the method returns early and a later call with label 1 receives it. On both paths the
 * result is cast to DispatchResult, and a DispatchCallback2 built from session, handler, that
 * result and callback is registered on it. Any Exception caught on either path goes to
 * reportFailure, which chooses a failure event by session.pageType; create copies the four
 * captured values into a fresh instance that invoke starts with Unit.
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
 * body: dispatcher.dispatch(session, actionName).register(DispatchCallback2(...)); failures are
 * reported according to the session's page type.
 * Maps to: VisualSearchOperatorHandlerV2.dispatchVisualSearchAction.
 */
@_0ACI(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.VisualSearchOperatorHandlerV2\$dispatchVisualSearchAction\$1", f = "VisualSearchOperatorHandlerV2.kt", l = [145], m = "invokeSuspend")
class DispatchVisualSearchActionContinuation(
    @JvmField val handler: VisualSearchOperatorHandlerV2,
    @JvmField val session: VisualSearchSession,
    @JvmField val actionName: String,
    @JvmField val callback: VisualSearchActionCallback,
    continuation: _03X3<in DispatchVisualSearchActionContinuation>?
) : _03X7(2, continuation), Function2<_03W0, _03X3<in Unit>, Any?> {
    /**
     * Step marker: 0 before dispatch is called and 1 after it has been started; any other value
     * makes invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0
    override fun invokeSuspend(o: Any?): Any? {
        TraceLogger.begin("VisualSearchOperatorHandlerV2@8039.dispatchVisualSearchAction$1")
        val o1 = _03Y4.LJFF()
        // The label 0 branch checks o with _03aS.LIZIZ outside the try, so an exception from that
        // check is not sent to reportFailure here.
        if (this.label == 0) {
            _03aS.LIZIZ(o)
            try {
                val dispatcher = handler.dispatcher
                val p = session
                val s = actionName
                // Set before dispatch so that, if this object is called again, the else branch
                // takes the result instead of dispatching a second time.
                label = 1
                val result = dispatcher.dispatch(p, s, this)
                // When dispatch returns the very object from _03Y4.LJFF(), no result exists yet,
                // so the trace section is closed, that object is returned and registration waits
                // for the label 1 call.
                if (result === o1) {
                    TraceLogger.end("VisualSearchOperatorHandlerV2@8039.dispatchVisualSearchAction$1")
                    return o1
                }
                registerCallback(result)
            } catch (e: Exception) {
                reportFailure(e)
            }
        } else {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            try {
                // This check sits inside the try, so an Exception from it is reported through
                // reportFailure just like a dispatch failure.
                _03aS.LIZIZ(o)
                registerCallback(o)
            } catch (e: Exception) {
                reportFailure(e)
            }
        }

        val unit = Unit
        TraceLogger.end("VisualSearchOperatorHandlerV2@8039.dispatchVisualSearchAction$1")
        return unit
    }

    /**
     * A value that is not a DispatchResult throws ClassCastException, which both callers catch and
     * pass to reportFailure.
     */
    private fun registerCallback(o: Any?) {
        val a1 = o as DispatchResult
        a1.register(DispatchCallback2(session, handler, a1, callback))
    }

    /**
     * Page types 1 and 2 emit HEADER_LOAD_FAILED and report a network error with the keyword,
     * using an empty keyword when it is null. Type 3 clears the page with onPageUpdated(null) and
     * emits LOAD_MORE_FAILED. Any other type does nothing; for example pageType 2 reports with the
     * flag false.
     */
    private fun reportFailure(e: Exception?) {
        val p = session
        val i1 = p.pageType
        if (i1 != 1 && i1 != 2) {
            if (i1 == 3) {
                p.onPageUpdated(null)
                val event = LoadFailureEvent(LoadFailureType.LOAD_MORE_FAILED, null, e, 2)
                handler.eventSink.emit(event, session)
            }
        } else {
            val event = LoadFailureEvent(LoadFailureType.HEADER_LOAD_FAILED, null, e, 2)
            handler.eventSink.emit(event, p)
            val ye = VisualSearchReporter
            val yd = ErrorType7.NETWORK_ERROR
            val p1 = session
            val s = p1.request.keyword
            val s1 = s ?: ""
            val z1 = p1.pageType == 1
            ye.reportEmptyRefresh(yd, s1, z1)
        }
    }

    /**
     * Each call builds a new instance through create and starts it with Unit, so it always begins
     * at label 0.
     */
    override fun invoke(o: _03W0, o1: _03X3<in Unit>): Any? {
        return (create(o, o1) as a).invokeSuspend(Unit)
    }

    override fun create(o: Any?, x: _03X3<*>?): _03X3<Unit> {
        val h = handler
        val p = session
        val s = actionName
        val p1 = callback
        return DispatchVisualSearchActionContinuation(h, p, s, p1, x as _03X3<in DispatchVisualSearchActionContinuation>?)
    }
}
