/*
 * Collects the dispatcher's config flow and resumes the waiting continuation with each received
 * StreamHandle; the Nothing return type means invoke never completes normally.
 */
package app.ui

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 商业化 Agent 配置获取：持续收集配置流，并把收到的配置交给等待中的调用方。
 */
class CommerceAgentConfigCoroutine(private val dispatcher: MessageDispatcher3,
    private val deferred: CancellableContinuation<StreamHandle>
) {
    suspend operator fun invoke(): Nothing {
        TraceLogger.begin("MessageOperatorHandler@3dad.commerceAgentConfig\$2\$3")
        dispatcher
            .configFlow
            .collect { result ->
                deferred.resume(result)
            }
    }
}
