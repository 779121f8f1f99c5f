package app.ui

import kotlin.jvm.internal.AFwS149S0000000_26_I1

class LazyRemoteConfigQ {

    companion object {
        val lazyRemoteConfigQ: LazyValue = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(141))
    }
}
