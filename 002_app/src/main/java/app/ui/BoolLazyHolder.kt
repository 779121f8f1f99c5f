package app.ui

import kotlin.jvm.internal.AFwS131S0000000_11_I1

object BoolLazyHolder {
    val value: LazyValue = LazyFactory.create(AFwS131S0000000_11_I1.`get$arr$`(148))
    fun getBoolValue(): Boolean {
        return (value.getValue() as Boolean)
    }
}
