@file:JvmName("GuestLazyHolder")

package app.ui

import kotlin.jvm.internal.AFwS139S0000000_18_I1

@JvmField
val lazyFirst: LazyValue = LiveUtils.createLazy(AFwS139S0000000_18_I1.`get$arr$`(331))

@JvmField
val lazySecond: LazyValue = LiveUtils.createLazy(AFwS139S0000000_18_I1.`get$arr$`(332))
