/*
 * Looks up ISettingService from ServiceManager once, on first access, and caches it.
 */
package app.ui

object SettingServiceHolder {
    val lazyValue: Lazy<*> = lazy {
        ServiceManager.get().getService(ISettingService::class.java) as ISettingService
    }
}
