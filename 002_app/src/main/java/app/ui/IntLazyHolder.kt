package app.ui

import kotlin.jvm.internal.AFwS131S0000000_11_I1

object IntLazyHolder {
    val value: LazyValue = LazyFactory.create(AFwS131S0000000_11_I1.`get$arr$`(176))
    fun getIntValue(): Int {
        return (value.getValue() as Number).toInt()
    }
}
