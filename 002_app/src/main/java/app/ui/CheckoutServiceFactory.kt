/*
 * Builds the two Retrofit service interfaces for checkout calls. Both Retrofit factories come from
 * ServiceCreator on first use and are then reused. createAcpCheckoutApi targets the shared host
 * with header, header-factory and metrics interceptors. createCheckoutApi uses the third-party
 * factory with a fixed base URL and non-legacy mode, and sets its own interceptor list. Each call
 * builds a new service instance.
 */
package app.ui

import com.bytedance.bpea.net3rd.api.I3rdRetrofitFactory
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.network.ACPCheckoutApiService
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.network.CheckoutApiService
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.network.NetworkMetricsInterceptor
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.network.OutboundComplianceHeaderInterceptor
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.network.PdpAuthInterceptor

object CheckoutServiceFactory {

    /**
     * Read from ApiConstants2 when this object initializes, so ApiConstants2 is loaded first.
     */
    val BASE_URL: String = ApiConstants2.hostName

    val retrofit3rdLazy = LazyFactory.create<I3rdRetrofitFactory> {
        ServiceCreator.get3rd()
    }

    val retrofitLazy = LazyFactory.create<IRetrofitFactory> {
        ServiceCreator.get()
    }

    fun createAcpCheckoutApi(): ACPCheckoutApiService {
        val builder = retrofitLazy.value.createBuilder(BASE_URL)
        // The header interceptor goes straight into the builder's interceptor list, while the
        // metrics interceptor uses addInterceptor.
        builder.interceptors.add(HeaderInterceptor())
        builder.addHeaderFactory(HeaderProvider.create())
        builder.addInterceptor(NetworkMetricsInterceptor())
        return builder.build()
            .retrofit.create(ACPCheckoutApiService::class.java)
    }

    fun createCheckoutApi(): CheckoutApiService {
        val builder = retrofit3rdLazy.value
            .createBuilder("https://placeholder.checkout/")
            .setUseLegacy(false)
        // defaultEnabled is cleared before any interceptor or header factory is added.
        builder.defaultEnabled = false
        builder.addInterceptor(HeaderInterceptor())
        builder.addHeaderFactory(HeaderProvider.create())
        builder.addHeaderFactory(ExtraHeadersProvider())
        // The auth, compliance-header and metrics interceptors are given as one list just before
        // the service is created.
        return builder
            .setInterceptors(listOf(PdpAuthInterceptor(), OutboundComplianceHeaderInterceptor(), NetworkMetricsInterceptor()))
            .create(CheckoutApiService::class.java)
    }
}
