/*
 * Card configuration for a topic inside the recommend-topic row. Click handling is delegated to
 * TopicPrimaryData and the secondary info to TopicSecondaryData. The label supplier starts from
 * the holder and can be replaced.
 */
package app.ui

import kotlin.jvm.internal.AwS537S0100000_34_I1

class TopicCardComponent(
    holder: RecommendTopicViewHolder,
    adapter: RecommendTopicAdapter
) : BaseCardConfig() {
    private var labelSupplier: Function0<String> = AwS537S0100000_34_I1(holder, 1093)
    val primaryData: TopicPrimaryData = TopicPrimaryData(holder, adapter)
    val secondaryData: TopicSecondaryData = TopicSecondaryData(holder)

    /**
     * The click listener is the same object as primaryData, so clicks and primary display share
     * one instance.
     */
    override fun getClickListener(): BubbleClickListener? = primaryData
    override fun getLabelSupplier(): Function0<String> = labelSupplier
    override fun getLines(): Int = 0
    override fun getSecondaryInfo(): TopicSecondaryData = secondaryData
    override fun getRadius(): Float = ((CardDefaults.cardRadius.value as Number).toDouble()).toFloat()
    override fun setLabelSupplier(function: Function0<String>) {
        labelSupplier = function
    }
}
