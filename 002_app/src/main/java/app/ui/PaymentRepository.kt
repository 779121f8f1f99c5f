/*
 * Builds PaymentApi Retrofit clients and exposes the payment network calls as Observables or
 * suspend functions. A shared client for the fixed commerce base URL is built once, when the
 * object is first used, with the offline-dependency service's network interceptor installed. The
 * listing and binding calls reuse it, except that fetchPaymentList builds a fresh client carrying
 * the TTS probe header when that switch is on. The appeal and binding suspend calls build a new
 * client per call against the caller's URL, and the guide query goes through ApiServiceFactory.
 */
package app.ui

import android.os.SystemClock
import com.google.gson.n_2
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.TTSProbeHeaderInterceptor
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.api.PaymentApi
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ListPaymentMethodRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentListRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PipoRequestWrapper
import com.ss.android.ugc.aweme.ecommerce.dependency.localtest.PipoOfflineDependencyService
import com.ss.android.ugc.aweme.ecommerce.network.IECRetrofitFactory
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.localtest.IPipoOfflineDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.concurrent.CancellationException
import X._038C

object PaymentRepository {
    /**
     * The shared client, reused by fetchPaymentMethods, by bindPaymentInfo, and by
     * fetchPaymentList while the probe switch is off.
     */
    @JvmField
    val retrofit: ObjectFactory

    /**
     * Kept so that the per-URL suspend calls can build their own clients.
     */
    @JvmField
    val retrofitFactory: IECRetrofitFactory

