package app.ui

import kotlin.jvm.internal.AFwS141S0000000_20_I1

object ExperimentFlags21 {

    @JvmField
    val flag: LazyValue<Boolean> = LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(444))

    @JvmStatic
    fun isEnabled(): Boolean {
        return flag.value
    }
}
