/*
 * Supplies the POI claim country list, as name and code pairs, plus a default code. The model is
 * read from app settings lazily, only once. The shared default model, whose list is null, is given
 * to getSetting as its fallback.
 */
package com.ss.android.ugc.aweme.poi.experiment

import app.ui.JsonName
import app.ui.LazyFactory

object PoiClaimCountryConfig {

    val defaultClaimCountryModel = PoiClaimCountryModel()
    val claimCountryModel by LazyFactory.create {
        AppContextManager.app?.getSetting(PoiClaimCountryModel::class.java) { defaultClaimCountryModel }
    }

    class PoiClaimCountryItem(
        @JsonName("country") val country: String? = null,
        @JsonName("code") val code: Int? = null
    )
    class PoiClaimCountryModel(
        @JsonName("country_list") val countryList: List<PoiClaimCountryItem>? = null,
        @JsonName("default") val default: Int = 1643084
    )
}
