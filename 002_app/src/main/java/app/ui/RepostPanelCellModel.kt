/*
 * Adapts a RepostPanelListCell into a card config: the title is always empty, the subtitle comes
 * from the cell until setSubtitle replaces it, and clicks go to an adapter built on the same cell.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.adapter.widget.repost.RepostPanelListCell
import kotlin.jvm.functions.Function0

class RepostPanelCellModel(cell: RepostPanelListCell): BaseCardConfig() {
    private val titleProvider: Function0<String> = { "" }

    /**
     * A bound reference, so the cell's sub is read each time the provider is invoked, not once
     * here.
     */
    private var subtitleProvider: Function0<String> = cell::sub

    private val cellAdapter: RepostPanelCellAdapter = RepostPanelCellAdapter(cell)

    override fun setSubtitle(subtitle: Function0<String>) {
        subtitleProvider = subtitle
    }

    override fun getTitle() = titleProvider

    override fun getSubtitle() = subtitleProvider

    override fun getClickListener() = cellAdapter

    override fun getExtras() = null
}
