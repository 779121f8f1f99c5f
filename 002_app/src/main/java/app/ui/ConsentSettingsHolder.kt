package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

object ConsentSettingsHolder {
    val consentSettingsLazy: Lazy<Any?> = lazy(AFwS155S0000000_30_I1.`get$arr$`(771))
}
