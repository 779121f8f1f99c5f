/*
 * Builds one-line key=value log messages for the auto-pick flow and sends them through Logger
 * under three tags. info always writes, trace writes only while debugEnabled is true, and log
 * picks the Logger level from a LogLevel4 value. Every entry point turns a null context into an
 * all-null ContextSnapshot, so formatMessage never receives null.
 */
package app.ui

/**
 * 结构化日志工具：
 * - 统一前缀与键值对格式
 * - 常驻 info 简洁输出
 * - debug trace 可开关
 */
object AutoPickLogger {
    /**
     * Volatile so that a toggle made on one thread is seen by trace calls on other threads.
     */
    @Volatile
    var debugEnabled: Boolean = false

    private fun formatMessage(event: String, kv: List<Pair<String, Any?>>, ctx: ContextSnapshot): String {
        val sb = StringBuilder(64)
        sb.append("event=").append(event)
        ctx.sessionId?.let { sb.append(" sid=").append(it) }
        ctx.pickIndex?.let { sb.append(" pick=").append(it) }
        ctx.pickKind?.let { sb.append(" kind=").append(it) }
        // Null values, blank strings and collections that join to nothing but commas are dropped
        // entirely; for example "tags" to listOf("a b", "c") is written as " tags=a_b,c".
        kv.forEach { (k, v) ->
            if (v == null) return@forEach
            val s = when (v) {
                is String -> v.trim().ifEmpty { return@forEach }
                is Iterable<*> -> v.joinToString(",") { it.toString() }.trim(',').ifEmpty { return@forEach }
                is Array<*> -> v.joinToString(",") { it.toString() }.trim(',').ifEmpty { return@forEach }
                else -> v.toString()
            }
            // Runs of whitespace become underscores so each value stays a single space-delimited
            // token.
            sb.append(' ')
                .append(k)
                .append('=')
                .append(s.replace("\\s+".toRegex(), "_"))
        }
        return sb.toString()
    }

    /** 输出常驻关键事件。 */
    fun info(ctx: ContextSnapshot?, event: String, vararg kv: Pair<String, Any?>) {
        Logger.i("AutoPick-Flow", formatMessage(event, kv.toList(), ctx ?: ContextSnapshot(null,null,null)), )
    }

    /** 输出调试 trace（受 debugEnabled 控制）。 */
    fun trace(ctx: ContextSnapshot?, event: String, vararg kv: Pair<String, Any?>) {
        if (!debugEnabled) return
        Logger.d("AutoPick-Trace", formatMessage(event, kv.toList(), ctx ?: ContextSnapshot(null,null,null)), )
    }

    /** 复杂流程可选等级日志。 */
    fun log(ctx: ContextSnapshot?, event: String, level: LogLevel4, vararg kv: Pair<String, Any?>) {
        val msg = formatMessage(event, kv.toList(), ctx ?: ContextSnapshot(null,null,null))
        when (level) {
            LogLevel4.DEBUG -> Logger.d("AutoPick-Diag", msg)
            LogLevel4.INFO -> Logger.i("AutoPick-Diag", msg)
            LogLevel4.WARN -> Logger.w("AutoPick-Diag", msg)
            LogLevel4.ERROR -> Logger.e("AutoPick-Diag", msg, null)
        }
    }

}
