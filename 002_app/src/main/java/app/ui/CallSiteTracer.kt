/*
 * Builds a one-line call chain from a fresh Throwable's stack. It skips the two innermost frames
 * and joins up to eight as Class.method(File:line).
 */
package app.ui

/**
 * 调用点追踪工具。
 */
object CallSiteTracer {
    /**
     * 抓取当前线程一段短调用链（最多 8 帧），便于日志定位。
     * 例如：“MainLoopMonitor.start(MainLoopMonitor.kt:123) <- App.onCreate(App.kt:42) <- …”
     */
    fun describeCaller(): String =
        Throwable().stackTrace
            .drop(2)
            .take(8)
            .joinToString(" <- ") {
                val methodName = it.methodName.substringAfterLast('.').substringBefore('(')
                "${it.className.substringAfterLast('.')}.$methodName(${it.fileName}:${it.lineNumber})"
            }
}
