/*
 * Writes mix mall homepage data to MMKStorageUtil under mix_mall_homepage_cache, after an optional
 * suspending delay, and logs any failure instead of rethrowing it. Strings are stored as they are;
 * any other value, including null, is serialized with GsonProvider3 first.
 */
package app.ui

import android.util.Log

import com.ss.android.ugc.aweme.ecommerce.mall.tools.MMKStorageUtil

import kotlinx.coroutines.delay

class SaveHomepageCacheCoroutine(
    private val delayMillis: Long,
    private val data: Any?
) {

    suspend operator fun invoke() {
        TraceLogger.begin("MMKStorageUtil@6cc.saveHomepageCacheData\$1")
        // A zero or negative delayMillis skips both the delay and its log line.
        if (delayMillis > 0L) {
            if (PlayerLog2.isEnabled()) {
                PlayerLog2.log(
                    "MixMall",
                    StringBuilderUtils.build(
                        StringBuilderUtils.create()
                            .append("saveHomepageCacheData delay: ")
                            .append(delayMillis)
                            .append(" ms")
                    )
                )
            }
            delay(delayMillis)
        }
        PlayerLog2.log("MixMall", "saveHomepageCacheData run...")
        // Any Throwable from serialization or storage becomes a failure Result, so the trace end
        // below still runs after a failed write.
        val wrapperResult = try {
            val wrapperObj = MMKStorageUtil.saveString(
                "mix_mall_homepage_cache",
                data as? String ?: GsonProvider3.toJson(data)
            )
            Result.success(wrapperObj)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        val throwable = wrapperResult.exceptionOrNull()
        // The stack trace is logged only when PlayerLog2 is enabled; otherwise the failure is
        // dropped without a trace.
        if (throwable != null && PlayerLog2.isEnabled()) {
            PlayerLog2.log(
                "ec_mmk_util",
                StringBuilderUtils.build(
                    StringBuilderUtils.create()
                        .append("saveHomepageCacheData, error = ")
                        .append(Log.getStackTraceString(throwable))
                )
            )
        }
        TraceLogger.end("MMKStorageUtil@6cc.saveHomepageCacheData\$1")
    }
}
