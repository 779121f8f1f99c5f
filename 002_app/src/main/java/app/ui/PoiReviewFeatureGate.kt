package app.ui

/**
 * 评论 Cell 的功能开关：延迟读取的值为 1 时开启，用于调整 Cell 的内边距。
 */
object PoiReviewFeatureGate {
    val lazyFlag: LazyValue = LazyFactory.create(
        { MoeAbTestManager.getValue(31) },
    )

    /**
     * Any value other than 1 disables the gate. A value that is not a Number throws.
     */
    fun isFeatureEnabled(): Boolean = (lazyFlag.getValue() as Number).toInt() == 1
}
