/*
 * Builds a new map on each call, filled from the live service's extra params, or empty when the
 * service or its params are null.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService

class LiveExtraParamsProvider : Function0<Any> {
    override fun invoke(): Any {
        val params = mutableMapOf<String, Any?>()
        pluggableSpi(ILiveOuterService::class.java)?.getExtraParams()?.let {
            params.putAll(it)
        }
        return params
    }
}
