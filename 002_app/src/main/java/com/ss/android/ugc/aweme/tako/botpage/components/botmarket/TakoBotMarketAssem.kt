/*
 * Shows one of two child assems for a BotMarketState, picked by the style in its botMarketInfo.
 * onViewCreated wraps the hub and list containers in ref slots holding TakoBotMarketHubAssem and
 * TakoBotMarketListAssem, and sets up two hub rules whose filters route state to one slot by
 * style. onBind then makes the matching container visible and hides the other. dh passes its
 * SlotData straight to onBind.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.botmarket

import android.view.View
import android.widget.FrameLayout
import X.AssemBindable
import X.AssemUtils
import X.BotMarketState
import X.BotMarketStyle
import X.LazyFactory
import X.SlotData
import X.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import online.lihon.tiktok.R

class TakoBotMarketAssem : ReusedUISlotAssem<TakoBotMarketAssem>(), AssemBindable {

    /**
     * Both containers are looked up in contentView on first access, so they can only be read after
     * the content view exists.
     */
    private val hubContainer by LazyFactory.create { ViewUtils.findById<FrameLayout>(contentView, R.id.resid_container_hub) }
    private val listContainer by LazyFactory.create { ViewUtils.findById<FrameLayout>(contentView, R.id.resid_container_list) }

    override fun Qh() {}

    override fun Yc(o: Any?) {}

    override fun bb(o: Any?) = true

    override fun dh(t: SlotData, list: List<*>) {
        onBind(t)
    }

    override fun dr() = R.layout.fr1

    override fun onBind(data: Any?) {
        // dh passes its SlotData through unchanged, so this cast succeeds only when that object is
        // a BotMarketState.
        val state = data as BotMarketState
        val style = state.botMarketInfo?.style
        // A null info, a null style or any other style value matches neither branch, and both
        // containers keep the visibility they already had.
        if (style == BotMarketStyle.LIST.style) {
            ViewUtils.setVisibility(View.VISIBLE, listContainer)
            ViewUtils.setVisibility(View.GONE, hubContainer)
        } else if (style == BotMarketStyle.HUB.style) {
            ViewUtils.setVisibility(View.VISIBLE, hubContainer)
            ViewUtils.setVisibility(View.GONE, listContainer)
        }
    }

    override fun onViewCreated(contentView: View) {
        AssemUtils.bind(this, null) {
            val marketHubSlot = AssemUtils.createRefSlot(view = hubContainer, factory = { ref ->
                TakoBotMarketHubAssem()
            })
            val marketListSlot = AssemUtils.createRefSlot(view = listContainer, factory = { ref ->
                TakoBotMarketListAssem()
            })
            hub("market-hub") {
                // The predicate uses a safe call, so null botMarketInfo fails both this filter and
                // the list filter.
                AssemUtils.onFilter(BotMarketState::botMarketInfo) { it?.style == BotMarketStyle.HUB.style }
                to(marketHubSlot)
            }
            hub("market-list") {
                AssemUtils.onFilter(BotMarketState::botMarketInfo) { it?.style == BotMarketStyle.LIST.style }
                to(marketListSlot)
            }
        }
    }

    override fun unBind() {}
}
