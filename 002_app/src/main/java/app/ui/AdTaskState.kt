/*
 * Holds the ad event state for one named task: the task name, a feature flag read once, and three
 * event slots. When the flag is negative the events come from lazy holders; otherwise callers fill
 * the three nullable fields on first use.
 */
package app.ui

import kotlin.jvm.internal.AwS536S0100000_33_I1

class AdTaskState(s: String, vararg os: Any) :
    AdBaseLogic<AdTaskState>(*os) {

    override val internalLogics: Array<InternalLogic<*>> = arrayOf(
    )

    val featureFlag = FeatureFlags52.ADTASK

    // 开关小于 0 时事件通过懒加载获取，否则由调用方首次使用时创建并缓存
    val failedAdLazy = if (featureFlag < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 1437)) else null

    var finishAdEvent: AdEvent? = null

    var rewardAdEvent: AdEvent? = null

    var rewardFailAdEvent: AdEvent? = null

    val taskName = s

    val rewardedAdLazy = if (featureFlag < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 1435)) else null

    val rewardFailAdLazy = if (featureFlag < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 1436)) else null

}
