/*
 * Handles page lifecycle events of the review kit view. On page start it records the page URL and
 * start time on the assembly and posts a start report through MainThreadTask; on load error it
 * posts an error report and switches the review view model to LynxErrorState.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.review.lynx.ReviewLynxAssem

class ReviewLynxEventHandler(
    private val assembly: ReviewLynxAssem
) : BaseSchemaTask() {

    override fun onPageStarted(view: KitView?, schema: String?) {
        assembly.pageUrl = schema
        // elapsedRealtime counts from boot, so this value is meaningful only as a difference from
        // another elapsedRealtime reading.
        assembly.startTime = SystemClock.elapsedRealtime()
        val task: ThreadTask = MainThreadTask()
        task.setAction { assembly.reportPageStart(schema) }
        task.start(false)
    }

    override fun onLoadError(popupView: KitView?, schema: String?, error: PopupLoadError) {
        val task: ThreadTask = MainThreadTask()
        task.setAction { assembly.reportLoadError(schema, error) }
        task.start(false)
        assembly.reviewVM().setState({ LynxErrorState })
    }
}
