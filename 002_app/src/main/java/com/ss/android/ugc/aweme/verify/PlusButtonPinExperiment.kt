/*
 * Reads one integer AB value lazily on first access and caches it for the process. 0 disables; 1
 * means PIN only; 2 means PIN and apply; atLeastPin holds for 1 and 3; any other non-zero value
 * only sets enabled.
 */
package com.ss.android.ugc.aweme.verify

import common.ABService

object PlusButtonPinExperiment {
    val value: Int by lazy {
        ABService.getIntValue("aips_authcode_new_user_incentive_with_risk_control")
    }

    const val OFF = 0
    const val VARIANT_ONE = 1
    const val VARIANT_TWO = 2
    const val VARIANT_THREE = 3

    val enabled: Boolean by lazy { value != OFF }

    val atLeastPin: Boolean by lazy { value == VARIANT_ONE || value == VARIANT_THREE }

    val pinOnly: Boolean by lazy { value == VARIANT_ONE }

    val pinAndApply: Boolean by lazy { value == VARIANT_TWO }
}
