/*
 * Builds an AutofillApi client for a base URL through the pluggable Retrofit factory, returning
 * null when that factory is absent or any step yields null.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.cashier.common.autofill.core.AutofillApi
import com.ss.android.ugc.aweme.pipo.common.network.partener.PipoNetworkMonitor

object AutofillApiFactory {
    fun createApi(baseUrl: String): AutofillApi? {
        val effectiveUrl = if (baseUrl.startsWith("http")) baseUrl else "https://$baseUrl"
        return pluggableSpi(IRetrofitFactory::class.java)?.createBuilder(effectiveUrl)?.run {
            // Each request through the built client passes this monitor, tagged "CASHIER".
            addInterceptor(PipoNetworkMonitor("CASHIER"))
            build()
        }?.retrofit?.create(AutofillApi::class.java)
    }
}
