/*
 * Passes a general response to repository.updatePage on session.config.pageEvents as a resumable
 * two-step task, without touching the session itself. At label 0 it makes that call. If the call
 * returns the object from _03Y4.LJFF(), the method returns it, and a later call at label 1 only
 * checks its input before returning Unit. Unlike the other tasks here, create passes the
 * continuation on uncast and lists the arguments in constructor order.
 */
package app.ui

import X._03W0
import X._03X3
import X._03X7
import X._03Y4
import X._03aS
import X._0ACI
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.VisualSearchGeneralResponse
import kotlin.Unit
import kotlin.jvm.functions.Function2
import muq.a

/**
 * body: updatePage(pageEvents, response).
 * Maps to: VisualSearchOperatorHandler.updatePageData$3.
 */
@_0ACI(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.VisualSearchOperatorHandler\$updatePageData\$3", f = "VisualSearchOperatorHandler.kt", l = [556], m = "invokeSuspend")
class UpdatePageDataTailContinuation(
    @JvmField val session: VisualSearchSession,
    @JvmField val generalResponse: VisualSearchGeneralResponse,
    @JvmField val repository: VisualSearchOperatorHandler,
    continuation: _03X3<*>?
) : _03X7(2, continuation), Function2<_03W0, _03X3<in Unit>, Any?> {
    /**
     * 0 before updatePage is called, 1 after; other values throw.
     */
    @JvmField
    var label: Int = 0
    override fun invokeSuspend(o: Any?): Any? {
        TraceLogger.begin("VisualSearchOperatorHandler@6c4c.updatePageData$3")
        val o1 = _03Y4.LJFF()
        if (this.label != 0) {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            _03aS.LIZIZ(o)
        } else {
            _03aS.LIZIZ(o)
            val l = repository
            val p = session.config.pageEvents
            val response = generalResponse
            // Set before updatePage so that the response is pushed once even when completion comes
            // on a later call.
            label = 1
            if (l.updatePage(p, response, this) === o1) {
                TraceLogger.end("VisualSearchOperatorHandler@6c4c.updatePageData$3")
                return o1
            }
        }

        val unit = Unit
        TraceLogger.end("VisualSearchOperatorHandler@6c4c.updatePageData$3")
        return unit
    }

    override fun invoke(o: _03W0, o1: _03X3<in Unit>): Any? {
        return (create(o, o1) as a).invokeSuspend(Unit)
    }

    override fun create(o: Any?, x: _03X3<*>?): _03X3<Unit> {
        val l = repository
        val p = session
        val response = generalResponse
        // The locals are read repository first, but they are passed in constructor order: session,
        // response, repository.
        return UpdatePageDataTailContinuation(p, response, l, x)
    }
}
