/*
 * Forwards every IPgcPaymentService call to one implementation found through pluggableSpi, so
 * callers use a single object instead of looking the service up themselves. The lookup runs once,
 * when the object is first initialized, and that same implementation then serves every call. No
 * method adds logic, changes arguments or alters results, so behavior, threading and any needed
 * call order come entirely from that implementation.
 */
package app.ui

import X._03Fu
import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.iap.component.IPgcPaymentService

object PgcPaymentServiceProxy : IPgcPaymentService {
    /**
     * If pluggableSpi yields null, the exception is thrown during object initialization. The first
     * access fails, wrapped by the JVM in ExceptionInInitializerError, and later accesses also
     * fail instead of retrying the lookup.
     */
    private val impl: IPgcPaymentService = pluggableSpi(IPgcPaymentService::class.java) ?: throw IllegalStateException("no impl for IPgcPaymentService")
    override fun setExtraParams(params: Map<String, String>) {
        impl.setExtraParams(params)
    }

    /**
     * Suspends as long as the implementation's startPayment does and returns its result unchanged,
     * including null.
     */
    override suspend fun startPayment(request: PaymentComponentRequest, options: PaymentOptions): Any? {
        return impl.startPayment(request, options)
    }

    override fun setSource(source: Int) {
        impl.setSource(source)
    }

    override fun handleEvent(event: Any?) {
        impl.handleEvent(event)
    }

    override fun showDialog(
        context: Context,
        title: CharSequence,
        message: CharSequence,
        confirmText: CharSequence,
        cancelText: CharSequence,
        extra: Map<*, *>?,
        style: Int?,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ) {
        impl.showDialog(context, title, message, confirmText, cancelText, extra, style, onConfirm, onCancel)
    }

    override fun isEnabled(): Boolean {
        return impl.isEnabled()
    }

    override fun getSchema(scene: PaywallScene, optionType: PgcOptionType): String {
        return impl.getSchema(scene, optionType)
    }

    override fun observePurchaseUpdates(): _03Fu<Unit> {
        return impl.observePurchaseUpdates()
    }

    override fun setEntrance(entrance: String) {
        impl.setEntrance(entrance)
    }

    /**
     * Only forwards the release; the proxy keeps holding the same implementation, so calls made
     * afterwards still reach it.
     */
    override fun release() {
        impl.release()
    }

    override fun getProducts(type: Int): List<IapProductInfo> {
        return impl.getProducts(type)
    }

    override fun setProducts(type: Int, products: List<*>) {
        impl.setProducts(type, products)
    }

    override fun prefetch(request: PaymentComponentRequest) {
        impl.prefetch(request)
    }

    override fun openPaywall(
        source: String?,
        scene: String,
        enterFrom: String?,
        params: Map<String, String>?,
        extra: Map<String, Any?>?,
        onDismiss: () -> Unit,
        entrance: String,
        showLoading: Boolean,
        token: String?
    ) {
        impl.openPaywall(source, scene, enterFrom, params, extra, onDismiss, entrance, showLoading, token)
    }

    override fun observeSchema(request: PaymentComponentRequest): AssetObservable<IapSchemaHolder> {
        return impl.observeSchema(request)
    }

    override fun isPaymentAvailable(): Boolean {
        return impl.isPaymentAvailable()
    }

    override fun getPriceRegion(): String {
        return impl.getPriceRegion()
    }

    override fun provideXBridgetIDLMethodListForLynxPrefetch(): List<Class<*>> {
        return impl.provideXBridgetIDLMethodListForLynxPrefetch()
    }
}
