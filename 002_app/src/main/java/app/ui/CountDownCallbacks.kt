package app.ui

import kotlin.jvm.internal.AFwS161S0000000_36_I1

class CountDownCallbacks(
    val onStart: Function0<Unit>,
    val onPause: Function0<Unit>,
    val onStop: Function0<Unit>
) {
    constructor() : this(
        AFwS161S0000000_36_I1.`get$arr$`(195),
        AFwS161S0000000_36_I1.`get$arr$`(196),
        AFwS161S0000000_36_I1.`get$arr$`(197)
    )
}
