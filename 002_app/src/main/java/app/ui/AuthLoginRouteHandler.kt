/*
 * Routes pipo auth-login URIs to SmartRouter after checking their host parameter against an
 * allowlist read from settings.
 */
package app.ui

import android.app.Activity
import android.net.Uri
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.router.SmartRouter

class AuthLoginRouteHandler : RouteHandler() {
    override fun matchesRoute(host: String?, path: String?): Boolean {
        return "pipo" == host && "/auth/login" == path
    }

    override fun openRoute(activity: Activity, uri: Uri, shouldCloseTarget: Boolean) {
        // Falls back to AuthDefaults.defaultHosts when the setting is absent, null, or throws on
        // read.
        val allowlist = try {
            SettingsManager.LIZLLL()
                .LJIIIIZZ("pipo_auth_login_host_allowlist", Array<String>::class.java, AuthDefaults.defaultHosts) as Array<String>?
                ?: AuthDefaults.defaultHosts
        } catch (ignored: Throwable) {
            AuthDefaults.defaultHosts
        }

        // A rejected URI is dropped silently, with no error shown.
        if (!AuthLoginUriChecker.isAllowedLoginUri(uri, allowlist)) return

        // Only the scheme is rewritten to aweme. Host, path and query pass through unchanged.
        uri.buildUpon()
            ?.scheme("aweme")
            ?.build()
            ?.let { SmartRouter.buildRoute(activity, it.toString()).open() }
    }
}
