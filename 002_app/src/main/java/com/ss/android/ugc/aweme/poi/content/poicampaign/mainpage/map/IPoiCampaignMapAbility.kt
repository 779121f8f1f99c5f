/*
 * Declares an ability through which other components can give the campaign map a map-loaded
 * callback.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.map

import app.ui.Ability2
import kotlin.jvm.internal.AwS559S0100000_25_I1

interface IPoiCampaignMapAbility : app.ui.Ability2
{
    // The implementation ignores the callback while its map controller is still null.
    fun setMapLoadedCallback(callback: AwS559S0100000_25_I1)
}
