package app.ui

import kotlin.jvm.internal.AFwS161S0000000_36_I1

object RecordPrefsHolder {
    val prefs: Lazy<Any?> = lazy(AFwS161S0000000_36_I1.`get$arr$`(450))
}
