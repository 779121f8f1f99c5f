/*
 * Defines the viewer list service that ViewerListBinder gets from ServiceManager. observeRows
 * supplies each new set of rows. ViewerListBinder reads the boolean that subscribe delivers as
 * whether more pages remain.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme

interface ViewerListView {
    fun update(storyId: String?)
    fun observeRows(observer: (List<ViewerListRow>) -> Unit)
    fun subscribe(aweme: Aweme?, onResult: (Boolean) -> Unit)
    fun bindItem(aweme: Aweme?, view: View?, source: String?)
    val rowCount: Int
}
