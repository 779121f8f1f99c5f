/*
 * Picks a wait time from the source, starts the PDP load through starter.loader and then suspends
 * for that time. The load lambda and the consumer both get the same timeoutRef flag and the start
 * time. After the wait, if dismissOnTimeout is set and the flag still reads unfinished, the load
 * is disposed and onTimeout runs.
 */
package app.ui

import Y.ConsumerDispatcher
import Y.PdpEnterLambda
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECMallLivePdpAccurateModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECSearchLivePdpAccurateModel
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.delay

/**
 * 按来源确定等待时长并启动 PDP 加载；等待结束后若仍未完成，则取消加载并执行超时回调。
 */
class PdpJumpInterceptorSuspend(
    private val param: IPdpStarter.PdpEnterParam,
    private val source: String?,
    private val starter: PdpEnterState,
    private val dismissOnTimeout: Boolean,
    private val onTimeout: () -> Unit,
    private val callback: HostActivity,
    private val preloadState: PdpLauncher,
    private val timeoutSeed: Long
) {
    suspend fun jump() {
        TraceLogger.begin("PdpStarterOptimized@4303.jump2PdpInterceptor\$1\$1")
        PdpPrefetchTracer.trackStep("run on ui", param.trackParams)

        // Any other source, including null, keeps this 1000 ms default. So does "mall" or
        // "search_vertical" when the model's duration is null.
        var timeoutValue = 1000L

        when (source) {
            "mall" -> {
                // If getModel returns null, the holder's default model is used instead. The
                // duration only replaces the default when it is non-null.
                val model = SettingsManager2.get().getModel(
                    ECMallLivePdpAccurateModel::class.java,
                    EcMallLivePdpModelHolder.accurateModel,
                    "ec_mall_live_pdp_jump_accurate",
                    true
                ) ?: EcMallLivePdpModelHolder.accurateModel
                if (model.duration != null) timeoutValue = model.duration!!.toLong()
            }
            "search_vertical" -> {
                val model = SettingsManager2.get().getModel(
                    ECSearchLivePdpAccurateModel::class.java,
                    EcSearchLivePdpModelHolder.accurateModel,
                    "ec_search_live_pdp_jump_accurate",
                    true
                ) ?: EcSearchLivePdpModelHolder.accurateModel
                if (model.duration != null) timeoutValue = model.duration!!.toLong()
            }
            "general_search" -> timeoutValue = 10_000L
        }

        val startTime = System.currentTimeMillis()
        // 标记加载是否已结束（完成或超时），由加载回调与超时逻辑共享
        val timeoutRef = BooleanRef()
        val disposable = starter.loader.load(
            PdpEnterLambda(
                timeoutRef,
                param,
                dismissOnTimeout,
                startTime,
                timeoutValue,
                starter,
                callback,
                preloadState,
                timeoutSeed,
                0
            ),
            ConsumerDispatcher(param, timeoutRef, 5)
        )

        // delay is cancellable, so if the coroutine is cancelled here, nothing below runs,
        // including the end trace.
        delay(timeoutValue)
        PdpPrefetchTracer.trackStep("wait time out 2", param.trackParams)
        // Without dismissOnTimeout, the wait still happens, but the load keeps running and
        // onTimeout is never called.
        if (dismissOnTimeout && !timeoutRef.element) {
            // The flag is set before disposing, so any other holder of timeoutRef already sees the
            // load as ended.
            timeoutRef.element = true
            disposable.dispose()
            PdpPrefetchTracer.trackStep("wait time out 3", param.trackParams)
            onTimeout()
        }
        // The end trace runs whether or not the timeout branch ran.
        TraceLogger.end("PdpStarterOptimized@4303.jump2PdpInterceptor\$1\$1")
    }
}
