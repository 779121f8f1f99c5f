package app.ui

import kotlin.jvm.internal.AFwS159S0000000_34_I1

/**
 * 功能开关
 *
 * 通过延迟初始化的方式读取开关值。
 */
object FeatureSwitch {

    /** 开关值的延迟加载器 */
    @JvmField
    val flagValue = LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(6))

    /**
     * 查询开关是否开启。
     *
     * @return 开关已开启而为 true，否则为 false
     */
    @JvmStatic
    fun isEnabled(): Boolean = (flagValue.value as Number).toInt() != 0
}
