/*
 * Pre-check requests are never intercepted, and direct-auth requests need an allowed sdkName. Any
 * other request is intercepted only when some rule's key is among its methodKeys and the rule's
 * SDK list is empty or names it.
 */
package app.ui

import com.ss.android.ugc.aweme.legoImp.task.pumbaa.TTPSystemAPIInit

class SystemApiPrecheckFilter(
    val config: TTPSystemAPIInit
) : SystemApiFilter {
    override fun shouldIntercept(s: SystemApiRequest): Boolean {
        if (s.param("isPreCheck") == true) return false
        if (s.type == SystemApiType.DIRECT_AUTH.type && s.param("sdkName") !in config.allowedSdks) return false
        return config.rules.any { r ->
            s.methodKeys?.let { r.key in it } == true &&
                    (r.sdkNames.isNullOrEmpty() || s.sdkName in r.sdkNames.orEmpty())
        }
    }
}
