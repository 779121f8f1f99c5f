package app.ui

import kotlin.jvm.internal.AFwS149S0000000_26_I1

class PlayDelayConfig {

    companion object {
        val lazyDelayMs: LazyValue = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(131))

        public final fun getDelayMs(): Long {
            return (lazyDelayMs.getValue() as Number).toLong()
        }
    }
}
