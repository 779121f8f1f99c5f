/*
 * Lazily reads a Config of close count and offline days from the AB tester payload, passing
 * DEFAULT (3 closes, 30 days).
 */
package com.ss.android.ugc.aweme.notification.ab

import X._02u2

object InboxMergeFollowerGuideOfflineConfig {

    @JvmField
    val DEFAULT = Config(3, 30)

    @JvmField
    val lazyConfig = lazy {
        AppUI.abTester.payload<Config>(DEFAULT)
    }

    data class Config(
        @_02u2("close_count")
        val closeCount: Int = 3,
        @_02u2("offline_days")
        val offlineDays: Int = 30
    )
}
