/*
 * After a 500 ms pause, picks the provider's views that are attached, locally visible and not yet
 * marked in the controller's shared shownMap, then marks each one and reports it to the listener.
 */
package app.ui

import kotlinx.coroutines.delay

class HorizontalViewTriggerShowJudge(
    private val ctrl: HorizontalViewShowCtrlImpl,
    private val showCtrl: ShowCtrlSnapshot
) {
    suspend fun judge() {
        TraceLogger.begin("HorizontalViewShowCtrlImpl@4f40.triggerShowJudge$1")
        // The check runs only after this suspend, and cancelling the coroutine during the wait
        // means no view is reported.
        delay(500L)
        Logger.i("TabShowCtrlImpl", "successfully doTriggerShowJudge(), ${showCtrl}")
        // Attached views not yet reported that are visible within the anchor's hit rect
        val firstVisibleViews = showCtrl.viewsProvider.invoke().filter {
            val view = it.value
            // A missing shownMap entry counts as not shown; the last expression, the visibility
            // result, decides the filter.
            view != null && view.parent != null && !(ctrl.shownMap[it.key.id] ?: false) && showCtrl.anchorView.run {
                this.getHitRect(ctrl.hitRect)
                view.getLocalVisibleRect(ctrl.hitRect)
            }
        }.keys

        firstVisibleViews.forEach {
            // Marking the id shown keeps later runs from reporting it again, and it is marked even
            // when the listener is null.
            ctrl.shownMap[it.id] = true
            ctrl.listener?.onValue(it)
        }
        TraceLogger.end("HorizontalViewShowCtrlImpl@4f40.triggerShowJudge$1")
    }
}
