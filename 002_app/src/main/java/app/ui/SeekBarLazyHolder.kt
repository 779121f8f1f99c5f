package app.ui

import kotlin.jvm.internal.AFwS155S0000000_30_I1

class SeekBarLazyHolder {
    companion object {
        @JvmField
        val seekBarLazy: Lazy<*> = lazy(AFwS155S0000000_30_I1.`get$arr$`(1357))
    }
}
