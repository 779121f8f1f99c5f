package app.ui

import kotlin.jvm.internal.AFwS149S0000000_26_I1

class LazyRemoteConfigK {

    companion object {
        val lazyRemoteConfigK: LazyValue = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(148))
    }
}
