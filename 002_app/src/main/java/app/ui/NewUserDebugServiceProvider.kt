package app.ui

/**
 * [NewUserDebugService] implementation with a lazily created shared instance.
 */
class NewUserDebugServiceProvider : NewUserDebugService {

    companion object {
        /**
         * Built on first access, then shared; the default lazy is synchronized, so threads get one
         * instance.
         */
        val serviceLazy: Lazy<NewUserDebugService> = lazy { NewUserDebugServiceProvider() }
    }
}
