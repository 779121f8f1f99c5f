/*
 * Runs one text operation for a chat message as a Runnable. It records operationParam as the
 * holder's pending operation, then hands the request to the executor with an
 * OperationResultCallback that carries onResult. Ignorable throwables are swallowed.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon

class TextOperationParseTask(
    private val stateHolder: MessageHolder<out LiveChatMessage>,
    private val operationParam: OperationParam,
    private val executor: OperationExecutor,
    private val request: OperationRequest,
    private val async: Boolean,
    private val operationContext: OperationContext,
    private val onResult: (String?, OperationParam?) -> Unit,
    private val operationState: PublicAreaMessageCommon.OperationState
) : Runnable {

    private fun parseTextOperation() {
        // Marked pending before execute is called, with null as the pair's second value.
        stateHolder.pendingOperation = operationParam to null
        // 执行操作
        executor.execute(
            request,
            1L,
            async,
            OperationResultCallback(
                executor,
                request,
                operationContext,
                onResult,
                operationState,
                operationParam
            )
        )
    }


    override fun run() {
        MethodTracer.begin("TextOperationStateParser@e9ad.parseTextOperationParam\$2\$2\$1\$1")
        try {
            parseTextOperation()
        } catch (e: Throwable) {
            // Throwables that ExceptionFilter deems ignorable are dropped; all others propagate to
            // the caller of run.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }
        MethodTracer.end("TextOperationStateParser@e9ad.parseTextOperationParam\$2\$2\$1\$1")
    }
}
