/*
 * Reports promote banner show and click events to the commerce promote service as a side effect of
 * reading showHeaders and headers, and both getters then return an empty map. The service comes
 * from ServiceManager in one of two ways. When the load mode is negative, a lazy holder supplies
 * it. Otherwise it is looked up on first use and kept in cachedService.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * Reports promote banner click and show events to the commerce promote service.
 */
class CommercePromoteBannerTracker(host: BotSource) : DefaultExtraParamsProvider(host) {

    var cachedService: ICommercePromoteService? = null

    /**
     * This is read once at construction, and its sign fixes which lookup path getService uses for
     * the life of the instance.
     */
    val serviceLoadMode: Int = ServiceLoadMode.mode

    // A negative load mode resolves the service through a lazy holder instead of the cached field.
    val lazyService: Lazy<ICommercePromoteService>? = if (serviceLoadMode < 0) lazy {
        ServiceManager.get().getService(ICommercePromoteService::class.java)
    } else null

    override val showHeaders: Map<String, String>
        get() {
            val enterMethod = host.bannerStruct?.customizedInfo
            getService().onPromoteBannerShow(
                SharedNothingValue.nameOf(host.cellParams?.displayText),
                enterMethod,
                host.bannerStruct?.customizedInfo,
                host.aweme
            )
            return emptyMap()
        }

    override val headers: Map<String, String>
        get() {
            val enterMethod = host.bannerStruct?.customizedInfo
            getService().onPromoteBannerClick(
                SharedNothingValue.nameOf(host.cellParams?.displayText),
                enterMethod,
                host.bannerStruct?.customizedInfo,
                host.aweme
            )
            return emptyMap()
        }

    fun getService(): ICommercePromoteService {
        if (serviceLoadMode < 0) {
            // This is non-null here because lazyService is created exactly when serviceLoadMode is
            // negative.
            return lazyService!!.value
        }
        // On the caching path, the first call looks the service up and stores it, and later calls
        // reuse cachedService.
        var service = cachedService
        if (service == null) {
            service = ServiceManager.get().getService(ICommercePromoteService::class.java)
            cachedService = service
        }
        return service
    }
}
