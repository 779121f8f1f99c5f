package com.ss.android.ugc.aweme.poi.hybrid.interceptor.settings

import kotlin.jvm.internal.AFwS133S0000000_13_I1

object TtlsSparkAppendSpecifiedParamsSettings {
    val DEFAULT = AppendSpecifiedParamsKey(
        emptyMap(),
        emptyMap()
    )

    private val keysLazy = lazy(AFwS133S0000000_13_I1.`get$arr$`(163))

    fun getKeys(): AppendSpecifiedParamsKey {
        return this.keysLazy.value as AppendSpecifiedParamsKey
    }
}
