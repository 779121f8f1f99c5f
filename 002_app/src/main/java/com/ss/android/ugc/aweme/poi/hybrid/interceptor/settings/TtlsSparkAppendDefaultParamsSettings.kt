package com.ss.android.ugc.aweme.poi.hybrid.interceptor.settings

import kotlin.jvm.internal.AFwS133S0000000_13_I1

object TtlsSparkAppendDefaultParamsSettings {
    val DEFAULT = AppendDefaultParams(
        emptyMap(),
        emptyMap()
    )

    private val defaultParamsLazy = lazy(AFwS133S0000000_13_I1.`get$arr$`(162))

    fun getDefaultParams(): AppendDefaultParams {
        return this.defaultParamsLazy.value as AppendDefaultParams
    }
}
