package app.ui

import kotlin.jvm.internal.AFwS157S0000000_32_I1

object SkylightPrefsHolder {
    val primaryPrefs: LazyValue<*> = LazyFactory.lazy(AFwS157S0000000_32_I1.`get$arr$`(391))
    val secondaryPrefs: LazyValue<*> = LazyFactory.lazy(AFwS157S0000000_32_I1.`get$arr$`(390))
}
