/*
 * Applies a general response to a visual search session and then pushes it to the page event
 * stream. At label 0 it first calls session.onPageUpdated(generalResponse), then calls
 * repository.updatePage with session.config.pageEvents and the same response. If updatePage
 * returns the object from _03Y4.LJFF(), that object is returned and a later call at label 1 only
 * checks its input and returns Unit. create copies session, response and repository into a fresh
 * instance, which invoke starts.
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
 * body: session.onPageUpdated(response), then updatePage(pageEvents, response).
 * Maps to: VisualSearchOperatorHandler.updatePageData.
 */
@_0ACI(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.VisualSearchOperatorHandler\$updatePageData\$2", f = "VisualSearchOperatorHandler.kt", l = [550], m = "invokeSuspend")
class UpdatePageDataContinuation(
    @JvmField val session: VisualSearchSession,
    @JvmField val generalResponse: VisualSearchGeneralResponse,
    @JvmField val repository: VisualSearchOperatorHandler,
    continuation: _03X3<in UpdatePageDataContinuation>?
) : _03X7(2, continuation), Function2<_03W0, _03X3<in Unit>, Any?> {
    /**
     * 0 before the session update and updatePage, 1 once updatePage has started.
     */
    @JvmField
    var label: Int = 0
    override fun invokeSuspend(o: Any?): Any? {
        TraceLogger.begin("VisualSearchOperatorHandler@6c4c.updatePageData$2")
        val o1 = _03Y4.LJFF()
        if (this.label != 0) {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            _03aS.LIZIZ(o)
        } else {
            _03aS.LIZIZ(o)
            // Done before updatePage and not repeated on the label 1 path, so the session sees
            // each response once even when updatePage finishes later.
            session.onPageUpdated(generalResponse)
            val l = repository
            val p = session.config.pageEvents
            val response = generalResponse
            // Set before updatePage so that a resumed call goes to the label 1 branch.
            label = 1
            if (l.updatePage(p, response, this) === o1) {
                TraceLogger.end("VisualSearchOperatorHandler@6c4c.updatePageData$2")
                return o1
            }
        }

        val unit = Unit
        TraceLogger.end("VisualSearchOperatorHandler@6c4c.updatePageData$2")
        return unit
    }

    /**
     * Each call starts a fresh copy from create, beginning at label 0.
     */
    override fun invoke(o: _03W0, o1: _03X3<in Unit>): Any? {
        return (create(o, o1) as a).invokeSuspend(Unit)
    }

    override fun create(o: Any?, x: _03X3<*>?): _03X3<Unit> {
        return UpdatePageDataContinuation(session, generalResponse, repository, x as _03X3<in UpdatePageDataContinuation>?)
    }
}
