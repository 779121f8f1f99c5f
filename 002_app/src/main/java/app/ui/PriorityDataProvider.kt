/*
 * Supplies feed component priority data for one key. A negative FeatureFlags52 mode reads it
 * through a lazy holder created at construction. Otherwise the first call builds it with
 * PriorityDataFactory and stores it in priorityData.
 */
package app.ui

import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData

import kotlin.jvm.internal.AwS529S0100000_26_I1

class PriorityDataProvider(@JvmField val priorityKey: String) : ComponentPriorityProvider {

    @JvmField
    val cacheMode: Int = FeatureFlags52.value
    @JvmField
    val lazyPriorityData: LazyValue<*>? = if (cacheMode < 0) LazyFactory.create(AwS529S0100000_26_I1(this, 1395)) else null
    @JvmField
    var priorityData: FeedComponentPriorityData? = null

    override fun getPriorityData(): FeedComponentPriorityData? {
        return if (cacheMode < 0)
            lazyPriorityData!!.value as FeedComponentPriorityData?
        else
            priorityData ?: PriorityDataFactory.create(priorityKey, null).also {
                priorityData = it
            }
    }
}
