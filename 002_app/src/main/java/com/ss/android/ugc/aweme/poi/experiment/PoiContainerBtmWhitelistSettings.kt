/*
 * Provides a list of strings read from app settings under btm_list, loaded lazily only once. The
 * shared default model, whose list is empty, is passed to getSetting as its fallback.
 */
package com.ss.android.ugc.aweme.poi.experiment

import app.ui.JsonName
import app.ui.LazyFactory

object PoiContainerBtmWhitelistSettings {

    val defaultBtmWhitelistModel = PoiContainerBtmWhitelistModel()
    val btmWhitelistModel by LazyFactory.create {
        AppContextManager.app?.getSetting(PoiContainerBtmWhitelistModel::class.java) { defaultBtmWhitelistModel }
    }

    data class PoiContainerBtmWhitelistModel(
        @JsonName("btm_list") val btmList: List<String>? = emptyList(),
    )
}
