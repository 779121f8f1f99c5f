package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object MaxCountSetting {
    val setting: Any? by LazyFactory.create(AFwS155S0000000_30_I1.`get$arr$`(1540))

    // Falls back to 6 when the configured value is not positive.
    fun getMaxCount(): Int {
        val maxCount = (setting as Number).toInt()
        if (maxCount > 0) {
            return maxCount
        }
        return 6
    }
}
