/*
 * Resolves the app's display name from a string resource, using the application context from the
 * pluggable service lookup, or returns null when no context is available.
 */
package app.ui

import com.ss.android.ugc.aweme.api.IAppContextManagerService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object AppNameProvider {
    @JvmStatic
    fun getAppName(): String? {
        val contextService = pluggableSpi(IAppContextManagerService::class.java)
        val ctx = contextService?.applicationContext
        if (ctx == null) {
            return null
        }
        return ctx.getString(2131835924)
    }
}
