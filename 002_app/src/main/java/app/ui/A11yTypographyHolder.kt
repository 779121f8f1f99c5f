package app.ui

import kotlin.jvm.internal.AFwS139S0000000_18_I1

object A11yTypographyHolder {
    @JvmField
    val typographyValue: LazyValue = LazyFactory.create(AFwS139S0000000_18_I1.`get$arr$`(12))
}
