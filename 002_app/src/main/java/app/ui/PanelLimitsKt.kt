package app.ui

import kotlin.jvm.internal.AFwS141S0000000_20_I1

@JvmField
val panelMaxCount = LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(660))

fun getPanelMaxCount(): Int = (panelMaxCount.value as Number).toInt()
