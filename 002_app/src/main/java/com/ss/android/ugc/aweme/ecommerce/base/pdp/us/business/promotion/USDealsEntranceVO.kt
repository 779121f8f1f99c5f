/*
 * Holds the data for the deals entrance cell: three optional rich texts, a list of component cards
 * and a da_info string, each filled from the key in its _02u2 annotation. It is Parcelable through
 * @Parcelize, takes part in list diffing through the CellItem3 overrides, and lists layouts to
 * preload through xmlPreloadConfigs.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.promotion

import X._02u2
import android.os.Parcelable
import app.ui.BillPageState
import app.ui.BillPageStateFactory
import app.ui.CellItem3
import app.ui.ItemDiffHelper
import app.ui.ListItem2
import app.ui.XmlPreloadProvider
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.promotion.pcc.dto.PdpComponentCard
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import kotlinx.parcelize.Parcelize
import online.lihon.tiktok.R

@Parcelize
data class USDealsEntranceVO(
    @_02u2("title")
    val title: ECRichText? = null,
    @_02u2("sub_title")
    val subTitle: ECRichText? = null,
    @_02u2("action_text")
    val actionText: ECRichText? = null,
    @_02u2("cards")
    val cardList: List<PdpComponentCard>? = null,
    @_02u2("da_info")
    val daInfo: String? = null
): Parcelable, CellItem3, XmlPreloadProvider {
    override fun areContentsTheSame(other: ListItem2): Boolean {
        // Data class equality, so contents match only when all five fields are equal.
        return this == other
    }

    override fun areItemTheSame(other: ListItem2): Boolean {
        return ItemDiffHelper.areItemTheSame(this, other)
    }

    override fun getChangePayload(other: ListItem2): Any? {
        // No partial payload, so any content change rebinds the whole cell.
        return null
    }

    override fun getItemId(): String? {
        return null
    }

    /**
     * Pairs the asg layout that PdpDealsEntranceVH inflates, plus four more layouts, each with a
     * number passed to the factory.
     */
    override fun xmlPreloadConfigs(): List<BillPageState> = listOf(
        BillPageStateFactory.create(R.layout.asg, 1),
        BillPageStateFactory.create(R.layout.asc, 2),
        BillPageStateFactory.create(R.layout.asd, 1),
        BillPageStateFactory.create(R.layout.aug, 3),
        BillPageStateFactory.create(R.layout.at3, 1),
    )
}
