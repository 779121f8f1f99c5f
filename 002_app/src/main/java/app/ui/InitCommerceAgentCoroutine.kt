/*
 * Pushes the dispatcher's current config into its config flow, where
 * CommerceAgentConfigCoroutine's collector can pick it up.
 */
package app.ui

/**
 * 将当前商业化 Agent 配置发送到配置流。
 */
internal class InitCommerceAgentCoroutine(private val dispatcher: MessageDispatcher3) {
    suspend operator fun invoke() {
        TraceLogger.begin("MessageOperatorHandler@3dad.initCommerceAgent\$3")
        dispatcher.configFlow.emit(dispatcher.config)
        TraceLogger.end("MessageOperatorHandler@3dad.initCommerceAgent\$3")
    }
}
