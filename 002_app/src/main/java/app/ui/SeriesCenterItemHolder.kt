/*
 * Card config for a series center cell. The title defaults to the cell's class simple name until
 * updateTitleProvider replaces the supplier. Clicks go to a CellClickHandler built with the cell
 * and 10, and the default weight is 0.
 */
package app.ui

import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.SeriesCenterItemCell

class SeriesCenterItemHolder(cell: SeriesCenterItemCell) : BaseCardConfig() {

    var titleSupplier: () -> String = { cell.javaClass.simpleName }
    val cellHolder = CellClickHandler(cell, 10)

    override fun titleProvider(): () -> String {
        return titleSupplier
    }

    override fun clickHandler(): CardClickHandler {
        return cellHolder
    }

    override fun updateTitleProvider(provider: () -> String) {
        titleSupplier = provider
    }

    override fun getDefaultWeight(): Float {
        return 0.0f
    }

}
