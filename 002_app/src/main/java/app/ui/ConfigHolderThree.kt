package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

object ConfigHolderThree {

    @JvmField
    val lazyConfig = LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(121))

}
