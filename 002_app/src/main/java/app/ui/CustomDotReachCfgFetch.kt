/*
 * Passes the flag straight to the supplied request function and returns its wrapper unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.CustomDotResponseV2

suspend fun requestReachCfg(
    requestFunction: suspend (Boolean) -> ResponseWrapper<Response<CustomDotResponseV2>>,
    Boolean: Boolean,
): ResponseWrapper<Response<CustomDotResponseV2>> {
    // Any exception from requestFunction propagates to the caller.
    return requestFunction(Boolean)
}
