/*
 * Reads a boolean setting through a LazyFactory delegate, defaulting to DISABLE (false), and
 * exposes it via a @JvmStatic isEnabled; updateTitle in FullWidthCarouselBottomComponent checks
 * it.
 */
package com.ss.android.ugc.slideslip.ab

import X.LazyFactory
import com.bytedance.ies.abmock.SettingsManager

object FixFwhcReuseTitleAB {

    const val DISABLE = false
    const val ENABLE = true

    private val valueDelegate = LazyFactory.create {
        SettingsManager.instance().getValueSafely("fix_fwhc_reuse_title_bug", DISABLE)
    }

    private val value: Boolean
        get() = valueDelegate.getValue() as Boolean

    @JvmStatic
    fun isEnabled(): Boolean = value
}
