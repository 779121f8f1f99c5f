/*
 * On each ZoomViewModel update, shows the search entry again when the selected comment has changed
 * and the type is not 3, then always refreshes the assem.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.comment.photocomment.CommentVisualSearchEntryAssem

class SelectedCommentConsumer<T>(
    val type: Int,
    val entryView: View,
    val assem: CommentVisualSearchEntryAssem,
) : Consumer2 {

    override fun accept(p1: Any?) {
        TraceLogger.begin("CommentVisualSearchEntryAssem@74c8.onViewCreated\$2")
        // A non-ZoomViewModel argument makes this cast throw.
        if ((p1 as ZoomViewModel).curSelectedComment?.cid != this.assem.selectedCommentId && this.type != 3) {
            this.assem.showEntry(this.type, this.entryView, true)
        }
        this.assem.refresh()
        TraceLogger.end("CommentVisualSearchEntryAssem@74c8.onViewCreated\$2")
    }
}
