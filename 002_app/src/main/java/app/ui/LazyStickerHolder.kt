package app.ui

import kotlin.jvm.internal.AFwS141S0000000_20_I1

object LazyStickerHolder {
    @JvmField
    val lazyValue: LazyValue<*> = LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(700))
}
