/*
 * Adapts a SeriesProfileGridCell into a BaseCardConfig by building its label provider and its cell
 * delegate from that cell, with a default alpha of zero.
 */
package app.ui

import com.ss.android.ugc.aweme.series.profile.view.SeriesProfileGridCell

class SeriesProfileGridCellModel(
    cell: SeriesProfileGridCell,
) : BaseCardConfig() {

    override var labelProvider: () -> String = LabelProvider(cell = cell)

    override val cellDelegate: CellDelegate = SeriesProfileCellDelegate(cell, 8)

    override fun getDefaultAlpha(): Float = 0F
}
