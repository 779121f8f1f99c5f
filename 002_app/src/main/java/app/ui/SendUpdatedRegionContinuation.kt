/*
 * Sends the POST and records the result in the caller's holders: success sets the flag, and an API
 * error stores its code.
 */
package app.ui

import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef

internal suspend fun RegionUpdatedApi.sendUpdatedRegionRequest(sendResult: BooleanRef, response: IntRef) {
    try {
        api.postUpdatedRegion()
        sendResult.element = true
    } catch (e: ApiErrorException) {
        response.element = e.errorCode
    } catch (e: Throwable) {
        // Other failures are ignored; the result stays unsent.
    }
}
