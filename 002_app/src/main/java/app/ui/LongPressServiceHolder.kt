/*
 * Looks up ILongPressService from ServiceManager once, on first access, and caches it.
 */
package app.ui

object LongPressServiceHolder {
    val lazyValue: Lazy<*> = lazy {
        ServiceManager.get().getService(ILongPressService::class.java) as ILongPressService
    }
}
