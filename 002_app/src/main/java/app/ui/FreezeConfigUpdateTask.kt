/*
 * Starts an async fetch of resourceUrl through the resource service and, when its callback fires,
 * reports the milliseconds since the fetch began, all between trace begin and end markers.
 */
package app.ui

import com.bytedance.forest.model.RequestParams
import com.bytedance.lynx.hybrid.service.IResourceServiceX

class FreezeConfigUpdateTask(
    val resourceService: IResourceServiceX,
    val resourceUrl: String
) : Runnable {

    override fun run() {
        TraceLogger.begin("FreezeConfigManager@87f4.update\$1")
        try {
            val startTime = System.currentTimeMillis()
            resourceService.fetchResourceAsync(resourceUrl, RequestParams()) {
                reportFreezeCheck(null, System.currentTimeMillis() - startTime)
            }
        } catch (th: Throwable) {
            // Throwables that shouldIgnore accepts are dropped so the task continues to the end
            // marker; any other throwable propagates to the runner.
            if (!shouldIgnore(th)) {
                throw th
            }
        }
        TraceLogger.end("FreezeConfigManager@87f4.update\$1")
    }
}
