/*
 * Decides whether a page's enter-from value enables the feed bar by looking it up in an entrance
 * list read once from settings. If the settings lookup throws or returns null, a built-in two-item
 * list is used instead.
 */
package com.ss.android.ugc.aweme.tako.otherpage.feed.banner.config

import X._02u2
import app.ui.SettingsManager
import java.io.Serializable

object TakoFeedbarEnabledEnterFromConfig {

    class TakoFeedbarEntranceListModel(
        @field:_02u2("entrance_list")
        @JvmField val enterFromList: List<String>?,
    ) : Serializable

    @JvmField
    val defaultEnterFromListModel = TakoFeedbarEntranceListModel(
        listOf(
            "homepage_hot",
            "general_search",
        )
    )

    @JvmField
    val entranceListModel: Lazy<TakoFeedbarEntranceListModel> = lazy {
        runCatching {
            SettingsManager.instance().getValueSafely(TakoFeedbarEntranceListModel::class.java)!!
        }.getOrNull() ?: defaultEnterFromListModel
    }

    /**
     * 判断当前enterFrom是否在开启范围内
     */
    @JvmStatic
    fun isEnterFromEnabled(enterFrom: String?): Boolean {
        // A null enterFrom, or a null list in the model, gives false.
        return enterFrom != null && entranceListModel.value.enterFromList?.contains(enterFrom) == true
    }
}
