package app.ui

import com.ss.android.ugc.aweme.ogc.news.managetopics.cell.SeekBarCell
import kotlin.jvm.internal.AFwS155S0000000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1

class SeekBarEventParams(private val seekBarCell: SeekBarCell) : BaseCardConfig() {
    override val nameSupplier: () -> String = AFwS155S0000000_30_I1.`get$arr$`(397)

    override var valueSupplier: () -> String = AwS533S0100000_30_I1(seekBarCell, 669)

    override val eventParams: Map<String, String>
        get() {
            val seekBarItem = this.seekBarCell.item as SeekBarItem?
            return mapOf("topic_name" to (seekBarItem?.title ?: ""))
        }
}
