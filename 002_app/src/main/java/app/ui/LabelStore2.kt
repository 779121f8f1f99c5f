package app.ui

import com.bytedance.keva.Keva

import kotlin.jvm.internal.AFwS161S0000000_36_I1

class LabelStore {
    var keva: Keva? = null

    val lazyMode: Int = LazyModeConfig.MODE

    /** 仅在 lazyMode < 0 时创建。 */
    val lazyField: Lazy<Any?>? = if (lazyMode < 0) lazy(AFwS161S0000000_36_I1.`get$arr$`(389)) else null
}
