/*
 * Holds one signup region entry; all three fields are nullable and default to null, so callers
 * null-check each.
 */
package com.ss.android.ugc.aweme.changeregion.sdk.internal.network

import X._02u2

data class SignupRegionInfoPayload(
    @_02u2("store_region")
    val storeRegion: String? = null,
    @_02u2("localized_country_name")
    val localizedCountryName: String? = null,
    @_02u2("enabled_region_option")
    val enabledRegionOption: Boolean? = null
)
