/*
 * A suspend action that reports a bottom tab bubble show with its source by posting
 * BubbleShowReporter.report to the main thread, between trace begin and end calls.
 */
package app.ui

import com.bytedance.touchpoint.api.model.BottomTabBubble

class ReportBubbleShowAction(
    private val bubble: BottomTabBubble,
    private val source: String
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        MethodTracer.begin("BottomTabBubbleManager@fd28.reportBubbleShow\$1")
        // 埋点上报切到主线程执行
        MainThreadExecutor.post {
            BubbleShowReporter.report(bubble, source)
        }
        // The trace ends once the report is posted, not when it runs.
        MethodTracer.end("BottomTabBubbleManager@fd28.reportBubbleShow\$1")
    }
}
