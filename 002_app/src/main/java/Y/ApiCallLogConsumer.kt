package Y

import X.ApiServerException
import X.LiveLogger
import X.MainThreadExecutor
import X.ServiceLocator
import X.TraceLogger
import X.ValueConsumer
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdkapi.host.IHostAppContext
import kotlin.jvm.internal.AwS138S1100000_12_I1

/**
 * Consumer shared by the template API logging callbacks; [dispatchIndex] selects the handler:
 *
 * - **Dispatch 0** (TemplateManagerKt `logApiCall`): logs a successful call.
 * - **Dispatch 1** (TemplateManagerKt `logApiCall`): logs a failed call.
 * - **Dispatch 2** (TemplateManagerKt `toastDetailIfLocalTest`): logs an error and shows its details on local test builds.
 */
class ApiCallLogConsumer(
    @JvmField
    var tag: String?,
    @JvmField
    var apiName: String?,
    @JvmField
    val dispatchIndex: Int
) : ValueConsumer<Any?> {

    @Throws(Throwable::class)
    override fun accept(t: Any?) {
        // Only indices 0 to 2 are handled; any other value is ignored.
        when (dispatchIndex) {
            0 -> accept0(t)
            1 -> accept1(t)
            2 -> accept2(t)
        }
    }

    /**
     * Dispatch 0: Log API call success.
     */
    @Throws(Throwable::class)
    private fun accept0(it: Any?) {
        TraceLogger.begin("TemplateManagerKt@e8aa.logApiCall\$1")
        // A null value throws here, because the cast is non-null.
        val response = it as BaseResponse<*>
        LiveLogger.info(tag, "$apiName success logId=${response.logId}")
        TraceLogger.end("TemplateManagerKt@e8aa.logApiCall\$1")
    }

    /**
     * Dispatch 1: Log API call failure.
     */
    @Throws(Throwable::class)
    private fun accept1(it: Any?) {
        TraceLogger.begin("TemplateManagerKt@e8aa.logApiCall\$2")
        val throwable = it as Throwable
        // Only ApiServerException carries a log id; other failures are logged without one.
        if (throwable is ApiServerException) {
            LiveLogger.error(tag, "$apiName fail logId=${throwable.xTtLogId}")
        } else {
            LiveLogger.error(tag, "$apiName fail")
        }
        TraceLogger.end("TemplateManagerKt@e8aa.logApiCall\$2")
    }

    /**
     * Dispatch 2: Log the error and show its details on local test builds.
     */
    @Throws(Throwable::class)
    private fun accept2(it: Any?) {
        TraceLogger.begin("TemplateManagerKt@e8aa.toastDetailIfLocalTest\$1")
        val throwable = it as Throwable
        LiveLogger.error(tag, "$apiName doOnError throwable=$throwable")
        // The error is always logged, but details are posted to the main thread only on local test
        // builds.
        if (ServiceLocator.get(IHostAppContext::class.java).isLocalTest) {
            MainThreadExecutor.post(AwS138S1100000_12_I1(throwable, apiName, 11))
        }
        TraceLogger.end("TemplateManagerKt@e8aa.toastDetailIfLocalTest\$1")
    }
}
