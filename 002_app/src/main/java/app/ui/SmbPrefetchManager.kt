/*
 * Fires prefetch requests for SMB onboarding qualification and opt-in progress, through a
 * DataCenter fetched fresh on every call. prefetchQualification is the entry point: it requests
 * qualification and hands the result to the caller on the main thread. It then requests progress
 * only when the local opt-in status is 5. clearSmbQualification cancels the qualification request
 * and repeats the prefetch. Settings are read at call time, so a change takes effect on the next
 * call.
 */
package app.ui

import com.bytedance.android.livesdkapi.host.IHostResource
import com.google.gson.Gson
import webcast.api.sub.SMBOptInQualificationResponse

/**
 * SMB onboarding 接口预请求管理器：
 *  - /webcast/sub/smb/qualification/ 资格信息（前置预取）
 *  - /webcast/smb/opt_in/progress/   进度信息（仅在本地入驻状态为 5 时拉取）
 */
class SmbPrefetchManager(
    /** 每次调用时取最新的 dataCenter。 */
    val dataCenterProvider: () -> DataCenter?,
    /** 前置预取关闭或 dataCenter 为空时回调，由调用方复位。 */
    val onNoDataCenter: () -> Unit,
    /**
     * 资格接口执行结果回调；由调用方决定如何写入缓存。
     */
    val onQualificationResponse: (data: SMBOptInQualificationResponse.ResponseData) -> Unit,
    /** 每次调用时取最新的本地入驻状态。 */
    val optInStatusProvider: () -> Int,
) {
    val gson = Gson()
    /**
     * These are lambdas so that each call sees the current setting, not a value captured at
     * construction.
     */
    val frontPrefetchEnabled: () -> Boolean = { LivePcsOnboardingPerfOptSetting.enabledFrontPrefetch() }
    val downstreamPrefetchEnabled: () -> Boolean = { LivePcsOnboardingSubOptSetting.enabledDownstreamPrefetch() }
    val optInEnabled: () -> Boolean = { LivePcsOnboardingPerfOptSetting.enabledOptIn() }
    val hostResourceProvider: () -> IHostResource? = { HostResourceHelper.getHostResource() }

    /**
     * Routes the block through HostMonitor so that onQualificationResponse runs on the main
     * thread.
     */
    val runOnMainThread: (block: () -> Unit) -> Unit = {
        HostMonitor.runOnMainThread(it)
    }

    val logger: (msg: String) -> Unit = {
        LiveLogger.d(TAG, it)
    }

    /**
     * 前置预取开启时：拉资格（无 dataCenter 则让调用方复位），本地入驻状态为 5 时再拉进度。
     * 前置预取关闭时：直接让调用方复位。
     */
    fun prefetchQualification() {
        val enabled = frontPrefetchEnabled()
        logger("LivePcsOnboardingPerfOptSetting.enabledFrontPrefetch()=$enabled")
        if (enabled) {
            val dc = dataCenterProvider()
            logger("prefetchSmbQualification dataCenter=$dc")
            // A missing dataCenter triggers onNoDataCenter but does not return. The progress step
            // below still runs and reads the provider again.
            if (dc == null) {
                onNoDataCenter()
            } else {
                logger("prefetchSmbQualification prefetch")
                // A failed request is only logged, so neither onQualificationResponse nor
                // onNoDataCenter is called.
                dc.request(
                    /* params        = */ RequestHolder(OneStopShopRequestParams(SMB_CACHE_TIME)),
                    /* relativeUrl   = */ API_QUALIFICATION,
                    /* uriFields     = */ MapUtils2.headers(),
                    /* cb            = */ { data: SMBOptInQualificationResponse.ResponseData ->
                        runOnMainThread { onQualificationResponse(data) }
                    },
                    /* failedCb      = */ { error: Throwable ->
                        logger("prefetchSmbQualification failed: ${error.message}")
                    },
                )
            }
            // 仅在本地入驻状态为 5 时拉进度
            val optInStatus = optInStatusProvider()
            // Example: status 3 logs a skip and returns. Status 5 with a dataCenter calls
            // prefetchOptInProgress, which still checks the downstream flag.
            if (optInStatus != 5) {
                logger("prefetchSmbOptInProgress local-status skip status=$optInStatus")
                return
            }
            val dc2 = dataCenterProvider()
            if (dc2 == null) {
                logger("prefetchSmbOptInProgress local-status skip (no dataCenter)")
                return
            }
            logger("prefetchSmbOptInProgress local-status fire")
            prefetchOptInProgress(dc2)
        } else {
            // With front prefetch off no request is made, and only onNoDataCenter is called.
            onNoDataCenter()
        }
    }

    /**
     * 拉取 SMB 入驻进度；下游预取关闭时跳过。
     */
    fun prefetchOptInProgress(dataCenter: DataCenter) {
        if (!downstreamPrefetchEnabled()) {
            logger("prefetchSmbOptInProgress skipped (downstream prefetch disabled)")
            return
        }
        logger("prefetchSmbOptInProgress request")
        val params = RequestHolder(OneStopShopRequestParams(SMB_CACHE_TIME))
        val successCb = { _: Any? -> logger("prefetchSmbOptInProgress success") }
        val failedCb = { error: Throwable -> logger("prefetchSmbOptInProgress failed: ${error.message}") }

        // Success and failure are only logged, and no response reaches the caller.
        dataCenter.request(params, API_OPT_IN_PROGRESS, MapUtils2.headers(), successCb, failedCb)
    }

    /**
     * 前置预取开启时先对资格接口调用 dataCenter.cancel，然后重新预取。
     */
    fun clearSmbQualification() {
        val flag = frontPrefetchEnabled()
        if (flag) {
            val dataCenter = dataCenterProvider()
            logger("clearSmbQualification dataCenter=$dataCenter")
            // The cancel uses the same relative URL and headers as the qualification request, and
            // a null dataCenter skips it.
            dataCenter?.cancel(API_QUALIFICATION, MapUtils2.headers())
        }
        // This runs whatever the flag says, so with front prefetch off it ends in onNoDataCenter.
        prefetchQualification()
    }

    companion object {
        private const val TAG = "LiveSmbPrefetchManager"

        /** SMB 预请求缓存时间 */
        private const val SMB_CACHE_TIME = 1800L

        /** SMB 资格信息 */
        private const val API_QUALIFICATION = "/webcast/sub/smb/qualification/"
        /** SMB 入驻进度 */
        private const val API_OPT_IN_PROGRESS = "/webcast/smb/opt_in/progress/"
    }
}
