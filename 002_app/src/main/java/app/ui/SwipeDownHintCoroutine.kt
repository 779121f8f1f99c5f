/*
 * Runs a suspend-lambda state machine. On its first pass, invokeSuspend shows a lock toast and
 * reads a stored hint count and its limit. While the count is under the limit, it waits 500 ms,
 * then shows a tip view anchored on the given view and stores the count plus one. label records
 * where to resume, and savedHintCount carries the count across the delay. invoke creates a fresh
 * instance through create and starts it.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.keva.Keva
import coroutine.BaseContinuation
import online.lihon.tiktok.R

/**
 * Shows the lock toast and, while the stored hint count is below its limit,
 * a swipe hint tip after a short delay.
 */
@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.tablet.impl.business.feed.TabletFeedImpl\$showSwipeDownHint\$1",
    f = "TabletFeedImpl.kt",
    l = [456],
    m = "invokeSuspend"
)
class SwipeDownHintCoroutine(
    private val fragment: Fragment,
    private val context: Context,
    private val view: View,
    completion: CoroutineContinuation<*>?
) : ContinuationLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Locals do not survive the suspension, so the count read before the delay is kept here for
     * the resumed pass.
     */
    var savedHintCount = 0
    /**
     * 0 means not started and 1 means resuming after the delay; any other value throws.
     */
    var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: CoroutineContinuation<*>?): CoroutineContinuation<Unit> {
        return SwipeDownHintCoroutine(fragment, context, view, completion) as CoroutineContinuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call runs a new instance, so no label or count state leaks between runs.
        return (create(p1, p2 as CoroutineContinuation<*>?) as BaseContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Each normal return path below ends this trace before leaving.
        TraceLogger.begin("TabletFeedImpl@4dcc.showSwipeDownHint\$1")
        val suspended = CoroutineIntrinsics.suspendedMarker()
        val hintCount: Int
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            hintCount = savedHintCount
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val toastBuilder = ToastBuilder(fragment)
            toastBuilder.setTextRes(2131850302)
            toastBuilder.setIconRes(R.raw.icon_lock_fill)
            toastBuilder.setIconTint(R.attr.a2a)
            toastBuilder.setDuration(3000L)
            toastBuilder.show()

            val kevaLazy = KevaHolder5.kevaLazy
            val keva = kevaLazy.getValue() as Keva
            hintCount = keva.getInt("swipe_up_lock_hint", 0)
            val limitLazy = SwipeHintLimitHolder.hintLimitLazy
            val hintLimit = (limitLazy.getValue() as Number).toInt()

            // For example, count 2 with limit 3 shows the tip and stores 3; the next run reads 3,
            // shows only the lock toast and returns.
            if (hintCount >= hintLimit) {
                TraceLogger.end("TabletFeedImpl@4dcc.showSwipeDownHint\$1")
                return Unit
            }

            // Delay 500ms, resuming at label 1
            savedHintCount = hintCount
            // The label is set before the delay, so the resumed call takes the label 1 branch.
            label = 1
            // If the delay finishes without suspending, execution falls straight through to the
            // tip.
            if (CoroutineDelay.delay(500L, this) === suspended) {
                TraceLogger.end("TabletFeedImpl@4dcc.showSwipeDownHint\$1")
                return suspended
            }
        }

        // Show tip view
        val toastConfig = ToastParams(null, 31)
        val tipText = context.getResources().getString(2131851071)
        val tip = toastConfig.tip
        tip.text = tipText
        tip.duration = 3000L
        val cancelable = ToastView2(
            context,
            view,
            toastConfig,
            R.raw.icon_info_circle_fill,
            null,
            isFromRightSide = true
        )
        cancelable.show()

        // Increment hint count
        val kevaLazy2 = KevaHolder5.kevaLazy
        val keva2 = kevaLazy2.getValue() as Keva
        // The count is stored only after the tip has been shown, so a run that returned at the
        // limit never changes it.
        keva2.storeInt("swipe_up_lock_hint", hintCount + 1)

        TraceLogger.end("TabletFeedImpl@4dcc.showSwipeDownHint\$1")
        return Unit
    }
}
