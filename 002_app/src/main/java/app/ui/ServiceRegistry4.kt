/*
 * Fills classServiceMap once, when the object is first initialised, with one entry per service
 * class. Each entry wraps the value LazyFactory.create builds from a constructor lambda.
 * defaultLazy is a separate lazy value holding a no-op order-submit callback.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

/**
 * Registry of service classes, each mapped to an entry holding a lazily created implementation.
 */
object ServiceRegistry4 {

    /**
     * An initial capacity of 64 leaves room above the thirteen entries put in by init; the
     * concurrent map allows access from several threads.
     */
    val classServiceMap =
        ConcurrentHashMap<Class<*>, ServiceEntry<*>>(64)

    /**
     * Keys are the types callers ask for and values can be other classes, e.g. RouterServiceApi
     * gives RouterUtil; writing a key twice keeps only the later entry.
     */
    init {
        classServiceMap[OrderSubmitCallback3::class.java] =
            ServiceEntry(LazyFactory.create { NoOpOrderSubmitCallback() })

        classServiceMap[OspModuleProvider::class.java] =
            ServiceEntry(LazyFactory.create { OspModuleProvider() })

        classServiceMap[AddressServiceApi::class.java] =
            ServiceEntry(LazyFactory.create { AddressAssemVm() })

        classServiceMap[CouponServiceApi::class.java] =
            ServiceEntry(LazyFactory.create { CouponAssemVm() })

        classServiceMap[LogisticsServiceApi::class.java] =
            ServiceEntry(LazyFactory.create { LogisticsAssemVm() })

        classServiceMap[SubmitRenderer::class.java] =
            ServiceEntry(LazyFactory.create { SubmitRenderer() })

        classServiceMap[BrickConverterBase::class.java] =
            ServiceEntry(LazyFactory.create { BrickConverterBase() })

        classServiceMap[ProfileServiceApi::class.java] =
            ServiceEntry(LazyFactory.create { ProfileScreenConfig() })

        classServiceMap[RouterServiceApi::class.java] =
            ServiceEntry(LazyFactory.create { RouterUtil() })

        classServiceMap[DialogServiceApi::class.java] =
            ServiceEntry(LazyFactory.create { DialogUtil() })

        classServiceMap[SkuTrackerVm::class.java] =
            ServiceEntry(LazyFactory.create { SkuTrackerVm() })

        classServiceMap[SkuPanelAssemView::class.java] =
            ServiceEntry(LazyFactory.create { ShopIconUtils() })

        classServiceMap[ConfigServiceApi::class.java] =
            ServiceEntry(LazyFactory.create { ShopMapConfig() })
    }

    /**
     * Declared after init, so it is initialised after the map is filled; the cast gives the lazy
     * value an Any result.
     */
    val defaultLazy: LazyValue = LazyFactory.create {
        NoOpOrderSubmitCallback() as Any
    }
}
