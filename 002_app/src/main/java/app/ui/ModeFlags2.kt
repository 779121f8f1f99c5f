package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

object ModeFlags2 {
    @JvmField
    val modeValue = LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(349))

    @JvmStatic
    fun currentMode(): Int = (modeValue.value as Number).toInt()

    @JvmStatic
    fun isMode1234(): Boolean = currentMode() == 1 || isMode234() || isMode34() || (currentMode() == 4)

    @JvmStatic
    fun isMode234(): Boolean = currentMode() == 2 || isMode34() || (currentMode() == 4)

    @JvmStatic
    fun isMode34(): Boolean = currentMode() == 3 || currentMode() == 4
}
