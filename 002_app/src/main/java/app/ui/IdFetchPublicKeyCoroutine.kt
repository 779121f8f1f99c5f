/*
 * Fetches the public key for the view model's cached page state, with begin and end trace markers
 * around the call.
 */
package app.ui

import com.ss.android.ugc.aweme.verify.id.IDVerifyVM
import kotlin.jvm.internal.AwS535S0100000_32_I1
import kotlin.jvm.internal.AwS566S0100000_32_I1

internal suspend fun IdFetchPublicKeyCoroutine(vm: IDVerifyVM): Unit {
    TraceLogger.begin("IDVerifyVM@e43a.fetchPublicKey\$1")
    CryptoUtils.fetchKey(vm.featureEnabledCache, AwS535S0100000_32_I1(vm, 10), AwS566S0100000_32_I1(vm, 3))
    TraceLogger.end("IDVerifyVM@e43a.fetchPublicKey\$1")
}
