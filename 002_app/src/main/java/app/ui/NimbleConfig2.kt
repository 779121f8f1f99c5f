package app.ui

import android.view.View
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS147S0000000_25_I1

@Suppress("UNCHECKED_CAST")
class NimbleConfig2 : AddYoursDetailParams {
    var titleProvider: Function0<String> = AFwS147S0000000_25_I1.`get$arr$`(480) as Function0<String>
    val subtitleProvider: Function0<String>? = null
    var isVisibleProvider: Function0<Boolean> = AFwS147S0000000_25_I1.`get$arr$`(481) as Function0<Boolean>
    var onClickListener: Function1<View, Unit>? = null
}
