/*
 * Runs one of three deferred UI tasks chosen by taskId. Each task goes through a companion helper
 * that wraps it in a trace section and swallows only the exceptions the filter reports as
 * ignorable. Task 0 is a fling step for an app bar behavior that reposts itself each animation
 * frame until its scroller reaches value or stops. It then clears the behavior's fling state and
 * settles at value. Task 1 fetches a view by index into a shared reference and passes it to a
 * callback. Task 2 runs a callback on the current holder of a feed collection component and
 * selects a page.
 */
package Y

import X.AgentLinkListView
import X.AppBarLayoutHost
import X.AwemeUtils
import X.BaseNoticeView
import X.ExceptionFilter
import X.ObjectRef
import X.PageInfo2
import X.ScrollSource
import X.TraceLogger
import android.widget.OverScroller
import com.ss.android.ugc.aweme.feed.collection.collection.component.BaseFeedCollectionViewPagerComponent
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.ui.view.AdvancedStopAtOffsetAppBarBehavior
import kotlin.jvm.internal.AwS560S0100000_26_I1

/**
 * The four fields mean different things per task. For the fling they are the behavior, the notice
 * view, the layout host and the final offset. For the view lookup they are the reference, the list
 * view, the callback and the index.
 */
open class ARunnableS6S0301000_26_I1(
	@JvmField var target: Any?,
	@JvmField var arg: Any?,
	@JvmField var callback: Any?,
	@JvmField var value: Int,
	@JvmField val taskId: Int
) : Runnable {

	// Dispatches to the task selected by taskId.
	final override fun run() {
		// Any taskId outside 0 to 2 makes run do nothing.
		when (taskId) {
			0 -> {
				runFlingStep(this)
			}
			1 -> {
				runGetItemView(this)
			}
			2 -> {
				runNotifyCurViewHolderSelected(this)
			}
			else -> {
			}
		}
	}

	override fun toString(): String {
		return taskId.toString() + "_" + super.toString()
	}

	fun flingStep() {
		val behavior = target as AdvancedStopAtOffsetAppBarBehavior
		// With no scroller on the behavior, the step stops silently and does not repost.
		val scroller: OverScroller = behavior.flingScroller ?: return
		// A newer fling has replaced this one.
		if (behavior.flingRunnable !== this) {
			return
		}
		// computeScrollOffset is true while the scroller still moves. In that case currY is
		// applied as an intermediate offset, with the flag false, before deciding whether to
		// repost.
		if (scroller.computeScrollOffset()) {
			val currY = scroller.currY
			behavior.applyOffset(arg as BaseNoticeView?, callback as AppBarLayoutHost?, currY, false)
			// The step reposts until currY equals value: with a target of 300, currY 280 reposts
			// and currY 300 finishes.
			if (currY != value) {
				(callback as AppBarLayoutHost).postOnAnimation(this)
			} else {
				scroller.abortAnimation()
				val finishedBehavior = target as AdvancedStopAtOffsetAppBarBehavior
				val noticeView = arg as BaseNoticeView?
				val layout = callback as AppBarLayoutHost?
				val offset = value
				// Clearing the scroller and runnable first makes any step still queued fail the
				// identity check above. Then the final offset is applied with true, the behavior
				// settles as a fling, and the pending flags are reset.
				finishedBehavior.flingScroller = null
				finishedBehavior.flingRunnable = null
				finishedBehavior.applyOffset(noticeView, layout, offset, true)
				finishedBehavior.settle(layout, offset, ScrollSource.FLING)
				finishedBehavior.pendingSnap = false
				finishedBehavior.pendingAnchor = false
				finishedBehavior.settled = true
				if (finishedBehavior.shouldStopAtOffset) {
					finishedBehavior.stopAt(offset)
				}
			}
		} else {
			// The scroller has already stopped, so the same finishing sequence runs and snaps to
			// value even if the scroller ended elsewhere.
			val finishedBehavior = target as AdvancedStopAtOffsetAppBarBehavior
			val noticeView1 = arg as BaseNoticeView?
			val layout1 = callback as AppBarLayoutHost?
			val offset = value
			finishedBehavior.flingScroller = null
			finishedBehavior.flingRunnable = null
			finishedBehavior.applyOffset(noticeView1, layout1, offset, true)
			finishedBehavior.settle(layout1, offset, ScrollSource.FLING)
			finishedBehavior.pendingSnap = false
			finishedBehavior.pendingAnchor = false
			finishedBehavior.settled = true
			if (finishedBehavior.shouldStopAtOffset) {
				finishedBehavior.stopAt(offset)
			}
		}
	}

	companion object {
		@JvmStatic
		fun runFlingStep(runnable: ARunnableS6S0301000_26_I1) {
			TraceLogger.begin("AdvancedStopAtOffsetAppBarBehavior@52a2.startAnchorFling\$runnable$1")
			try {
				runnable.flingStep()
				TraceLogger.end("AdvancedStopAtOffsetAppBarBehavior@52a2.startAnchorFling\$runnable$1")
			} catch (e: Throwable) {
				if (ExceptionFilter.isIgnorable(e)) {
					TraceLogger.end("AdvancedStopAtOffsetAppBarBehavior@52a2.startAnchorFling\$runnable$1")
					return
				}
				throw e
			}
		}

		@JvmStatic
		@Suppress("UNCHECKED_CAST")
		fun runGetItemView(runnable: ARunnableS6S0301000_26_I1) {
			TraceLogger.begin("TakoAnswerLinkFlowLayout@51e9.getItemView$1")
			try {
				// target is a reference shared with the caller, so the found view stays readable
				// there once the callback returns. arg is the list view and value is the index.
				val objectRef = runnable.target as ObjectRef<Any?>
				objectRef.element = (runnable.arg as AgentLinkListView).getNormalViewAt(runnable.value)
				(runnable.callback as (Any?) -> Any?).invoke(objectRef.element)
				TraceLogger.end("TakoAnswerLinkFlowLayout@51e9.getItemView$1")
			} catch (e: Throwable) {
				if (ExceptionFilter.isIgnorable(e)) {
					TraceLogger.end("TakoAnswerLinkFlowLayout@51e9.getItemView$1")
					return
				}
				throw e
			}
		}

		@JvmStatic
		@Suppress("UNCHECKED_CAST")
		fun runNotifyCurViewHolderSelected(runnable: ARunnableS6S0301000_26_I1) {
			TraceLogger.begin("BaseFeedCollectionViewPagerComponent@d8ea.notifyCurViewHolderSelected$1")
			try {
				val component = runnable.target as BaseFeedCollectionViewPagerComponent
				// The task only acts while the content view has a parent and the component still
				// has pendingStopMeTask set.
				if (component.getContentView().parent != null) {
					if (component.pendingStopMeTask) {
						val refresh: PageInfo2? = component.getCurrentHolder()
						if (refresh != null) {
							val function = runnable.callback as ((Any?) -> Any?)?
							val newPage = runnable.value
							// The callback runs on the holder before selectPage(value). A null
							// callback is skipped, but the page is still selected.
							function?.invoke(refresh)
							refresh.selectPage(newPage)
						}
						// This runs whether or not a current holder was found, passing the Aweme
						// from arg to withAweme together with a new task bound to the component.
						AwemeUtils.withAweme(runnable.arg as Aweme?, AwS560S0100000_26_I1(component, 541))
					}
				}
				TraceLogger.end("BaseFeedCollectionViewPagerComponent@d8ea.notifyCurViewHolderSelected$1")
			} catch (e: Throwable) {
				// An ignorable throwable closes the trace section and returns, and any other
				// throwable is rethrown.
				if (ExceptionFilter.isIgnorable(e)) {
					TraceLogger.end("BaseFeedCollectionViewPagerComponent@d8ea.notifyCurViewHolderSelected$1")
					return
				}
				throw e
			}
		}
	}
}
