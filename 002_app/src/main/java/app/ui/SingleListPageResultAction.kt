/*
 * Reducer for a loaded page that stores the forward cursor in the view model's last page result
 * and marks loadLatest as succeeded.
 */
package app.ui

import com.bytedance.ext_power_list.AssemSingleListViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.functions.Function3

class SingleListPageResultAction(private val model: AssemSingleListViewModel) : Function3<ListState3<Aweme>, Any?, Any?, ListState3<Aweme>> {
    override fun invoke(state: ListState3<Aweme>, cursor: Any?, backwardCursor: Any?): ListState3<Aweme> {
        model.lastPageResult = model.lastPageResult.copy(cursor)
        // The flags follow which cursors are present: a non-null cursor with a null backward
        // cursor gives LoadStatus2(true, false).
        return state.copy(loadLatest = SuccessResult(LoadStatus2(cursor != null, backwardCursor != null)))
    }
}
