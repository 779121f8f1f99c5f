/*
 * Handles Lynx view callbacks for the review page: one reports load success, marks the view model
 * loaded and pushes any already fetched review result into the kit view, and the other sets
 * LynxLoadFailedState.
 */
package app.ui

import com.lynx.tasm.LynxViewClient
import com.ss.android.ugc.aweme.ecommerce.base.review.lynx.ReviewLynxAssem

class ReviewLynxViewClient(
    private val assembly: ReviewLynxAssem
) : LynxViewClient() {

    override fun LJIILL() {
        val task: ThreadTask = MainThreadTask()
        task.setAction { assembly.reportLoadSuccess() }
        task.start(false)
        assembly.reviewVM().isLynxLoaded = true
        val result = assembly.reviewVM().reviewResult
        // If no review result has been fetched yet, nothing is pushed here.
        if (result != null) {
            assembly.kitView()?.updateData(assembly.buildInitData(result, false))
        }
    }

    override fun LJIIJJI() {
        assembly.reviewVM().setState({ LynxLoadFailedState })
    }
}
