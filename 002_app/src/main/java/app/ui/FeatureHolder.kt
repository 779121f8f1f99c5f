package app.ui

import kotlin.jvm.internal.AFwS150S0000000_27_I1

class FeatureHolder {
    val protector: Lazy<*>? =
        if (FeatureFlags6.strategy < 0) lazy(AFwS150S0000000_27_I1.`get$arr$`(657)) else null
}
