package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

val enabledLazy = LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(43))

fun isFlagEnabled(): Boolean = enabledLazy.getValue()
