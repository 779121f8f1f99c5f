/*
 * Lazily reads one boolean AB switch on the first isEnabled call and caches it for the process;
 * ENABLE and DISABLE are not consulted.
 */
package com.ss.android.ugc.aweme.verify

import common.ABService

object TTEPFixQRScanEffectApplyAB {

    const val ENABLE: Boolean = true
    const val DISABLE: Boolean = false

    private val value: Boolean by lazy {
        ABService.getBooleanValue("tiktok_pp_fix_qr_scan_effect_apply")
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return value
    }
}
