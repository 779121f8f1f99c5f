package app.ui

import kotlin.jvm.internal.AFwS149S0000000_26_I1

object HomepageSourceGate {
    @JvmField
    val lazyValue: LazyValue = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(794))

    // Homepage and search sources qualify only when bit 0 of the value is set
    @JvmStatic
    fun isEligibleSource(s: String?): Boolean {
        return (s == "others_homepage" || s == "personal_homepage" || s == "general_search") && ((lazyValue.value as Number).toInt() and 1) == 1
    }
}
