/*
 * Routes a request outcome to the fragment by caseIndex. Case 0 renders a components response, and
 * cases 1 and 2 handle errors. Each handler clears bodyResetPending after passing the result on,
 * and the error handlers also log the throwable through Logger35.
 */
package Y

import X.Consumer2
import X.ComponentsResponse
import X.Logger35
import X.TraceLogger
import com.bytedance.hybrid.spark.raven.page.RavenFragment
import kotlin.jvm.internal.AwS515S0100000_12_I1

/**
 * Handles RavenFragment request results and errors; [caseIndex] selects the handler.
 */
class RavenFragmentConsumer(var fragment: RavenFragment, var flag: Boolean, val caseIndex: Int) : Consumer2 {
    fun handleStartRequest(o: Any?) {
        TraceLogger.begin("RavenFragment@d0e1.startRequest$3")
        val res = o as ComponentsResponse
        fragment.renderBody(res, flag)
        fragment.bodyResetPending = false
        TraceLogger.end("RavenFragment@d0e1.startRequest$3")
    }
    fun handleStartRequestError(o: Any?) {
        TraceLogger.begin("RavenFragment@d0e1.startRequest$4")
        val err = o as Throwable
        // flag is passed through as given here, while the first-screen error handler always passes
        // true.
        fragment.handleError(err, flag)
        fragment.bodyResetPending = false
        Logger35().log("RavenFragment", AwS515S0100000_12_I1(err, 62))
        TraceLogger.end("RavenFragment@d0e1.startRequest$4")
    }
    fun handleSubmitFirstScreenError(o: Any?) {
        TraceLogger.begin("RavenFragment@d0e1.submitFirstScreenResponse$6")
        val err = o as Throwable
        fragment.handleError(err, true)
        fragment.bodyResetPending = false
        // When flag is set, deferred responses are cleared and the load state is reset before the
        // body is shown, so the body still appears after a failed first-screen submit.
        if (flag) { fragment.clearDeferredResponses(); fragment.resetLoadState(); fragment.showBody("submitFirstScreenResponse error") }
        Logger35().log("RavenFragment", AwS515S0100000_12_I1(err, 124))
        TraceLogger.end("RavenFragment@d0e1.submitFirstScreenResponse$6")
    }
    override fun accept(value: Any) {
        when (caseIndex) { 0 -> handleStartRequest(value); 1 -> handleStartRequestError(value); 2 -> handleSubmitFirstScreenError(value); }
    }
}
