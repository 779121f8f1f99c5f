/*
 * Static tracing helpers over a `TraceNode`. The log methods pass the node's type and name plus an
 * unevaluated message lambda to `TraceLogger.log` at a fixed level. The trace methods report a
 * lifecycle phase to `TraceReporter`, and errors go to `reportError`. Each trace report is an
 * array of name/value pairs whose values are mostly lambdas, so strings are only built if the
 * reporter calls them.
 */
package app.ui

object TraceLog2 {
    @JvmStatic
    fun logDebug(node: TraceNode, msg: () -> String, meta: NodeMeta?, result: TraceResult?) {
        // `msg` is handed over as a lambda, so building the message is left to the logger.
        TraceLogger.log(LogLevel.DEBUG, node.nodeType, node.name, msg, meta, result)
    }

    // 其他日志快捷方法
    @JvmStatic
    fun logError(node: TraceNode, msg: () -> String, meta: NodeMeta?, result: TraceResult?) {
        TraceLogger.log(LogLevel.ERROR, node.nodeType, node.name, msg, meta, result)
    }

    @JvmStatic
    fun logInfo(node: TraceNode, msg: () -> String, meta: NodeMeta?, result: TraceResult?) {
        TraceLogger.log(LogLevel.INFO, node.nodeType, node.name, msg, meta, result)
    }

    @JvmStatic
    fun traceStart(
        node: TraceNode,
        context: TraceContext?,
        meta: NodeMeta?,
        result: TraceResult?,
        msg: TraceMessage  // 必须提供msg
    ) {
        // `nodeId` is always null here. Absent `context`, `meta` or `result` turn into null
        // entries, so the array always has six slots.
        TraceReporter.report(
            nodeId = null,
            phase = TracePhase.START,
            args = arrayOf(
                "type" to { node.nodeType },
                "name" to { node.name },
                "msg" to msg,  // 直接传递msg
                context?.let { ctx -> "context" to { ctx.toString() } },
                meta?.let { params -> "params" to { params.toString() } },
                result?.let { res -> "result" to { res.toString() } }
            )
        )
    }

    // Continue流程
    @JvmStatic
    fun traceContinue(
        node: TraceNode,
        context: TraceContext?,
        meta: NodeMeta?,
        result: TraceResult?,
        msg: () -> Any?
    ) : Unit {
        // Unlike the other phases, `context` is wrapped in `TraceContextHolder` instead of a lazy
        // `toString` lambda.
        TraceReporter.report(
            nodeId = null,
            phase = TracePhase.CONTINUE,
            args = arrayOf(
                "type" to { node.nodeType },
                "name" to { node.name },
                "msg" to msg,  // 直接传递lambda表达式
                context?.let { "context" to TraceContextHolder(it) },
                meta?.let { params -> "params" to { params.toString() } },
                result?.let { res -> "result" to { res.toString() } }
            )
        )
        return Unit
    }

    // End流程
    @JvmStatic
    fun traceEnd(
        node: TraceNode,
        context: TraceContext?,
        meta: NodeMeta?,
        result: TraceResult?,
        msg: () -> Any?
    ) {
        // The same argument layout as START, but with the END phase and a lambda message.
        TraceReporter.report(
            nodeId = null,
            phase = TracePhase.END,
            args = arrayOf(
                "type" to { node.nodeType },
                "name" to { node.name },
                "msg" to msg,  // 直接传递lambda表达式
                context?.let { ctx -> "context" to { ctx.toString() } },
                meta?.let { params -> "params" to { params.toString() } },
                result?.let { res -> "result" to { res.toString() } }
            )
        )
    }

    // Finish流程
    @JvmStatic
    fun traceFinish(
        node: TraceNode,
        context: TraceContext?,
        meta: NodeMeta?,
        result: TraceResult?,
        msg: () -> Any?
    ) {
        // The same argument layout as END, but reported with the FINISH phase.
        TraceReporter.report(
            nodeId = null,
            phase = TracePhase.FINISH,
            args = arrayOf(
                "type" to { node.nodeType },
                "name" to { node.name },
                "msg" to msg,  // 直接传递lambda表达式
                context?.let { ctx -> "context" to { ctx.toString() } },
                meta?.let { params -> "params" to { params.toString() } },
                result?.let { res -> "result" to { res.toString() } }
            )
        )
    }

    // Error流程
    @JvmStatic
    fun traceError(
        node: TraceNode,
        context: TraceContext?,
        meta: NodeMeta?,
        result: TraceResult?,
        msg: () -> Any?
    ) {
        // `reportError` takes no node id or phase, only the same six-slot argument array.
        TraceReporter.reportError(
            args = arrayOf(
                "type" to { node.nodeType },
                "name" to { node.name },
                "msg" to msg,  // 直接传递lambda表达式
                context?.let { ctx -> "context" to { ctx.toString() } },
                meta?.let { params -> "params" to { params.toString() } },
                result?.let { res -> "result" to { res.toString() } }
            )
        )
    }
}
