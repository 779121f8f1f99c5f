/*
 * Card configuration for an ExploreRecommendTopicCell. The label supplier starts from the cell
 * data and can be replaced by callers, while the click listener stays fixed for the lifetime of
 * the component.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.assem.ExploreRecommendTopicCell
import kotlin.jvm.internal.AwS537S0100000_34_I1

class RecommendTopicCellComponent(cellData: ExploreRecommendTopicCell) : BaseCardConfig() {
    private var labelSupplier: Function0<String> = AwS537S0100000_34_I1(cellData, 994)
    @JvmField
    val clickListener: BubbleClickListener = RecommendTopicClickListener(cellData)

    override fun getClickListener(): BubbleClickListener? = clickListener
    override fun getLabelSupplier(): Function0<String> = labelSupplier
    override fun getLines(): Int = 0
    /**
     * The radius is read as a generic Number from CardDefaults.cardRadius and converted through
     * Double to Float.
     */
    override fun getRadius(): Float = ((CardDefaults.cardRadius.value as Number).toDouble()).toFloat()
    override fun setLabelSupplier(function: Function0<String>) {
        labelSupplier = function
    }
}
