package app.ui

import kotlin.jvm.internal.AFwS163S0000000_37_I1

/** Lazily created value for slot 588. */
object ArrayLazyHolderOne {
    @JvmField
    val value: LazyValue<*> =
        LazyFactory.create(AFwS163S0000000_37_I1.`get$arr$`(588))
}
