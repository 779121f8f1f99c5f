/*
 * Bundles three deferred UI updates into one Runnable. run() picks a body by taskIndex, and each
 * body wraps its work in TraceLogger begin/end and passes any throwable to ExceptionFilter.handle,
 * rethrowing only when that returns false. What target and owner hold depends on taskIndex, so a
 * caller must pair them with the matching index.
 */
package tasks

import android.view.View
import app.ui.BubbleDescWidget
import app.ui.CommentDescWidget
import shared.ExceptionFilter
import app.ui.LinkLayoutState
import shared.TraceLogger
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerVM

open class LinkTaskRunnable(
    @JvmField var target: Any?,
    @JvmField var owner: Any?,
    @JvmField var left: Int,
    @JvmField var top: Int,
    @JvmField val taskIndex: Int
) : Runnable {

    /**
     * An index other than 0, 1 or 2 makes run() do nothing.
     */
    final override fun run() { when (taskIndex) { 0 -> runTask0(this); 1 -> runTask1(this); 2 -> runTask2(this) } }

    override fun toString(): String { return "$taskIndex" + "_" + super.toString() }

    companion object {

    @JvmStatic fun runTask0(task: LinkTaskRunnable) { TraceLogger.begin("LivePreviewPlayerVM@d8f0.setLinkCallback${'$'}1${'$'}interceptResetLayout${'$'}2"); try {
 // The new position is published only while target equals the view that owner.getLinkView()
 // returns at run time; the third LinkLayoutState value is always 0.0f.
 if ((task.target as View?) == (task.owner as LivePreviewPlayerVM).getLinkView()) { (task.owner as LivePreviewPlayerVM).FLAG_BITS.setValue(LinkLayoutState(task.left, task.top, 0.0f)) } } catch (t: Throwable) { if (!ExceptionFilter.handle(t)) throw t }; TraceLogger.end("LivePreviewPlayerVM@d8f0.setLinkCallback${'$'}1${'$'}interceptResetLayout${'$'}2"); }

    @JvmStatic fun runTask1(task: LinkTaskRunnable) { TraceLogger.begin("CommentDescView@e42c.setTextExtraList${'$'}3${'$'}1"); try {
 (task.target as CommentDescWidget).widget.setTextExtra(task.left, task.top, task.owner) } catch (t: Throwable) { if (!ExceptionFilter.handle(t)) throw t }; TraceLogger.end("CommentDescView@e42c.setTextExtraList${'$'}3${'$'}1"); }

    @JvmStatic fun runTask2(task: LinkTaskRunnable) { TraceLogger.begin("BubbleDescView@9e7f.setTextExtraList${'$'}2${'$'}1"); try {
 (task.target as BubbleDescWidget).setTextExtra(task.left, task.top, task.owner) } catch (t: Throwable) { if (!ExceptionFilter.handle(t)) throw t }; TraceLogger.end("BubbleDescView@9e7f.setTextExtraList${'$'}2${'$'}1"); }
    }
}
