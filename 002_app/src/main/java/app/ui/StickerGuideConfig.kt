package app.ui

import kotlin.jvm.internal.AFwS141S0000000_20_I1

object StickerGuideConfig {
    @JvmField
    val value = LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(621))
}
