/*
 * Pushes the tagSameWithQuery value through repository.updatePage onto session.config.tagEvents as
 * a resumable two-step task. At label 0 the Int is first passed through _05fR.LJ and the result
 * goes to updatePage. If updatePage returns the object from _03Y4.LJFF(), the method returns that
 * object, and a later call at label 1 only checks its input. Both finishing paths close the trace
 * section and return Unit, and create copies repository, session and the value into a new instance
 * for invoke.
 */
package app.ui

import X._03W0
import X._03X3
import X._03X7
import X._03Y4
import X._03aS
import X._05fR
import X._0ACI
import kotlin.Unit
import kotlin.jvm.functions.Function2
import muq.a

/**
 * body: updatePage(tagEvents, tagSameWithQuery).
 * Maps to: VisualSearchOperatorHandler.updateReqSearchEnterTagSameWithQuery.
 */
@_0ACI(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.VisualSearchOperatorHandler\$updateReqSearchEnterTagSameWithQuery\$1", f = "VisualSearchOperatorHandler.kt", l = [476], m = "invokeSuspend")
class UpdateSearchEnterTagContinuation(
    @JvmField val repository: VisualSearchOperatorHandler,
    @JvmField val session: VisualSearchSession,
    @JvmField val tagSameWithQuery: Int,
    continuation: _03X3<in UpdateSearchEnterTagContinuation>?
) : _03X7(2, continuation), Function2<_03W0, _03X3<in Unit>, Any?> {
    /**
     * 0 before updatePage is called, 1 once it has started.
     */
    @JvmField
    var label: Int = 0
    override fun invokeSuspend(o: Any?): Any? {
        TraceLogger.begin("VisualSearchOperatorHandler@6c4c.updateReqSearchEnterTagSameWithQuery$1")
        val o1 = _03Y4.LJFF()
        if (this.label != 0) {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            _03aS.LIZIZ(o)
        } else {
            _03aS.LIZIZ(o)
            val l = repository
            val p = session.config.tagEvents
            // updatePage receives the result of _05fR.LJ applied to the Int, not the field itself.
            val integer = _05fR.LJ(tagSameWithQuery)
            // Set before updatePage so that a resumed call completes without repeating the update.
            label = 1
            if (l.updatePage(p, integer, this) === o1) {
                TraceLogger.end("VisualSearchOperatorHandler@6c4c.updateReqSearchEnterTagSameWithQuery$1")
                return o1
            }
        }

        val unit = Unit
        TraceLogger.end("VisualSearchOperatorHandler@6c4c.updateReqSearchEnterTagSameWithQuery$1")
        return unit
    }

    /**
     * Starts a fresh instance from create with Unit.
     */
    override fun invoke(o: _03W0, o1: _03X3<in Unit>): Any? {
        return (create(o, o1) as a).invokeSuspend(Unit)
    }

    override fun create(o: Any?, x: _03X3<*>?): _03X3<Unit> {
        return UpdateSearchEnterTagContinuation(repository, session, tagSameWithQuery, x as _03X3<in UpdateSearchEnterTagContinuation>?)
    }
}