    /**
     * Any exception here, such as a null service failing the cast, fails initialization of the
     * object, and every later access fails with it.
     */
    init {
        val builder = ServiceManager.get().getService(IECRetrofitFactory::class.java)
            .createBuilder("https://commerce-api.example/")
        val service: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            HostServiceRegistry.INSTANCE.init()
            val startTime = SystemClock.elapsedRealtime()
            service = PipoOfflineDependencyService.createIPipoOfflineDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                startTime,
                1,
                IPipoOfflineDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
        } else {
            HostServiceRegistry.INSTANCE.init()
            service = HostServiceRegistry.provider.getService(IPipoOfflineDependencyService::class.java)
        }
        // Installed before build, so every call on the shared client passes through the offline
        // network interceptor.
        InterceptorInstaller.install(builder, (service as IPipoOfflineDependencyService).networkInterceptor)
        retrofit = builder.build()
        retrofitFactory = ServiceManager.get().getService(IECRetrofitFactory::class.java)
    }

    /**
     * With the probe switch on, a whole client is rebuilt on each call. This keeps the probe
     * header off the shared client.
     */
    @JvmStatic
    fun fetchPaymentList(req: PaymentListRequest): Observable2<*> {
        val api: PaymentApi
        if (TtsProbeSwitch.isEnabled()) {
            val builder = ServiceManager.get().getService(IECRetrofitFactory::class.java)
                .createBuilder("https://commerce-api.example/")
            builder.addInterceptor(TTSProbeHeaderInterceptor())
            val service: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                HostServiceRegistry.INSTANCE.init()
                val startTime = SystemClock.elapsedRealtime()
                service = PipoOfflineDependencyService.createIPipoOfflineDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.report(
                    startTime,
                    1,
                    IPipoOfflineDependencyService::class.java.name,
                    service?.javaClass?.name,
                    service != null
                )
            } else {
                HostServiceRegistry.INSTANCE.init()
                service = HostServiceRegistry.provider.getService(IPipoOfflineDependencyService::class.java)
            }
            InterceptorInstaller.install(builder, (service as IPipoOfflineDependencyService).networkInterceptor)
            api = builder.build().create(PaymentApi::class.java)
        } else {
            api = retrofit.create(PaymentApi::class.java)
        }
        return api.getPaymentList(req)
    }

    /**
     * Always uses the shared client, whatever the probe switch says.
     */
    @JvmStatic
    fun fetchPaymentMethods(req: ListPaymentMethodRequest): Observable2<*> = retrofit.create(
        PaymentApi::class.java)
        .listPaymentMethods(req)

    @JvmStatic
    fun bindPaymentInfo(req: BindInfoRequest): Observable2<*> = retrofit.create(PaymentApi::class.java)
        .getBindInfo(req)

    // Any failure other than cancellation yields null.
    suspend fun queryPaymentSource(
        context: PaymentGuideContext
    ): n_2? {
        try {
            val sourceInfo = context.extraParams["source_info"]
            // A collection becomes its non-null elements as strings, so ["a", null, 3] becomes
            // ["a", "3"]. An empty result becomes null, a single value becomes a one-element list,
            // and an absent key stays null.
            val source: List<String>? = if (sourceInfo is Collection<*>) {
                sourceInfo.mapNotNull { it?.toString() }
                    .ifEmpty { null }
            } else if (sourceInfo != null) {
                listOf(sourceInfo.toString())
            } else {
                null
            }
            // IntArray is special-cased because its own toString gives no contents, whereas
            // contentToString turns [1, 2] into "[1, 2]".
            val trafficSourceList = context.extraParams["traffic_source_list"]?.let {
                when (it) {
                    is IntArray -> it.contentToString()
                    else -> it.toString()
                }
            }

            // This call neither goes through the shared client nor reacts to the probe switch.
            val api = ApiServiceFactory.getInstance().create(PaymentApi::class.java)
            val itemIds = context.itemIds?.let { _038C.LJJJLL(it) }
            val result = api.queryPaymentGuide(
                itemIds,
                context.enterFrom,
                2,
                context.extraParams["shop_tab_ab"],
                context.extraParams["pay_to_mall_tab"],
                context.extraParams["pay_to_mall_source"],
                context.extraParams["back_btn_disable"],
                context.extraParams["pay_to_mall_scroll_to_feed_enable"],
                source,
                trafficSourceList
            )
            // A result of another type fails this cast and is caught below, which turns it into
            // null.
            return result as n_2?
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation propagating to the caller instead of being
            // reported as a null result.
            throw e
        } catch (e: Throwable) {
            return null
        }
    }

    /**
     * The client targets the caller's URL from the stored factory, so it never gets the offline
     * interceptor installed on the shared client. The wrapper fields are passed in the order the
     * API method declares them.
     */
    @JvmStatic
    suspend fun appealPayment(
        url: String,
        req: PipoRequestWrapper
    ): Any? {
        val api: PaymentApi
        if (TtsProbeSwitch.isEnabled()) {
            val builder = retrofitFactory.createBuilder(url)
            builder.addInterceptor(TTSProbeHeaderInterceptor())
            api = builder.build().create(PaymentApi::class.java)
        } else {
            api = retrofitFactory.createBuilder(url).build().create(PaymentApi::class.java)
        }
        return api.paymentAppeal(
            req.bizContent,
            req.merchantId,
            req.requestTime,
            req.sign,
            req.nonce
        )
    }

    /**
     * A null request sends every form field as null instead of failing.
     */
    @JvmStatic
    suspend fun bindAndSetPrimary(
        url: String,
        req: PipoRequestWrapper?
    ): Any? {
        val api: PaymentApi
        if (TtsProbeSwitch.isEnabled()) {
            val builder = retrofitFactory.createBuilder(url)
            builder.addInterceptor(TTSProbeHeaderInterceptor())
            api = builder.build().create(PaymentApi::class.java)
        } else {
            api = retrofitFactory.createBuilder(url).build().create(PaymentApi::class.java)
        }
        // The fields go in merchantId, requestTime, sign, bizContent, nonce order, which differs
        // from the appeal call.
        return api.paymentBindAndSetPrimarySuspendForm(
            req?.merchantId,
            req?.requestTime,
            req?.sign,
            req?.bizContent,
            req?.nonce
        )
    }

    /**
     * A new client is built for the given URL on each call, with the probe interceptor added only
     * while the switch is on.
     */
    @JvmStatic
    suspend fun preBindVerify(
        url: String,
        req: PipoRequestWrapper
    ): Any? {
        val api: PaymentApi
        if (TtsProbeSwitch.isEnabled()) {
            val builder = retrofitFactory.createBuilder(url)
            builder.addInterceptor(TTSProbeHeaderInterceptor())
            api = builder.build().create(PaymentApi::class.java)
        } else {
            api = retrofitFactory.createBuilder(url).build().create(PaymentApi::class.java)
        }
        return api.paymentPreBindVerify(
            req.merchantId,
            req.requestTime,
            req.sign,
            req.bizContent,
            req.nonce
        )
    }
}
