/*
 * Adapts a two-argument callback into an external bind call that passes the captured bind state to
 * the payments service.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.pipo.payments.IPipoExternalPaymentsService
import kotlin.jvm.internal.AwS1S1600000_32_I1

class ExternalBindLambda(
    private val flow: BindErrorReporterHolder,
    private val context: Context,
    private val payRequestId: String,
    private val paymentInfo: BindRequestParams,
    private val onFinaBindCallback: BindCallback2,
    private val onError: Function1<String, Unit>,
    private val onRetry: Function1<BindRequestParams, Unit>
) : Lambda(2), Function2<Any?, Any?, Unit> {
    /**
     * Arguments arrive untyped in the same order as PipoBindGate's onBound, host activity then
     * service; a wrong type throws ClassCastException.
     */
    override fun invoke(hostObj: Any?, pipoObj: Any?) {
        (pipoObj as IPipoExternalPaymentsService).bindExternal(hostObj as HostActivity,
            AwS1S1600000_32_I1(flow, context, payRequestId, paymentInfo, onFinaBindCallback, onError, onRetry, 2))
    }
}
