/*
 * Makes sure the scan service is initialized and prepared, and returns whether it is ready. A
 * service that is already initialized yields true at once. Otherwise the code builds a config from
 * app and device values with a bounded thread count and calls init. Only when init returns 0 does
 * it call prepare and suspend until one of the prepare callbacks answers. The whole check is
 * wrapped in a trace section.
 */
package app.ui

import com.bytedance.ilasdk.api.MaterialScanService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.AVApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class SdkInitSuspendLambda(
    private val task: LocalEmbScanTask,
    private val scanService: MaterialScanService
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        TraceLogger.begin("LocalEmbScanTask@bf5b.run\$1\$initOk\$1")
        val initOk = if (scanService.isInitialized()) {
            true
        } else {
            val appContext = AppContextHolder3.getContext()
            val rawCpu = Runtime.getRuntime().availableProcessors()
            // Cores are clamped to 1..4, so an 8-core device gives 4. The log below still prints
            // the unclamped count.
            val cpuCores = when {
                rawCpu < 1 -> 1
                rawCpu > 4 -> 4
                else -> rawCpu
            }
            val rawCvThreads = SettingsManager2.getInstance().getIntValue(
                31744,
                2,
                "local_emb_cv_thread_num",
                true
            )
            // The thread setting (default 2) is bounded by the clamped core count. A setting of 6
            // on 8 cores gives 4, and a setting of 0 gives 1.
            val cvThreads = rawCvThreads.coerceIn(1, cpuCores)
            Logger11.i(
                LocalEmbLogTag.DEFAULT,
                "LocalEmbScanTask sdk init config: cpuCores=$rawCpu, cvThreads=$cvThreads"
            )
            val returnCode = scanService.init(
                appContext,
                MaterialScanConfig(
                    AppContextHolder3.appId.toString(),
                    AppContextHolder3.versionName,
                    AppContextHolder3.getDeviceId(),
                    AppContextHolder3.versionCode,
                    "phone",
                    "Android",
                    ViewUtils.getStorageDir(appContext).absolutePath,
                    cvThreads,
                    true,
                    true,
                    pluggableSpi(AVApi::class.java)?.getModelConfig()
                )
            )
            // Any nonzero code counts as failure, and prepare is never called.
            if (returnCode != 0) {
                Logger11.e(
                    LocalEmbLogTag.DEFAULT,
                    "LocalEmbScanTask init failed code=$returnCode",
                    Throwable("LocalEmbScanTask init failed")
                )
                false
            } else {
                // The success callback resumes with true and the failure callback with false.
                // Cancelling the calling coroutine also ends the wait.
                suspendCancellableCoroutine { cont ->
                    scanService.prepare(
                        { result ->
                            cont.resumeWith(Result.success(true))
                        },
                        { code ->
                            cont.resumeWith(Result.success(false))
                        }
                    )
                }
            }
        }
        TraceLogger.end("LocalEmbScanTask@bf5b.run\$1\$initOk\$1")
        return initOk
    }
}
