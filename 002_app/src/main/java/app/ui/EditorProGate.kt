package app.ui

import kotlin.jvm.internal.AFwS159S0000000_34_I1

object EditorProGate {
    private val enabled: LazyValue<Boolean> =
        LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(365))

    val isEnabled: Boolean
        get() = enabled.value
}
