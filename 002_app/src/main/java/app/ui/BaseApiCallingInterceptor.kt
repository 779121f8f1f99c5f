/*
 * Shared base for API-call interceptors. dispatch runs gatekeeping checks, then hands the context,
 * config and sampling outcome to a traced processing task. Subclasses fill the pre- and
 * post-processor lists in setup, report readiness and config, and release per-call resources. A
 * thread-local flag keeps a thread from re-entering dispatch while its own call is under way.
 */
package app.ui

import com.bytedance.pumbaa.aspect.apicalling.base.ProcessorConfig
import com.bytedance.pumbaa.base2.performance.PumbaaPerformanceTrackManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * ApiCalling 拦截器公共基类
 */
abstract class BaseApiCallingInterceptor : ApiCallingHook {
    val preProcessors = CopyOnWriteArrayList<ApiCallingHandler>()
    val postProcessors = CopyOnWriteArrayList<ApiCallingHandler>()

    /** 重入处理标志 */
    val reentryFlag = ThreadLocal<Boolean>()

    /**
     * setup runs inside the base constructor, before any subclass property initializer has run, so
     * it must not read subclass state.
     */
    init {
        setup(preProcessors, postProcessors)
    }

    /**
     * 子类化此方法，来为 [preProcessors] 与 [postProcessors] 添加处理器。
     *
     * @param pre   前置处理器-链表
     * @param post  后置处理器-链表
     */
    abstract fun setup(
        pre: MutableList<ApiCallingHandler>,
        post: MutableList<ApiCallingHandler>
    )

    /**
     * [dispatch] 方法中的快速失败前置条件。
     */
    abstract fun isReady(): Boolean

    /**
     * [dispatch] 方法运行时使用的配置信息。
     */
    abstract fun currentConfig(): ProcessorConfig?

    /**
     * 在 [dispatch] 处理过程中及结束时调用
     */
    abstract fun release()

    /**
     * 执行公共处理流程：初始化、重入检查、采样率。
     */
    fun dispatch(ctx: ApiCallingContext): HookResult? {
        try {
            val rootTimer = ctx.request.timer
            val pre = rootTimer?.startChild("pre_check")
            // check config
            if (!isReady()) {
                rootTimer?.tag = "not_init"
                pre?.stop()
                return null
            }
            val currentConfig = currentConfig()
            if (currentConfig == null || !currentConfig.enable) {
                rootTimer?.tag = "disable"
                pre?.stop()
                return null
            }
            release()

            // 重入检查
            if (reentryFlag.get() == true) {
                rootTimer?.tag = "reentry"
                pre?.stop()
                return null
            }

            // From here on the thread counts as inside dispatch, and a nested call on the same
            // thread returns null at the reentry check.
            reentryFlag.set(true)
            pre?.stop()

            val config = currentConfig() ?: let {
                rootTimer?.tag = "no_config"
                return@dispatch null
            }

            val positiveReportRequired = config.isPositiveReportRequired(ctx.apiId)
            // When a positive report is required, sampling is not consulted and the holder carries
            // null. Otherwise an isSampled result of false ends the call with the not_sampled tag.
            val samplingResult = if (!positiveReportRequired) config.isSampled(ctx.apiId) else null
            val holder = ObjectRef<Boolean?>().apply { element = samplingResult }
            if (!positiveReportRequired && samplingResult == false) {
                rootTimer?.tag = "not_sampled"
                return null
            }

            if (ctx.performanceNode == null) {
                ctx.performanceNode = PumbaaPerformanceTrackManager.createNode(ctx.apiId.toString())
            }
            return ApiCallingTracer.trace(
                ctx.apiId.toString(),
                ctx.performanceNode,
                ApiCallingProcessTask(this, config, ctx, positiveReportRequired, holder)
            )

        } catch (t: Exception) {
            // Any Exception is logged at priority 6 and mapped to HookResult.ERROR instead of
            // propagating to the hooked call.
            PumbaaLogger.log("PB_API_CALLING", ProcessExceptionMessage(this, t), 6, t)
            return HookResult.ERROR
        } finally {
            release()
            reentryFlag.set(false)
        }
    }
}
