/*
 * Looks up the FCP trace recorder plugin service for AnchorFeedBuilder's lazy holder.
 */
package app.ui

import com.ss.android.ugc.IFcpTraceRecorderService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class FcpTraceRecorderSupplier : Function0<Any?> {
    override fun invoke(): Any? {
        return pluggableSpi(IFcpTraceRecorderService::class.java)
    }
}
