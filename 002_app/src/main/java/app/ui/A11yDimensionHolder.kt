package app.ui

import kotlin.jvm.internal.AFwS139S0000000_18_I1

object A11yDimensionHolder {
    @JvmField
    val dimensionValue: LazyValue = LazyFactory.create(AFwS139S0000000_18_I1.`get$arr$`(13))

    @JvmStatic
    fun getDimension(): Int {
        val result = dimensionValue.value
        return (result as Number).toInt()
    }
}
