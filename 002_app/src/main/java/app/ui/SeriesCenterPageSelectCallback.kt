/*
 * Handles a page selection made by the user in the series center. It writes the new index,
 * category id and scene list into the view model, moves the ViewPager2 and scrolls the tab bar's
 * RecyclerView to centre the selected tab. It then reports analytics. The old category id is read
 * before the state write so the switch event can compare old and new. The entry event runs only
 * while the assembly's hasTracked flag is false and then sets it.
 */
package app.ui

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt.SeriesCenterMainPageAssem
import kotlin.math.abs

// 分页选中时回调：先更新 ViewModel 状态，再同步 ViewPager、Tab 滚动与埋点
class SeriesCenterPageSelectCallback(
    private val assembly: SeriesCenterMainPageAssem
) : HistoryPageSelectCallback {

    override fun onPageSelected(position: Int, fromUser: Boolean, reason: PageChangeCause) {
        // Programmatic page changes are ignored entirely: no state update, scrolling or analytics.
        if (!fromUser) return

        // ---------------- 先从 ViewModel 快照中取旧 categoryId 与 response ----------------
        val oldCategoryId = assembly.viewModel.getState().selectedCategoryId
        val response = assembly.viewModel.getState().response
        val scenes = response?.scenes

        // ---------------- 1. 更新当前选中位置与 categoryId ----------------
        val categoryId = scenes?.getOrNull(position)?.categoryId ?: ""
        // The category id is empty when there is no response or the position is past its scene
        // list; without a response the existing sceneList is kept.
        assembly.viewModel.setState {
            copy(
                currentIndex = position,
                selectedCategoryId = categoryId,
                sceneList = scenes ?: sceneList
            )
        }

        // 计算主导航滑动体验：如果距离 currentIndex 在 1 内，设置为平滑滑动
        val isSmooth = abs(position - assembly.viewModel.getState().currentIndex) <= 1

        // A. 滑动主页面（ViewPager2）
        assembly.viewPager?.setCurrentItem(position, isSmooth)

        // ---------------- B. “自动居中 Tab（平滑滚动）” ----------------
        val tabBar = assembly.tabBar
        val recyclerView = tabBar?.getRecyclerView()
        if (tabBar != null && recyclerView != null) {
            val lastIndex = assembly.viewModel.getState().sceneList.size - 1
            // The cast assumes the tab bar uses a LinearLayoutManager and throws otherwise.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val isAtStart = layoutManager.findFirstVisibleItemPosition() == 0
            val isAtEnd = layoutManager.findLastVisibleItemPosition() == lastIndex

            // 首尾都未露出，或选中项距两端都不少于 3 个时才居中
            if (!isAtStart && !isAtEnd || position >= 3 && lastIndex - position >= 3) {
                // findViewByPosition returns null for an item not currently laid out, and then no
                // scroll happens.
                val view = layoutManager.findViewByPosition(position)
                if (view != null) {
                    // 处理 item 只露出一部分的情况：精确计算 smoothScrollBy delta
                    val rect = Rect()
                    view.getGlobalVisibleRect(rect)
                    val visibleWidth = rect.right - rect.left

                    // Fully visible example: RecyclerView width 1000, item width 200, left 700
                    // gives 700 - 400 = 300, which moves the item's left to 400. A partly hidden
                    // item is adjusted by its hidden width, subtracted when its left edge is past
                    // the middle and added otherwise.
                    val delta = if (visibleWidth > 0 && visibleWidth < view.width) {
                        if (view.left > recyclerView.width / 2) {
                            view.left - (recyclerView.width - view.width) / 2 - (view.width - visibleWidth)
                        } else {
                            view.left - (recyclerView.width - view.width) / 2 + (view.width - visibleWidth)
                        }
                    } else {
                        view.left - (recyclerView.width - view.width) / 2
                    }

                    recyclerView.smoothScrollBy(delta, 0)
                }
            }
        }

        // ---------------- C. 埋点 ----------------
        val scene = assembly.viewModel.getState().sceneList.getOrNull(position)
        // Read from the sceneList just written, so it matches categoryId unless the response was
        // null and the old list was kept.
        val newCategoryId = scene?.categoryId ?: ""

        // ---------------- 1. 入口埋点（只上报一次）----------------
        run {
            // hasTracked lives on the assembly, so the entry event is shared across every page
            // selection it handles.
            if (assembly.hasTracked) return@run
            assembly.hasTracked = true
            ConstantHolder.instance.logEnterSeriesCenter(
                previousPage = assembly.listState?.previousPage ?: "",
                sessionId = assembly.listState?.sessionId ?: "",
                dynamicSessionId = assembly.listState?.dynamicSessionId ?: "",
                categoryIdList = assembly.viewModel.getState()
                    .sceneList.map { it.categoryId ?: "" }.joinToString(","),
                categoryId = newCategoryId,
                channelId = null,
                isFromInnerfeedDiscover = assembly.listState?.isFromInnerfeedDiscover ?: false
            )
        }

        // ---------------- 2. 切换埋点：已有旧 categoryId 且发生变化时上报 ----------------
        run {
            // Only PageChangeCauses counts as a click; every other reason is reported as a slide.
            val method = if (reason == PageChangeCauses) "click" else "slide"
            // An empty old id suppresses the switch event. Example: "" to "a" logs nothing, "a" to
            // "b" logs a switch, and "a" to "a" logs nothing.
            val shouldTrack = (oldCategoryId != "" && newCategoryId != oldCategoryId)
            if (shouldTrack) {
                ConstantHolder.instance.logSwitchTab(
                    previousPage = "series_center",
                    method = method,
                    sessionId = assembly.listState?.previousPage ?: "",
                    fromCategoryId = oldCategoryId,
                    toCategoryId = newCategoryId,
                    dynamicSessionId = assembly.listState?.dynamicSessionId ?: "",
                    source = "tab"
                )
            }
        }
    }

}
