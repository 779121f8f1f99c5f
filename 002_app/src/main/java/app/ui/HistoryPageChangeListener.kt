/*
 * Turns a tab-pager selection into a page move on the history main page and a tab-switch tracking
 * event. Position 0 maps to the history scene and every other position to favourites. The event
 * fires only when that scene differs from the scene in the view model state. It carries the old
 * and new tab names and whether the switch came from a click or a slide.
 */
package app.ui

import com.ss.android.ugc.aweme.series.feed.model.MyListSceneEnum
import com.ss.android.ugc.aweme.series.feed.mylist.assme.opt.SeriesHistoryMainPageAssem

class HistoryPageChangeListener(
    val assem: SeriesHistoryMainPageAssem
) : HistoryPageSelectCallback {

    override fun onPageChanged(position: Int, isSelect: Boolean, cause: AlbumSelectionRouter) {
        // Deselection callbacks do nothing at all, not even a page move.
        if (isSelect) {
            assem.viewPager?.setCurrentItem(position, true)
            val oldScene = assem.viewModelDelegate.value.state.scene
            val scene = if (position == 0) {
                MyListSceneEnum.MY_LIST_SCENE_COLLECTION_HISTORY
            } else {
                MyListSceneEnum.MY_LIST_SCENE_COLLECTION_FAVOURITE
            }
            // Every cause other than CLICK is reported as "slide".
            val method = if (cause == AlbumSelectionRouter.CLICK) "click" else "slide"
            // Only a real tab switch is reported.
            if (scene != oldScene) {
                // Missing page params give an empty enter-from value.
                val enterFrom = assem.viewModelDelegate.value.pageParams.value?.enterFrom ?: ""
                SeriesTracker.reportTabSwitchEvent(
                    "series_mylist",
                    method,
                    enterFrom,
                    SeriesHistoryMainPageAssem.tabNameOf(oldScene),
                    SeriesHistoryMainPageAssem.tabNameOf(scene),
                    null,
                    null
                )
            }
        }
    }

}
