package app.ui

import kotlin.jvm.internal.AFwS141S0000000_20_I1

object AbTestFlags {
    @JvmField
    val intConfig: LazyValue = LazyHelper.create(AFwS141S0000000_20_I1.`get$arr$`(600))
    @JvmField
    val boolConfigA: LazyValue = LazyHelper.create(AFwS141S0000000_20_I1.`get$arr$`(598))
    @JvmField
    val boolConfigB: LazyValue = LazyHelper.create(AFwS141S0000000_20_I1.`get$arr$`(597))
    @JvmField
    val boolConfigC: LazyValue = LazyHelper.create(AFwS141S0000000_20_I1.`get$arr$`(599))

    @JvmStatic
    fun isBoolConfigB(): Boolean = boolConfigB.value as Boolean
    @JvmStatic
    fun isBoolConfigA(): Boolean = boolConfigA.value as Boolean
    @JvmStatic
    fun isBoolConfigC(): Boolean = boolConfigC.value as Boolean
    @JvmStatic
    fun readIntConfig(): Int = (intConfig.value as Number).toInt()
}
