/*
 * Pairs a fragment and source with a random session id, from which history list hierarchy data is
 * built lazily.
 */
package app.ui

import androidx.fragment.app.Fragment
import java.util.UUID

/**
 * fragment-session 映射
 */
class FragmentSessionHolder(val fragment: Fragment, val source: String) {
    val sessionId = UUID.randomUUID().toString()
    val lazyValue = LazyFactory.create {
        HistoryListHierarchyData(MiniDramaEnterFrom.HISTORY_PAGE, sessionId, source)
    }
}
