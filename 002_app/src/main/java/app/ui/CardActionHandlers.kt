package app.ui

import android.view.View
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS160S0000000_35_I1

class CardActionHandlers : AddYoursDetailParams {
    var isEnabled: Function0<Boolean> = AFwS160S0000000_35_I1.`get$arr$`(330)
    var adInfoProvider: Function0<AdInfoHolder>? = null
    val onClick: Function1<in View, Unit>? = null
    var onAttach: Function1<in View, Unit>? = null
    val onLongClick: Function1<in View, Boolean>? = null
    val onRetry: Function0<Unit>? = null
    var onDetach: Function1<in View, Unit>? = null
    var tag: String? = null
    var labelProvider: Function0<String>? = null
}
