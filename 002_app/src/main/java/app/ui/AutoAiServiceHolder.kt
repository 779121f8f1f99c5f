/*
 * Looks up IAutoAiService from ServiceManager once, on first access, and caches it.
 */
package app.ui

object AutoAiServiceHolder {
    val lazyValue: Lazy<*> = lazy {
        ServiceManager.get().getService(IAutoAiService::class.java) as IAutoAiService
    }
}
