/*
 * Requests the third-party link for an id and SKU code through the PcsApi service and returns the
 * response data wrapped in a Result2. Any Exception raised by the service lookup or the call is
 * logged with the endpoint path and message. That exception is then returned as a ResultFailure
 * inside the result instead of being thrown, so callers must inspect the result rather than catch.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.data.api.PcsApi
import webcast.api.smb.SMBThirdPartyLinkGetBySkuResponse

internal class FetchThirdPartyLinkSuspend(
    private val id: Long,
    private val skuCode: String,
) {
    suspend fun run(): Result2<SMBThirdPartyLinkGetBySkuResponse.ResponseData> {
        TraceLogger.begin("PcsThirdPartyLinkRepository@e4e5.fetchThirdPartyLink$2")
        // Holds either the response data or the ResultFailure, and is boxed into the Result2 on
        // return.
        var value: Any?
        try {
            ServiceLocator9.getInstance()
            val api = ServiceLocator9.getService(PcsApi::class.java) as PcsApi
            value = api.getThirdPartyLinkBySku(this.id, this.skuCode).data
            Result2.constructor_impl(value)
        } catch (e: Exception) {
            Logger13
                .error(
                    "PcsThirdPartyLinkRepository",
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("/webcast/smb/third_party_link/get_by_sku/ failed: ").append(e.message)
                    )
                )
            // Failures are wrapped into the result instead of being thrown.
            value = ResultFailure(e)
            Result2.constructor_impl(value)
        }

        TraceLogger.end("PcsThirdPartyLinkRepository@e4e5.fetchThirdPartyLink$2")
        return Result2.box_impl(value)
    }
}
