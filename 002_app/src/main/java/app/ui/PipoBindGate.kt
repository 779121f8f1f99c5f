/*
 * Checks, in order, for a host activity, the Pipo service and the external payments service, then
 * hands the activity and the external service to onBound.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.IPipoService
import com.ss.android.ugc.aweme.pipo.payments.IPipoExternalPaymentsService
import kotlin.jvm.internal.AwS54S1300000_32_I1

object PipoBindGate {

    @JvmStatic
    fun bindOrFallback(
        context: Context,
        failCode: String,
        onBound: (HostActivity, IPipoExternalPaymentsService) -> Unit,
        onError: (String) -> Unit
    ) {
        val activity = ContextUtils.findActivity(context)
        // Each missing piece reports the same failCode through onError and stops.
        if (activity == null) {
            onError(failCode)
            return
        }

        val pipo = pluggableSpi(IPipoService::class.java) as? IPipoService
        if (pipo == null) {
            onError(failCode)
            return
        }

        // The external service is looked up only when this runs, not alongside the earlier checks.
        fun bind() {
            val pipoExt = pluggableSpi(IPipoExternalPaymentsService::class.java) as? IPipoExternalPaymentsService
            if (pipoExt == null) {
                onError(failCode)
                return
            }
            onBound(activity, pipoExt)
        }

        // Bind right away when the service is ready, otherwise wait for it
        if (pipo.isReady) bind() else pipo.whenReady(AwS54S1300000_32_I1(onError, failCode, onBound, activity, 4))
    }
}
