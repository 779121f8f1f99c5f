/*
 * Draws one mini row inside the card. When CardBinder delivers a SearchMinisItemDataModel, the row
 * stores it and passes its fields to one of two shared item view models, chosen by minisType,
 * forwarding clicks to the onClick given by the cell. onBeforeResume reports a card show for the
 * stored row.
 */
package com.ss.android.ugc.aweme.search.pages.result.topsearch.minis.ui

import app.ui.AssemBindable
import app.ui.CardBinder
import app.ui.PowerItemHolder
import app.ui.SearchParamsBuilder
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.minis.model.SearchMinisItemDataModel
import online.lihon.tiktok.R

internal class SearchMinisCardItemAssem(val onClick: ((SearchMinisItemDataModel) -> Unit)) :
    ReusedUISlotAssem<SearchMinisCardItemAssem>(), AssemBindable {

    private var model: SearchMinisItemDataModel? = null

    override fun onDetach() = Unit

    override fun onPayload(o: Any?) = Unit

    override fun canBind(o: Any?): Boolean = true

    override fun onBindWithPayloads(item: PowerItemHolder, payloads: List<*>) = Unit

    override fun onBind(o: Any?) {

    }

    override fun unBind() = Unit

    override fun getLayoutId(): Int = R.layout.f1r

    override fun onViewCreated(view: View) {
        // Binding is set up here once through CardBinder, which is why onBind and
        // onBindWithPayloads do nothing.
        CardBinder.bind(this, null) { data ->
            this.model = data
            with(data) {
                val instance =
                    if (minis.minisType == "2") MinisItemViewModel2.instance() else MinisItemViewModel.instance()
                instance.configMinis(
                    minis = minis,
                    etParams = etParams,
                    fromClientKey = "",
                    showRecentUse = minisRecentText,
                    startBtnText = minisButtonText,
                    onClick = { onClick(data) },
                    hideMore = true,
                    rank = itemRank
                )
            }
        }

    }

    override fun onBeforeResume() {
        val item = model?.minis
        // Type "2" is reported as mini_game; anything else, including no model yet with a null
        // clientKey, is reported as mini_app.
        if (item?.minisType == "2") {
            SearchParamsBuilder.reportMiniGameCardShow(item.clientKey, "mini_game")
        } else {
            SearchParamsBuilder.reportMiniGameCardShow(item?.clientKey, "mini_app")
        }
    }
}
