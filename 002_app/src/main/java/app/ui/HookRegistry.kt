/*
 * Decides per API id whether a call is intercepted and in which mode, and runs hook processors
 * inside optional tracing spans. Both processor lists share the same setup and intercept task
 * instances. The guarded list ends with an extra guard task.
 */
package app.ui

import com.bytedance.pumbaa.apicalling.core.api.ProcessorConfig
import java.util.concurrent.CopyOnWriteArrayList

abstract class HookRegistry {
    val processorsAll = CopyOnWriteArrayList<Hook>()
    val guardedProcessors = CopyOnWriteArrayList<Hook>()

    /**
     * 重入处理标志
     */
    val reentryFlag = ThreadLocal<Boolean>()

    init {
        val setupTask = SetupTask()
        val userTask = InterceptTask(ProcessRouter())
        processorsAll.add(setupTask)
        processorsAll.add(userTask)

        guardedProcessors.add(setupTask)
        guardedProcessors.add(userTask)
        guardedProcessors.add(GuardTask(GuardStep()))
    }

    /**
     * Returns null, meaning no interception, when hooks are disabled, config is missing or off,
     * the thread is re-entering, sampling says false, or anything throws. A listed id 7 gives
     * HookSpec(true, null). An unlisted id that is sampled gives HookSpec(false, true).
     */
    fun interceptSpec(apiId: Int): HookSpec? {
        try {
            if (HookState.enabled) {
                val config: ProcessorConfig? = HookState.config
                if (config != null && config.enable) {
                    if (reentryFlag.get() == true) return null
                    val currentConfig = HookState.config ?: return null
                    val interceptApiList = currentConfig.interceptApiList
                    val guarded: Boolean
                    val sampled: Boolean?
                    if (interceptApiList != null && interceptApiList.contains(apiId)) {
                        guarded = true
                        sampled = null
                    } else {
                        guarded = false
                        sampled = SampleGuard.isSampled(currentConfig, apiId)
                        if (sampled == false) return null
                    }
                    return HookSpec(guarded, sampled)
                }
            }
        } catch (e: Throwable) {
            // 异常时不拦截
        }
        return null
    }

    companion object {
        @JvmStatic
        fun checkOriginApiId(h: HookCall) {
            h.extra?.get("origin_api_id")?.toString()
        }

        @JvmStatic
        fun runTraced(y: Hook, h: HookCall): ProcessResult? {
            val spanName = "api_calling.processor.${y.name()}"
            val args = MapUtils2.spanAttributes()
            val kind = SpanKind.CHILD
            run {
                if (!TraceSwitch.enabled) return@run
                val token = TraceSwitch.startSpan(spanName, null, args, kind, false) ?: return@run
                // Records whether endSpan already ran in the catch, so the finally block ends the
                // span exactly once.
                var thrown = false
                try {
                    // 发生异常时把 error 写回 span 再抛出
                    return y.process(h)
                } catch (e: Throwable) {
                    thrown = true
                    TraceSwitch.endSpan(token, e)
                    throw e
                } finally {
                    if (!thrown) TraceSwitch.endSpan(token, null)
                }
            }
            // Reached when tracing is off or no span token was obtained, and the processor then
            // runs untraced.
            return y.process(h)
        }
    }
}
