/*
 * Handles the verify response on the main thread. It records the response and the input length,
 * then sets view-model state depending on whether resultCode equals "success".
 */
package app.ui

import com.bytedance.pipo.verify.base.model.response.DoVerifyResponse
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse
import com.ss.android.ugc.aweme.verify.id.IDVerifyVM
import kotlin.jvm.internal.AwS566S0100000_32_I1

internal fun IdVerifyResultCoroutine(vm: IDVerifyVM, body: BaseResponse<DoVerifyResponse>?, startTime: Long, rawId: String) {
    TraceLogger.begin("IDVerifyVM@e43a.verify\$2\$1")
    vm.verifyTracker?.let { VerifyTracker.trackResponse(it, body, vm.avatarView, startTime, 8) }
    vm.diContainer?.trackEnd("manual", mapOf(kotlin.Pair("input_length", rawId.length.toString())))
    // A null body, or any other code including null, takes the failure branch.
    if (body?.resultCode == "success") {
        vm.setState(AwS566S0100000_32_I1(body, 4))
    } else {
        vm.setState(AwS566S0100000_32_I1(body, 5))
    }
    TraceLogger.end("IDVerifyVM@e43a.verify\$2\$1")
}
