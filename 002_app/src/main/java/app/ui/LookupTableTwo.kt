package app.ui

import kotlin.jvm.internal.AFwS156S0000000_31_I1

object LookupTableTwo {
    val table: LazyValue<*> =
        LazyFactory.create(AFwS156S0000000_31_I1.`get$arr$`(1301))
}
