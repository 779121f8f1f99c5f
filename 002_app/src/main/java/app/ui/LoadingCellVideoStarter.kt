/*
 * Loads the cell's data source with the group's context. Only a non-null result is handed to the
 * loading view's controller to start.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.v2.cells.LoadingV2Cell

/**
 * LoadingV2Cell — 加载数据源，非空时交给加载视图的播放器控制器开始播放。
 */
internal suspend fun loadingCellVideoStarter(
    cell: LoadingV2Cell,
    group: ViewGroup
) {
    val result = cell.loadDataSource(group.context)
    result?.let { cell.loadingView?.controller?.start(it) }
}
