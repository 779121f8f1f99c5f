/*
 * Reads a boolean setting through a LazyFactory delegate with DISABLED (false) as fallback;
 * isEnabled casts the delegate's value back to Boolean.
 */
package com.ss.android.ugc.slideslip.ab

import X.LazyFactory
import com.bytedance.ies.abmock.SettingsManager

object SharedThreadPoolForColorExtractionFix {
    const val DISABLED = false
    const val ENABLED = true

    private val isEnabledDelegate = LazyFactory.create {
        SettingsManager.instance().getValueSafely("shared_thread_pool_for_color_extraction_fix", DISABLED)
    }

    fun isEnabled(): Boolean = isEnabledDelegate.getValue() as Boolean
}
