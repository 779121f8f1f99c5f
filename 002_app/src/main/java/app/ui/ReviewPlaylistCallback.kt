package app.ui

import android.view.View
import com.ss.android.ugc.aweme.mix.viewallplaylist.ViewAllPlaylistFragment

/**
The status handling of the playlist list:
 * Before a request(loading), it resets status view, hides list and shows status view.
 * When request finishes, if there is any thing in list, it hides status view and shows list; otherwise it builds empty view and hides list.
 * When an error occurs, it builds and shows error view, while hides list.
 */
class ReviewPlaylistCallback(
    @JvmField val fragment: ViewAllPlaylistFragment,
    @JvmField val powerList: PowerListView,
) : StatusCallback() {
    override fun onRequest() {
        // The status view is reset before being shown, so the loading pass does not start from an
        // earlier error or empty status.
        fragment.statusView.reset()
        ViewUtils.setListVisibility(View.GONE, powerList)
        ViewUtils.setViewVisibility(fragment.statusView, View.VISIBLE)
    }

    override fun onError(e: Exception) {
        fragment.statusView.setStatus(StatusModel().apply {
            // Tapping the error view calls fragment.retry(), which repeats the request.
            buildError { fragment.retry() }
        })
        ViewUtils.setViewVisibility(fragment.statusView, View.VISIBLE)
        ViewUtils.setListVisibility(View.GONE, powerList)
    }

    /**
     * control status by list count
     */
    override fun onResult(hideEmpty: Boolean) {
        // Only the list count decides here: zero builds an empty view whose action is
        // fragment.onEmpty.
        if (powerList.getState().count == 0) {
            fragment.statusView.setStatus(StatusModel().apply {
                buildEmpty { fragment.onEmpty() }
            })
            ViewUtils.setViewVisibility(fragment.statusView, View.VISIBLE)
            ViewUtils.setListVisibility(View.GONE, powerList)
            // Returning here keeps the list hidden; otherwise the lines below would show it over
            // the empty view.
            return
        }
        ViewUtils.setViewVisibility(fragment.statusView, View.GONE)
        ViewUtils.setListVisibility(View.VISIBLE, powerList)
    }
}
