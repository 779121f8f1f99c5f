/*
 * Creates one CartApi through ServiceFactory on the first getService call.
 */
package app.ui

object ShopServiceLocator {
    @JvmField
    val serviceLazy = lazy { ServiceFactory.create<CartApi>() }

    @JvmStatic
    fun getService(): CartApi = serviceLazy.value
}
