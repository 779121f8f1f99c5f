/*
 * Posts the updated-region request on IO, then reports the outcome. The helper writes success and
 * any error code into two Ref holders, which are read after the IO block.
 */
package app.ui

import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object RegionUpdatedApi {
    val api: RegionChangeUpdatedApi =
        ReporterHolder.instance.apiClient().create(RegionChangeUpdatedApi::class.java)

    suspend fun sendUpdatedRegion() {
        val sendResult = BooleanRef()
        val response = IntRef()
        withContext(Dispatchers.IO) {
            sendUpdatedRegionRequest(sendResult, response)
        }

        val sendResultBoolean: Boolean = sendResult.element
        // IntRef starts at 0, so this stays 0 when no API error was caught.
        val errorCode: Int? = response.element

        RegionChangeReporter.report(
            "/tiktok/region/change/network/updated/post/v1",
            null,
            errorCode,
            sendResultBoolean
        )
    }
}
