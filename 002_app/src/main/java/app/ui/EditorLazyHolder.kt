package app.ui

import kotlin.jvm.internal.AFwS161S0000000_36_I1

object EditorLazyHolder {
    @JvmField
    val primaryLazy = lazy(LazyThreadSafetyMode.NONE, AFwS161S0000000_36_I1.`get$arr$`(367))
    @JvmField
    val secondaryLazy = lazy(LazyThreadSafetyMode.NONE, AFwS161S0000000_36_I1.`get$arr$`(368))
    @JvmField
    val tertiaryLazy = lazy(LazyThreadSafetyMode.NONE, AFwS161S0000000_36_I1.`get$arr$`(366))
}
