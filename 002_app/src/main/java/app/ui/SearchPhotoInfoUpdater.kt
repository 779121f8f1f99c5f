/*
 * Runnable that copies the holder's aweme like flag and digg count into its photo view model
 * state, inside a trace section. If aweme is null, both values become null.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoHolder

class SearchPhotoInfoUpdater(val holder: SearchPhotoHolder) : Runnable {

    fun updateInfo() {
        val viewModel = holder.photoViewModel()
        val userDigged = holder.aweme?.userDigg
        val diggCount = holder.aweme?.statistics?.diggCount
        viewModel.setState {
            copy(
                userDigged = userDigged, diggCount = diggCount
            )
        }

    }

    override fun run() {
        TraceLogger.begin("SearchPhotoHolder@59ba.updateInfo$1")
        try {
            updateInfo()
        } catch (e: Throwable) {
            // Exceptions the guard handles are dropped; unhandled ones are rethrown, which skips
            // the closing trace call.
            if (!ExceptionGuard.handle(e)) {
                throw e
            }
        }
        TraceLogger.end("SearchPhotoHolder@59ba.updateInfo$1")
    }
}
