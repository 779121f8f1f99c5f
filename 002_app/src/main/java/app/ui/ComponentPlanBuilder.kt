package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams

import kotlin.jvm.internal.AFwS132S0000000_12_I1
import kotlin.jvm.internal.AFwS149S0000000_26_I1

object ComponentPlanBuilder {

    @JvmField
    val priorityKeys: LazyValue<*> = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(781))

    @JvmField
    val ruleKeys: LazyValue<*> = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(779))

    @JvmField
    val ruleIds: LazyValue<*> = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(780))

    @JvmField
    val pairKeys: LazyValue<*> = LazyFactory.create(AFwS132S0000000_12_I1.`get$arr$`(266))

    @JvmField
    val keyOrder: LazyValue<*> = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(783))

    @JvmField
    val componentIds: LazyValue<*> = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(785))

    @JvmField
    val excludedIds: LazyValue<*> = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(784))

    @JvmField
    val priorityIds: LazyValue<*> = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(782))

    @JvmStatic
    fun buildPlan(container: TopStoryContainer, userOrPlan: VideoItemParams, extra: BannerContext): PriorityData {
        // Ids in excludedIds are kept only when their node exists and matches the item
        val children = (componentIds.value as List<*>).filter {
            val id = it as String
            if ((excludedIds.value as Set<*>).contains(id)) {
                val policy = PolicyApplier.resolve(container, id)
                policy != null && policy.matches(userOrPlan, extra)
            } else {
                true
            }
        }.map { CellMeta(it as String) }

        val empty = EmptyItemList
        return PriorityData(empty, children, empty, empty)
    }
}
