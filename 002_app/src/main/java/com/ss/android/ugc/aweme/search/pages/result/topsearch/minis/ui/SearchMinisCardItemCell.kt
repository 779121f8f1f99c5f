/*
 * List cell for the card's rows: it creates one SearchMinisCardItemAssem per cell and routes its
 * clicks to onClick, which opens the tapped mini from the search results and then reports the
 * click.
 */
package com.ss.android.ugc.aweme.search.pages.result.topsearch.minis.ui

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.ext_power_list.AssemPowerCell
import com.ss.android.ugc.aweme.search.pages.result.topsearch.minis.model.SearchMinisItemDataModel

internal class SearchMinisCardItemCell : AssemPowerCell() {
    private var assem : SearchMinisCardItemAssem? = null

    override fun createAssem(): ReusedUISlotAssem<*> {
        // The cached assem is returned on later calls, so the click lambda is bound once.
        return assem ?: SearchMinisCardItemAssem {
            this@SearchMinisCardItemCell.onClick(it)
        }.also { assem = it }
    }

    private fun onClick(model: SearchMinisItemDataModel) {
        val item = model.minis
        // The search id comes from the holder data's "request_id" extra only when that value is an
        // IRequestIdProvider; otherwise it is null.
        val searchId = getHolder()?.data?.let {
            ((it.tempExtra["request_id"]) as? IRequestIdProvider)?.searchIdInfo()?.searchId
        }
        app().navigator().viewMiniGame(
            source = LaunchSource.MINI_GAME_NORMAL_CARD,
            searchClientKey = item.clientKey,
            searchQuery = app().cardCommonAbility().commonParams.keyword,
            schemaSource = LaunchSource.MINI_GAME_NORMAL_CARD,
            isSearchResultPage = true,
            searchId = searchId,
            searchResultId = "",
            itemRank = model.itemRank
        )

        val eventModel =
            app().cardCommonAbility().commonParams
        app().navigator().reportMiniGameCardClick(
            clientKey = item.clientKey,
            entranceForm = "card",
            minisType = if (item.minisType == "2") "mini_game" else "mini_app",
            params = eventModel,
            etParams = model.etParams
        )
    }
}
