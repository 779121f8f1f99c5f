/*
 * RecyclerView that shows the AIGC results of one group, either as a horizontal strip for
 * text-to-image results or as a three-column grid for the other kinds. The adapter and grid
 * manager are created lazily and installed in init, so the view has both before any data arrives.
 * bindResults then swaps the layout manager, height and spacing to fit the results. The remaining
 * methods forward selection and scroll ranges to the adapter, clear its highlight, or report the
 * row layout of an item.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel
import kotlin.Pair

class AigcResultPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    private val adapterLazy = LazyFactory.create { AigcResultAdapter(context, this) }
    private val resultAdapter by adapterLazy
    private val managerLazy = LazyFactory.create { GridLayoutManagerV9(context, 3) }
    private val managerV2 by managerLazy
    private var spacingDecoration: ItemDecorationBase? = null
    var event: MutableLiveData<AigcResultPanelSelectEvent>? = null
    var longClickEvent: MutableLiveData<Pair<EditorProAIGCMediaItemModel, Boolean>>? = null

    init {
        adapter = resultAdapter
        layoutManager = managerV2
        addOnAttachStateChangeListener(AttachStateListener())
    }

    fun selectItem(index: Int) {
        resultAdapter.selectAt(index)
    }

    fun bindResults(kind: AigcResultKind, results: List<EditorProAIGCMediaItemModel>) {
        resultAdapter.reportType = kind
        resultAdapter.items = results
        // A missing param or aspect ratio gives an empty string, and the first result's ratio
        // applies to every cell.
        resultAdapter.aspectRatio = results.firstOrNull()?.param?.aspectRatio.orEmpty()
        resultAdapter.notifyDataSetChanged()
        if (kind == AigcResultKind.TEXT_TO_IMAGE_RESULT) {
            if (FeatureGate.relatedContentAdjustment) {
                val t = DensityUtils.dp2px(DimensionUtils.dp2px(16))
                setPaddingRelative(t, paddingTop, t, paddingBottom)
            }
            // A new horizontal LinearLayoutManager is created on each call, and the view is made
            // one item tall.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val itemSize = resultAdapter.itemSize()
            layoutParams.height = itemSize.height
            requestLayout()
            // The previous decoration is removed first, so rebinding never stacks spacing.
            spacingDecoration?.let { removeItemDecoration(it) }
            spacingDecoration = LinearSpacingDecoration(DensityUtils.dp2px(DimensionUtils.dp2px(8)))
            addItemDecoration(spacingDecoration!!)
        } else {
            if (FeatureGate.relatedContentAdjustment) {
                val t = DensityUtils.dp2px(DimensionUtils.dp2px(16))
                setPaddingRelative(t, paddingTop, t, paddingBottom)
            }
            layoutManager = managerV2
            managerV2.spanCount = 3
            val itemSize = resultAdapter.itemSize()
            // Rows are rounded up, and gaps sit only between rows, e.g. 7 results give 3 rows:
            // three item heights plus two 8dp gaps.
            val rowCount = (results.size + 3 - 1) / 3
            layoutParams.height =
                rowCount * itemSize.height + (rowCount - 1) * DensityUtils.dp2px(DimensionUtils.dp2px(8))
            requestLayout()
            spacingDecoration?.let { removeItemDecoration(it) }
            spacingDecoration =
                GridSpacingDecoration(3, DensityUtils.dp2px(DimensionUtils.dp2px(8)), false)
            addItemDecoration(spacingDecoration!!)
        }
    }

    fun updateRange(dx: Int, dy: Int, useLegacySmoothScroll: Boolean) {
        resultAdapter.updateRange(useLegacySmoothScroll, dx, dy, false, false)
    }

    fun getRowInfo(targetItem: Int): RowInfo {
        val itemCount = resultAdapter.itemCount
        // No target or no items is reported as a single row that is both first and last.
        if (targetItem == -1 || itemCount <= 0) {
            return RowInfo(1, true, true)
        }
        // Text-to-image mode uses a plain LinearLayoutManager, which fails this cast and also gets
        // the single-row answer.
        val manager = layoutManager as? GridLayoutManager
        if (manager != null) {
            if (manager.orientation != GridLayoutManager.VERTICAL) {
                return RowInfo(1, true, true)
            }
            val spanCount = manager.spanCount.coerceAtLeast(1)
            // E.g. 7 items with 3 spans and target 6: row 2 of 3 rows, so the target is not in the
            // first row but is in the last.
            val row = targetItem / spanCount
            val total = (itemCount + spanCount - 1) / spanCount
            return RowInfo(total, row == 0, row == (total - 1))
        }
        return RowInfo(1, true, true)
    }

    fun getContentStartPadding(): Int {
        return paddingStart
    }

    fun clearHighlight() {
        val existHighlightIndex = resultAdapter.selectedPosition ?: return
        resultAdapter.selectedPosition = null
        // The payload lets the adapter rebind the formerly highlighted cell partially rather than
        // fully; nothing happens when no position is highlighted.
        resultAdapter.notifyItemChanged(existHighlightIndex, 101)
    }
}
