/*
 * Holds the region-change settings fields, each tagged with a snake_case key; every field has a
 * non-null default of an empty string or false.
 */
package com.ss.android.ugc.aweme.changeregion.sdk.internal.network

import X._02u2

data class SettingsRegionInfoResponse(
    @_02u2("localized_country")
    val localizedCountry: String = "",
    @_02u2("is_change_region_enabled")
    val enable: Boolean = false,
    @_02u2("status_event")
    val statusEvent: String = "",
    @_02u2("redirect_url")
    val redirectUrl: String = ""
)
