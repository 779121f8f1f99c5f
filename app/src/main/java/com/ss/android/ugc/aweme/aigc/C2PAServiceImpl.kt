package com.ss.android.ugc.aweme.aigc

import fake.com.bytedance.ttc2pa.TTC2PA
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Starts the C2PA SDK with the app's depend when the service is first made. */
class C2PAServiceImpl : IC2PAService {
    init {
        TTC2PA.INSTANCE.init(C2PADepend())
    }

    override suspend fun readMetadata(filePath: String): Pair<String?, Int> = suspendCancellableCoroutine { cont ->
        TTC2PA.INSTANCE.asyncReadAndVerifyFromPath(filePath) { code, _, json ->
            cont.resume(Pair(if (code == 0) json else null, code))
        }
    }
}
