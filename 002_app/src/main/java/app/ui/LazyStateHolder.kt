/*
 * Part state of type 2 holding lazily created values. The first is always created from the owner.
 * The other two are created from this holder only when the flag is negative, and are null
 * otherwise.
 */
package app.ui

import kotlin.jvm.internal.AwS519S0100000_16_I1

/**
 * 懒加载状态持有者；仅当 flag 为负时才创建后两个懒加载状态。
 */
class LazyStateHolder(
    owner: PartStateOwner,
) : PartState(owner) {

    override fun stateType(): Int = 2

    /**
     * Must stay above the lazy fields, because initializers run in declaration order.
     */
    val flag = FeatureFlags52.flagValue

    val pdpLazyState: LazyValue<Any?> = LazyFactory.create(AwS519S0100000_16_I1(owner, 1973))

    val skuLazyState: LazyValue<Any?>? =
        if (flag < 0) {
            LazyFactory.create(AwS519S0100000_16_I1(this, 1974))
        } else null

    val logisticsLazyState: LazyValue<Any?>? =
        if (flag < 0) {
            LazyFactory.create(AwS519S0100000_16_I1(this, 1972))
        } else null

    var pendingName: String? = null

    var pendingTag: String? = null
}
