/*
 * Callbacks a collab feed host implements for showing, binding, releasing, visibility changes,
 * empty states and reporting progress as an Int.
 */
package app.ui

import androidx.fragment.app.Fragment

interface CollabFeedCallback {
    fun onShow()
    fun showEmptyState(fragment: Fragment?, state: EmptyStateType)
    fun setProgressCallback(progressCallback: (Int) -> Unit)
    fun onVisibilityChanged(isVisible: Boolean)
    fun onRelease()
    fun onBind()
}
