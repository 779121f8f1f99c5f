/*
 * Hosts the recycler for the auction address and payment page, registering the address, payment
 * and tax-route cells with fixed spacing. It shares AuctionAddressPayVM with the cells through the
 * host scope and listens for its events, removing the tax-route cell when told to hide it.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.auction

import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import common.BulletinRecyclerView
import common.EventConfig
import common.HideTaxRight
import common.ShareHostScope
import common.SpacingDecoration
import common.assemViewModel
import common.registerEventReceiver
import online.lihon.tiktok.R

class AuctionAddressPayContentAssem : UIContentAssem() {
    /**
     * The creation lambda returns true only when the current state is not an Orders instance.
     */
    private val viewModel: AuctionAddressPayVM by assemViewModel(
        shareScope = ShareHostScope,
        shouldCreate = { _, currentState ->
            currentState !is Orders
        }
    )
    private var recyclerView: BulletinRecyclerView? = null
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val recycler = requireView().findViewById<BulletinRecyclerView>(R.id.sn9)
        recyclerView = recycler
        recycler?.registerCells(AuctionAddressCell::class.java, AuctionPaymentCell::class.java, AuctionTaxRouteCell::class.java)
        // Adds 12 units of spacing between the cells.
        recyclerView?.addItemDecoration(SpacingDecoration(12))

        // Events arrive from the shared view-model; only HideTaxRight has an effect, discarding
        // every AuctionTaxRouteCell from the list.
        registerEventReceiver(viewModel, EventConfig) {
            when (it) {
                HideTaxRight ->{
                    recyclerView?.discardItem{ cell -> cell is AuctionTaxRouteCell}
                }

                else -> {
                }
            }
        }
    }
}
