package app.ui

import kotlin.jvm.internal.AFwS160S0000000_35_I1

object BannerVoucherTypeSettings {
    val defaultSetting: Array<String> = arrayOf("banner_voucher_type_ids")
    val setting: LazyValue<Array<String>> = LazyValues.buildSetting(AFwS160S0000000_35_I1.`get$arr$`(485))
}
