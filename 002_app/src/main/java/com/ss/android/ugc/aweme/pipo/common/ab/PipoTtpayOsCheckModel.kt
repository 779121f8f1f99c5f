/*
 * Holds an optional Android SDK version read from the android_sdk_version key.
 */
package com.ss.android.ugc.aweme.pipo.common.ab

import X._02u2

data class PipoTtpayOsCheckModel(
    @_02u2("android_sdk_version")
    val androidSdkVersion: Int? = null
)
