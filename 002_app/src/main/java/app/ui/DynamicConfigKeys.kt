package app.ui

import kotlin.jvm.internal.AFwS164S0000000_38_I1

object DynamicConfigKeys {
    val dynamicKeys = lazy(AFwS164S0000000_38_I1.`get$arr$`(203))
}
