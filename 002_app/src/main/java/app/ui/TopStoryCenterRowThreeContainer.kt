/*
 * Supplies the two row-three selector cells, wrapped with the TOP_ROW3 cell config, for the top
 * story center row-three container. A negative layoutFlag builds the list through a lazy wrapper;
 * otherwise createCells builds it on the first call and keeps it in cells. Either way, later calls
 * return the same list instance.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams

class TopStoryCenterRowThreeContainer : BaseCellContainer<VideoItemParams, BannerContext>() {

    val lazyFlag = FeatureFlags52.layoutFlag

    // 启用 Lazy<T> 包装
    val lazyCells = if (lazyFlag < 0) {
        LazyFactory.create {
            ListUtils3.withConfig(
                listOf<AssemNode<VideoItemParams, BannerContext>>(RowThreeSelectorA(), RowThreeSelectorB()),
                CellConfigs.forLayout(ContainerLayout.TOP_ROW3)
            )
        }
    } else {
        // With a non-negative flag there is no lazy wrapper, and createCells uses the cells field
        // instead.
        null
    }

    var cells: List<AssemNode<VideoItemParams, BannerContext>>? = null

    override fun createCells(): List<AssemNode<VideoItemParams, BannerContext>> {
        // The flag is read once at construction, so the branch taken never changes for this
        // instance.
        if (lazyFlag < 0) {
            return lazyCells!!.value
        } else {
            // cells is filled only on this branch; with a negative flag it stays null.
            if (cells == null) {
                val builder = ArrayList<AssemNode<VideoItemParams, BannerContext>>()
                builder.add(RowThreeSelectorA())
                builder.add(RowThreeSelectorB())
                val postList: List<AssemNode<VideoItemParams, BannerContext>> =
                    ListUtils3.withConfig(builder, CellConfigs.forLayout(ContainerLayout.TOP_ROW3))
                cells = postList
                return cells!!
            } else {
                return cells!!
            }
        }
    }

    /**
     * Fixed name for this container, distinct from the right-first container's name.
     */
    override fun getContainerName(): String {
        return "top_story_center_row_three_container"
    }
}
