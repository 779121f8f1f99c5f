package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

object ConstantHolderFour {
    val value = LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(615))
}
