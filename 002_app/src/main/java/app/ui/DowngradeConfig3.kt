package app.ui

import com.ss.android.ugc.aweme.boot.downgrade.DowngradeAbilityModel

import kotlin.jvm.internal.AFwS166S0000000_40_I1

object DowngradeConfig3 {
    @JvmField
    val defaultModel = DowngradeAbilityModel(true, 15000L, 200L, 3000L, 0L, 0L, 0L,
        0L, false, true, false, true, false, true, 0L, true)

    @JvmField val downgradeModelLazy: Lazy<Any?> = lazy(AFwS166S0000000_40_I1.`get$arr$`(21))
    @JvmField val downgradeSetting16: Lazy<Any?> = lazy(AFwS166S0000000_40_I1.`get$arr$`(16))
    @JvmField val downgradeSetting11: Lazy<Any?> = lazy(AFwS166S0000000_40_I1.`get$arr$`(11))
    @JvmField val downgradeSetting20: Lazy<Any?> = lazy(AFwS166S0000000_40_I1.`get$arr$`(20))
    @JvmField val downgradeSetting19: Lazy<Any?> = lazy(AFwS166S0000000_40_I1.`get$arr$`(19))
    @JvmField val downgradeSetting7: Lazy<Any?> = lazy(AFwS166S0000000_40_I1.`get$arr$`(7))
    @JvmField val downgradeSetting10: Lazy<Any?> = lazy(AFwS166S0000000_40_I1.`get$arr$`(10))
    @JvmField val downgradeSetting18: Lazy<Any?> = lazy(AFwS166S0000000_40_I1.`get$arr$`(18))
    @JvmField val downgradeSetting17: Lazy<Any?> = lazy(AFwS166S0000000_40_I1.`get$arr$`(17))
    @JvmField val downgradeSetting8: Lazy<Any?> = lazy(AFwS166S0000000_40_I1.`get$arr$`(8))
    @JvmField val downgradeSetting6: Lazy<Any?> = lazy(AFwS166S0000000_40_I1.`get$arr$`(6))
    @JvmField val downgradeSetting5: Lazy<Any?> = lazy(AFwS166S0000000_40_I1.`get$arr$`(5))
    @JvmField val downgradeSetting13: Lazy<Any?> = lazy(AFwS166S0000000_40_I1.`get$arr$`(13))
    @JvmField val downgradeSetting9: Lazy<Any?> = lazy(AFwS166S0000000_40_I1.`get$arr$`(9))
    @JvmField val downgradeSetting14: Lazy<Any?> = lazy(AFwS166S0000000_40_I1.`get$arr$`(14))
    @JvmField val downgradeSetting15: Lazy<Any?> = lazy(AFwS166S0000000_40_I1.`get$arr$`(15))
    @JvmField val downgradeSetting12: Lazy<Any?> = lazy(AFwS166S0000000_40_I1.`get$arr$`(12))

    @JvmStatic
    val downgradeModel: DowngradeAbilityModel
        get() = downgradeModelLazy.value as DowngradeAbilityModel
}
