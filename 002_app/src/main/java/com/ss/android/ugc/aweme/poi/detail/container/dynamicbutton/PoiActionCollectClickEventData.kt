/*
 * Holds the collected and uncollected icon names and texts, parsed from a favorite_poi click
 * event, that redraw the collect button.
 */
package com.ss.android.ugc.aweme.poi.detail.container.dynamicbutton

import X._02u2

import java.io.Serializable

data class PoiActionCollectClickEventData(
    @_02u2("collected_icon") val collectedIcon: String? = null,
    @_02u2("uncollected_icon") val unCollectedIcon: String? = null,
    @_02u2("collected_text") val collectedText: String? = null,
    @_02u2("uncollected_text") val unCollectedText: String? = null
): Serializable
