@file:JvmName("GuestKeyHolder")

package app.ui

import kotlin.jvm.internal.AFwS139S0000000_18_I1

@JvmField
val lazyKey: LazyValue = LazyFactory.create(AFwS139S0000000_18_I1.`get$arr$`(212))
