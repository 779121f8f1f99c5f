/*
 * Opens the UCP debug tools through a pluggable service lookup, and does nothing when there is no
 * activity or no service instance.
 */
package app.ui

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.commercialize.ucp.api.spi.IUcpDebugService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

internal object UcpDebugHelper {
    fun openDebugTools(
        activity: Activity?,
        lifecycleOwner: LifecycleOwner?,
        view: View?,
        params: Map<*, *>?,
        extra: Any?,
        first: String?,
        second: String?,
        third: String?,
        callback: DebugEntryCallback?
    ) {
        // Only activity is checked, as a non-null gate; the other parameters are not read.
        val service = activity?.let {
            pluggableSpi(IUcpDebugService::class.java) as IUcpDebugService?
        } ?: return
        service.openTools()
    }
}
