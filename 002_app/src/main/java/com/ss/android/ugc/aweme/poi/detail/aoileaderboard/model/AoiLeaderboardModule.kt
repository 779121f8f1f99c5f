package com.ss.android.ugc.aweme.poi.detail.aoileaderboard.model

import app.ui.RequestLogFactory
import app.ui.SerializedName
import app.ui.BaseModel
import com.ss.android.ugc.aweme.app.api.RequestLog
import java.io.Serializable

/**
 * AOI leaderboard module: a list of leaderboard tabs plus the card's collect info.
 * [availableTabs] filters out tabs whose [AoiLeaderboardTab.poiList] is null/empty.
 */
data class AoiLeaderboardModule(
    @SerializedName("leaderboard_tab_list")
    val leaderboardTabList: List<AoiLeaderboardTab>? = null,

    @SerializedName("collect_info")
    val collectInfo: String? = null,

) : BaseModel(), Serializable {
    
    /**
     * False when leaderboardTabList is null, empty, or every tab has a null or empty poiList.
     */
    internal fun hasContent(): Boolean = availableTabs().isNotEmpty()

    /**
     * Tabs with at least one POI in [AoiLeaderboardTab.poiList].
     */
    internal fun availableTabs(): List<AoiLeaderboardTab> =
        leaderboardTabList.orEmpty().filter { !it.poiList.isNullOrEmpty() }

    /**
     * The request log is built from this module instance.
     */
    override fun getRequestLog(): RequestLog? = RequestLogFactory.create(this)
}
