/*
 * A function object that copies fixed popup settings onto whatever PopupBuilder it is invoked with
 * and binds that builder to one captured sticker panel cell.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ui.BaseStickerPanelCell

internal class StickerPanelCellBinder(
    private val enabled: Boolean,
    private val highlighted: Boolean,
    private val scale: Float,
    private val maxCount: Int,
    private val config: PopupStyle,
    private val visibilityFilter: (View?) -> Boolean,
    private val widthProvider: () -> Float,
    private val cell: BaseStickerPanelCell<ListItem2>
) : (PopupBuilder) -> Unit {
    override fun invoke(builder: PopupBuilder) {
        builder.enabled = enabled
        builder.highlighted = highlighted
        builder.scale = scale
        builder.maxCount = maxCount
        builder.config = config
        builder.visibilityFilter = visibilityFilter
        builder.widthProvider = widthProvider
        // Every builder this is invoked on gets the same cell instance.
        builder.bind { cell }
    }
}
