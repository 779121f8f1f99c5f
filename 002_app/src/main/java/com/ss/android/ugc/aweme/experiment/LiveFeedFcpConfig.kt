/*
 * cacheValue is fixed at 0 (DEFAULT), so value is 0, and enableBottomTab, which checks for 2,
 * returns false.
 */
package com.ss.android.ugc.aweme.experiment

object LiveFeedFcpConfig {

    const val DEFAULT = 0
    const val BOTTOM_TAB = 2

    val cacheValue: Int by lazy { 0 }

    @JvmStatic
    val value: Int
        get() = cacheValue

    @JvmStatic
    fun enableBottomTab(): Boolean {
        return value == BOTTOM_TAB
    }
}
